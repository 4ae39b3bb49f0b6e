/*
 * Re-runs one of two text composables with the stored text, style, modifier and font size when a
 * composer invokes it. Variant 0 calls scrollingDescriptionBox and any other variant calls
 * BalancedTitle. Both take the updated flags and the font size first and the text last.
 */
package esde.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.compose.lambda.BalancedTitleKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composer callback that calls one of two text composables again with the
 * stored arguments, chosen by {@code variant}.
 */
public final class ComposableInvokeAdapterC implements Function2 {

    public long fontSize;
    public Modifier modifier;
    public String text;
    /**
     * changedFlags is ORed with 1 on every invoke. This sets the bit that keeps the restarted call
     * from skipping.
     */
    public int changedFlags;
    public TextStyle textStyle;
    public final int variant;

    public ComposableInvokeAdapterC(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                MarqueeTextKt.scrollingDescriptionBox((int) RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (long) fontSize, (Composer) composerArg, modifier, textStyle, (String) text);
                break;
            }
            default: {
                BalancedTitleKt.BalancedTitle(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), fontSize, (Composer) composerArg, modifier, textStyle, (String) text);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
