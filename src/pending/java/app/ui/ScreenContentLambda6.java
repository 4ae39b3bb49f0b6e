package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings2.EsdeImportReportKt;
import app.settings2.JarnThemeFocusBorderRowsKt;
import app.spotlight.SpotlightHero;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart body for a set of composables that each take only a String. text and changed must be
 * assigned before invoke, and variant picks the composable. Any other variant throws.
 */
public final class ScreenContentLambda6 implements Function2 {
    public String text;
    public int changed;
    // selects which composable is recomposed
    public final int variant;

    public ScreenContentLambda6(int variant) {
        this.variant = variant;
    }

    /**
     * Every case rebuilds the flags and calls its composable with composer, flags and text in that
     * order. The switch then falls through to return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 16: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                EsdeImportReportKt.ReportLine(composer, flags, text);
                break;
            }
            case 21: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                JarnThemeFocusBorderRowsKt.focusBorderSettings(composer, flags, text);
                break;
            }
            case 22: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Same call and arguments as variant 21.
                JarnThemeFocusBorderRowsKt.focusBorderSettings(composer, flags, text);
                break;
            }
            case 27: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SpotlightHero.title(composer, flags, text);
                break;
            }
            default:
                throw new IllegalArgumentException("ScreenContentLambda6 has no variant " + this.variant);
        }
        return Unit.INSTANCE;
    }
}
