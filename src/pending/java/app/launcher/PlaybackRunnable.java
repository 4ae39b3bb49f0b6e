/*
 * Calls owner.runScheduledUpdate, so a DecorLayerLookup update can be queued wherever a Runnable
 * is accepted. Every id makes the same call, and owner must be set before it runs or run throws.
 */
package app.launcher;

public final class PlaybackRunnable implements Runnable {
    public final int id;
    public DecorLayerLookup owner;

    public PlaybackRunnable(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                this.owner.runScheduledUpdate();
                break;
            case 1:
                this.owner.runScheduledUpdate();
                break;
            default:
                this.owner.runScheduledUpdate();
                break;
        }
    }
}
