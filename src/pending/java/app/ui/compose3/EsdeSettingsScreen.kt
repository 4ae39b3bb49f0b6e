/*
 * Builds a settings screen as a Scaffold whose snackbar host and body come from separate lambda
 * objects configured through their properties. The view model's message value keys a launched
 * effect that gets both the view model and the snackbar state, so each new message restarts that
 * effect. Back presses go to onBack. The six action callbacks, the CompositionLocal value, the
 * explosion confetti presets and two remembered states are all handed to the body object.
 */
package app.ui.compose3

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.EffectBlocks
import app.glyph.KonfettiPresets
import app.glyph.KonfettiType
import app.locals.LocalAppSettings2
import app.feed.ThemeColors
import app.viewmodel.ContentState

object EsdeSettingsScreen {
    @JvmStatic
    @Composable
    fun Content(
        contentState: ContentState = hiltViewModel(),
        onBack: () -> Unit,
        onAction1: () -> Unit,
        onAction2: () -> Unit,
        onAction3: () -> Unit,
        onAction4: () -> Unit,
        onAction5: () -> Unit,
        onAction6: () -> Unit,
    ) {
        // One SnackbarHostState survives recompositions and is shared by the launched effect and
        // the snackbar host.
        val scrollBehavior = remember { SnackbarHostState() }
        // FloatyModeState from the CompositionLocal
        val floatyModeState = LocalAppSettings2.current
        val systemKonfettiParties = KonfettiPresets.getParties(KonfettiType.EXPLODE)
        val scrollOffset = remember { mutableIntStateOf(0) }
        val triggerGlyphTest = remember { mutableStateOf<String?>(null) }
        BackHandler(onBack = onBack)
        // Reading the value during composition subscribes to it, so a change recomposes the screen
        // and re-keys the effect.
        val intentAction = contentState.message.value
        LaunchedEffect(intentAction, EffectBlocks(contentState, scrollBehavior, null, 20))
        val themeColors = ThemeColors.getOledBackgroundColor()
        Scaffold(
            snackbarHost = ScreenContentLambda2(0).apply {
                state = scrollBehavior
            },
            containerColor = themeColors,
            content = ScreenContentLambda3(0).apply {
                // onBack is stored in content, and onAction1 to onAction6 go into uiState through
                // dialogState in that order.
                content = onBack
                uiState = onAction1
                callbacks = onAction2
                settingsState = onAction3
                listState = onAction4
                headerState = onAction5
                dialogState = onAction6
                provider = floatyModeState
                action = systemKonfettiParties
                items = triggerGlyphTest
                this.scrollOffset = scrollOffset
            }
        )
    }

}
