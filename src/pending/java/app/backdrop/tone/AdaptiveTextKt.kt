/*
 * Switches text colors between the theme and an inverse tone depending on what lies behind the
 * content. AdaptiveContent registers the node's window bounds in the CacheHolder from
 * LocalAdaptiveHolder under a per-call key. ToneColors then reads the holder's current
 * AdaptiveTheme, animates the title-style tones and a text shadow, and provides them to content.
 * Without a holder in scope, content renders unchanged in a plain Box.
 */
@file:JvmName("AdaptiveTextKt")

package app.backdrop.tone

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import app.ui.ListenerDisposer
import app.editor.shadowLocal
import app.ixtelor.theme.JarnTheme

/**
 * Defaults to null, which turns adaptive coloring off for any subtree that does not provide a
 * holder.
 */
val LocalAdaptiveHolder = staticCompositionLocalOf<CacheHolder?> { null }

/** Renders [content] with the theme or the inverse tone colors, as chosen
 *  by the [CacheHolder] from the backdrop behind it. */
@Composable
public fun AdaptiveContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val cacheHolder: CacheHolder? = LocalAdaptiveHolder.current

    if (cacheHolder == null) {
        Box(modifier) { content() }
        return
    }

    // Stable identity object that keys this node's bounds in cacheHolder.entries while it stays in
    // composition.
    val registryKey = remember { Any() }
    // Restarts when the holder changes. The returned ListenerDisposer is given both the holder and
    // the key, and DisposableEffect runs it when the effect leaves.
    DisposableEffect(cacheHolder, registryKey) {
        ListenerDisposer(17)
            .apply {
                owner = cacheHolder
                listener = registryKey
            }
    }

    Box(
        modifier = modifier.onGloballyPositioned { coords ->
            cacheHolder.entries[registryKey] = coords.boundsInWindow()
        },
    ) {
        ToneColors(
            mode = cacheHolder.state.value,
            content = content,
        )
    }
}

@Composable
fun ToneColors(mode: AdaptiveTheme, content: @Composable () -> Unit) {
    val colors = JarnTheme.LocalTitleStyle.current
    val adaptedTitleStyle = ContrastUtils.applyMode(
        colors,
        mode,
    )
    val scale = JarnTheme.LocalAnimatorScale.current
    // A reduced animator scale snaps to the new tone at once; otherwise each color fades over 200
    // ms.
    val animationSpec: AnimationSpec<Color> = if (scale.reduced) snap() else tween(200)
    val toneHigh by animateColorAsState(
        targetValue = adaptedTitleStyle.toneHigh,
        animationSpec = animationSpec,
        label = "toneHigh",
    )
    val toneMid by animateColorAsState(
        targetValue = adaptedTitleStyle.toneMid,
        animationSpec = animationSpec,
        label = "toneMid",
    )
    val toneLow by animateColorAsState(
        targetValue = adaptedTitleStyle.toneLow,
        animationSpec = animationSpec,
        label = "toneLow",
    )
    val toneRaised by animateColorAsState(
        targetValue = adaptedTitleStyle.toneRaised,
        animationSpec = animationSpec,
        label = "toneRaised",
    )

    // The shadow takes the base tone under the theme and the high tone under inverse, and is then
    // faded to 45% alpha below.
    val baseShadow: Color = when (mode) {
        AdaptiveTheme.Theme -> colors.toneBase
        AdaptiveTheme.Inverse -> colors.toneHigh
    }

    val animatedShadowColor by animateColorAsState(
        targetValue = baseShadow,
        animationSpec = animationSpec,
        label = "toneShadow",
    )

    CompositionLocalProvider(
        JarnTheme.LocalTitleStyle provides colors.copy(
            toneRaised = toneRaised,
            toneHigh = toneHigh,
            toneMid = toneMid,
            toneLow = toneLow,
        ),
        shadowLocal provides Shadow(
            color = animatedShadowColor.copy(alpha = 0.45f),
            blurRadius = 6f,
        ),
        content = content,
    )
}
