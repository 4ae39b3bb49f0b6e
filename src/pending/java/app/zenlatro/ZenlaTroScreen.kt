/*
 * Renders a full-screen introduction made of an eyebrow, a title, a body, a three-item checklist,
 * and then either a try / not-now pair of buttons or a single close button. ZenlaTroScreen paints
 * the background and sends both system back and a hardware Back key-down to onNotNow. It then
 * centres ZenlaTroCopy, which picks its wording from state.multiceiver and its buttons from the
 * variant. Each button layout moves focus to its first button once, when it enters composition, so
 * key navigation starts there. ZenlaTroButton feeds one interaction source to its press scaling,
 * its focus outline and the underlying Button.
 */
package app.zenlatro

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import brian.home.R

/**
 * Full-screen introduction to Jarn. The [variant] decides whether the user is offered the
 * try / not-now choice or only a close button.
 */
@Composable
fun ZenlaTroScreen(
    state: JarnZenlaTroState,
    colors: JarnZenlaTroColors,
    onTryJarn: () -> Unit,
    onNotNow: () -> Unit,
    modifier: Modifier = Modifier,
    variant: DragState = DragState.Offer,
) {
    BackHandler(onBack = onNotNow)
    // The preview handler sees key events before the focused buttons do. It consumes only a Back
    // key-down by returning true, so key-up events and every other key still reach the buttons.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background)
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.Back) {
                    onNotNow()
                    true
                } else {
                    // Returning false here lets keys such as Enter or the direction keys reach the
                    // focused button.
                    false
                }
            },
    ) {
        // The copy is centred in the full-size box and padded 32dp on every side.
        ZenlaTroCopy(
            state = state,
            colors = colors,
            variant = variant,
            onTryJarn = onTryJarn,
            onNotNow = onNotNow,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(32.dp),
        )
    }
}

@Composable
fun ZenlaTroCopy(
    state: JarnZenlaTroState,
    colors: JarnZenlaTroColors,
    variant: DragState,
    onTryJarn: () -> Unit,
    onNotNow: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The eyebrow colour is the accent blended 45% of the way toward white, which gives a
        // lighter tint of the accent.
        Text(
            text = stringResource(R.string.meet_jarn_eyebrow),
            color = lerp(colors.accent, Color.White, 0.45f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge,
        )
        Text(
            text = stringResource(R.string.meet_jarn_title),
            color = Color.White,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.headlineLarge,
        )
        // The same multiceiver flag also picks the controller checklist line in ZenlaTroPoints, so
        // the body and that point switch wording together.
        Text(
            text = stringResource(
                if (state.multiceiver) R.string.meet_jarn_body else R.string.meet_jarn_body_single,
            ),
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyLarge,
        )
        ZenlaTroPoints(
            state = state,
            color = colors.accent,
        )
        // Offer shows both actions plus the footnote, while Drag shows only a close button. That
        // close button is wired to onNotNow, so closing is reported to the caller exactly like
        // declining.
        when (variant) {
            DragState.Offer -> {
                ZenlaTroButtons(
                    colors = colors,
                    onTryJarn = onTryJarn,
                    onNotNow = onNotNow,
                )
                Text(
                    text = stringResource(R.string.meet_jarn_footnote),
                    color = Color.White.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            DragState.Drag -> ZenlaTroCloseButton(
                colors = colors,
                onClose = onNotNow,
            )
        }
    }
}

@Composable
fun ZenlaTroPoints(
    state: JarnZenlaTroState,
    color: Color,
) {
    val controllerText = if (state.multiceiver) {
        R.string.meet_jarn_controller
    } else {
        R.string.meet_jarn_controller_single
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The checklist always has three rows in this fixed order: the source label, the
        // controller line, then the switch-back line.
        for (textRes in listOf(state.source.labelRes, controllerText, R.string.meet_jarn_switch_back)) {
            ZenlaTroPoint(
                text = stringResource(textRes),
                color = color,
            )
        }
    }
}

@Composable
fun ZenlaTroPoint(
    text: String,
    color: Color,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A 20dp accent circle holds a 14dp white check, leaving 3dp of margin on each side. The
        // icon has no content description, so accessibility services read only the text beside it.
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(color, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Color.White,
            )
        }
        // Because the row uses Alignment.Top, the check stays level with the first line when the
        // text wraps.
        Text(
            text = text,
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun ZenlaTroCloseButton(
    colors: JarnZenlaTroColors,
    onClose: () -> Unit,
) {
    // The requester is remembered so the same instance stays attached across recompositions.
    // LaunchedEffect(Unit) runs once per entry into composition, after the focusRequester modifier
    // has been applied, so focus is requested once rather than on every recomposition.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // A weight of 1 on the only child of the row makes the close button fill the full width.
        ZenlaTroButton(
            text = stringResource(R.string.common_close),
            color = colors.accent,
            onClick = onClose,
            modifier = Modifier
                .focusRequester(focusRequester)
                .testTag("meet_jarn_close"),
            weight = 1f,
        )
    }
}

@Composable
fun ZenlaTroButtons(
    colors: JarnZenlaTroColors,
    onTryJarn: () -> Unit,
    onNotNow: () -> Unit,
) {
    // Initial focus goes to the try button rather than not-now.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The weights 1.3 and 1 split the width left after the 8dp gap. In a 300dp row, 292dp
        // remains, so try gets about 165dp (1.3/2.3) and not-now about 127dp.
        ZenlaTroButton(
            text = stringResource(R.string.meet_jarn_try),
            color = colors.accent,
            onClick = onTryJarn,
            modifier = Modifier
                .focusRequester(focusRequester)
                .testTag("meet_jarn_try"),
            weight = 1.3f,
        )
        // The not-now container is 10% white, so the screen background shows through it.
        ZenlaTroButton(
            text = stringResource(R.string.meet_jarn_not_now),
            color = Color.White.copy(alpha = 0.1f),
            onClick = onNotNow,
            modifier = Modifier.testTag("meet_jarn_not_now"),
            weight = 1f,
        )
    }
}

/** A weighted row button that shrinks slightly while pressed and shows a white outline when focused. */
@Composable
fun RowScope.ZenlaTroButton(
    text: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier,
    weight: Float,
) {
    // This same source is passed to Button, so the pressed and focused states read here come from
    // the Button's own interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val focused = interactionSource.collectIsFocusedAsState()
    // The scale targets 0.97 while pressed and 1 otherwise, animating over 80ms. A 165dp-wide
    // button shrinks to about 160dp.
    val scale = animateFloatAsState(
        targetValue = if (interactionSource.collectIsPressedAsState().value) 0.97f else 1f,
        animationSpec = tween(80),
        label = "zenlaTroPress",
    )
    // The white 2dp border is present only while the button is focused and is null otherwise,
    // which makes focus visible during key navigation.
    Button(
        onClick = onClick,
        modifier = modifier
            .weight(weight)
            .graphicsLayer {
                // graphicsLayer scales only the drawing, not the measured size, so neighbouring
                // buttons don't shift. Because the scale is read inside the layer block, animation
                // frames update the layer without recomposing.
                scaleX = scale.value
                scaleY = scale.value
            },
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = color,
            contentColor = Color.White,
        ),
        border = if (focused.value) BorderStroke(2.dp, Color.White) else null,
        interactionSource = interactionSource,
    ) {
        // The label takes its white colour from the contentColor set in buttonColors.
        Text(text = text)
    }
}
