package app.ui.compose3;

import kotlin.jvm.functions.Function1;

/**
 * Returns the transition spec for the logo's animated content. With bounce on, the logo
 * scales and fades in; with bounce off, enter and exit fades take no time.
 */
public final class TransitionSpecProvider implements Function1 {
    public boolean bounce;

    @Override
    public Object invoke(Object $this$transform) {
        // bounce is read on every call. AnimatedLogoContent replaces the whole instance when
        // animate changes rather than updating this field.
        if (bounce) {
            var fadeIn = t.u0_2.e(u.d_2.i(0.5f, 200.0f, 4, null), 0.6f, 4)
                    .a(t.u0_2.b(u.d_2.j(200, 0, null, 6), 2));
            var fadeOut = t.u0_2.c(u.d_2.j(150, 0, null, 6), 2);
            return t.m_2.c(fadeIn, fadeOut);
        }
        return t.m_2.c(t.u0_2.b(u.d_2.j(0, 0, null, 6), 2), t.u0_2.c(u.d_2.j(0, 0, null, 6), 2));
    }
}
