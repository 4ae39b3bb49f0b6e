/*
 * Runs an action chosen by kind. Kind 0 dismisses ProgressIndicator, and every other kind does
 * nothing.
 */
package settings.ui;

public final class ActionRunnable implements Runnable {

    public final int kind;

    public ActionRunnable(int kind) { this.kind = kind; }

    private final void reset() {}

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ProgressIndicator.dismiss();
                break;
            default:
                break;
        }
    }
}
