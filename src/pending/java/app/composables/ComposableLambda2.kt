/*
 * Holds thirty small bodies behind one three-argument function object and picks which one runs
 * from the index given at construction. Most bodies are composable content. They take the Composer
 * as the second argument and an Int of change flags as the third, and they emit labels, help
 * steps, hints or a loading indicator built from string resources. Bodies 1 and 2 are layout
 * measure blocks instead. They take a MeasureScope, a Measurable and Constraints, and return the
 * layout result for a child that is widened or heightened by an inset on two opposite edges. Every
 * composable body brackets its work with a trace start and end, each made only while a trace is in
 * progress, and these calls must stay paired.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.composables

import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import talvivo.TalviVoHelp
import insets.InsetDefaults
import insets.InsetPlacement
import brian.home.R
import kotlin.jvm.functions.Function3
import loading.LoadingIndicators
import nodes.NodeUpdates
import scripts.ScriptPanelTexts
import spacing.Spacers
import style.SettingsTheme
import text.SettingsTexts
import app.feed.ThemeColors
import androidx.compose.foundation.background

/**
 * The index is fixed for the object's lifetime, so an instance always runs the same body.
 * Arguments arrive as Any and each body casts them itself, so passing the wrong kinds fails with a
 * ClassCastException at the first cast of the chosen body.
 */
class ComposableLambda2(val index: Int) : Function3<Any, Any, Any, Any> {
    /**
     * Dispatches on index. Bodies 0 and 3 through 28 emit content and return Unit. Bodies 1 and 2
     * return whatever layout produces. Any other index, including negative ones, falls to the else
     * body.
     */
    override fun invoke(first: Any, second: Any, third: Any): Any = when (index) {
        0 -> {
            // The composable bodies ignore the first argument and read only the composer and the
            // flags Int.
            val composer = second as Composer
            val changed = third as Int
            // `changed and 0x11` keeps bit 0 and bit 4 of the flags. The first argument is false
            // only when exactly bit 4 survives the mask. For example, changed = 16 masks to 16, so
            // the composer may skip. Changed = 17 masks to 17 and changed = 0 masks to 0; both
            // differ from 16, so the body must run. Bit 0 is passed on separately as the second
            // argument.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // The end call near the bottom of this branch closes this trace start. An early
                // return added between them would leave the trace event open.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1225016220, changed, -1,
                        "com.example.home.ui.screens.recentapps.ComposableSingletons\$RecentAppsStatesKt.lambda\$-1225016220.<anonymous> (RecentAppsStates.kt:177)"
                    )
                }
                // stringResource resolves the id against the resources provided to this
                // composition and reads them through the composer.
                val text = stringResource(R.string.recent_apps_permission_button, composer, 0)
                val semiBold = FontWeight.SemiBold
                // Button label at a fixed 15 sp and semi-bold weight; neither value comes from a
                // theme style.
                Text(text, fontSize = 15.sp, fontWeight = semiBold)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When shouldExecute returns false, skipToGroupEnd moves past this group and keeps
                // what it emitted last time instead of emitting it again.
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            // Measure body: the scope supplies density and the layout call, the measurable is the
            // single child, and the constraints are those handed down by the parent.
            val scope = first as MeasureScope
            val measurable = second as Measurable
            val constraints = third as Constraints
            // roundToPx converts the inset to whole pixels with the scope's density. For example,
            // an inset of 8 dp at density 2.0 gives 16.
            val inset = with(scope) { InsetDefaults.horizontal.roundToPx() }
            // The child gets the inset as extra room on both sides, and the reported width gives it back.
            val doubled = inset * 2
            // Constraints.offset adds doubled to both the minimum and maximum width and leaves
            // height as it is. With inset 16 and a maximum width of 300, the child may be up to
            // 332 px wide. An unbounded maximum stays unbounded.
            val placeable = measurable.measure(constraints.offset(doubled, 0))
            val height = placeable.height
            // The reported width takes the same doubled amount back off. A child measured at 332
            // px reports 300 to the parent, so this node claims 32 px less width than its child.
            val width = placeable.width - doubled
            // InsetPlacement is built with 1 here and with 0 in the vertical body. It receives the
            // measured child and the inset before layout takes it as the placement block.
            val placement = InsetPlacement(1)
            placement.placeable = placeable
            placement.inset = inset
            // layout records the reported size now. The placement block is not run here; it runs
            // when this node is placed.
            scope.layout(width, height, placementBlock = placement)
        }
        2 -> {
            val scope = first as MeasureScope
            val measurable = second as Measurable
            val constraints = third as Constraints
            // Same steps as body 1, but with the vertical inset, converted to pixels with the
            // scope's density.
            val inset = with(scope) { InsetDefaults.vertical.roundToPx() }
            // Same as the horizontal case, applied to the top and bottom edges.
            val doubled = inset * 2
            // Only the height bounds grow. With inset 12, doubled is 24, and the child may be 24
            // px taller than the incoming maximum height.
            val placeable = measurable.measure(constraints.offset(0, doubled))
            // The reported height drops by those 24 px again, while the child's width passes
            // through unchanged.
            val height = placeable.height - doubled
            val width = placeable.width
            val placement = InsetPlacement(0)
            placement.placeable = placeable
            placement.inset = inset
            scope.layout(width, height, placementBlock = placement)
        }
        3 -> {
            val composer = second as Composer
            val changed = third as Int
            // Unlike most bodies, this one never asks the composer whether it may skip. Its
            // content is emitted on every call whatever the change flags say, and the flags are
            // used only as the trace argument.
            if (isTraceInProgress()) {
                traceEventStart(
                    1609509222, changed, -1,
                    "com.example.home.ui.screens.rss.ComposableSingletons\$RssItemCardKt.lambda\$1609509222.<anonymous> (RssItemCard.kt:267)"
                )
            }
            // The container fills all available space and is tinted white at 6% alpha behind the
            // spinner.
            val modifier = Modifier.fillMaxSize(1.0f).background(Color.White.copy(alpha = 0.06f))
            // Box measure policy that centers its content. The false argument means the child does
            // not inherit this node's minimum constraints.
            val policy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            // compositeKeyHashCode identifies where this call sits in the composition; hashCode
            // reduces it to the Int that is later written into the node.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            // materializeModifier resolves any composed modifier elements against the composer's
            // current locals before the node receives the modifier.
            val modifier1 = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // invalidApplier stops with an error when no applier is attached, because the node
            // below cannot be created or reused without one.
            if (composer.applier == null) {
                invalidApplier()
            }
            // startReusableNode opens the node group that endNode closes. Everything emitted in
            // between, here the progress indicator, becomes a child of this node.
            composer.startReusableNode()
            // While inserting, for example on first composition, a new node is made through the
            // constructor. Otherwise the existing node is taken up again with useNode.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            // The measure policy and the current composition locals are written into the node
            // through the updater before the modifier and key hash.
            NodeUpdates.setMeasurePolicyAndLocals(
                ComposeUiNode.Companion, updater.composer, policy, updater.composer, currentCompositionLocalMap
            )
            // Updater.set runs its block only while inserting or when the value differs from the
            // one it remembered. An unchanged materialized modifier therefore does not trigger the
            // update again.
            updater.set(
                modifier1,
                NodeUpdates.updateCompositeKeyHash(ComposeUiNode.Companion, updater.composer, hashCode, updater.composer)
            )
            // 24 dp spinner with a 2 dp stroke, drawn in the theme accent at 40% alpha and
            // centered by the Box policy above.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = ThemeColors.accent(composer).copy(alpha = 0.4f),
                strokeWidth = 2.dp
            )
            // endNode must come after the children. Removing it or moving it before the indicator
            // would leave the group from startReusableNode unbalanced or empty.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
        4 -> {
            val composer = second as Composer
            val changed = third as Int
            // Like body 3, this body has no skip check and runs its content on every call.
            if (isTraceInProgress()) {
                traceEventStart(
                    -300516385, changed, -1,
                    "com.example.home.ui.screens.themeshare.ComposableSingletons\$ThemeShareSettingsSectionKt.lambda\$-300516385.<anonymous> (ThemeShareSettingsSection.kt:111)"
                )
            }
            // The device model name is the only format argument, so it fills the hint string's
            // placeholder.
            val formatArgs = arrayOf<Any>(Build.MODEL)
            // This stringResource overload formats the resolved string with the array's values in
            // order.
            val hint = stringResource(R.string.theme_sharing_name_default_hint, formatArgs, composer, 0)
            val color = Color.White.copy(alpha = 0.25f)
            val fontSize = 11.sp
            // Small 11 sp hint in white at 25% alpha, inset 14 dp at the start and 4 dp at the
            // top.
            Text(hint, modifier = Modifier.padding(start = 14.dp, top = 4.dp), color = color,
                fontSize = fontSize)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
        5 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -910410933, changed, -1,
                        "com.example.home.ui.components.ComposableSingletons\$CalviVioPreviewKt.lambda\$-910410933.<anonymous> (CalviVioPreview.kt:77)"
                    )
                }
                val text = stringResource(R.string.jarn_preview_try, composer, 0)
                if (isTraceInProgress()) {
                    // A nested trace event wraps the typography read. It is closed before the
                    // outer event, which keeps trace starts and ends in last-opened, first-closed
                    // order.
                    traceEventStart(
                        -942794935, 0, -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)"
                    )
                }
                // consume reads LocalTypography directly through the composer, so this body
                // depends on whatever typography the surrounding composition provides.
                val typography: Typography = composer.consume(LocalTypography)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The label uses labelLarge from that typography rather than a fixed size and
                // weight.
                Text(text, style = typography.labelLarge)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        457908349, changed, -1,
                        "com.example.home.ui.components.ComposableSingletons\$CalviVioPreviewKt.lambda\$457908349.<anonymous> (CalviVioPreview.kt:211)"
                    )
                }
                // Uses the same label resource as body 5, but with default Text styling instead of
                // labelLarge.
                Text(stringResource(R.string.jarn_preview_try, composer, 0))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1524282441, changed, -1,
                        "com.example.home.ui.components.ComposableSingletons\$LandatroComponentsKt.lambda\$1524282441.<anonymous> (LandatroComponents.kt:663)"
                    )
                }
                // Close label colored with the accent from ThemeColors, which is read with the
                // composer.
                Text(stringResource(R.string.landatro_info_close, composer, 0),
                    color = ThemeColors.accent(composer))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1734573380, changed, -1,
                        "com.example.home.ui.components.ComposableSingletons\$WhatsNewDialogKt.lambda\$1734573380.<anonymous> (WhatsNewDialog.kt:148)"
                    )
                }
                // Plain acknowledgement label with default Text styling.
                Text(stringResource(R.string.whats_new_got_it, composer, 0))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        364104370, changed, -1,
                        "com.example.home.ui.components.apps.ComposableSingletons\$AppResizePreviewKt.lambda\$364104370.<anonymous> (AppResizePreview.kt:120)"
                    )
                }
                // Cancel label for resizing; body 10 holds the matching apply label in the same
                // form.
                Text(stringResource(R.string.app_options_resize_cancel, composer, 0))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2133697321, changed, -1,
                        "com.example.home.ui.components.apps.ComposableSingletons\$AppResizePreviewKt.lambda\$2133697321.<anonymous> (AppResizePreview.kt:129)"
                    )
                }
                // Apply label, emitted exactly like the cancel label in body 9.
                Text(stringResource(R.string.app_options_resize_apply, composer, 0))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1340519701, changed, -1,
                        "com.example.calvivio.settings.ComposableSingletons\$JarnArtSettingsKt.lambda\$-1340519701.<anonymous> (JarnArtSettings.kt:80)"
                    )
                }
                // Caption style, secondary text color and medium padding are each read from
                // SettingsTheme with the composer before SettingsTexts.styledText draws the
                // first-run cue.
                SettingsTexts.styledText(
                    stringResource(R.string.calvivio_first_run_art_cue, composer, 0),
                    SettingsTheme.typography(composer, 0).caption,
                    SettingsTheme.colors(composer, 0).secondaryText,
                    Modifier.padding(SettingsTheme.spacing(composer, 0).medium),
                    0, 0, composer, 0, 48
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1675025087, changed, -1,
                        "com.example.calvivio.settings.ComposableSingletons\$JarnSettingsPreviewKt.lambda\$-1675025087.<anonymous> (JarnSettingsPreview.kt:235)"
                    )
                }
                // In this branch only the trace start and end run; nothing is emitted.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        362779406, changed, -1,
                        "com.example.calvivio.settings.ComposableSingletons\$JarnSettingsPreviewKt.lambda\$362779406.<anonymous> (JarnSettingsPreview.kt:292)"
                    )
                }
                // Body 13 has the same shape as body 12 and differs only in its trace key and
                // label.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1409727929, changed, -1,
                        "com.example.calvivio.settings.ComposableSingletons\$JarnTemplatePreviewKt.lambda\$-1409727929.<anonymous> (JarnTemplatePreview.kt:172)"
                    )
                }
                // Body 14 repeats that shape too, so all three of these bodies emit nothing
                // whether or not they skip.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1397862275, changed, -1,
                        "com.example.calvivio.settings.ComposableSingletons\$JarnThemeCopyScriptPanelKt.lambda\$-1397862275.<anonymous> (JarnThemeCopyScriptPanel.kt:231)"
                    )
                }
                // Loading indicator with a message. The message string is resolved first and
                // passed as the last argument.
                LoadingIndicators.withMessage(
                    0, 2, composer, null,
                    stringResource(R.string.calvivio_utilities_loading, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1606080449, changed, -1,
                        "com.example.calvivio.settings.ComposableSingletons\$JarnThemeCopyScriptPanelKt.lambda\$1606080449.<anonymous> (JarnThemeCopyScriptPanel.kt:254)"
                    )
                }
                // Emits an intro paragraph, then a section title, then one paragraph per safety
                // point, in that order.
                ScriptPanelTexts.paragraph(
                    composer, 0,
                    stringResource(R.string.calvivio_esde_script_intro, composer, 0)
                )
                ScriptPanelTexts.sectionTitle(
                    composer, 0,
                    stringResource(R.string.calvivio_esde_script_safety_title, composer, 0)
                )
                // safetyPointIds is walked in its iteration order. Each element is cast to Number
                // and narrowed to an Int string id. A non-numeric element fails with a
                // ClassCastException, and an empty collection leaves only the intro and the title.
                val iterator = ScriptPanelTexts.safetyPointIds.iterator()
                while (iterator.hasNext()) {
                    ScriptPanelTexts.paragraph(
                        composer, 0,
                        stringResource((iterator.next() as Number).toInt(), composer, 0)
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -359195282, changed, -1,
                        "com.example.home.ui.components.appsandwidgets.ComposableSingletons\$AppsAndWidgetsCardsKt.lambda\$-359195282.<anonymous> (AppsAndWidgetsCards.kt:86)"
                    )
                }
                // Cancel label for the widget swap, with default Text styling.
                Text(stringResource(R.string.widget_swap_cancel, composer, 0))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1250375142, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$1250375142.<anonymous> (TalviVoDialogs.kt:205)"
                    )
                }
                // Section title drawn through TalviVoHelp. Body 21 and the else body use the same
                // call, each after a spacer.
                TalviVoHelp.sectionTitle(
                    composer, 0,
                    stringResource(R.string.control_pad_help_section_shizuku, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        226766749, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$226766749.<anonymous> (TalviVoDialogs.kt:207)"
                    )
                }
                // First numbered step of the first help section. Body 20 carries step 2 in the
                // same form.
                TalviVoHelp.step(
                    composer, 0,
                    stringResource(R.string.control_pad_help_step_1, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1192557282, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$-1192557282.<anonymous> (TalviVoDialogs.kt:208)"
                    )
                }
                TalviVoHelp.step(
                    composer, 0,
                    stringResource(R.string.control_pad_help_step_2, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1683085983, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$1683085983.<anonymous> (TalviVoDialogs.kt:212)"
                    )
                }
                // A vertical gap of 8 is emitted ahead of the section title so the title does not
                // sit flush against the content before it.
                Spacers.height(8, Modifier, composer, 6)
                TalviVoHelp.sectionTitle(
                    composer, 0,
                    stringResource(R.string.control_pad_help_section_termux, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        263761952, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$263761952.<anonymous> (TalviVoDialogs.kt:215)"
                    )
                }
                // Steps 1 through 7 of this section are spread over bodies 22 to 28, one
                // TalviVoHelp.step each, with the step number rising with the index.
                TalviVoHelp.step(
                    composer, 0,
                    stringResource(R.string.control_pad_help_termux_1, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1155562079, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$-1155562079.<anonymous> (TalviVoDialogs.kt:216)"
                    )
                }
                // Step 2 of the section; only the resource id changes from body 22.
                TalviVoHelp.step(
                    composer, 0,
                    stringResource(R.string.control_pad_help_termux_2, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1720081186, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$1720081186.<anonymous> (TalviVoDialogs.kt:217)"
                    )
                }
                // Step 3, in the same form as the steps before it.
                TalviVoHelp.step(
                    composer, 0,
                    stringResource(R.string.control_pad_help_termux_3, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        300757155, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$300757155.<anonymous> (TalviVoDialogs.kt:218)"
                    )
                }
                // Step 4, in the same form as the steps before it.
                TalviVoHelp.step(
                    composer, 0,
                    stringResource(R.string.control_pad_help_termux_4, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1118566876, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$-1118566876.<anonymous> (TalviVoDialogs.kt:219)"
                    )
                }
                // Step 5, in the same form as the steps before it.
                TalviVoHelp.step(
                    composer, 0,
                    stringResource(R.string.control_pad_help_termux_5, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1757076389, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$1757076389.<anonymous> (TalviVoDialogs.kt:220)"
                    )
                }
                // Step 6, in the same form as the steps before it.
                TalviVoHelp.step(
                    composer, 0,
                    stringResource(R.string.control_pad_help_termux_6, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1936846815, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$1936846815.<anonymous> (TalviVoDialogs.kt:221)"
                    )
                }
                // Step 7, the last step body. Any index above 28 or below 0 reaches the else body
                // instead.
                TalviVoHelp.step(
                    composer, 0,
                    stringResource(R.string.control_pad_help_termux_7, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Catch-all body: the finishing section title, preceded by the same gap of 8 as body
            // 21.
            val composer = second as Composer
            val changed = third as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        517522784, changed, -1,
                        "com.example.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$517522784.<anonymous> (TalviVoDialogs.kt:225)"
                    )
                }
                Spacers.height(8, Modifier, composer, 6)
                TalviVoHelp.sectionTitle(
                    composer, 0,
                    stringResource(R.string.control_pad_help_section_finish, composer, 0)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // As in every other skip-checked body, skipping leaves the spacer and the title
                // emitted last time in place.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
