/*
 * Runnable that branches on the mode b fixed at construction to one of three static methods,
 * passing the object in c cast to the type that branch expects.
 */
package androidx.media3.common.audio;

public final class a_2 implements Runnable {
    public final int b;
    /**
     * Set after construction and must match b before run, or the cast throws ClassCastException.
     */
    public Object c;

    public a_2(int i) {
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 0:
                AudioBecomingNoisyManager.a((AudioBecomingNoisyManager) obj);
                return;
            case 1:
                AudioBecomingNoisyManager.b((AudioBecomingNoisyManager) obj);
                return;
            // Any b other than 0 or 1 lands here, so c must then hold a receiver.
            default:
                AudioBecomingNoisyManager.AudioBecomingNoisyReceiver.a((AudioBecomingNoisyManager.AudioBecomingNoisyReceiver) obj);
                return;
        }
    }
}
