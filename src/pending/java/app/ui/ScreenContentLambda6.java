/*
 * Re-runs one of many text-taking composables when Compose restarts a scope. The lambda receives
 * the Composer, and variant picks the function that gets the captured text and changed flags. text
 * and changed must be set before the lambda is used, and the second invoke argument is never read.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gesture2.TalviVoDialogsKt;
import app.folders.FolderComponentsKt;
import app.lists.EmptyListKt;
import calvivio.scraper.ScraperStatusPageKt;
import app.keyboard.ShadeNowPlayingPageKt;
import app.keyboard.WhatsNewDialogKt;
import search.SearchDeckKt;
import app.settings2.CopyScriptPanelKt;
import app.settings2.EsdeImportReportKt;
import app.settings2.LiveWallpaperComposables;
import app.settings2.LookSectionKt;
import app.settings2.ThemeOnlyFieldKt;
import app.settings2.JarnThemeFocusBorderRowsKt;
import app.spotlight.SpotlightHero;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.frontend.SystemGridKt;

/**
 * One class serves cases 0 to 28 plus a default. The variant fixed at construction decides the
 * target, so the same text can go to different composables depending on which instance is built.
 */
public final class ScreenContentLambda6 implements Function2 {
    /**
     * Passed unchanged to the chosen composable on every restart.
     */
    public String text;
    /**
     * The changed mask of the original call, ORed with 1 before each reuse.
     */
    public int changed;
    // selects which composable is recomposed
    public final int variant;

    public ScreenContentLambda6(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                // changed | 1 sets the lowest bit, and updateChangedFlags, the Compose runtime
                // helper, then turns the mask into the form used for a restarted call. For
                // example, a captured 0 becomes 1 before that step.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // This case and most others pass (composer, flags, text). The order must follow
                // each target's own signature, as cases 17, 28 and the default show with text
                // first.
                FaqScreenKt.FaqScreen(composer, flags, text);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                GraphicsLayerBlock.GraphicsLayerBlock(composer, flags, text);
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                EmptyListKt.EmptyList(composer, flags, text);
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The scraper status composable gets the same three arguments in the same order as
                // the cases above.
                ScraperStatusPageKt.progressMessage(composer, flags, text);
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SearchDeckKt.searchQueryField(composer, flags, text);
                break;
            }
            case 5: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ShadeNowPlayingPageKt.artworkBackground(composer, flags, text);
                break;
            }
            case 6: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Cases 6 to 12 all call markdown pieces from WhatsNewDialogKt, one per element
                // kind. The variant number, not the text, decides whether a line is drawn as
                // regular text, bold, a heading, a blockquote or a bullet.
                WhatsNewDialogKt.MarkdownRegularText(composer, flags, text);
                break;
            }
            case 7: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WhatsNewDialogKt.MarkdownBoldText(composer, flags, text);
                break;
            }
            case 8: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WhatsNewDialogKt.MarkdownHeader2(composer, flags, text);
                break;
            }
            case 9: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WhatsNewDialogKt.MarkdownHeader3(composer, flags, text);
                break;
            }
            case 10: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WhatsNewDialogKt.MarkdownBlockquote(composer, flags, text);
                break;
            }
            case 11: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WhatsNewDialogKt.MarkdownBulletPoint(composer, flags, text);
                break;
            }
            case 12: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WhatsNewDialogKt.MarkdownHeader1(composer, flags, text);
                break;
            }
            case 13: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Cases 13, 14 and 15 reach the same composable with their own captured text, so
                // the variant value only tells apart the lambdas the callers built.
                FolderComponentsKt.folderBackgroundImageLayer(composer, flags, text);
                break;
            }
            case 14: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FolderComponentsKt.folderBackgroundImageLayer(composer, flags, text);
                break;
            }
            case 15: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FolderComponentsKt.folderBackgroundImageLayer(composer, flags, text);
                break;
            }
            case 16: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                EsdeImportReportKt.ReportLine(composer, flags, text);
                break;
            }
            case 17: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Text comes first here, then the composer and the flags, unlike the cases above.
                LiveWallpaperComposables.LiveWallpaperFocusPreview(text, composer, flags);
                break;
            }
            case 18: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LookSectionKt.liveLookPreview(composer, flags, text);
                break;
            }
            case 19: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CopyScriptPanelKt.cardHeading(composer, flags, text);
                break;
            }
            case 20: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CopyScriptPanelKt.cardBody(composer, flags, text);
                break;
            }
            case 21: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Cases 21 and 22 share one target, and so do cases 23 and 24, each with its own
                // captured text.
                JarnThemeFocusBorderRowsKt.focusBorderSettings(composer, flags, text);
                break;
            }
            case 22: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                JarnThemeFocusBorderRowsKt.focusBorderSettings(composer, flags, text);
                break;
            }
            case 23: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ThemeOnlyFieldKt.linePreview(composer, flags, text);
                break;
            }
            case 24: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ThemeOnlyFieldKt.linePreview(composer, flags, text);
                break;
            }
            case 25: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Cases 25 and 26 serve a help dialog: one draws a section header and the other
                // draws a step item from the same text field.
                TalviVoDialogsKt.HelpSectionHeader(composer, flags, text);
                break;
            }
            case 26: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TalviVoDialogsKt.HelpStepItem(composer, flags, text);
                break;
            }
            case 27: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Uses the same (composer, flags, text) order as most cases.
                SpotlightHero.title(composer, flags, text);
                break;
            }
            case 28: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The system logo content takes text first, as the default case does.
                SystemGridKt.DefaultSystemLogoContent(text, composer, flags);
                break;
            }
            // Catches every variant above 28 and any negative value, and calls the fallback tile
            // text.
            default: {
                Composer composer = (Composer) obj;
                String text = this.text;
                int changed = this.changed;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SystemGridKt.SystemTileTextFallback(text, composer, flags);
                break;
            }
        }
        // Reached after every case, since each case breaks after its call and none stores a value
        // to return.
        return Unit.INSTANCE;
    }
}
