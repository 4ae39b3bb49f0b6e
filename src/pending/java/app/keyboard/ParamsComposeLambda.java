package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher4.NowPlayingInfo;

import jc.a_2;
import jc.c_2;
import jc.e_2;
import kotlin.Unit;

/**
 * Restart body for the now-playing composables. It holds all nine arguments so a recomposition can
 * call the target again with exactly the captured values.
 */
public final class ParamsComposeLambda implements e_2 {

    public final int variant;

    public NowPlayingInfo theme;
    public long containerColor;
    public long contentColor;
    public float borderWidth;
    public a_2 onFirstAction;
    public a_2 onSecondAction;
    public a_2 onThirdAction;
    public c_2 onFirstValue;
    public c_2 onSecondValue;
    public int changedFlags;

    public ParamsComposeLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object a, Object changed) {
        switch (this.variant) {
            case 0: {

                NowPlayingInfo theme = this.theme;
                // The colors travel as raw long values and the width as a float. They are passed
                // through unchanged.
                long containerColor = this.containerColor;
                long contentColor = this.contentColor;
                float borderWidth = this.borderWidth;
                a_2 onFirstAction = this.onFirstAction;
                a_2 onSecondAction = this.onSecondAction;
                a_2 onThirdAction = this.onThirdAction;
                c_2 onFirstValue = this.onFirstValue;
                c_2 onSecondValue = this.onSecondValue;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                // flags | 1 forces the restarted call to run. The boxed changed argument is
                // unboxed and ignored.
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The three a_2 actions and the two c_2 callbacks are positional and of matching
                // types, so swapping two of them here would compile and silently swap the
                // handlers.
                ShadeNowPlayingPageKt.nowPlayingPage(theme, containerColor, contentColor, borderWidth, onFirstAction, onSecondAction, onThirdAction, onFirstValue, onSecondValue, composer, updated);

                break;
            }
            // Every variant other than 0 renders activeNowPlayingContent with the same arguments.
            default: {

                NowPlayingInfo theme = this.theme;
                long containerColor = this.containerColor;
                long contentColor = this.contentColor;
                float borderWidth = this.borderWidth;
                a_2 onFirstAction = this.onFirstAction;
                a_2 onSecondAction = this.onSecondAction;
                a_2 onThirdAction = this.onThirdAction;
                c_2 onFirstValue = this.onFirstValue;
                c_2 onSecondValue = this.onSecondValue;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ShadeNowPlayingPageKt.activeNowPlayingContent(theme, containerColor, contentColor, borderWidth, onFirstAction, onSecondAction, onThirdAction, onFirstValue, onSecondValue, composer, updated);

                break;
            }
        }
        return Unit.INSTANCE;
    }

}
