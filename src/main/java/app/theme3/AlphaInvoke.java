/*
 * Adapts a ThemeArtLook into a no-argument function: invoke reads the current value from
 * alphaSource and passes it to alphaHolder.interpolate, returning that result.
 */
package app.theme3;

import kotlin.jvm.functions.Function0;

public final class AlphaInvoke implements Function0 {
    public ThemeArtLook alphaHolder;
    public Function0 alphaSource;
    public final int variant;

    public AlphaInvoke(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ThemeArtLook composeItemHolder = this.alphaHolder;
                Function0 function0 = this.alphaSource;
                // Variant 0 accepts a null alphaSource and then passes null to interpolate; other
                // variants invoke alphaSource directly, so it must be set first.
                return composeItemHolder.interpolate(function0 != null ? (Float) function0.invoke() : null);
            default:
                ThemeArtLook composeItemHolder2 = this.alphaHolder;
                Function0 currentAlpha = this.alphaSource;
                return composeItemHolder2.interpolate((Float) currentAlpha.invoke());
        }
    }
}
