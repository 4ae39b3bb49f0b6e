package themes

import androidx.compose.runtime.Composable
import state.SearchStageState

/**
 * The stage's ThemeEditor route. Its stage (app/themeeditor/ThemeEditorScreens.kt's ThemeEditorStage: the canvas, the
 * tools and the sheets) is not yet compiled; as there without an editing session, the route draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ThemeEditorRoute(stage: SearchStageState) {
}
