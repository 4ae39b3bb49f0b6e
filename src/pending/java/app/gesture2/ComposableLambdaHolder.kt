/*
 * Supplies small composable bodies for help dialogs, ROM detail screens, edit dialogs and settings
 * screens through one Function3 object, and the constructor index fixes which body that object
 * runs. invoke receives the scope, the Composer and the change mask as untyped values, casts them,
 * and either calls a private method or runs an inline branch. Every body except the command-list
 * one first asks the composer whether it may skip, then opens a trace section when tracing is
 * active, emits its content and closes the section. Most bodies emit one line of text, and two
 * build a bordered column node step by step. The suppression lets the file refer to library
 * members that are not otherwise visible from here, such as invalidApplier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.gesture2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.bridge.AppHelpers
import app.update.UiCallbacks
import app.feed.ThemeColors
import app.layout.LayoutHelpers
import app.nodes.setCompositeKeyHash
import app.keyboard.CommandsSection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

import androidx.compose.material3.Text

import androidx.compose.foundation.lazy.LazyItemScope

import brian.home.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope

/**
 * Composable lambda bodies for the control pad and ROM screens; [index] selects which one runs.
 */
class ComposableLambdaHolder(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Composes the first finishing help step as one lazy-list item. The text resource is resolved
     * here and handed to TalviVoHelpItems.helpStepText with 0 as its second argument, so the
     * layout and styling of the step come from that helper.
     */
    private fun helpStepItem(scope: LazyItemScope, composer: Composer, keyMask: Int) {
        // The first argument is true unless bits 0x01 and 0x10 of keyMask read exactly 0x10. For
        // keyMask 0x10 it is false and flags is 0, so the composer may report that nothing
        // changed. For keyMask 0x11 or 0 it is true, and the body runs.
        if (!composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
            // Skipping moves the composer past this group's recorded slots, so the content from
            // the last pass stays in place. Returning without this call would leave the slot table
            // out of step with the group.
            composer.skipToGroupEnd()
            return
        }

        // The start and end calls sit behind the same check, so a trace section opened here is
        // closed at the end of the body.
        if (isTraceInProgress()) {
            // traceEventStart takes the section key, keyMask as the first dirty mask, -1 as the
            // second, and a fixed label that only names the section in trace output.
            traceEventStart(
                -901801247,
                keyMask,
                -1,
                "jr.brian.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$-901801247.<anonymous> (TalviVoDialogs.kt:228)",
            )
        }
        // stringResource resolves through the composer, so the step text follows the configuration
        // in force during composition.
        TalviVoHelpItems.helpStepText(
            composer,
            0,
            StringResources_androidKt.stringResource(R.string.control_pad_help_finish_1, composer, 0),
        )
        // Closes the section opened above. An early return between the two calls would leave it
        // open.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Second finishing help step. It follows the same skip, trace and helper path as helpStepItem
     * and differs only in its string resource and trace key.
     */
    private fun helpStepItem2(scope: LazyItemScope, composer: Composer, keyMask: Int) {
        // Same skip test as the first step. keyMask 0x10 passes false, and any other value of
        // those two bits passes true.
        if (!composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                1973842018,
                keyMask,
                -1,
                "jr.brian.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$1973842018.<anonymous> (TalviVoDialogs.kt:229)",
            )
        }
        // Shares the helper with the other steps, so a styling change in helpStepText reaches all
        // three at once.
        TalviVoHelpItems.helpStepText(
            composer,
            0,
            StringResources_androidKt.stringResource(R.string.control_pad_help_finish_2, composer, 0),
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Third finishing help step, built the same way. invoke maps indexes 0, 1 and 2 to the three
     * steps in order.
     */
    private fun helpStepItem3(scope: LazyItemScope, composer: Composer, keyMask: Int) {
        // Skip test matching the other help steps.
        if (!composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                554517987,
                keyMask,
                -1,
                "jr.brian.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$554517987.<anonymous> (TalviVoDialogs.kt:230)",
            )
        }
        // Uses the third finish string. Its order in the list comes from the caller's item order,
        // not from anything here.
        TalviVoHelpItems.helpStepText(
            composer,
            0,
            StringResources_androidKt.stringResource(R.string.control_pad_help_finish_3, composer, 0),
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Composes the help note card as a lazy item. A 12-unit spacer comes first, then a full-width
     * column with a tinted rounded background and border, holding a bold title above a dimmer body
     * text.
     */
    private fun helpNoteCard(
        scope: LazyItemScope,
        composer: Composer,
        keyMask: Int,
    ) {
        // Skip test shared by every body here that checks before composing.
        if (!composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -864806044,
                keyMask,
                -1,
                "jr.brian.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$-864806044.<anonymous> (TalviVoDialogs.kt:234)",
            )
        }
        // The bare Modifier companion is the start of the spacer's modifier and of the card's fill
        // chain.
        val companion = Modifier
        // spacing feeds roundedBackground, roundedBorder and padding alike, so changing it changes
        // all three together. The border width stays 1.dp whatever spacing is.
        val spacing = 12f
        // This spacer is emitted before the column node opens, so it becomes a sibling placed
        // above the card rather than a child inside it. The trailing 6 is passed to the helper
        // unchanged.
        LayoutHelpers.spacer(spacing, companion, composer, 6)
        // A fraction of 1.0f makes the card take the full incoming maximum width.
        val fillModifier = companion.fillMaxWidth(1.0f)
        // One colour read feeds the background tint, the border and the title text, so all three
        // shift together.
        val titleColor = ThemeColors.titleColor
        // copy replaces alpha rather than scaling it, so any title colour ends at 0.15 alpha for
        // the fill and 0.3 for the border. padding is appended last in the chain, so it insets the
        // column's children inside whatever the two helpers draw.
        val boxModifier = LayoutHelpers.roundedBorder(
                spacing,
                LayoutHelpers.roundedBackground(spacing, fillModifier, titleColor.copy(alpha = 0.15f)),
                1.dp,
                titleColor.copy(alpha = 0.3f),
            ).padding(
            spacing.dp,
        )

        // Column node holding the note title and text
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
        // The composer's key hash is reduced to an Int with hashCode before it is stored on the
        // node.
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        // The local map is read before the node is opened, so the node receives the composition
        // locals in force at this point.
        val localMap = composer.currentCompositionLocalMap
        // Composed modifier elements are resolved against this composer before the modifier is
        // stored on the node.
        val materialized = composer.materializeModifier(boxModifier)
        val uiNode = ComposeUiNode.Companion
        val nodeFactory = uiNode.Constructor
        // An applier is required before a node can be emitted. invalidApplier throws, so nothing
        // below runs without one.
        if (composer.applier == null) {
            invalidApplier()
        }
        // Opens a reusable node group. endNode at the end of the card must close it, and every
        // child emitted in between becomes a child of this column.
        composer.startReusableNode()
        // On first insertion a new node comes from the Constructor factory. On later passes the
        // existing node at this slot is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Updater writes properties to the node the composer currently points at, which is the
        // column just created or reused.
        val updater = Updater<ComposeUiNode>(composer)
        // The measure policy and locals reach the node before the modifier does, using the column
        // policy with top arrangement and start alignment built above.
        LayoutHelpers.setMeasurePolicyAndLocals(uiNode, composer, measurePolicy, composer, localMap)
        // Updater.set stores materialized and applies the block built from the key hash only on
        // insertion or when the stored value differs, so an unchanged modifier costs no node
        // update.
        updater.set(materialized, setCompositeKeyHash(uiNode, composer, compositeKeyHash, composer))
        // Title at 14sp bold in the card colour. The body text below is 13sp white at 0.8 alpha,
        // so the title reads as the stronger line.
        Text(StringResources_androidKt.stringResource(R.string.control_pad_help_note_title, composer, 0),
            color = titleColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // A 4-unit gap separates the title from the body inside the column.
        LayoutHelpers.spacer(4f, companion, composer, 6)
        Text(StringResources_androidKt.stringResource(R.string.control_pad_help_note, composer, 0),
            color = Color.White.copy(alpha = 0.8f), fontSize = 13.sp)
        // Closes the node group opened by startReusableNode. Without it the following siblings
        // would nest inside this column.
        composer.endNode()
        // Trace end matched to the start at the top of the card.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Composes the emulator note card. Its structure matches helpNoteCard, but it uses the
     * emulator title colour and strings, and its leading spacer is 8 units instead of 12.
     */
    private fun helpEmulatorNoteCard(
        scope: LazyItemScope,
        composer: Composer,
        keyMask: Int,
    ) {
        // Same skip test as the other lazy items.
        if (!composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                2010837221,
                keyMask,
                -1,
                "jr.brian.home.ui.components.talvivo.ComposableSingletons\$TalviVoDialogsKt.lambda\$2010837221.<anonymous> (TalviVoDialogs.kt:266)",
            )
        }
        val companion = Modifier
        // The 8-unit gap sits outside the card, above it, as a sibling in the lazy item.
        LayoutHelpers.spacer(8f, companion, composer, 6)
        val fillModifier = companion.fillMaxWidth(1.0f)
        // This colour drives the background tint, the border and the title, like titleColor in the
        // other card.
        val emulatorTitleColor = ThemeColors.emulatorTitleColor
        // The fill alpha is 0.15, the same as the other card, so both cards match in tint
        // strength.
        val backgroundColor = emulatorTitleColor.copy(alpha = 0.15f)
        // Declared after the leading spacer, so the 8f gap above does not follow this value. Only
        // the background radius, border radius and padding argument do.
        val spacing = 12f
        // Modifier order matches the other card: rounded background over the full width, the
        // rounded border around it, then padding applied last.
        val boxModifier = LayoutHelpers.roundedBorder(
                spacing,
                LayoutHelpers.roundedBackground(spacing, fillModifier, backgroundColor),
                1.dp,
                emulatorTitleColor.copy(alpha = 0.3f),
            ).padding(
            spacing.dp,
        )

        // Column node holding the emulator title and note
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
        // Node setup steps mirror helpNoteCard and must stay in the same order: hash, locals,
        // modifier, applier check, node open, then property writes.
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(boxModifier)
        val uiNode = ComposeUiNode.Companion
        val nodeFactory = uiNode.Constructor
        // invalidApplier throws when no applier is present.
        if (composer.applier == null) {
            invalidApplier()
        }
        // Paired with endNode after the two texts.
        composer.startReusableNode()
        // Inserting creates a node. Otherwise the node from the previous pass is reused in place.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        // Measure policy and locals are written before the modifier, as in the other card.
        LayoutHelpers.setMeasurePolicyAndLocals(uiNode, composer, measurePolicy, composer, localMap)
        // The modifier block is reapplied only on insertion or when materialized changes.
        updater.set(materialized, setCompositeKeyHash(uiNode, composer, compositeKeyHash, composer))
        // Emulator title at 14sp bold. The body follows at 13sp in white with 0.8 alpha.
        Text(StringResources_androidKt.stringResource(R.string.control_pad_help_emulator_title, composer, 0),
            color = emulatorTitleColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // Same 4-unit gap between title and body as in the other card.
        LayoutHelpers.spacer(4f, companion, composer, 6)
        Text(StringResources_androidKt.stringResource(R.string.control_pad_help_emulator_note, composer, 0),
            color = Color.White.copy(alpha = 0.8f), fontSize = 13.sp)
        // Closes the column node. Both texts above are its children.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Row content for the change-folder control, one Text in the primary text colour. invoke
     * reaches it through index 25.
     */
    private fun changeFolderLabel(
        scope: RowScope,
        composer: Composer,
        keyMask: Int,
    ) {
        // Skip test. The RowScope receiver is only the cast target for invoke.
        if (!composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -374586670,
                keyMask,
                -1,
                "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$-374586670.<anonymous> (RomDetailScreen.kt:331)",
            )
        }
        // primaryTextColor is read through the composer, so the label recomposes with whatever
        // that source supplies.
        Text(StringResources_androidKt.stringResource(R.string.rom_detail_change_folder, composer, 0),
            color = ThemeColors.primaryTextColor(composer))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Row content for the change-core control, reached through index 24, one slot ahead of the
     * folder label.
     */
    private fun changeCoreLabel(
        scope: RowScope,
        composer: Composer,
        keyMask: Int,
    ) {
        // Same skip test as the other row labels.
        if (!composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -1082612941,
                keyMask,
                -1,
                "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$-1082612941.<anonymous> (RomDetailScreen.kt:325)",
            )
        }
        // Same colour source as the folder label.
        Text(StringResources_androidKt.stringResource(R.string.rom_detail_change_core, composer, 0),
            color = ThemeColors.primaryTextColor(composer))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Row content for the acknowledgement button on the experimental search notice, reached
     * through index 26.
     */
    private fun experimentalGotItButton(
        scope: RowScope,
        composer: Composer,
        keyMask: Int,
    ) {
        // Skip test matching the other row labels.
        if (!composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                377307676,
                keyMask,
                -1,
                "jr.brian.home.esde.ui.ComposableSingletons\$PriteNexResultsActivityKt.lambda\$377307676.<anonymous> (PriteNexResultsActivity.kt:225)",
            )
        }
        // Text in the primary text colour, like the other RowScope labels apart from the
        // what's-new button.
        Text(StringResources_androidKt.stringResource(R.string.rom_search_experimental_got_it, composer, 0),
            color = ThemeColors.primaryTextColor(composer))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Row content for the what's-new acknowledgement, reached through index 27.
     */
    private fun whatsNewGotItButton(
        scope: RowScope,
        composer: Composer,
        keyMask: Int,
    ) {
        // Same skip test.
        if (!composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                1841655497,
                keyMask,
                -1,
                "jr.brian.home.esde.ui.ComposableSingletons\$PriteNexScreenKt.lambda\$1841655497.<anonymous> (PriteNexScreen.kt:290)",
            )
        }
        // This is the only body here that colours its text with highlightTextColor rather than
        // primaryTextColor.
        Text(StringResources_androidKt.stringResource(R.string.whats_new_got_it, composer, 0),
            color = ThemeColors.highlightTextColor(composer))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Composes the search command help shown inside an animated visibility block. It has no skip
     * test, so every call composes the section again.
     */
    private fun searchCommandsHelp(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        keyMask: Int,
    ) {
        // Tracing wraps the whole section, including the remembered-value lookup.
        if (isTraceInProgress()) {
            traceEventStart(
                142613035,
                keyMask,
                -1,
                "jr.brian.home.esde.ui.ComposableSingletons\$PriteNexSettingsScreenKt.lambda\$142613035.<anonymous> (PriteNexSettingsScreen.kt:128)",
            )
        }
        // Joins the search command lines into the note text
        val commands = AppHelpers.priteNexCommands(composer)
        // The first pass finds Composer.Empty, creates the transform and stores it in this slot.
        // Later passes get the same instance back, so joinToString keeps using one transform
        // object.
        var transform = composer.rememberedValue()
        if (transform == Composer.Empty) {
            // UiCallbacks(17) is built once per slot and never rebuilt while the slot stays in the
            // composition.
            transform = UiCallbacks(17)
            composer.updateRememberedValue(transform)
        }
        // The cast is unchecked for the function's parameter and result types, so a transform
        // returning something other than a CharSequence fails only when it is called.
        @Suppress("UNCHECKED_CAST")
        val noteText = commands.joinToString("\n", transform = transform as (Any?) -> CharSequence)
        // 16dp is applied on each horizontal side, 32dp in total, and then 8dp is added below as a
        // second padding layer.
        val modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp)

        // The section receives its title, the joined note, the modifier, false, five command
        // strings in a fixed order, the accent colour, the composer and two integers passed
        // through as given.
        CommandsSection.show(
            StringResources_androidKt.stringResource(R.string.rom_search_commands, composer, 0),
            noteText,
            modifier,
            false,
            listOf(
                StringResources_androidKt.stringResource(R.string.rom_search_command_android, composer, 0),
                StringResources_androidKt.stringResource(R.string.rom_search_command_hidden, composer, 0),
                StringResources_androidKt.stringResource(R.string.rom_search_command_platform, composer, 0),
                StringResources_androidKt.stringResource(R.string.rom_search_command_partial, composer, 0),
                StringResources_androidKt.stringResource(R.string.rom_search_command_name, composer, 0),
            ),
            ThemeColors.accentColor(composer),
            composer,
            384,
            24,
        )
        // Ends the trace section opened at the start of the command help.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Entry point that callers invoke with the scope, the Composer and the change mask. Because
     * index is fixed at construction, one instance always runs the same branch.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // p2 must be a Composer and p3 an Int for every index. p1 is cast only for indexes 0 to 4
        // (LazyItemScope), 24 to 27 (RowScope) and 28 (AnimatedVisibilityScope). A mismatch throws ClassCastException before
        // anything is composed.
        when (index) {
            // Indexes 0 to 2 are the three finishing steps in order.
            0 -> {
                helpStepItem(
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // Second finishing step.
            1 -> {
                helpStepItem2(
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // Third finishing step.
            2 -> {
                helpStepItem3(
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // Help note card.
            3 -> {
                helpNoteCard(
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // Emulator note card, with its own title colour and a smaller leading gap.
            4 -> {
                helpEmulatorNoteCard(
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // Branches from here to 23 are written inline instead of calling a helper, but they
            // follow the same skip, trace, emit and trace-end order.
            5 -> {
                // The casts come before any composer call, so a wrong argument type throws before
                // the group is touched.
                val composer = p2 as Composer
                val keyMask = p3 as Int
                // The if/else form matches the early-return skip in the helpers: either the body
                // runs or skipToGroupEnd keeps the old content.
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            177033517,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$EditGameInfoDialogKt.lambda\$177033517.<anonymous> (EditGameInfoDialog.kt:236)",
                        )
                    }
                    // Clear-all label in red at 0.75 alpha.
                    Text(StringResources_androidKt.stringResource(R.string.rom_edit_info_clear_all, composer, 0),
                        color = Color.Red.copy(alpha = 0.75f))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skip path shared by all inline branches.
                    composer.skipToGroupEnd()
                }
            }

            // Cancel label in white at 0.7 alpha. It uses the same resource as index 23, which
            // colours it with the primary text colour instead.
            6 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1311102052,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$EditGameInfoDialogKt.lambda\$1311102052.<anonymous> (EditGameInfoDialog.kt:243)",
                        )
                    }
                    // White is copied with alpha replaced, so the result is always 0.7 opacity.
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_cancel, composer, 0),
                        color = Color.White.copy(alpha = 0.7f))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Save label, bold, with the colour left to Text's default.
            7 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1681797344,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$EditGameInfoDialogKt.lambda\$-1681797344.<anonymous> (EditGameInfoDialog.kt:279)",
                        )
                    }
                    // Only fontWeight is set, so size and colour come from the surrounding
                    // defaults.
                    Text(StringResources_androidKt.stringResource(R.string.rom_edit_info_save, composer, 0),
                        fontWeight = FontWeight.Bold)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Clear-image label, red at 0.7 alpha and 12sp, smaller than the other labels here.
            8 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            786393099,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$EditGameInfoDialogKt.lambda\$786393099.<anonymous> (EditGameInfoDialog.kt:416)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_edit_info_clear_image, composer, 0),
                        color = Color.Red.copy(alpha = 0.7f), fontSize = 12.sp)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Choose-app label for the emulator dialog, white at 0.55 alpha.
            9 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            224567137,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailDialogsKt.lambda\$224567137.<anonymous> (RomDetailDialogs.kt:116)",
                        )
                    }
                    val text = StringResources_androidKt.stringResource(R.string.rom_emulator_choose_app, composer, 0)
                    val color = Color.White.copy(alpha = 0.55f)
                    // The only label here given a fill modifier (fillMaxWidth with 1.0f); the rest pass
                    // null.
                    Text(text, modifier = Modifier.fillMaxWidth(1.0f), color = color)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Indexes 10 to 13 all show the close label with default styling. Each has its own
            // trace key, so each slot stays a separate body.
            10 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2031867243,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailDialogsKt.lambda\$2031867243.<anonymous> (RomDetailDialogs.kt:127)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_close, composer, 0))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same close label as index 10.
            11 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            598244584,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailDialogsKt.lambda\$598244584.<anonymous> (RomDetailDialogs.kt:223)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_close, composer, 0))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same close label again.
            12 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            611467675,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailDialogsKt.lambda\$611467675.<anonymous> (RomDetailDialogs.kt:287)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_close, composer, 0))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Last of the four close labels.
            13 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            656293947,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailDialogsKt.lambda\$656293947.<anonymous> (RomDetailDialogs.kt:391)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_close, composer, 0))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Apply label in the primary text colour.
            14 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1628324342,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$-1628324342.<anonymous> (RomDetailScreen.kt:143)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_apply, composer, 0),
                        color = ThemeColors.primaryTextColor(composer))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Hide label in red at 0.7 alpha, set apart from the primary-coloured actions around
            // it.
            15 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            333439601,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$333439601.<anonymous> (RomDetailScreen.kt:337)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_hide, composer, 0),
                        color = Color.Red.copy(alpha = 0.7f))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Launch label. Index 20 shows the same resource and colour.
            16 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -857225329,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$-857225329.<anonymous> (RomDetailScreen.kt:344)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_launch, composer, 0),
                        color = ThemeColors.primaryTextColor(composer))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Pick-emulator label.
            17 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1837448882,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$-1837448882.<anonymous> (RomDetailScreen.kt:390)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_pick_emulator, composer, 0),
                        color = ThemeColors.primaryTextColor(composer))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Resize-image label. Index 21 repeats it with the same colour.
            18 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1129422611,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$-1129422611.<anonymous> (RomDetailScreen.kt:402)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_resize_image, composer, 0),
                        color = ThemeColors.primaryTextColor(composer))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Edit-info label.
            19 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -421396340,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$-421396340.<anonymous> (RomDetailScreen.kt:408)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_edit_info, composer, 0),
                        color = ThemeColors.primaryTextColor(composer))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Second launch label, identical in output to index 16.
            20 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1876472294,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$1876472294.<anonymous> (RomDetailScreen.kt:416)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_launch, composer, 0),
                        color = ThemeColors.primaryTextColor(composer))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Second resize-image label, identical in output to index 18.
            21 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -135915231,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$-135915231.<anonymous> (RomDetailScreen.kt:423)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_resize_image, composer, 0),
                        color = ThemeColors.primaryTextColor(composer))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Unhide label in the primary text colour.
            22 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -613144950,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$-613144950.<anonymous> (RomDetailScreen.kt:429)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_unhide, composer, 0),
                        color = ThemeColors.primaryTextColor(composer))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Cancel label in the primary text colour, the themed counterpart of index 6.
            23 -> {
                val composer = p2 as Composer
                val keyMask = p3 as Int
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            430281928,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$RomDetailScreenKt.lambda\$430281928.<anonymous> (RomDetailScreen.kt:148)",
                        )
                    }
                    Text(StringResources_androidKt.stringResource(R.string.rom_detail_cancel, composer, 0),
                        color = ThemeColors.primaryTextColor(composer))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Indexes 24 to 27 cast p1 to RowScope. A caller passing any other scope gets a
            // ClassCastException.
            24 -> {
                changeCoreLabel(
                    p1 as RowScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // Folder label comes after the core label in index order.
            25 -> {
                changeFolderLabel(
                    p1 as RowScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // Experimental search acknowledgement.
            26 -> {
                experimentalGotItButton(
                    p1 as RowScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // What's-new acknowledgement with the highlight colour.
            27 -> {
                whatsNewGotItButton(
                    p1 as RowScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // Only index 28 casts p1 to AnimatedVisibilityScope, and its body composes without a
            // skip test.
            28 -> {
                searchCommandsHelp(
                    p1 as AnimatedVisibilityScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            else -> {
                // Any index outside 0 to 28, negative values included, lands here.
                val composer = p2 as Composer
                val keyMask = p3 as Int
                // Same skip test as the inline branches.
                if (composer.shouldExecute(keyMask and 0x11 != 0x10, keyMask and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1931473960,
                            keyMask,
                            -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$PriteNexSettingsScreenKt.lambda\$-1931473960.<anonymous> (PriteNexSettingsScreen.kt:264)",
                        )
                    }
                    // The text is a literal rather than a resource lookup, so it reads the same in
                    // every locale.
                    Text("OK", color = ThemeColors.primaryTextColor(composer))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skip path for the fallback body.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
