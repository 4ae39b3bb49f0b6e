/*
 * Handles the back callbacks of OnBackPressedCallback. Methods a, c and d each launch a coroutine
 * in scope d, while b invokes f directly on the calling thread. d and f are used without null
 * checks, so they must be set before any callback fires.
 */
package app.ui.compose2;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.animation.core.Animatable;

/**
 * Back callback that launches its work in {@link #d} and runs {@link #f} when back is pressed.
 */
public final class r3_2 extends OnBackPressedCallback {
    public Animatable e;
    public a1.a_2 f;
    public CoroutineScope d;

    @Override
    public final void a() {
        BuildersKt.launch(d, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new a6.w0_2(this, null, 1));
    }

    @Override
    public final void b() {
        f.invoke();
    }

    public r3_2(boolean enabled) {
        // enabled goes straight to the base class as the callback's starting enabled state.
        super(enabled);
    }

    @Override
    public final void c(BackEventCompat backEvent) {
        // c and d launch the same coroutine type with the back event. The trailing 0 or 1 is the
        // only thing that tells them apart.
        BuildersKt.launch(d, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new q3_2(this, backEvent, null, 0));
    }

    @Override
    public final void d(BackEventCompat backEvent) {
        BuildersKt.launch(d, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new q3_2(this, backEvent, null, 1));
    }
}
