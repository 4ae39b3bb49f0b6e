/*
 * Runs many small two-argument callbacks behind one BinaryFunction, and the body is picked by the
 * caseIndex fixed at construction. The callbacks fall into groups: savers that take a SaverScope
 * and a value, composable bodies that take a Composer and a change mask and return Unit, layout
 * and list helpers that take a measurable, size or index with a second value, and pager helpers
 * that take a PageScope and a page number. Every case casts both arguments, so a caller must pass
 * the types its case expects; a mismatch or a null fails the cast with an exception. The only
 * state reached across calls is the vector that case 21 keeps in MoreVertIcon.cached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.ui.text

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnitKt

import brian.home.R

import layout.BoxPolicies
import layout.PaddingModifiers
import layout.SizeModifiers

import material.ColorPalette
import material.IconComposable
import material.PaletteLocal
import material.StateOwner
import material.StateValue
import material.TextComposable
import material.TypographyLocal
import material.TypographySet

import lists.ScrollPosition

import effects.LayerLambda

import collections.ListFactory

import compose.NodeUpdates

import paths.PathStarts

import core.UnitValue

import lambdas.BinaryFunction

import theme.AppColors

import model.KeyedItem

import pager.PageScope

import icons.AudioOnlyIcon
import icons.InfoIcon
import icons.MoreVertIcon
import icons.RecentAppsMessageIcon
import icons.RecentAppsPlaceholderIcon
import icons.RefreshIcon
import icons.SettingsIcon
import icons.ToolbarItemIcon

/** Merged two-argument lambdas; [caseIndex] selects which body runs. */
class h_2(@JvmField val caseIndex: Int) : BinaryFunction {

    /**
     * The when is evaluated on each call, but caseIndex never changes, so one instance always runs
     * the same body. Composable cases return Unit whether they ran or were skipped; every other
     * case returns the value it computed.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        // Shared return value for the composable cases.
        val unit = UnitValue.INSTANCE
        // Always true, so in each shouldExecute call below the first argument only tests whether
        // the low two bits of the mask differ from 2.
        val enabled = true
        return when (this.caseIndex) {
            // Cases 0 to 3 pass the SaverScope and the value straight to other saver functions and
            // return their result. The work done here is only the two casts, which throw if the
            // value is not of the listed type.
            0 -> Savers_androidKt.g(o1 as SaverScope, o2 as LineBreak)
            1 -> Savers_androidKt.e(o1 as SaverScope, o2 as TextMotion)
            2 -> Savers_androidKt.c(o1 as SaverScope, o2 as TextMotion.Linearity)
            3 -> TextFieldValue.a(o1 as SaverScope, o2 as TextFieldValue)
            4 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                // The low two bits of intValue decide whether skipping is allowed. For intValue 2,
                // (2 and 3) is 2, so false is passed and the composer may choose the skip branch.
                // For intValue 0 or 3 the test is true. Bit 0 goes in separately as the second
                // argument.
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    // Start and end are each guarded by isTraceInProgress, so while tracing stays
                    // on every section opened here is closed before the branch returns.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1296689727, intValue, -1,
                            "com.sample.home.ui.screens.landatro.ComposableSingletons\$LandatroScreenKt.lambda\$1296689727.<anonymous> (LandatroScreen.kt:249)")
                    }
                    // Shows the title string in bold, with zero or null passed for the other text
                    // options.
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.landatro_create_pack_dialog_title,
                        composer, 0), null, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1572864, 0, 262078)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the composer chooses to skip, the whole group is passed over and
                    // nothing inside the branch runs.
                    composer.skipToGroupEnd()
                }
                unit
            }
            5 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-513213858, intValue, -1,
                            "com.sample.home.ui.screens.landatro.ComposableSingletons\$LandatroScreenKt.lambda\$-513213858.<anonymous> (LandatroScreen.kt:255)")
                    }
                    // Body text is gray at 15 sp with a 22 sp line height, so lines sit about 1.47
                    // times the font size apart.
                    val body = StringResources_androidKt.stringResource(R.string.landatro_create_pack_dialog_body,
                        composer, 0)
                    val fontSize = TextUnitKt.getSp(15)
                    val lineHeight = TextUnitKt.getSp(22)
                    TextComposable.text(body, null, Color.Companion.getGray_0d7_KjU(), fontSize, null, null, 0L, null,
                        lineHeight, 0, false, 0, 0, null, composer, 24960, 48, 260074)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            6 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-582980202, intValue, -1,
                            "com.sample.home.ui.screens.landatro.ComposableSingletons\$LandatroScreenKt.lambda\$-582980202.<anonymous> (LandatroScreen.kt:359)")
                    }
                    // Info icon drawn at 22 dp, with the description string passed along with it.
                    val vector = InfoIcon.get()
                    val description = StringResources_androidKt.stringResource(R.string.landatro_info_button_description,
                        composer, 0)
                    // White copied with its alpha set to 0.5, giving a half-transparent tint.
                    val tint = Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.5f, 0.0f, 0.0f, 0.0f,
                        14, null)
                    IconComposable.icon(vector, description, SizeModifiers.size(Modifier.Companion_2, Dp.constructor_impl(22)),
                        tint, composer, 3456, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            7 -> {
                // Case 7 places zero-width content at the start of a space of intValue pixels.
                // With intValue 100, Start gives offset 0 in left-to-right layouts and 100 in
                // right-to-left ones, because the alignment is resolved against the direction.
                val intValue = o1 as Int
                val direction = o2 as LayoutDirection
                Alignment.Companion_2.getStart().align(0, intValue, direction)
            }
            // Cases 8 to 11 each ask a measurable for one intrinsic size, passing the Int as the
            // other dimension: the available width when asking for a height, and the available
            // height when asking for a width.
            8 -> (o1 as IntrinsicMeasurable).minIntrinsicHeight(o2 as Int)
            9 -> (o1 as IntrinsicMeasurable).maxIntrinsicWidth(o2 as Int)
            10 -> (o1 as IntrinsicMeasurable).maxIntrinsicHeight(o2 as Int)
            11 -> (o1 as IntrinsicMeasurable).minIntrinsicWidth(o2 as Int)
            12 -> {
                // The SaverScope is only type-checked. The value saved is whatever the owner's
                // state holds now, and the cast to StateValue throws if it holds anything else.
                o1 as SaverScope
                (o2 as StateOwner).holder.valueState.value as StateValue
            }
            13 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1044327142, intValue, -1,
                            "com.sample.home.ui.screens.recentapps.ComposableSingletons\$RecentAppsStatesKt.lambda\$1044327142.<anonymous> (RecentAppsStates.kt:77)")
                    }
                    // Cases 13 and 14 emit a centered box node inline. The measure policy, key
                    // hash, locals and modifier are gathered first; then the node is started,
                    // created or reused, configured, given one icon child, and ended.
                    val center = Alignment.Companion_2.getCenter()
                    val companion = Modifier.Companion_2
                    val policy = BoxPolicies.measurePolicy(center, false)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    // Materializes the modifier against this composer before the node exists, so
                    // it is ready to be set on the node once the node is created or reused.
                    val modifier = ComposedModifierKt.materializeModifier(composer, companion)
                    val nodeCompanion = ComposeUiNode.Companion_2
                    val constructor = nodeCompanion.getConstructor()
                    // Without an applier no node can be attached, so this check comes before any
                    // node is started.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Must be balanced by endNode below. Anything emitted between the two calls,
                    // here the icon, becomes a child of this node.
                    composer.startReusableNode()
                    // On first composition inserting is true and a new node is built from the
                    // constructor; on later passes the existing node is taken up again with
                    // useNode.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    // Applies the measure policy and the composition locals gathered above onto
                    // the node just created or reused.
                    NodeUpdates.applyPolicyAndLocals(nodeCompanion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap)
                    // Sets the materialized modifier, together with the key hash, on the same
                    // node.
                    Updater.set_impl_2(nodeComposer, modifier, NodeUpdates.applyKeyHash(nodeCompanion, nodeComposer, hashCode, nodeComposer))
                    val vector = RecentAppsPlaceholderIcon.get()
                    val iconColor = AppColors.iconColor(composer)
                    // Placeholder icon at 44 dp with no description, tinted by
                    // AppColors.iconColor.
                    IconComposable.icon(vector, null, SizeModifiers.size(companion, Dp.constructor_impl(44)), iconColor, composer, 432, 0)
                    // Closes the node opened by startReusableNode; the trace section ends only
                    // after this.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            14 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1143552551, intValue, -1,
                            "com.sample.home.ui.screens.recentapps.ComposableSingletons\$RecentAppsStatesKt.lambda\$-1143552551.<anonymous> (RecentAppsStates.kt:137)")
                    }
                    val center = Alignment.Companion_2.getCenter()
                    val companion = Modifier.Companion_2
                    val policy = BoxPolicies.measurePolicy(center, false)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, companion)
                    val nodeCompanion = ComposeUiNode.Companion_2
                    val constructor = nodeCompanion.getConstructor()
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    NodeUpdates.applyPolicyAndLocals(nodeCompanion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap)
                    Updater.set_impl_2(nodeComposer, modifier, NodeUpdates.applyKeyHash(nodeCompanion, nodeComposer, hashCode, nodeComposer))
                    val vector = RecentAppsMessageIcon.get()
                    val iconColor = AppColors.iconColor(composer)
                    // Same box as case 13, but with the message icon at 36 dp.
                    IconComposable.icon(vector, null, SizeModifiers.size(companion, Dp.constructor_impl(36)), iconColor, composer, 432, 0)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            15 -> {
                o1 as Int
                // Key selector for a list. The index is type-checked but never used, so the key
                // depends only on the item and stays with it when the item changes position.
                val item = o2 as KeyedItem
                item.key
            }
            16 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(262195573, intValue, -1,
                            "com.sample.home.ui.screens.rss.ComposableSingletons\$RssToolbarKt.lambda\$262195573.<anonymous> (RssToolbar.kt:182)")
                    }
                    // Audio-only icon at 22 dp, tinted white at alpha 0.7 and labelled by its
                    // string.
                    val vector = AudioOnlyIcon.get()
                    val description = StringResources_androidKt.stringResource(R.string.rss_tab_audio_only_cd,
                        composer, 0)
                    val tint = Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f,
                        14, null)
                    IconComposable.icon(vector, description, SizeModifiers.size(Modifier.Companion_2, Dp.constructor_impl(22)),
                        tint, composer, 3456, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            17 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-688781304, intValue, -1,
                            "com.sample.home.ui.screens.rss.ComposableSingletons\$RssToolbarKt.lambda\$-688781304.<anonymous> (RssToolbar.kt:233)")
                    }
                    // Cases 17 to 20 run the same body and differ only in trace key: a 16 dp
                    // toolbar icon with no description, tinted by AppColors.iconColor.
                    val vector = ToolbarItemIcon.get()
                    val iconColor = AppColors.iconColor(composer)
                    IconComposable.icon(vector, null, SizeModifiers.size(Modifier.Companion_2, Dp.constructor_impl(16)),
                        iconColor, composer, 432, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            18 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-824808601, intValue, -1,
                            "com.sample.home.ui.screens.rss.ComposableSingletons\$RssToolbarKt.lambda\$-824808601.<anonymous> (RssToolbar.kt:259)")
                    }
                    val vector = ToolbarItemIcon.get()
                    val iconColor = AppColors.iconColor(composer)
                    IconComposable.icon(vector, null, SizeModifiers.size(Modifier.Companion_2, Dp.constructor_impl(16)),
                        iconColor, composer, 432, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            19 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-960835898, intValue, -1,
                            "com.sample.home.ui.screens.rss.ComposableSingletons\$RssToolbarKt.lambda\$-960835898.<anonymous> (RssToolbar.kt:284)")
                    }
                    val vector = ToolbarItemIcon.get()
                    val iconColor = AppColors.iconColor(composer)
                    IconComposable.icon(vector, null, SizeModifiers.size(Modifier.Companion_2, Dp.constructor_impl(16)),
                        iconColor, composer, 432, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            20 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-709115857, intValue, -1,
                            "com.sample.home.ui.screens.rss.ComposableSingletons\$RssToolbarKt.lambda\$-709115857.<anonymous> (RssToolbar.kt:319)")
                    }
                    val vector = ToolbarItemIcon.get()
                    val iconColor = AppColors.iconColor(composer)
                    IconComposable.icon(vector, null, SizeModifiers.size(Modifier.Companion_2, Dp.constructor_impl(16)),
                        iconColor, composer, 432, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            21 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2134446833, intValue, -1,
                            "com.sample.home.ui.screens.rss.ComposableSingletons\$RssToolbarKt.lambda\$-2134446833.<anonymous> (RssToolbar.kt:352)")
                    }
                    // Built once and cached for later calls
                    var moreVert: ImageVector? = MoreVertIcon.cached
                    // When the cache is empty the vector is built here and stored; otherwise the
                    // stored vector is drawn as it is.
                    if (moreVert == null) {
                        // 24 by 24 dp on a 24 by 24 viewport, so path coordinates map one to one
                        // onto dp.
                        val builder = ImageVector.Builder("Filled.MoreVert",
                            Dp.constructor_impl(24.0f), Dp.constructor_impl(24.0f), 24.0f, 24.0f, 0L, 0, false,
                            96, null)
                        val defaultFillType = VectorKt.getDefaultFillType()
                        val color = SolidColor(Color.Companion.getBlack_0d7_KjU(), null)
                        val buttCap = StrokeCap.Companion.getButt_KaPHkGw()
                        val bevelJoin = StrokeJoin.Companion.getBevel_LxFBmk8()
                        // First circle, radius 2, centred at (12, 6). Starting at its bottom (12,
                        // 8), the curve ends at (14, 6). The three reflected curves then pass
                        // through (12, 4) and (10, 6) and return to (12, 8).
                        val pathBuilder = PathStarts.moveTo(12.0f, 8.0f)
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.close()
                        // Second circle, centred at (12, 12), traced from its top (12, 10) through
                        // (10, 12), (12, 14) and (14, 12), which is the opposite direction to the
                        // first.
                        pathBuilder.moveTo(12.0f, 10.0f)
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.close()
                        // Third circle, centred at (12, 18), traced from (12, 16) in the same way
                        // as the second, giving three dots 6 units apart in a column.
                        pathBuilder.moveTo(12.0f, 16.0f)
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.close()
                        // All three circles go into one path, filled with solid black at full
                        // alpha and given no stroke brush.
                        moreVert = ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.nodes,
                            defaultFillType, "", color, 1.0f, null, 1.0f, 1.0f, buttCap, bevelJoin,
                            1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build()
                        // Stored in the shared MoreVertIcon.cached, so later calls of this case
                        // reuse the built vector.
                        MoreVertIcon.cached = moreVert
                    }
                    // Options icon at 22 dp, tinted white at alpha 0.7 and labelled by the options
                    // string.
                    val description = StringResources_androidKt.stringResource(R.string.rss_tab_options_cd,
                        composer, 0)
                    val tint = Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f,
                        14, null)
                    IconComposable.icon(moreVert, description, SizeModifiers.size(Modifier.Companion_2, Dp.constructor_impl(22)),
                        tint, composer, 3456, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            22 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1422958648, intValue, -1,
                            "com.sample.home.ui.screens.rss.ComposableSingletons\$RssToolbarKt.lambda\$1422958648.<anonymous> (RssToolbar.kt:367)")
                    }
                    // Cases 22 and 24 show a white 14 sp label with the refresh or settings
                    // string.
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.rss_tab_refresh_cd,
                        composer, 0), null, Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(14), null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            23 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(239747131, intValue, -1,
                            "com.sample.home.ui.screens.rss.ComposableSingletons\$RssToolbarKt.lambda\$239747131.<anonymous> (RssToolbar.kt:374)")
                    }
                    // Cases 23 and 25 show the matching refresh or settings icon at 18 dp, tinted
                    // white at alpha 0.7, with no description.
                    val vector = RefreshIcon.get()
                    val tint = Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f,
                        14, null)
                    IconComposable.icon(vector, null, SizeModifiers.size(Modifier.Companion_2, Dp.constructor_impl(18)), tint,
                        composer, 3504, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            24 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1592420944, intValue, -1,
                            "com.sample.home.ui.screens.rss.ComposableSingletons\$RssToolbarKt.lambda\$-1592420944.<anonymous> (RssToolbar.kt:415)")
                    }
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.rss_tab_settings_cd,
                        composer, 0), null, Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(14), null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            25 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-492355341, intValue, -1,
                            "com.sample.home.ui.screens.rss.ComposableSingletons\$RssToolbarKt.lambda\$-492355341.<anonymous> (RssToolbar.kt:422)")
                    }
                    val vector = SettingsIcon.get()
                    val tint = Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f,
                        14, null)
                    IconComposable.icon(vector, null, SizeModifiers.size(Modifier.Companion_2, Dp.constructor_impl(18)), tint,
                        composer, 3504, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            26 -> {
                o1 as SaverScope
                // The SaverScope above is only type-checked; the saved value comes from the
                // position alone.
                val position = o2 as ScrollPosition
                // Saves the scroll position as a two-element list, firstIndex then firstOffset. A
                // position at index 5 with offset 30 becomes [5, 30], and this order is the saved
                // format.
                val values = arrayOf<Int>(position.firstIndex(), position.firstOffset())
                ListFactory.listOf(values)
            }
            27 -> {
                val composer = o1 as Composer
                val intValue = o2 as Int
                if (composer.shouldExecute(if ((intValue and 3) == 2) false else enabled, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2086625379, intValue, -1,
                            "com.sample.home.ui.animations.ComposableSingletons\$PagerAnimationPreviewScreenKt.lambda\$-2086625379.<anonymous> (PagerAnimationPreviewScreen.kt:157)")
                    }
                    // Reading the typography and color locals opens trace sections of their own,
                    // nested inside the section opened just above.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    // Reads the current TypographyLocal value from the composition; the cast
                    // throws if something other than a TypographySet is provided.
                    val typography = composer.consume(TypographyLocal.local) as TypographySet
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val labelStyle: TextStyle = typography.labelStyle
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)")
                    }
                    // Reads the palette the same way, for its accent color.
                    val palette = composer.consume(PaletteLocal.local) as ColorPalette
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val accent = palette.accentColor
                    // A one-character label drawn in the accent color and the label style, with
                    // padding of 8 and 4 dp.
                    TextComposable.text("\u2713", PaddingModifiers.padding(Modifier.Companion_2, Dp.constructor_impl(8), Dp.constructor_impl(4)),
                        accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 54, 0, 131064)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            28 -> {
                // Case 28 gives every page the plain Modifier, so the scope and page number have
                // no effect.
                o1 as PageScope
                o2 as Int
                Modifier.Companion_2
            }
            else -> {
                // Any caseIndex outside 0 to 28, negatives included, ends up here and gets a
                // graphics layer built for the given scope and page.
                val scope = o1 as PageScope
                val page = o2 as Int
                val companion = Modifier.Companion_2
                val layerBlock = LayerLambda(4)
                // Scope and page are set on the block before graphicsLayer receives it, so the
                // block already holds them when it is passed on.
                layerBlock.itemScope = scope
                layerBlock.page = page
                GraphicsLayerModifierKt.graphicsLayer(companion, layerBlock)
            }
        }
    }
}
