/*
 * Backs four small lambda bodies with one class and picks one by kind. Kind 0 draws a filled
 * circle, kind 1 composes a refresh icon, kind 2 composes an RSS feed title, and any other kind
 * composes a theme-sharing status row followed by a button. Callers set enabled and payload before
 * invoking; payload is cast to a different type per kind. For kind 0, p1 and p2 are read as a
 * DrawScope and an Offset; for every other kind they are read as a Composer and change flags. In
 * each branch, enabled switches colours, icons or font weight. Each composable branch can skip
 * when nothing changed, and it pairs every trace start and node start with its end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.launcher.ComposeUtils
import app.content.ShareButtonContent
import app.icons.RefreshIcons
import app.icons.BroadcastIcon
import app.icons.NotSharingIcon
import app.layout.Arrangements
import layout.BoxPolicies
import app.layout.RowPolicies
import app.layout.SizeModifiers
import layout.Spacers
import app.motion.AnimatedFloat
import helpers.ComposeNodeHelpers
import rss.model.RssFeed
import app.ui.shape.CornerShapes
import app.border.Borders
import jr.brian.home.R

/**
 * kind is fixed at construction and picks the branch on every call. A payload of the wrong type
 * for that kind fails at its cast.
 */
class ThemeAndMenuContent(
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var payload: Any? = null

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val colors = payload as CircleColors
                val scope = p1 as DrawScope
                val offset = p2 as Offset
                val color = colors.color(enabled, true)
                val diameter = CircleSizes.size
                // The radius is half the diameter converted to pixels with the scope's density.
                // For example, a 10 dp diameter at density 2 gives 20 px, which is a 10 px radius
                // centred on offset.
                scope.drawCircle(color, scope.run { diameter.toPx() } / 2f, offset)
                return
            }
            1 -> {
                val animation = payload as AnimatedFloat
                val composer = p1 as Composer
                val changed = p2 as Int
                // If shouldExecute declines, given whether the low two bits of changed differ from
                // 2, the group is skipped and keeps what it drew before.
                if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(1155311193, changed, -1, "jr.brian.home.esde.ui.components.RomsPathCard.<anonymous>.<anonymous>.<anonymous> (RomsPathCard.kt:124)")
                }
                val imageVector = RefreshIcons.get()
                // Reading LocalConfiguration subscribes this group to configuration changes, so
                // the resource string below is looked up again when the configuration changes.
                composer.consume(LocalConfiguration)
                val strResource = composer.consume(LocalContext).resources.getString(R.string.esde_system_apps_refresh_system_list)
                // Each colour branch opens its own replace group, so flipping enabled swaps whole
                // groups instead of misaligning remembered slots. The disabled group is empty and
                // yields Color.Gray.
                val color = if (enabled) ComposeUtils.rememberLong(composer, composer, -2142465302) else {
                    composer.startReplaceGroup(-2142464387)
                    composer.endReplaceGroup()
                    Color.Gray
                }
                val iconModifier = SizeModifiers.size(Modifier, Dp(20f))
                // The graphics-layer block is remembered and rebuilt only when enabled or the
                // animation object changes; the block receives both values.
                val inputsChanged = composer.changed(enabled) or composer.changed(animation)
                var layerBlock = composer.rememberedValue()
                if (inputsChanged || layerBlock == Composer.Empty) {
                    val block = GraphicsLayerBlock(3)
                    layerBlock = block
                    block.enabled = enabled
                    block.payload = animation
                    composer.updateRememberedValue(layerBlock)
                }
                // The icon is drawn at 20 dp with the looked-up string and the remembered layer
                // block applied.
                AppIcon.draw(
                    imageVector,
                    strResource,
                    iconModifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit),
                    color,
                    composer,
                    0,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            2 -> {
                val feed = payload as RssFeed
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(1361627191, changed, -1, "jr.brian.home.ui.screens.rss.RssFeedFilterMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssToolbar.kt:306)")
                }
                // The feed title is set at 14 sp and truncated with an ellipsis. When enabled, it
                // uses the remembered colour and semibold weight; otherwise it uses white at 85%
                // alpha and normal weight.
                TextHelpers.text(
                    feed.title,
                    null,
                    if (enabled) ComposeUtils.rememberLong(composer, composer, -1441290520) else {
                        composer.startReplaceGroup(-1441288502)
                        composer.endReplaceGroup()
                        Color.White.copy(alpha = 0.85f)
                    },
                    14.sp,
                    null,
                    if (enabled) FontWeight.SemiBold else FontWeight.Normal,
                    null,
                    0L,
                    null,
                    0L,
                    TextOverflow.Ellipsis,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    24576,
                    24960,
                    241578,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return
            }
            else -> {
                val onClick = payload as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(1938556985, changed, -1, "jr.brian.home.ui.screens.themeshare.ThemeSharingSection.<anonymous> (ThemeSharingSection.kt:48)")
                }
                // Row holding the status badge and label
                val rowPolicy = RowPolicies.policyFor(Arrangements.start, Alignment.CenterVertically, composer, 48)
                // The key hash and current locals are read before the row node starts, so they
                // describe the position where this node is emitted.
                val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(Modifier)
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                // This startReusableNode opens the row, and it must be matched by the endNode
                // after the status text.
                if (composer.inserting) composer.createNode(ComposeUiNode.Constructor)
                else composer.useNode()
                ComposeNodeHelpers.applyRowPolicy(ComposeUiNode.Companion, composer, rowPolicy, composer, rowLocals)
                Updater<ComposeUiNode>(composer).set(rowModifier, ComposeNodeHelpers.keyHashSetter(ComposeUiNode.Companion, composer, rowKeyHash, composer))
                // The 36 dp badge background is the accent at 20% alpha when enabled and white at
                // 7% alpha otherwise.
                val badgeModifier = ComposeUtils.withBackgroundColor(
                    10f,
                    SizeModifiers.size(Modifier, Dp(36f)),
                    if (enabled) {
                        composer.startReplaceGroup(2128444655)
                        val tinted = ThemeColors.accent(composer).copy(alpha = 0.2f)
                        composer.endReplaceGroup()
                        tinted
                    } else {
                        composer.startReplaceGroup(2128446576)
                        composer.endReplaceGroup()
                        Color.White.copy(alpha = 0.07f)
                    }
                )
                // Box centring the status icon
                val boxPolicy = BoxPolicies.policyFor(Alignment.Center, false)
                val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                // The box is nested inside the row by a second startReusableNode, and it is closed
                // by the first endNode below, before the spacer.
                val boxModifier = composer.materializeModifier(badgeModifier)
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ComposeUiNode.Constructor)
                else composer.useNode()
                ComposeNodeHelpers.applyPolicy(ComposeUiNode.Companion, composer, boxPolicy, composer, boxLocals)
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeNodeHelpers.keyHashSetter(ComposeUiNode.Companion, composer, boxKeyHash, composer))
                // enabled chooses between the broadcast and not-sharing icons. The icon is tinted
                // with the full accent or with white at 40% alpha, and it is drawn at 18 dp.
                val imageVector = if (enabled) BroadcastIcon.get() else NotSharingIcon.get()
                val color = if (enabled) {
                    composer.startReplaceGroup(1178600598)
                    val accent = ThemeColors.accent(composer)
                    composer.endReplaceGroup()
                    accent
                } else {
                    composer.startReplaceGroup(1178601781)
                    composer.endReplaceGroup()
                    Color.White.copy(alpha = 0.4f)
                }
                AppIcon.draw(imageVector, null, SizeModifiers.size(Modifier, Dp(18f)), color, composer, 432, 0)
                // Closes the badge box, so the spacer and status text that follow are its siblings
                // inside the row.
                composer.endNode()
                Spacers.spacer(SizeModifiers.width(Modifier, Dp(10f)), composer, 6)
                // The status reads Broadcasting your theme… while enabled and Not sharing
                // otherwise. It is 13 sp, in accent at 80% alpha or white at 35% alpha.
                TextHelpers.text(
                    (if (enabled) "Broadcasting your theme…" else "Not sharing"),
                    null,
                    if (enabled) {
                        composer.startReplaceGroup(2128470031)
                        val tinted = ThemeColors.accent(composer).copy(alpha = 0.8f)
                        composer.endReplaceGroup()
                        tinted
                    } else {
                        composer.startReplaceGroup(2128471184)
                        composer.endReplaceGroup()
                        Color.White.copy(alpha = 0.35f)
                    },
                    13.sp,
                    null,
                    null,
                    null,
                    0.1.sp,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    100687872,
                    0,
                    261866,
                )
                // Closes the row, so the button below is composed after it at the same level.
                composer.endNode()
                val buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifier, 1f), Dp(44f))
                val shape = CornerShapes.rounded(Dp(10f))
                val padding = ButtonStyles.contentPadding
                // The container and border colours reverse the badge scheme. While enabled they
                // use the fixed colour at 12% and 35% alpha; while not enabled they use the accent
                // at 18% and 35% alpha.
                val containerColor = if (enabled) {
                    composer.startReplaceGroup(-1062494964)
                    composer.endReplaceGroup()
                    Color(0xFFE53935).copy(alpha = 0.12f)
                } else {
                    composer.startReplaceGroup(-1062492372)
                    val tinted = ThemeColors.accent(composer).copy(alpha = 0.18f)
                    composer.endReplaceGroup()
                    tinted
                }
                val buttonColors = ButtonStyles.colors(0, 14, containerColor, 0L, composer)
                val borderWidth = Dp(1f)
                val borderColor = if (enabled) {
                    composer.startReplaceGroup(-1062486964)
                    composer.endReplaceGroup()
                    Color(0xFFE53935).copy(alpha = 0.35f)
                } else {
                    composer.startReplaceGroup(-1062485012)
                    val tinted = ThemeColors.accent(composer).copy(alpha = 0.35f)
                    composer.endReplaceGroup()
                    tinted
                }
                val borderStroke = Borders.stroke(borderWidth, borderColor)
                val elevation = ButtonStyles.elevation(Dp(0f), 6, 30)
                // A new ShareButtonContent is built on each pass with sharing set to enabled.
                // rememberComposableLambda keeps one wrapper under its constant key and takes this
                // latest instance as its body, so the content sees the current enabled value.
                val buttonContent = ShareButtonContent(3)
                buttonContent.sharing = enabled
                // onClick comes straight from payload, so a click calls whatever callback the
                // caller stored before invoking. The button fills the width, is 44 dp high, and
                // has 10 dp rounded corners and a 1 dp border.
                ActionButton.show(
                    onClick,
                    buttonModifier,
                    false,
                    shape,
                    buttonColors,
                    elevation,
                    borderStroke,
                    null,
                    rememberComposableLambda(-153653207, true, buttonContent),
                    composer,
                    805306416,
                    388
                )
                // Ends the trace opened at the start of this branch. Like the start, it runs only
                // while tracing is active.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
