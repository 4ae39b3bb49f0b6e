/*
 * Runs owner.dispatchFileEvent with the stored path, so a file event can be queued anywhere a
 * Runnable is accepted. Both fields must be set before it runs, and every id makes the same call.
 */
package app.launcher;

public final class OwnerPathRunnable implements Runnable {
    public final int id;
    public EsdeEventDispatcher owner;
    public String path;

    public OwnerPathRunnable(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                this.owner.dispatchFileEvent(this.path);
                break;
            default:
                this.owner.dispatchFileEvent(this.path);
                break;
        }
    }
}
