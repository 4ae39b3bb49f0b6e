/*
 * Re-runs a text composable with a captured string, TextStyle and change flags. Variant 0 calls
 * typedName, and any other variant calls heroBody.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import app.compose.lambda.HeroComposables;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Recomposition callbacks for composables that take a text and a text style.
public final class TextStyleLambda implements Function2 {
    /**
     * text and style are filled in by whoever creates the instance. The constructor sets only the
     * variant, so unset fields reach the composable as null.
     */
    public String text;
    public TextStyle style;
    public int changedFlags;
    public final int variant;

    public TextStyleLambda(int variant) {
        this.variant = variant;
    }

    /**
     * The runtime's changed argument is unused. changedFlags with the low bit forced on is passed
     * instead, so the restarted call is not skipped.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
                // Only 0 selects typedName. Every other variant value, including negatives, takes
                // the heroBody branch.
                switch (variant) {
                    case 0: {
                        String name = text;
                        TextStyle style1 = style;
                        int $changed2 = changedFlags;
                        JarnThemeOnlyFieldKt.typedName(name, style1, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed2 | 1));
                        return Unit.INSTANCE;
                    }
                    default: {
                        String body = text;
                        TextStyle style3 = style;
                        int $changed3 = changedFlags;
                        HeroComposables.heroBody(body, style3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed3 | 1));
                        return Unit.INSTANCE;
                    }
                }
            }
}
