/*
 * Serves as a restart callback for two composables in ShadeNowPlayingPageKt that share one
 * eleven-argument signature. Variant 0 calls nowPlayingPage and any other value calls
 * activeNowPlayingContent; both get the same nine captured fields in the same order, followed by
 * the Composer and a flags int. The flags int given to invoke is ignored, and changedFlags with
 * bit 0 set is passed through updateChangedFlags instead.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher4.NowPlayingInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParamsComposeLambda implements Function2 {

    public final int variant;

    /**
     * Holds a NowPlayingInfo and is passed as the first argument.
     */
    public NowPlayingInfo theme;
    /**
     * containerColor and contentColor are both longs passed second and third, so exchanging them
     * would also compile unnoticed.
     */
    public long containerColor;
    public long contentColor;
    /**
     * Passed fourth, between the two longs and the three actions.
     */
    public float borderWidth;
    public Function0 onFirstAction;
    public Function0 onSecondAction;
    public Function0 onThirdAction;
    /**
     * onFirstValue and onSecondValue follow the three actions and precede the Composer.
     */
    public Function1 onFirstValue;
    public Function1 onSecondValue;
    /**
     * Left unchanged by invoke; each call works on a copy with bit 0 set, so stored 4 becomes 5
     * before updateChangedFlags.
     */
    public int changedFlags;

    public ParamsComposeLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object a, Object changed) {
        switch (this.variant) {
            case 0: {

                NowPlayingInfo theme = this.theme;
                long containerColor = this.containerColor;
                long contentColor = this.contentColor;
                float borderWidth = this.borderWidth;
                Function0 onFirstAction = this.onFirstAction;
                Function0 onSecondAction = this.onSecondAction;
                Function0 onThirdAction = this.onThirdAction;
                Function1 onFirstValue = this.onFirstValue;
                Function1 onSecondValue = this.onSecondValue;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The three Function0 actions and the two Function1 callbacks are positional and of matching
                // types, so swapping two of them here would compile and silently swap the
                // handlers.
                ShadeNowPlayingPageKt.nowPlayingPage(theme, containerColor, contentColor, borderWidth, onFirstAction, onSecondAction, onThirdAction, onFirstValue, onSecondValue, composer, updated);

                break;
            }
            default: {

                NowPlayingInfo theme = this.theme;
                long containerColor = this.containerColor;
                long contentColor = this.contentColor;
                float borderWidth = this.borderWidth;
                Function0 onFirstAction = this.onFirstAction;
                Function0 onSecondAction = this.onSecondAction;
                Function0 onThirdAction = this.onThirdAction;
                Function1 onFirstValue = this.onFirstValue;
                Function1 onSecondValue = this.onSecondValue;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Same arguments and order as variant 0; only the target function differs.
                ShadeNowPlayingPageKt.activeNowPlayingContent(theme, containerColor, contentColor, borderWidth, onFirstAction, onSecondAction, onThirdAction, onFirstValue, onSecondValue, composer, updated);

                break;
            }
        }
        return Unit.INSTANCE;
    }

}
