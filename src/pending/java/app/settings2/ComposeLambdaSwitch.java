package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.dialogs.DialogScope;
import app.filecache.JarnThemeEntry;
import app.ixtelor.theme.ColorScheme;
import app.settings3.SettingsState;
import app.spotlight.SpotlightArtBand;
import app.spotlight.SpotlightHero;
import app.ui.dialog.VolumeControlsHelpDialogKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Recomposition callbacks: the variant picks the composable that is invoked again with the stored arguments.
public final class ComposeLambdaSwitch implements Function2 {
    /**
     * Second argument for the composable chosen by variant, for example a Modifier in variants 2
     * and 9. Its runtime type must match that case's cast, or invoke throws ClassCastException.
     */
    public Object second;
    /**
     * Flags from the original call. Each case sends them back with bit 0 set and never uses
     * invoke's own changed argument.
     */
    public int changedFlags;
    /**
     * First argument for the composable. It follows the same type rule as second: every case
     * casts it before the call.
     */
    public Object first;
    /**
     * Fixed at construction. Values 2, 3, 4 and 9 select their own case, and any other value falls
     * into the help section call.
     */
    public final int variant;

    /**
     * Only variant is set here. first, second and changedFlags must be filled before the callback
     * runs, because every case reads them.
     */
    public ComposeLambdaSwitch(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
                    switch (variant) {
                        case 2: {
                            JarnThemeEntry entry = (JarnThemeEntry) first;
                            Modifier modifier = (Modifier) second;
                            int $changed4 = changedFlags;
                            JarnThemeSketchKt.jarnThemeSketch(entry, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed4 | 1));
                            return Unit.INSTANCE;
                        }
                        case 3: {
                            DialogScope $this$themeDialog = (DialogScope) first;
                            ColorScheme colors = (ColorScheme) second;
                            int $changed5 = changedFlags;
                            JarnThemeSketchKt.sketchSpine($this$themeDialog, colors, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed5 | 1));
                            return Unit.INSTANCE;
                        }
                        case 4: {
                            SettingsState state = (SettingsState) first;
                            Function1 set = (Function1) second;
                            int $changed6 = changedFlags;
                            VideoPreviewSettings.VideoPreviewGroup(state, set, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed6 | 1));
                            return Unit.INSTANCE;
                        }
                        case 9: {
                            SpotlightArtBand art = (SpotlightArtBand) first;
                            Modifier modifier3 = (Modifier) second;
                            int $changed11 = changedFlags;
                            SpotlightHero.artBandRow(art, modifier3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed11 | 1));
                            return Unit.INSTANCE;
                        }
                        default: {
                            String title = (String) first;
                            List bullets = (List) second;
                            int $changed27 = changedFlags;
                            VolumeControlsHelpDialogKt.HelpSection(title, bullets, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed27 | 1));
                            return Unit.INSTANCE;
                        }
                    }
                }
}
