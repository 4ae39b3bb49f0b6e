package app.launcher;

/**
 * Runnable wrapper for dispatchFileEvent. Both id branches do the same thing, so id has no effect.
 */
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
                EsdeEventDispatcher.dispatchFileEvent(this.owner, this.path);
                break;
            default:
                EsdeEventDispatcher.dispatchFileEvent(this.owner, this.path);
                break;
        }
    }
}
