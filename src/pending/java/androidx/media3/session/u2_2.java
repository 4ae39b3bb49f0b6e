/*
 * AsyncCommand with no state whose run returns the shared static value b0_2.c on every call.
 */
package androidx.media3.session;

public final class u2_2 implements ConnectedControllersManager.AsyncCommand {
    @Override // androidx.media3.session.ConnectedControllersManager.AsyncCommand
    public final com.google.common.util.concurrent.g0_2 run() {
        return com.google.common.util.concurrent.b0_2.c;
    }
}
