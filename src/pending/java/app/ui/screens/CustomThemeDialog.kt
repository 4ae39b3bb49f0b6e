/*
 * Draws a full-screen dialog for building a custom theme: a back header, a title beside a live
 * preview swatch, a scrolling list of theme controls, and a Cancel/Create button row. The gradient
 * flag and the two colour states passed in are read by the preview and handed, as the same
 * objects, to the list content and to the create action. Any change to those states recomposes the
 * preview. Both the back header and the Cancel button call onCancel.
 */
package app.ui.screens

import actions.CreateThemeAction
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.BackHeader
import jr.brian.home.R
import lists.ThemeListContent
import androidx.compose.foundation.layout.systemBarsPadding

class CustomThemeDialog(
    private val onCancel: () -> Unit,
    private val presetColors: List<Color>,
    private val useGradient: MutableState<Boolean>,
    private val startColor: MutableState<Color>,
    private val endColor: MutableState<Color>,
    private val sliderState: MutableState<Float>,
    private val hueState: MutableState<Float>,
    private val onCreate: (Color) -> Unit,
) {

    /**
     * Called as a composable once the dialog is built. Insets come from the caller's paddingValues
     * plus the system bars.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .systemBarsPadding()
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                BackHeader(onBack = onCancel)

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.custom_theme_dialog_title),
                        color = Color.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f),
                    )

                    // When useGradient is false, takeIf returns the non-null value false, so let
                    // builds a gradient from startColor to startColor, which is a solid swatch.
                    // When it is true, takeIf returns null and the elvis branch builds a
                    // startColor-to-endColor gradient. For example, with red and blue the swatch
                    // is solid red if the flag is off and a red-to-blue gradient if it is on.
                    val previewBrush = useGradient.value
                        .takeIf { !useGradient.value }
                        ?.let {
                            Brush.linearGradient(listOf(startColor.value, startColor.value))
                        }
                        ?: Brush.linearGradient(listOf(startColor.value, endColor.value))

                    // Rounded preview swatch with a faint white outline
                    val previewCanvas = Modifier
                        .width(120.dp)
                        .height(48.dp)
                        .background(previewBrush, RoundedCornerShape(8.dp))
                        .border(2.dp, Color.White.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
                    Box(modifier = previewCanvas)
                }

                // weight(1f) makes the list take all height left between the title row and the
                // button row, so the buttons stay visible while the list scrolls.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 32.dp),
                    contentPadding = PaddingValues(bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    content = remember(presetColors) {
                        // Keyed only on presetColors, so the content object is rebuilt only when
                        // that list changes. It holds the same state objects that the preview
                        // reads.
                        ThemeListContent(3).also {
                            it.colors = presetColors
                            it.useGradient = useGradient
                            it.sliderState = sliderState
                            it.hueState = hueState
                            it.startColor = startColor
                            it.endColor = endColor
                        }
                    },
                )

                // Both buttons use weight(1f), so they split the row width equally with a 12.dp
                // gap.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    ThemeActionButton(
                        text = stringResource(R.string.dialog_cancel),
                        onClick = onCancel,
                        modifier = Modifier.weight(1f),
                        isPrimary = false,
                    )
                    val createText = stringResource(R.string.custom_theme_create)
                    // Keyed on onCreate. The action gets the callback plus the start colour, end
                    // colour and gradient state objects, and is passed straight in as the button's
                    // onClick.
                    val createAction = remember(onCreate) {
                        CreateThemeAction(12).also {
                            it.onCreate = onCreate
                            it.startColor = startColor
                            it.useGradient = useGradient
                            it.endColor = endColor
                        }
                    }
                    ThemeActionButton(
                        text = createText,
                        onClick = createAction,
                        modifier = Modifier.weight(1f),
                        isPrimary = true,
                    )
                }
            }
        }
    }
}
