/*
 * Holds the content of two art settings sections, chosen by variant, which share a repository and
 * a State read during composition. Variant 0 draws a header and the art settings rows for the
 * State's value. Any other variant draws one choice row per art source and marks the row whose
 * source equals the State's value as selected. Each of those rows gets a remembered click action
 * bound to the repository and that source. Both fields must be set before the lambda is invoked.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.library3.ArtSettingsState;
import app.ui.compose2.DispatchAction;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.launcher2.ArtSource;
import app.library.GameRepository;

public final class ArtSectionLambda implements Function2 {
    public GameRepository viewModel;
    public State selectedState;
    /**
     * 0 selects the header and rows; every other value, including negatives, selects the source
     * list.
     */
    public final int variant;

    public ArtSectionLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    GameRepository viewModel = this.viewModel;
                    State selectedState = this.selectedState;
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // The body is skipped only when the caller reports no change (2) and force bit
                    // 1 is clear.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1638533152, changed, -1,
                                    "com.example.calvivio.settings.JarnArtSection.<anonymous> (JarnArtSettings.kt:67)");
                        }
                        ArtSettingsScreens.ArtSectionHeader(composer, 0);
                        // The State value is cast to ArtSettingsState here, so this variant needs
                        // a State holding that type.
                        ArtSettingsScreens.ArtSettingsRows(viewModel, (ArtSettingsState) selectedState.getValue(),
                                composer, 8);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    GameRepository viewModel = this.viewModel;
                    State selectedState = this.selectedState;
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1359952077, changed, -1,
                                    "com.example.calvivio.settings.SystemArtSection.<anonymous> (JarnArtSettings.kt:93)");
                        }
                        // Only ordinals 0 and 1 are handled. A further ArtSource entry throws
                        // NoWhenBranchMatchedException in both the label switch and the hint
                        // switch.
                        for (ArtSource source : (Iterable<ArtSource>) ArtSource.getEntries()) {
                            int ordinal = source.ordinal();
                            int labelText;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                labelText = R.string.calvivio_system_art_bundled;
                            } else {
                                labelText = R.string.calvivio_art_source_retrohrai;
                            }
                            String label = StringResources_androidKt.stringResource(labelText, composer, 0);
                            // Reading the State during composition makes this lambda recompose
                            // when the selected source changes.
                            boolean selected = source == (ArtSource) selectedState.getValue();
                            // The non-short-circuit | runs both checks every time, since each
                            // takes its own slot in the composer. A new repository instance or a
                            // different source ordinal rebuilds the action.
                            boolean invalid = composer.changedInstance(viewModel) | composer.changed(source.ordinal());
                            Object remembered = composer.rememberedValue();
                            // Empty means nothing is stored yet, as on first composition.
                            // Otherwise the earlier action is reused, so a row keeps the same
                            // click function across recompositions.
                            if (invalid || remembered == Composer.Companion.getEmpty()) {
                                DispatchAction action = new DispatchAction(15);
                                remembered = action;
                                action.setTarget(viewModel);
                                action.setArgument(source);
                                // The fence makes the action's target and argument visible before
                                // it is stored for reuse.
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            int hintOrdinal = source.ordinal();
                            int hintText;
                            if (hintOrdinal != 0) {
                                if (hintOrdinal != 1) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                hintText = R.string.calvivio_system_art_bundled_hint;
                            } else {
                                hintText = R.string.calvivio_system_art_retrohrai_hint;
                            }
                            // Each row gets its label, its hint and its remembered click, and is
                            // selected when its source equals the State value.
                            SettingsRowsKt.SettingsChoiceRow(0, 8, composer, null, label,
                                    StringResources_androidKt.stringResource(hintText, composer, 0), onClick, selected);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
        }
    }
}
