/*
 * Groups the composable lambdas of several screens behind one Function2 that takes a Composer and
 * a change mask, chosen by kind. Kind 0 is a content block that may skip, and otherwise draws one
 * preview tile per DockApp in content. Every other kind is a restart block: it calls one
 * composable with content cast to that kind's type plus flag, and passes changedFlags with its low
 * bit set. content, flag and changedFlags are public and not set by the constructor, so whoever
 * creates the block must fill them before the first invoke.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.bridge.AppHelpers;
import app.canvas.SelectionController;
import app.editor.HintItem;
import app.editor.JarnNavigationKt;
import app.links.SlotComposables;
import app.compose.lambda.CanvasTextKt;
import app.library5.LibraryFocusGridKt;
import app.library5.NowShortcutHeaderKt;
import app.library5.NowShortcutStatus;
import app.library5.TransitionAlphaState;
import app.zenlatro.ZenlaTroHeroArt;
import app.zenlatro.ZenlaTroHeroKt;
import app.shell.DeviceStatus;
import app.shell.StatusStripKt;
import app.shell.util.ScreenHelpers;
import app.themeeditor.ThemeSnapshot;
import app.util3.AppUtils;
import app.filecache.InstallState;
import app.filecache.ScriptLine;
import deck.NowPlayingPage;
import deck.NowPlayingSession;
import dock.DockApp;
import firstrun.FirstRunController;
import firstrun.FirstRunGuideKt;
import firstrun.FirstRunReadyKt;
import firstrun.FirstRunState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import selection.FocusStateHandler;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class ComposeCallAdapter implements Function2 {
    /**
     * This is the second argument for every kind. In kind 0 it is the boolean handed to each tile.
     */
    public boolean flag;
    /**
     * This is the change mask recorded when the restart block was made. In kind 0 it is instead a
     * plain int argument for each tile.
     */
    public int changedFlags;
    /**
     * A payload that depends on kind and is cast without a check in each branch, so the wrong type
     * throws ClassCastException at invoke.
     */
    public Object content;
    /**
     * Chooses which composable is called and never changes for the instance.
     */
    public final int kind;

    public ComposeCallAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            // Kind 0 is the only kind that looks at its own changed argument and can skip; every
            // other kind calls straight through.
            case 0: {
                List<? extends DockApp> list = (List) this.content;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Skipping is possible only when the low two bits of changed are exactly 2 and the
                // force bit is clear. A changed of 2 lets the composer skip, while 3 or 0 makes
                // the body run.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Trace start and end calls wrap the body only while a trace is being
                    // recorded, and the two must pair up.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-255486895, changed, -1,
                                "com.example.calvivio.settings.PreviewAppRow.<anonymous> (JarnSettingsPreview.kt:162)");
                    }
                    // Tiles are emitted in list order, so the row shows them in the order the list
                    // holds them.
                    for (DockApp app : list) {
                        // Each tile receives changed 0, so it works out for itself whether its
                        // inputs changed.
                        JarnSettingsPreviewKt.PreviewAppTile(app, this.changedFlags, this.flag, composer, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Tells the composer to keep the previous output for this group instead of
                    // running the body.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ScriptLine scriptLine = (ScriptLine) this.content;
                boolean selected = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming mask is read and thrown away. updateChangedFlags(changedFlags | 1)
                // reuses the stored mask with the force bit set, so the callee runs rather than
                // skips, the same bit that case 0 tests with changed & 1.
                CopyScriptPanelKt.scriptLineRow(scriptLine, selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 2: {
                boolean enabled = this.flag;
                InstallState appToTest = (InstallState) this.content;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here flag comes first to match the callee's parameter order, and kinds 8, 10 and
                // 11 do the same. The other kinds pass content first.
                JarnThemeOnlyFieldKt.themeRow(enabled, appToTest, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 3: {
                DeviceStatus chip = (DeviceStatus) this.content;
                boolean battery = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                StatusStripKt.JarnStatusReadoutContent(chip, battery, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 4: {
                FocusStateHandler handler = (FocusStateHandler) this.content;
                boolean exec = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SlotComposables.slotRow(handler, exec, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 5: {
                SelectionController controller = (SelectionController) this.content;
                boolean twinkleVisible = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AppHelpers.CanvasEdgeDriveEffect(controller, twinkleVisible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 6: {
                NowPlayingSession player = (NowPlayingSession) this.content;
                boolean playing = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                NowPlayingPage.NowPlayingActions(player, playing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 7: {
                HintItem hint = (HintItem) this.content;
                boolean last = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                JarnNavigationKt.JarnHintItem(hint, last, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 8: {
                boolean enabled = this.flag;
                ThemeSnapshot snap = (ThemeSnapshot) this.content;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ScreenHelpers.themeEditorStickFrames(enabled, snap, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 9: {
                FirstRunState state = (FirstRunState) this.content;
                boolean animate = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FirstRunGuideKt.FirstRunProgress(state, animate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 10: {
                boolean enabled = this.flag;
                FirstRunController controller = (FirstRunController) this.content;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FirstRunReadyKt.FirstRunReadyStep(enabled, controller, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 11: {
                boolean enabled = this.flag;
                Function3 onLoadingVisual = (Function3) this.content;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // content is a three-argument lambda, passed through unchanged for the callee to
                // invoke.
                CanvasTextKt.canvasText(enabled, onLoadingVisual, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 12: {
                ZenlaTroHeroArt art = (ZenlaTroHeroArt) this.content;
                boolean heroColors = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ZenlaTroHeroKt.HeroStage(art, heroColors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 13: {
                LazyGridState gridState = (LazyGridState) this.content;
                boolean enabled = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LibraryFocusGridKt.observeHeaderArrival(gridState, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 14: {
                TransitionAlphaState alpha = (TransitionAlphaState) this.content;
                boolean onKey = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AppUtils.stacksFloat(alpha, onKey, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Any kind above 14, and any other value without a case, lands here and treats content
            // as NowShortcutStatus.
            default: {
                NowShortcutStatus shortcut = (NowShortcutStatus) this.content;
                boolean enabled = this.flag;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                NowShortcutHeaderKt.NowShortcutRow(shortcut, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        // The restart kinds break out to this shared return. Kind 0 returns inside its own case
        // with the same Unit result.
        return Unit.INSTANCE;
    }
}
