/*
 * Replays one of six composables with a stored string, a stored boolean and changed flags, the
 * choice made by kind. Each target takes its arguments in the order flags, composer, text, flag,
 * and receives the stored flags with the low bit set. Kinds 0 through 4 each call a different
 * composable, while kind 5 and every larger kind call the same FrontendUtils function. invoke
 * always returns Unit.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.settings.ScreenScraperSettingsKt;
import app.ui.settings.SystemCustomizationScreenKt;
import app.faq.UtilityComponents;
import app.launcher.FrontendUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextArgLambda implements Function2 {
    public boolean flag;
    public String text;
    public int changedFlags;
    public final int kind;

    public TextArgLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                String text = this.text;
                boolean value = this.flag;
                int flags = this.changedFlags;
                JarnEsdeImportUi.EsdeSummaryLine(RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Composer) composer, text, value);
                break;
            }
            case 1: {
                boolean value = this.flag;
                String text = this.text;
                int flags = this.changedFlags;
                // Reading flag before text here changes nothing: the call still passes text third
                // and flag fourth, like every other branch.
                ScreenScraperSettingsKt.ScraperResultCard(RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Composer) composer, text, value);
                break;
            }
            case 2: {
                String text = this.text;
                boolean value = this.flag;
                int flags = this.changedFlags;
                SystemCustomizationScreenKt.scrapeSystemRow(RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Composer) composer, text, value);
                break;
            }
            case 3: {
                String text = this.text;
                boolean value = this.flag;
                int flags = this.changedFlags;
                SystemCustomizationScreenKt.refreshSystemRow(RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Composer) composer, text, value);
                break;
            }
            case 4: {
                String text = this.text;
                boolean value = this.flag;
                int flags = this.changedFlags;
                UtilityComponents.ReaderText(RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Composer) composer, text, value);
                break;
            }
            case 5: {
                String text = this.text;
                boolean value = this.flag;
                int flags = this.changedFlags;
                // Kind 5 and the default branch are identical, so any kind above 5 behaves as 5.
                FrontendUtils.NowVideoSoundClaim(RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Composer) composer, text, value);
                break;
            }
            default: {
                String text = this.text;
                boolean value = this.flag;
                int flags = this.changedFlags;
                FrontendUtils.NowVideoSoundClaim(RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Composer) composer, text, value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
