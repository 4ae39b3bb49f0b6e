/*
 * Builds the body column of a modal bottom sheet: full width, padded by the given window insets,
 * with two graphics layers driven by the back-progress animatable and the sheet state. When a drag
 * handle is supplied, three action labels are read from resources and bundled with the sheet
 * state, dismiss callback, scope and gesture flag into an f4_2 holder. That holder is wrapped as a
 * remembered composable lambda and handed to f6_2.a before the caller's content.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.compose2

import app.ui.compose.a_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.ui.compose2.c0_2
import app.ui.compose2.f4_2
import app.ui.compose2.f6_2
import androidx.compose.material3.SheetState
import jr.brian.home.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private class ModalBottomSheetContentLambda(
    private val windowInsets: @Composable () -> WindowInsets,
    private val backProgress: Animatable<Float, AnimationVector1D>,
    private val sheetState: SheetState,
    private val dragHandle: (@Composable () -> Unit)?,
    private val content: @Composable ColumnScope.() -> Unit,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val gesturesEnabled: Boolean,
) {
    @Composable
    fun Content() {
        Column(
            Modifier
                .fillMaxWidth()
                .windowInsetsPadding(windowInsets())
                // Layers fed by the back-progress holder and by the sheet state
                .graphicsLayer(remember(backProgress) { a_2(4).also { it.c = backProgress } })
                .graphicsLayer(c0_2(1).also { it.c = sheetState }),
        ) {
            // With no drag handle, no labels are resolved and the column holds only the caller's
            // content.
            if (dragHandle != null) {
                // The labels are read during composition, so they follow the current
                // configuration.
                val collapseActionLabel = stringResource(R.string.m3c_bottom_sheet_collapse_description)
                val dismissActionLabel = stringResource(R.string.m3c_bottom_sheet_dismiss_description)
                val expandActionLabel = stringResource(R.string.m3c_bottom_sheet_expand_description)
                val dragHandleContent = f4_2().also {
                    it.b = sheetState
                    it.c = onDismiss
                    it.d = scope
                    it.e = gesturesEnabled
                    it.f = dismissActionLabel
                    it.g = expandActionLabel
                    it.h = collapseActionLabel
                    it.i = dragHandle
                }
                // This key and tracking flag keep one lambda instance across recompositions while
                // it picks up the fresh holder.
                f6_2.a(rememberComposableLambda(2000500644, true, dragHandleContent))
            }
            // The content comes after the handle, so the column places it below the handle.
            content()
        }
    }
}
