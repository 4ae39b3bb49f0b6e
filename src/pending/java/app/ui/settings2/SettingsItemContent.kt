/*
 * Renders one focusable settings card for a TV-style focus UI, choosing the card by the integer
 * passed to SettingsItemContent. The caller sets the three lateinit fields, then invokes the
 * object as a composable inside an AnimatedVisibility content block. Focus changes reach isFocused
 * through a remembered listener object. Each read of isFocused.value during composition then
 * restyles the background, border, icon, title and description together. A click goes to onSelect
 * through a second remembered object.
 */
package app.ui.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardReturn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.canvas.StateSetterLambda
import app.feed.ThemeColors
import app.dranenor.ModeCallbackLambda
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients
import app.ui2.FocusRequesterFactory
import brian.home.R
import androidx.compose.animation.AnimatedVisibilityScope
import y0.w1_2
import androidx.compose.material.icons.filled.GridView

// Content of a focusable settings row; the variant picks which settings item is rendered.
internal class SettingsItemContent(private val variant: Int) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * Tied to the card with Modifier.focusRequester, so a caller holding the same instance can
     * move focus to this card. It must be assigned before invoke runs; reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var focusRequester: FocusRequester
    /**
     * Callback a click on the card reaches; it is wrapped, not called directly, and must be set
     * before the first composition.
     */
    lateinit var onSelect: (Any?) -> Unit
    /**
     * The only state that changes the card's look: the focus listener writes it, and every styling
     * branch below reads its value, so a change causes recomposition of the card.
     */
    lateinit var isFocused: MutableState<Boolean>

    /**
     * The AnimatedVisibilityScope argument is accepted to fit the function type, but no branch
     * reads it.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The three branches build the same card layout and styling and differ only in the icon,
        // the strings and the numbers given to the wrapper objects. Variant 0 is the back-button
        // shortcut, 1 is grid columns, and any other value, negative included, shows the thor
        // item.
        when (variant) {
            // In this branch the focus listener is remembered with no key, so it is built once and
            // keeps the isFocused it captured on first composition. The click wrapper is keyed on
            // onSelect, so a new callback gets a new wrapper. Clip comes before clickable so the
            // click indication stays inside the 16dp rounded corners. Padding comes last, so the
            // 16dp inset is inside the gradient, the border and the clickable area.
            0 -> {
                val focusRequester = focusRequester
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged(remember { StateSetterLambda(11).also { it.captured = isFocused } })
                        .background(
                            brush = CardGradients.subtleCardGradient(isFocused.value),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .border(
                            width = if (isFocused.value) 2.dp else 0.dp,
                            brush = BorderBrushFactory.create(
                                isFocused.value,
                                listOf(
                                    ThemeColors.primaryColor().copy(alpha = 0.8f),
                                    ThemeColors.secondaryColor().copy(alpha = 0.6f)
                                )
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(onClick = remember(onSelect) { ModeCallbackLambda(8).also { it.captured = onSelect } })
                        .focusable()
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The row centers the icon and the text block vertically, whichever is taller.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // contentDescription is null, so accessibility services treat this icon as
                        // decorative and read only the two texts. focusEffect receives the focus
                        // flag together with the 32dp size modifier.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardReturn,
                            contentDescription = null,
                            modifier = FocusRequesterFactory.focusEffect(isFocused.value, Modifier.size(32.dp)),
                            tint = Color.White
                        )
                        // This gap, added to the 32dp icon, takes 48dp of width before the text
                        // column starts.
                        Spacer(modifier = Modifier.width(16.dp))
                        // A weight of 1 with fill = true gives the column all width left after the
                        // icon and the spacer, so long text wraps instead of pushing the row
                        // wider.
                        Column(
                            modifier = Modifier.weight(1f, true)
                        ) {
                            // Example: when unfocused the title is 16sp SemiBold; when the card
                            // gains focus it becomes 18sp Bold, so the row can grow slightly in
                            // height.
                            Text(
                                text = stringResource(R.string.settings_back_button_shortcut_title),
                                color = Color.White,
                                fontSize = if (isFocused.value) 18.sp else 16.sp,
                                fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.SemiBold
                            )
                            // A fixed 4dp gap between the title and the description.
                            Spacer(modifier = Modifier.height(4.dp))
                            // The description switches from gray to white at 0.9 alpha on focus,
                            // while its size stays at 14sp.
                            Text(
                                text = stringResource(R.string.settings_back_button_shortcut_description),
                                color = if (isFocused.value) Color.White.copy(alpha = 0.9f) else Color.Gray,
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }

            // Same layout as variant 0, with a different listener number, click-wrapper number,
            // icon and strings.
            1 -> {
                val focusRequester = focusRequester
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged(remember { StateSetterLambda(15).also { it.captured = isFocused } })
                        .background(
                            brush = CardGradients.subtleCardGradient(isFocused.value),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .border(
                            width = if (isFocused.value) 2.dp else 0.dp,
                            brush = BorderBrushFactory.create(
                                isFocused.value,
                                listOf(
                                    ThemeColors.primaryColor().copy(alpha = 0.8f),
                                    ThemeColors.secondaryColor().copy(alpha = 0.6f)
                                )
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(onClick = remember(onSelect) { ModeCallbackLambda(12).also { it.captured = onSelect } })
                        .focusable()
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Same row arrangement as variant 0, with the icon before the weighted text
                    // column.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Unlike variant 0, this icon has a localized description, so screen
                        // readers announce it.
                        Icon(
                            imageVector = Icons.Filled.GridView,
                            contentDescription = stringResource(R.string.settings_grid_columns_icon_description),
                            modifier = FocusRequesterFactory.focusEffect(isFocused.value, Modifier.size(32.dp)),
                            tint = Color.White
                        )
                        // Same 16dp gap as the other branches.
                        Spacer(modifier = Modifier.width(16.dp))
                        // The weighted column takes the width left over after the icon and the
                        // gap.
                        Column(
                            modifier = Modifier.weight(1f, true)
                        ) {
                            // Uses the same focus-driven size and weight as the other titles.
                            Text(
                                text = stringResource(R.string.settings_grid_columns_title),
                                color = Color.White,
                                fontSize = if (isFocused.value) 18.sp else 16.sp,
                                fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.SemiBold
                            )
                            // Same 4dp gap between title and description.
                            Spacer(modifier = Modifier.height(4.dp))
                            // Same gray to near-white switch on focus.
                            Text(
                                text = stringResource(R.string.settings_grid_columns_description),
                                color = if (isFocused.value) Color.White.copy(alpha = 0.9f) else Color.Gray,
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }

            else -> {
                // The fallback card. Its focus listener is an AudioModeContent object rather than
                // a StateSetterLambda, and like the others it holds isFocused as its captured
                // value.
                val focusRequester = focusRequester
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged(remember { AudioModeContent(7).also { it.captured = isFocused } })
                        .background(
                            brush = CardGradients.subtleCardGradient(isFocused.value),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .border(
                            width = if (isFocused.value) 2.dp else 0.dp,
                            brush = BorderBrushFactory.create(
                                isFocused.value,
                                listOf(
                                    ThemeColors.primaryColor().copy(alpha = 0.8f),
                                    ThemeColors.secondaryColor().copy(alpha = 0.6f)
                                )
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(onClick = remember(onSelect) { ModeCallbackLambda(15).also { it.captured = onSelect } })
                        .focusable()
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Same row arrangement as the other two variants.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The image vector comes from w1_2.a() and is read again on each
                        // recomposition, since the call is not wrapped in remember.
                        Icon(
                            imageVector = w1_2.a(),
                            contentDescription = stringResource(R.string.settings_thor_icon_description),
                            modifier = FocusRequesterFactory.focusEffect(isFocused.value, Modifier.size(32.dp)),
                            tint = Color.White
                        )
                        // Same spacing as the other branches.
                        Spacer(modifier = Modifier.width(16.dp))
                        // The column fills the remaining width, as in the other variants.
                        Column(
                            modifier = Modifier.weight(1f, true)
                        ) {
                            // Same focus-driven title styling as the other variants.
                            Text(
                                text = stringResource(R.string.settings_thor_title),
                                color = Color.White,
                                fontSize = if (isFocused.value) 18.sp else 16.sp,
                                fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.SemiBold
                            )
                            // Same 4dp gap.
                            Spacer(modifier = Modifier.height(4.dp))
                            // Description for the fallback card; it stays 14sp whether or not the
                            // card is focused.
                            Text(
                                text = stringResource(R.string.settings_thor_description),
                                color = if (isFocused.value) Color.White.copy(alpha = 0.9f) else Color.Gray,
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
