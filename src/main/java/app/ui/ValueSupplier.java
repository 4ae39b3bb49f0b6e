/*
 * Reads a PagerState on each call and returns a boxed Float: kind 0 gives how far the pager sits
 * from its current page, kind 1 gives the current page index.
 */
package app.ui;

import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public PagerState source;

    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float value;
        switch (this.kind) {
            case 0:
                PagerState animationState = this.source;
                // abs drops the direction, so offsets of -0.25 and 0.25 both give 0.25.
                value = Math.abs(animationState.getCurrentPageOffsetFraction());
                break;
            case 1:
                // The int page index is widened to float, so page 3 returns 3.0f.
                value = this.source.getCurrentPage();
                break;
            default:
                // Any kind other than 0 or 1 throws instead of returning a value.
                throw new IllegalArgumentException("ValueSupplier has no kind " + this.kind);
        }
        return Float.valueOf(value);
    }
}
