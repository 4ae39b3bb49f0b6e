/*
 * Builds the Compose pieces of a preview prompt: a text column whose accent button takes focus on
 * entry, a hero sized from loaded content, tall and wide arrangements of the two, and a bottom
 * sheet that loads content asynchronously. Content arrives as a nullable ZenlaTroContent and is
 * passed down to the hero, which draws nothing while it is null. Both buttons track focus through
 * their own interaction source and draw a white border only while focused.
 */
package app.keyboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.feed.ThemeColors
import app.library.CommonKt
import app.zenlatro.HeroNone
import app.zenlatro.ZenlaTroContent
import app.zenlatro.ZenlaTroHero
import app.zenlatro.loadZenlaTroContent
import app.ui.dialog.AppBottomSheet

import clicks.rememberClickAction

import calvivio.ui.util.rememberFocusedState

import brian.home.R

internal val PreviewWidth = 320.dp

@Composable
internal fun TryJarnCopy(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Remembered so the same requester survives recompositions; a new one each pass would detach
    // from the button.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once, when the composable enters. The effect runs after
    // composition is applied, so the requester is already attached to the button below.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Title, description and reassurance step down in emphasis through full, 0.8 and 0.6 alpha
        // white.
        Text(
            text = stringResource(R.string.jarn_preview_title),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            color = Color.White,
        )
        Text(
            text = stringResource(R.string.jarn_preview_description),
            style = MaterialTheme.typography.bodyMedium,
            color = Color.White.copy(alpha = 0.8f),
        )
        Text(
            text = stringResource(R.string.jarn_preview_reassurance),
            style = MaterialTheme.typography.bodySmall,
            color = Color.White.copy(alpha = 0.6f),
        )
        TryCalviVioButton(
            modifier = Modifier
                .padding(top = 8.dp)
                .focusRequester(focusRequester),
            onClick = onClick,
        )
    }
}

@Composable
internal fun TryCalviVioButton(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val clickAction = rememberClickAction(onClick)
    // Remembered and handed both to rememberFocusedState and to the Button, so the focus events
    // the button emits are the ones the border reads.
    val interactionSource = remember { CommonKt.createEventChannel() }
    val focusState = rememberFocusedState(interactionSource)
    // Stretches the caller's modifier, so the button spans the copy column's width.
    val buttonModifier = modifier.fillMaxWidth(1f)
    Button(
        onClick = clickAction,
        modifier = buttonModifier,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ThemeColors.accentColor(),
            contentColor = Color.White,
        ),
        border = when {
            // A 2dp white outline appears only while the button holds focus; otherwise there is no
            // border.
            focusState.value -> BorderStroke(2.dp, Color.White)
            else -> null
        },
        interactionSource = interactionSource,
    ) {
        Text(text = "Try Jarn FE")
    }
}

@Composable
internal fun TryJarnHeaderButton(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Uses the same focus-border pattern as TryCalviVioButton, but it passes onClick straight
    // through and uses 14dp by 6dp padding for a compact header button.
    val interactionSource = remember { CommonKt.createEventChannel() }
    val focusState = rememberFocusedState(interactionSource)
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ThemeColors.accentColor(),
            contentColor = Color.White,
        ),
        border = when {
            focusState.value -> BorderStroke(2.dp, Color.White)
            else -> null
        },
        contentPadding = PaddingValues(
            start = 14.dp,
            top = 6.dp,
            end = 14.dp,
            bottom = 6.dp,
        ),
        interactionSource = interactionSource,
    ) {
        Text(text = "Try Jarn FE")
    }
}

@Composable
internal fun TryJarnHero(
    content: ZenlaTroContent?,
    heroScale: Float,
) {
    // While content is still null, no hero is composed and the layouts show only the copy.
    content ?: return
    ZenlaTroHero(
        content = content,
        modifier = Modifier.heightIn(
            max = ((if (content.twoScreens) 0.8586762f else 1.7204301f) * heroScale).dp,
        ),
    )
}

@Composable
internal fun TryJarnTallLayout(
    content: ZenlaTroContent?,
    heroScale: Float,
    onClick: () -> Unit,
) {
    // The whole column scrolls, so the hero and copy together may exceed the available height.
    Column(
        modifier = Modifier.fillMaxWidth(1f).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TryJarnHero(content = content, heroScale = heroScale)
        TryJarnCopy(
            modifier = Modifier.fillMaxWidth(1f),
            onClick = onClick,
        )
    }
}

@Composable
internal fun TryJarnWideLayout(
    content: ZenlaTroContent?,
    heroScale: Float,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The two 0.5 weights split the width left after the 24dp gap equally between the hero and
        // the copy.
        Box(
            modifier = Modifier.weight(0.5f),
            contentAlignment = Alignment.Center,
        ) {
            TryJarnHero(
                content = content,
                heroScale = heroScale,
            )
        }
        // Only the copy side scrolls, so the hero stays vertically centred while long text moves.
        TryJarnCopy(
            modifier = Modifier.weight(0.5f).verticalScroll(rememberScrollState()),
            onClick = onClick,
        )
    }
}

@Composable
internal fun TryJarnSheet(
    onDismiss: () -> Unit,
    onAction: () -> Unit,
) {
    val context = LocalContext.current
    // Starts as null and runs the loader in a coroutine keyed on context, so a new context
    // restarts the load.
    val content = produceState<ZenlaTroContent?>(
        initialValue = null,
        key1 = context,
    ) {
        value = loadZenlaTroContent(context)
    }
    // HeroNone first receives null and then the loaded content once loadZenlaTroContent returns.
    AppBottomSheet(
        onDismiss = onDismiss,
        content = {
            HeroNone(content = content.value, onAction = onAction)
        },
    )
}
