package app.ui.compose2;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

/**
 * Back callback that launches its work in {@link #d} and runs {@link #f} when back is pressed.
 */
public final class r3_2 extends OnBackPressedCallback {
    public u.c_2 e;
    public a1.a_2 f;
    public e9.z_2 d;

    @Override
    public final void a() {
        // Starts a coroutine in scope d, so this returns before the work finishes.
        e9.c0_2.y(d, null, new a6.w0_2(this, null, 1), 3);
    }

    @Override
    public final void b() {
        f.invoke();
    }

    public r3_2(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void c(BackEventCompat backEvent) {
        // Same q3_2 type as below; its last argument, 0 here and 1 there, tells the two events
        // apart.
        e9.c0_2.y(d, null, new q3_2(this, backEvent, null, 0), 3);
    }

    @Override
    public final void d(BackEventCompat backEvent) {
        e9.c0_2.y(d, null, new q3_2(this, backEvent, null, 1), 3);
    }
}
