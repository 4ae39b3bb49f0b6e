/*
 * Supplies a pointer handler and two composable icon bodies, picked by kind and driven by a state
 * the caller sets. Kind 0 consumes a pointer change and forwards its offset. Kind 1 and every
 * other kind draw a volume icon whose image, description and tint follow a Boolean in state. Kind
 * 1 uses the standard filled icons in white, while the other kinds use a cached auto-mirrored
 * muted vector and a theme-based tint. The composable bodies follow the compiler's calling form: a
 * Composer and a changed-flags Int arrive as p1 and p2, and composeBranch runs the inner content
 * in that same Composer.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp
import app.launcher.ComposeUtils
import app.feed.ThemeColors
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.material.icons.automirrored.filled.VolumeUp

/**
 * kind is fixed at construction, but state is lateinit, so every branch throws
 * UninitializedPropertyAccessException if it is invoked before the caller assigns state.
 */
@OptIn(InternalComposeApi::class)
class IconContentLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Unit> {

    // Set by the caller before the lambda is invoked.
    lateinit var state: State<*>

    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (kind) {
            0 -> {
                p1 as PointerInputChange
                p2 as Offset
                // Consuming the change before the callback marks the event as handled, so pointer
                // handlers that check for consumption ignore it; the callback gets the offset
                // split into x and y.
                p1.consume()
                (state.value as (Float, Float) -> Unit).invoke(p2.x, p2.y)
            }
            1 -> {
                p1 as Composer
                val changed = p2 as Int
                // A value of 2 in the low two bits of changed means the inputs are unchanged, so
                // the composer may skip this body; any other value, such as 0, passes true and the
                // body runs.
                if (p1.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A trace section opens only while a trace is recording, and each start is
                    // paired with the traceEventEnd after the icon.
                    if (isTraceInProgress()) {
                        traceEventStart(-1366009402, changed, -1,
                            "org.example.home.ui.components.dialog.DrawerOptionsDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DrawerOptionsDialog.kt:228)")
                    }
                    // All three choices read the same Boolean: true shows the muted icon labelled
                    // Unmute in white at 40% alpha, and false shows the speaker icon labelled Mute
                    // in full white.
                    val img = if (state.value as Boolean) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp
                    val desc = if (state.value as Boolean) "Unmute" else "Mute"
                    val tint = if (state.value as Boolean) Color.White.copy(alpha = 0.4f) else Color.White
                    composeBranch(p1) { Icon(imageVector = img, contentDescription = desc, modifier = Modifier.size(26.dp), tint = tint) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the body is skipped, skipToGroupEnd keeps the icon composed last time.
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                p1 as Composer
                val changed = p2 as Int
                // This is the same skip rule as in kind 1.
                if (p1.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-405932674, changed, -1,
                            "org.example.home.ui.components.QwertyKeyboard.<anonymous>.<anonymous>.<anonymous> (QwertyKeyboard.kt:169)")
                    }
                    // The muted vector has a 24 by 24 viewport and autoMirror set, so it flips in
                    // right-to-left layouts; its black fill is replaced by the tint that Icon
                    // applies.
                    val img = if (state.value as Boolean) {
                        // Built once, then reused from the cache field.
                        volumeOffIcon ?: ImageVector.Builder(
                            name = "AutoMirrored.Filled.VolumeOff",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24f,
                            viewportHeight = 24f,
                            autoMirror = true
                        ).apply {
                            addPath(
                                pathData = PathBuilder().moveTo(16.5f, 12f).apply {
                                    curveToRelative(0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f)
                                    verticalLineToRelative(2.21f)
                                    lineToRelative(2.45f, 2.45f)
                                    curveToRelative(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f)
                                    close()
                                    moveTo(19f, 12f)
                                    curveToRelative(0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f)
                                    lineToRelative(1.51f, 1.51f)
                                    curveTo(20.63f, 14.91f, 21f, 13.5f, 21f, 12f)
                                    curveToRelative(0f, -4.28f, -2.99f, -7.86f, -7f, -8.77f)
                                    verticalLineToRelative(2.06f)
                                    curveToRelative(2.89f, 0.86f, 5f, 3.54f, 5f, 6.71f)
                                    close()
                                    moveTo(4.27f, 3f)
                                    lineTo(3f, 4.27f)
                                    lineTo(7.73f, 9f)
                                    lineTo(3f, 9f)
                                    verticalLineToRelative(6f)
                                    horizontalLineToRelative(4f)
                                    lineToRelative(5f, 5f)
                                    verticalLineToRelative(-6.73f)
                                    lineToRelative(4.25f, 4.25f)
                                    curveToRelative(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f)
                                    verticalLineToRelative(2.06f)
                                    curveToRelative(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f)
                                    lineTo(19.73f, 21f)
                                    lineTo(21f, 19.73f)
                                    lineToRelative(-9f, -9f)
                                    lineTo(4.27f, 3f)
                                    close()
                                    moveTo(12f, 4f)
                                    lineTo(9.91f, 6.09f)
                                    lineTo(12f, 8.18f)
                                    lineTo(12f, 4f)
                                    close()
                                }.nodes,
                                pathFillType = DefaultFillType,
                                name = "",
                                fill = SolidColor(Color.Black),
                                fillAlpha = 1f,
                                stroke = null,
                                strokeAlpha = 1f,
                                strokeLineWidth = 1f,
                                strokeLineCap = StrokeCap.Butt,
                                strokeLineJoin = StrokeJoin.Bevel,
                                strokeLineMiter = 1f
                            )
                        }.build().also { vol -> volumeOffIcon = vol }
                    } else {
                        Icons.AutoMirrored.Filled.VolumeUp
                    }
                    val desc = if (state.value as Boolean) "Unmute" else "Mute"
                    composeBranch(p1) {
                    // For true, the tint is the theme primary color at 40% alpha, read inside its
                    // own replace group; for false, it is the value that ComposeUtils.rememberLong
                    // returns.
                    val tint: Color = if (state.value as Boolean) {
                        p1.startReplaceGroup(740734288)
                        val dimmed = ThemeColors.getThemePrimaryColor().copy(alpha = 0.4f)
                        p1.endReplaceGroup()
                        dimmed
                    } else {
                        ComposeUtils.rememberLong()
                    }
                    // This icon is drawn at 20dp, smaller than the 26dp icon in kind 1.
                    Icon(imageVector = img, contentDescription = desc, modifier = Modifier.size(20.dp), tint = tint)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
            }
        }
    }

    // Runs a branch's composable body in the composer this lambda was invoked with, inside the group
    // the branch has already opened.
    private fun composeBranch(composer: Composer, content: @Composable () -> Unit) {
        // The cast works because the Compose compiler turns a composable lambda into one that
        // takes a Composer and a changed Int; passing 0 gives the content no information about its
        // inputs.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Because the cache lives in the companion, one built vector serves every IconContentLambda
     * instance, not only the instance that built it.
     */
    companion object {
        // The muted-volume vector, built on first use and kept for every later one.
        private var volumeOffIcon: ImageVector? = null
    }
}
