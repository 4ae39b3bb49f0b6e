/*
 * Replays one of several theme-editor composables that take only the editor state, so a recompose
 * scope can re-run it with the state captured on its last run. The composing function stores its
 * state and the changedFlags it received, then registers the instance with the scope. invoke casts
 * the integer Compose passes but does not use it; it calls the target with the stored flags plus
 * the low force bit.
 */
package app.themeeditor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts one of the theme editor composables, chosen by switchIndex, when its scope recomposes.
public final class ThemeEditorRestartLambda implements Function2 {
    /**
     * These are the flags the composable originally received. invoke ORs in 1 on every case so the
     * re-entered body runs instead of skipping an unchanged state.
     */
    public int changedFlags;
    public final int switchIndex;
    public ThemeEditorState2 state;

    public ThemeEditorRestartLambda(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Some indices share a target: 0 and 1 both restart ThemeEditorLayersTab, and 2 and 3 both
        // restart ThemeEditorAutosave.
        switch (switchIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                ThemeEditorToolsKt.ThemeEditorLayersTab(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                ThemeEditorToolsKt.ThemeEditorLayersTab(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                ThemeEditorSavingKt.ThemeEditorAutosave(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                ThemeEditorSavingKt.ThemeEditorAutosave(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                // themeEditorFooter registers index 4 and themeEditorIssues registers index 5, so
                // these two branches call straight back into them.
                ThemeEditorPanels.themeEditorFooter(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                ThemeEditorPanels.themeEditorIssues(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                ThemeEditorInspectKt.ThemeEditorInspectTab(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                ThemeEditorSectionKt.themeEditorSection(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                ThemeEditorColorsTabKt.ThemeEditorColorsTab(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Index 9, and any other value outside 0 to 8, restarts themeEditorColorsTabContent.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                ThemeEditorColorsTabKt.themeEditorColorsTabContent(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
