/*
 * A no-argument supplier that returns a value read from an untyped target, picked by an integer
 * kind. Kinds 0 to 2 expect a MainActivity, and every other kind expects an n6_2.
 */
package app.core;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import app.ui.compose2.n6_2;

import jr.brian.home.MainActivity;

import kotlin.jvm.functions.Function0;

// Supplies a value from the target, selected by kind.
public final class ThemeInvoker implements Function0
{
    public final int kind;

    public ThemeInvoker(int kind)
    {
        this.kind = kind;
    }

    public Object target;

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            // The order is not alphabetical: kind 0 calls a(), kind 1 calls c() and kind 2 calls
            // b().
            case 0:
                return ((MainActivity) target).a();
            case 1:
                return ((MainActivity) target).c();
            case 2:
                return ((MainActivity) target).b();
            default:
                // Interpolates between colors j.a and j.b at the fraction that u.x_2.b.a gives for
                // 0, and boxes the result.
                return Color.box_impl(ColorKt.lerp_jxsXWHM(((n6_2) target).j.a, ((n6_2) target).j.b, u.x_2.b.a(.0f)));
        }
    }
}
