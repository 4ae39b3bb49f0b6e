/*
 * Implements a three-argument composable content lambda whose body is chosen by the variant passed
 * to the constructor, with each branch reading the mutable text field when it runs. Callers set
 * text, then hand the object to a composable that invokes it with a scope or unused first
 * argument, the Composer second and the changed-flags Int third. Most branches follow the same
 * order: decide whether to run or skip, open a trace section if tracing is active, emit UI from
 * text, then close the trace. Variant 7 builds a column and an inner box node by hand. Variants 7,
 * 10 and the else branch also fold into the flags whether their scope argument changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.keyboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import canvas.ui.CanvasItemTileKt
import app.faq.UtilityComponents
import app.feed.ThemeColors
import app.layout.NodeUpdaters
import app.library.LibraryKeys
import app.library.NowGameViewKt
import app.compose.lambda.CanvasTextKt
import app.nodes.groupedStringResource
import app.nodes.roundedBorder
import app.nodes.roundedClip
import app.nodes.setPolicyAndLocals
import app.nodes.spacerOfHeight
import app.settings2.CopyScriptPanelKt
import app.library5.CardLayoutUtils
import app.ixtelor.theme.JarnTheme
import app.typography.JarnTypography
import brian.home.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

// One composable content lambda per variant, all driven by the same text.
class SwitchedComposeLambda(
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Each branch copies this into a local at its start, so a value assigned while a call is
     * running is seen only on the next invoke; null is handed on as is, except in variant 2 where
     * it chooses the label.
     */
    @JvmField var text: String? = null

    /**
     * In every branch p2 must be a Composer and p3 an Int, or the casts throw ClassCastException;
     * p1 is cast only in variant 7 (BoxWithConstraintsScope), variant 10 and the else branch
     * (BoxScope), and is ignored elsewhere.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                val text = this.text
                val composer = p2 as Composer
                val changed = p3 as Int
                // (changed and 0x11) != 16 is false only when bit 0x10 is set and bit 0x01 is
                // clear: changed = 16 gives 16, so shouldExecute may skip, while changed = 17
                // gives 17 and forces a run; the low bit is also passed separately.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            129215438, changed, -1,
                            "com.example.home.ui.components.WhatsNewDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WhatsNewDialog.kt:116)",
                        )
                    }
                    // MarkdownText takes the flags 48, the composer, a full-width modifier and the
                    // text, in that argument order.
                    WhatsNewDialogKt.MarkdownText(48, composer, Modifier.fillMaxWidth(1.0f), text)
                    // Fixed 16 dp gap emitted after the text within the same group.
                    Spacer(Modifier.height(16.dp))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps what the last run emitted in place, so nothing in this branch
                    // reads text on this path.
                    composer.skipToGroupEnd()
                }
            }

            // Renders a heading and four numbered steps, with text feeding only the second step.
            1 -> {
                val text = this.text
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1420550177, changed, -1,
                            "com.example.calvivio.settings.RunSteps.<anonymous> (JarnThemeCopyScriptPanel.kt:282)",
                        )
                    }
                    // The heading string is resolved through the composer on each run, so it
                    // follows the current resource configuration.
                    CopyScriptPanelKt.cardHeading(
                        composer,
                        0,
                        StringResources_androidKt.stringResource(R.string.calvivio_esde_script_steps_title, composer, 0),
                    )
                    // Steps 1, 3 and 4 pass null and a trailing 4; only step 2 receives text, and
                    // it passes a trailing 0.
                    CopyScriptPanelKt.runStep(1, R.string.calvivio_esde_script_step_1, null, composer, 6, 4)
                    CopyScriptPanelKt.runStep(2, R.string.calvivio_esde_script_step_2, text, composer, 6, 0)
                    CopyScriptPanelKt.runStep(3, R.string.calvivio_esde_script_step_3, null, composer, 6, 4)
                    CopyScriptPanelKt.runStep(4, R.string.calvivio_esde_script_step_4, null, composer, 6, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val text = this.text
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1035721414, changed, -1,
                            "com.example.home.esde.ui.OverrideImageSlot.<anonymous>.<anonymous> (EditGameInfoDialog.kt:404)",
                        )
                    }
                    // The group key and the label are chosen together, so each stringResource read
                    // sits in a group of its own and switching between the two does not reuse the
                    // other's slots.
                    val groupKey: Int
                    val labelId: Int
                    // Null text yields the pick-image label; any non-null text yields the
                    // replace-image label.
                    if (text == null) {
                        groupKey = 131653283
                        labelId = R.string.rom_edit_info_pick_image
                    } else {
                        groupKey = 131747616
                        labelId = R.string.rom_edit_info_replace_image
                    }
                    // The colour is read from ThemeColors on each run; the size is fixed at 12 sp.
                    Text(groupedStringResource(composer, groupKey, labelId, composer, 0), color = ThemeColors.textColor(composer), fontSize = 12.sp)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Variants 3 and 4 emit the same full-width white Text and differ only in their trace
            // labels.
            3 -> {
                val text = this.text
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1036763380, changed, -1,
                            "com.example.home.esde.ui.RetroArchCorePickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RomDetailDialogs.kt:274)",
                        )
                    }
                    val white = Color.White
                    Text(text, modifier = Modifier.fillMaxWidth(1.0f), color = white)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val text = this.text
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            799484381, changed, -1,
                            "com.example.home.esde.ui.AppPickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RomDetailDialogs.kt:211)",
                        )
                    }
                    val white = Color.White
                    Text(text, modifier = Modifier.fillMaxWidth(1.0f), color = white)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Plain Text with default style and no modifier.
            5 -> {
                val text = this.text
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1168652611, changed, -1,
                            "com.example.home.esde.ui.frontend.settings.ScraperActionsRow.<anonymous>.<anonymous> (ScreenScraperSettingsScreen.kt:232)",
                        )
                    }
                    Text(text)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Shows text as a utility title, passing null for the argument just before it.
            6 -> {
                val text = this.text
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            182629740, changed, -1,
                            "com.example.calvivio.utilities.FaqList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JarnFaqPanel.kt:94)",
                        )
                    }
                    UtilityComponents.UtilityTitle(0, 2, composer, null, text)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Icon tile that sizes itself from its BoxWithConstraints scope and shows the label
            // only when the height allows it.
            7 -> {
                val text = this.text
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 0x06 are both clear, the caller gave no information about the scope,
                // so the composer is asked: 4 marks it changed, 2 unchanged. For example, changed
                // = 0 with an unchanged scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Mask 0x13 now includes the scope bits: changed = 18 (unchanged scope 2 plus 16)
                // gives 18 and may skip, while changed = 20 (scope changed) gives 16 and forces a
                // run.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1386260984, changed, -1,
                            "com.example.home.canvas.ui.CanvasRssLauncherTile.<anonymous>.<anonymous> (CanvasItemTile.kt:483)",
                        )
                    }
                    // p1 must be a BoxWithConstraintsScope as well as a BoxWithConstraintsScope, or this second cast throws.
                    val constraints = scope as BoxWithConstraintsScope
                    // The label is dropped when maxHeight exceeds TileWidth; labelSpace then
                    // becomes 0 dp, so the icon can use the full height.
                    var showLabel = true
                    if (constraints.maxHeight > CanvasItemTileKt.TileWidth) {
                        showLabel = false
                    }
                    val labelSpace = if (showLabel) CanvasItemTileKt.LabelHeight else 0.dp
                    // Icon box side: the smaller of both constraint values (minus label room), never negative.
                    val iconSize = android.support.v4.media.session.b_2.n(
                        minOf(constraints.maxWidth, constraints.maxHeight - labelSpace),
                        0.dp,
                    ) as Dp
                    // Both hand-built nodes below use this companion for their setters.
                    val nodeCompanion = ComposeUiNode.Companion

                    // The outer column fills the box and centres its children vertically and
                    // horizontally.
                    val columnModifier = Modifier.fillMaxSize(1.0f)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally)
                    // Key hash, locals and materialized modifier are captured before the node
                    // starts, then applied to it by the setters below.
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val columnConstructor = ComposeUiNode.Constructor
                    // Calls invalidApplier when the composer's applier is not an Applier.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Paired with the final endNode of this branch; the box opened below closes
                    // first, so the order is column start, box start, box end, column end.
                    composer.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and updated by the setters that follow.
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Applies the column measure policy and the captured composition locals to the
                    // current node.
                    setPolicyAndLocals(nodeCompanion, composer, columnPolicy, composer, columnLocals)
                    // Applies the materialized column modifier through the setter that
                    // NodeUpdaters.setKeyHash returns.
                    Updater<ComposeUiNode>(composer).set(
                        columnMaterialized,
                        NodeUpdaters.setKeyHash(nodeCompanion, composer, columnKeyHash, composer),
                    )

                    // The box is a square of iconSize side; clip and border share the 12 radius,
                    // so the 90%-alpha background and the 2 dp border follow the same corners.
                    val sizedModifier = Modifier.size(iconSize)
                    val cornerRadius = 12f
                    val boxModifier = roundedBorder(
                        cornerRadius,
                        roundedClip(sizedModifier, cornerRadius).background(ThemeColors.background(composer).copy(alpha = 0.9f)),
                        2.dp,
                        ThemeColors.border(composer).copy(alpha = 0.6f),
                    )
                    // Centres its single child; false means the box's minimum constraints are not
                    // passed down to it.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(boxModifier)
                    val boxConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // This second reusable node nests inside the column opened above.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdaters.setPolicyAndLocals(nodeCompanion, composer, boxPolicy, composer, boxLocals)
                    Updater<ComposeUiNode>(composer).set(
                        boxMaterialized,
                        NodeUpdaters.setKeyHash(nodeCompanion, composer, boxKeyHash, composer),
                    )
                    val icon = y0.e2_2.a()
                    val tint = ThemeColors.border(composer)
                    // text doubles as the icon's content description; the icon fills 55% of the
                    // box and takes the border colour as its tint.
                    Icon(icon, text, modifier = Modifier.fillMaxSize(0.55f), tint = tint)
                    // Closes the box node; the column stays open for the optional label.
                    composer.endNode()

                    // The two branches use different replace-group keys, so when showLabel flips,
                    // the spacer and label slots are not matched against the empty branch.
                    if (showLabel) {
                        composer.startReplaceGroup(1920489363)
                        spacerOfHeight(4, Modifier, composer, 6)
                        CanvasItemTileKt.TileLabel(0, 2, 0L, composer, text)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1920594112)
                        composer.endReplaceGroup()
                    }
                    // Closes the column node started at the top of this branch.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Bold Text with otherwise default style.
            8 -> {
                val text = this.text
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -836539272, changed, -1,
                            "com.example.home.ui.zenlatro.ZenlaTroButton.<anonymous> (ZenlaTroScreen.kt:239)",
                        )
                    }
                    Text(text, fontWeight = FontWeight.Bold)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val text = this.text
                val composer = p2 as Composer
                val changed = p3 as Int
                // This branch has no skip test: it runs on every invoke, and changed is used only
                // as a trace argument.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2138439553, changed, -1,
                        "com.example.calvivio.library.LibraryShelfBadge.<anonymous> (LibraryShelfParts.kt:106)",
                    )
                }
                // The badge shows LibraryKeys.firstLetterKey(text) on the primary colour at 82%
                // alpha with the medium shape, padded by medium spacing horizontally and small
                // spacing vertically. Colours, shapes and spacing are read from the theme on each
                // run.
                CardLayoutUtils.text(
                    LibraryKeys.firstLetterKey(text),
                    JarnTypography.Default.badge,
                    JarnTheme.colors(composer, 0).onSurface,
                    Modifier.background(JarnTheme.colors(composer, 0).primary.copy(alpha = 0.82f), JarnTheme.shapes(composer, 0).medium).padding(
                        JarnTheme.spacing(composer, 0).medium,
                        JarnTheme.spacing(composer, 0).small,
                    ),
                    1,
                    0,
                    composer,
                    24576,
                    32,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            // Draws text across the whole parent box.
            10 -> {
                val text = this.text
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same scope-change folding as variant 7, here for the BoxScope.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            900593228, changed, -1,
                            "com.example.calvivio.library.NowCover.<anonymous>.<anonymous> (NowGameView.kt:354)",
                        )
                    }
                    // matchParentSize needs the BoxScope receiver, hence the with block; the
                    // canvas text takes the box's size without changing how the box is measured.
                    CanvasTextKt.CanvasText(0, composer, with(boxScope) { Modifier.matchParentSize() }, text)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Every variant outside 0 to 10 lands here, casting p1 to BoxScope and rendering
                // the title plate.
                val text = this.text
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -919243135, changed, -1,
                            "com.example.calvivio.library.NowMarquee.<anonymous>.<anonymous>.<anonymous> (NowGameView.kt:282)",
                        )
                    }
                    // The plate is aligned to the start edge of the enclosing box and centred
                    // vertically, using the list-title style.
                    NowGameViewKt.NowTitlePlate(
                        text,
                        JarnTypography.Default.listTitle,
                        with(boxScope) { Modifier.align(Alignment.CenterStart) },
                        composer,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
