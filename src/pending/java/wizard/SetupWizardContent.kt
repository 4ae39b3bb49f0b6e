/*
 * Builds Compose UI by hand through a Composer, using one Function2 object whose switchId picks
 * between two screens: a setup wizard dialog when switchId is 0 and a layout settings section for
 * any other id. A caller fills the callback and value fields and then invokes the object with a
 * Composer and a changed bitmask. The fields are read at the start of each invoke, so they must be
 * set before it runs. The wizard branch lays out nested Box, Column and Row nodes and picks the
 * title, body and buttons from the WizardStep type. The settings branch reads a shared layout-mode
 * state and several settings objects, and wires remembered handlers into the settings items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package wizard

import ui.components.dialog.StateToggleAction
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import core.AppDrawerSettings
import app.launcher.ComposeUtils
import core.HomeScreenSettings
import core.TabSettings
import app.common.util.CommonUtils
import icons.SettingsIcons
import jr.brian.home.R
import ui.components.settings.AppDrawerFabSettingsItemKt
import layoutitems.BackButtonShortcutItemKt
import ui.components.settings.FlagStateSetter
import ui.components.settings.GridColumnSelector
import layoutitems.PageFilterToggle
import ui.components.settings.SettingsChangeListener
import ui.components.settings.ThorSettingsItemKt
import ui.components.settings.VisibilitySettingsItem
import app.jingle.model.HomeTab
import helpers.ComposeNodeHelpers
import esde.ui.components.ChipClickAction
import ui.components.settings.SettingsItemsKt
import tabsettings.PerTabContent
import app.theme.ThemeColors
import app.uwb.TraceHelper
import wizardstep.Complete
import wizardstep.CreateScripts
import wizardstep.EnableScripts
import wizardstep.MediaFolder
import wizardstep.Permissions
import wizardstep.PermissionsGranted
import wizardstep.ScriptsFolder
import app.setup.Warning
import wizardstep.Welcome
import wizardstep.WizardStep
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton

/**
 * Acts as a composable lambda: the runtime calls invoke with the Composer and the changed flags.
 * switchId is fixed at construction. A value of 0 selects the wizard dialog and every other value
 * selects the layout settings section, so callers must fill exactly the fields that the chosen
 * branch reads.
 */
class SetupWizardContent(
    @JvmField val switchId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Three nullable callbacks. In the wizard branch they serve as onNext, onGrantPermission and
     * onClose. In the settings branch they are the back-button, dock and transition-chip actions.
     * No cast is applied to them, so a null is passed on as null and does not fail when it is
     * read.
     */
    @JvmField var firstCallback: (() -> Unit)? = null
    @JvmField var secondCallback: (() -> Unit)? = null
    @JvmField var thirdCallback: (() -> Unit)? = null
    /**
     * Untyped slots, cast at the start of each invoke. The wizard branch reads the WizardStep from
     * firstValue and eight nullable Function0 handlers from the rest. The settings branch reads
     * the tabs, a transition name, three settings objects and four states, all with non-null
     * casts, so a null in any of those slots throws before anything is emitted.
     */
    @JvmField var firstValue: Any? = null
    @JvmField var secondValue: Any? = null
    @JvmField var thirdValue: Any? = null
    @JvmField var fourthValue: Any? = null
    @JvmField var fifthValue: Any? = null
    @JvmField var sixthValue: Any? = null
    @JvmField var seventhValue: Any? = null
    @JvmField var eighthValue: Any? = null
    @JvmField var ninthValue: Any? = null

    /**
     * Returns Unit on every path that completes. composerArg must be a Composer and changedArg an
     * Int, and the low bits of changedArg decide whether the body may be skipped. In the wizard
     * branch, a step of no listed type throws.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (switchId) {
            0 -> {
                // The step is read as nullable. A null or unknown step matches none of the type
                // checks below and ends in the throw from ComposeUtils.createEmptyState, so
                // callers must pass one of the listed WizardStep types.
                val step = firstValue as WizardStep?
                val onNext = firstCallback
                val onGrantPermission = secondCallback
                // onClose is used only by the header close button, which is shown on every step.
                val onClose = thirdCallback
                // These folder, script and warning handlers stay nullable. Each one is forwarded
                // as the click handler of a single action button and is used only on the step that
                // shows that button.
                val onUseDefaultScriptsFolder = secondValue as Function0<*>?
                val onSelectScriptsFolder = thirdValue as Function0<*>?
                val onSkipScripts = fourthValue as Function0<*>?
                val onCreateScripts = fifthValue as Function0<*>?
                val onUseDefaultMediaFolder = sixthValue as Function0<*>?
                val onSelectMediaFolder = seventhValue as Function0<*>?
                val onChooseAgain = eighthValue as Function0<*>?
                val onContinueAnyway = ninthValue as Function0<*>?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The first argument is whether the low two bits of changed differ from 2, and bit
                // 0 is passed as the flags. For example, changed = 6 gives 6 and 3 = 2, so the
                // first argument is false, while changed = 1 gives true. When shouldExecute
                // returns false, the else at the bottom jumps to the group end and no nodes are
                // emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace events are recorded only while a trace is in progress. This start is
                    // paired with the end that follows once the dialog box has been closed.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            132405558,
                            changed,
                            -1,
                            "jr.brian.home.esde.ui.SetupWizardDialog.<anonymous> (SetupWizardDialog.kt:76)",
                        )
                    }
                    val modifierCompanion = Modifier.Companion
                    // The dialog takes 90% of the available width and sizes its height to its
                    // content. For example, 400dp of width gives a 360dp box, and after 24dp of
                    // padding on each side the column inside gets 312dp.
                    val dialogModifier = modifierCompanion.fillMaxWidth(0.9f).wrapContentHeight()
                    // Both the card color and the primary color are read from ThemeColors through
                    // the composer, so they follow the theme that this composition provides.
                    val containerColor = ThemeColors.getOledCardColor(composer)
                    // The value 24 serves as the corner radius of both the background and the
                    // border. It is also the Dp passed to padding and the value for the gap
                    // before the action buttons.
                    val cornerRadius = 24f
                    // The ComposeUtils helpers receive the 24 corner value, the base modifier and
                    // the colors, and the border is 2dp wide in the primary color at half opacity.
                    // Padding is chained after them, so in Compose's outer-to-inner modifier order
                    // it insets the children within whatever those helpers draw.
                    val dialogBoxModifier = ComposeUtils.withBorderColor(
                            cornerRadius,
                            ComposeUtils.withBackgroundColor(cornerRadius, dialogModifier, containerColor),
                            2.dp,
                            ThemeColors.getThemePrimaryColor(composer).copy(alpha = 0.5f),
                        ).padding(
                        Dp(cornerRadius),
                    )
                    val alignment = Alignment.Companion
                    // Box policy aligned to TopStart, with propagation of minimum constraints
                    // turned off, so the single child column keeps its own minimum size.
                    val dialogBoxPolicy = maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
                    val dialogBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val dialogBoxLocals = composer.currentCompositionLocalMap
                    // materializeModifier resolves any composed modifier elements against this
                    // composer, so the parts that depend on position get their actual instances
                    // here.
                    val dialogBoxMaterialized = ComposedModifierKt.materializeModifier(composer, dialogBoxModifier)
                    // Every node in this method is emitted by the same sequence: compute the
                    // measure policy, composite key hash, current locals and materialized
                    // modifier; start a reusable node; create or reuse the node; then write the
                    // values through an Updater. Dropping a step or its matching endNode breaks
                    // the node tree that the composer is building.
                    val nodeCompanion = ComposeUiNode.Companion
                    val dialogBoxConstructor = nodeCompanion.Constructor
                    // invalidApplier throws when no applier is attached, because nodes can only be
                    // emitted into a composition that has one.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // startReusableNode opens a node that must be closed by exactly one
                    // composer.endNode. For this dialog box, that is the last endNode of the
                    // branch.
                    composer.startReusableNode()
                    // On first composition at this position the composer is inserting, so a new UI
                    // node is created from the constructor. On recomposition the existing node is
                    // reused and only the values that changed are written.
                    if (composer.inserting) {
                        composer.createNode(dialogBoxConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The Updater applies a value when the node is new or when the value differs
                    // from the one stored last time. As a result, an unchanged policy, locals, key
                    // hash or modifier causes no node write on recomposition.
                    val dialogBoxUpdater = Updater<ComposeUiNode>(composer)
                    ComposeNodeHelpers.setBoxPolicy(nodeCompanion, dialogBoxUpdater, dialogBoxPolicy, dialogBoxUpdater, dialogBoxLocals)
                    dialogBoxUpdater.set(
                        dialogBoxMaterialized,
                        ComposeNodeHelpers.applyCompositeKeyHash(nodeCompanion, dialogBoxUpdater, dialogBoxKeyHash, dialogBoxUpdater),
                    )
                    // Full-width column that scrolls vertically with its own remembered scroll
                    // state. rememberScrollState is tied to the position of its call, so moving
                    // this call changes which stored state it receives.
                    val columnModifier = modifierCompanion.fillMaxWidth(1.0f).verticalScroll(rememberScrollState(), true)
                    // Children stack from the top and align to the start edge.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, alignment.Start)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val columnConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater<ComposeUiNode>(composer)
                    ComposeNodeHelpers.setColumnPolicy(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                    columnUpdater.set(
                        columnMaterialized,
                        ComposeNodeHelpers.applyCompositeKeyHash(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater),
                    )

                    // Title - compact header
                    val headerModifier = modifierCompanion.fillMaxWidth(1.0f)
                    // SpaceBetween, together with the weighted title, pushes the close button
                    // against the end edge. Children are centered vertically so that a short title
                    // lines up with the 48dp button.
                    val headerPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, alignment.CenterVertically)
                    val headerKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier)
                    val headerConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(headerConstructor)
                    } else {
                        composer.useNode()
                    }
                    val headerUpdater = Updater<ComposeUiNode>(composer)
                    ComposeNodeHelpers.setRowPolicy(nodeCompanion, headerUpdater, headerPolicy, headerUpdater, headerLocals)
                    headerUpdater.set(
                        headerMaterialized,
                        ComposeNodeHelpers.applyCompositeKeyHash(nodeCompanion, headerUpdater, headerKeyHash, headerUpdater),
                    )
                    // A separate trace section wraps the title lookup. It is closed right after
                    // the string is resolved, before the title is placed in the row.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1702696608,
                            0,
                            -1,
                            "jr.brian.home.esde.ui.getStepTitle (SetupWizardDialog.kt:370)",
                        )
                    }
                    // isWelcome is computed once and reused by the body chain and the button chain
                    // below. Both of those test the step types in the same order as this chain.
                    val isWelcome = step is Welcome
                    // Each branch assigns both a group key and a string resource id. Both values
                    // are handed to ComposeUtils.groupedStringResource, so each step type reads
                    // its title under a key of its own.
                    val titleGroupKey: Int
                    val titleRes: Int
                    if (isWelcome) {
                        titleGroupKey = 91102769
                        titleRes = R.string.esde_setup_title_welcome
                    } else if (step is Permissions) {
                        titleGroupKey = 91105749
                        titleRes = R.string.esde_setup_title_permissions
                    } else if (step is PermissionsGranted) {
                        titleGroupKey = 91108861
                        titleRes = R.string.esde_setup_title_permissions_granted
                    } else if (step is ScriptsFolder) {
                        titleGroupKey = 91112248
                        titleRes = R.string.esde_setup_title_scripts_folder
                    } else if (step is CreateScripts) {
                        titleGroupKey = 91115288
                        titleRes = R.string.esde_setup_title_create_scripts
                    } else if (step is MediaFolder) {
                        titleGroupKey = 91118454
                        titleRes = R.string.esde_setup_title_media_folder
                    } else if (step is EnableScripts) {
                        titleGroupKey = 91121624
                        titleRes = R.string.esde_setup_title_enable_scripts
                    } else if (step is Complete) {
                        titleGroupKey = 91124498
                        titleRes = R.string.esde_setup_title_complete
                    } else {
                        // Warning is checked last. Any unlisted step type, and a null step,
                        // reaches createEmptyState, whose result is thrown. Adding a new
                        // WizardStep type therefore needs a branch here and in the two chains
                        // below.
                        if (step !is Warning) {
                            throw ComposeUtils.createEmptyState(composer, 91102111)
                        }
                        titleGroupKey = 91127153
                        titleRes = R.string.esde_setup_title_warning
                    }
                    val title = ComposeUtils.groupedStringResource(composer, titleGroupKey, titleRes, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    // The title gets weight(1f) built through RowScopeInstance, because this row
                    // is emitted by hand and has no RowScope receiver. In a row, a weighted child
                    // takes the width left over after unweighted siblings, which here is the 48dp
                    // close button.
                    b1.r8.b(
                        title, with(RowScopeInstance) { modifierCompanion.weight(1.0f) }, Color.White, 20.sp, null, FontWeight.Bold, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056,
                    )
                    // The close button calls onClose when it is set, since onClose comes from a
                    // nullable slot. The button is given a 48dp size value.
                    IconButton(
                        onClick = { onClose?.invoke() }, modifier = modifierCompanion.size(48.dp),
                        content = SetupWizardIcons.closeButtonContent,
                    )
                    // Closes the header row. The column stays open for the spacer, the body and
                    // the buttons.
                    composer.endNode()

                    ComposeUtils.verticalSpacer(16, modifierCompanion, composer, 6)

                    // Step content, scrollable and capped at 400dp
                    val contentModifier = modifierCompanion.fillMaxWidth(1.0f).heightIn(max = 400.dp).verticalScroll(rememberScrollState(), true)
                    // The body box has a scroll state of its own, separate from the column's. With
                    // the 400dp cap, a long step body scrolls inside this box, while the column
                    // scrolls the whole dialog when it does not fit.
                    val contentPolicy = maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
                    val contentKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier)
                    val contentConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(contentConstructor)
                    } else {
                        composer.useNode()
                    }
                    val contentUpdater = Updater<ComposeUiNode>(composer)
                    ComposeNodeHelpers.setBoxPolicy(nodeCompanion, contentUpdater, contentPolicy, contentUpdater, contentLocals)
                    contentUpdater.set(
                        contentMaterialized,
                        ComposeNodeHelpers.applyCompositeKeyHash(nodeCompanion, contentUpdater, contentKeyHash, contentUpdater),
                    )
                    // Each step body sits in its own replace group with a distinct key. Moving
                    // from one step to another therefore replaces the previous body's slots
                    // instead of reusing them for a different composable.
                    if (isWelcome) {
                        composer.startReplaceGroup(1249551076)
                        SetupWizardSteps.WelcomeStep(composer, 0)
                        composer.endReplaceGroup()
                    } else if (step is Permissions) {
                        composer.startReplaceGroup(1249553519)
                        SetupWizardSteps.PermissionsStep(composer, 0)
                        composer.endReplaceGroup()
                    } else if (step is PermissionsGranted) {
                        composer.startReplaceGroup(1249556303)
                        SetupWizardSteps.PermissionsGrantedStep(composer, 0)
                        composer.endReplaceGroup()
                    } else if (step is ScriptsFolder) {
                        composer.startReplaceGroup(1249559120)
                        SetupWizardSteps.ScriptsFolderStep(composer, 0)
                        composer.endReplaceGroup()
                    } else if (step is CreateScripts) {
                        composer.startReplaceGroup(1249561770)
                        SetupWizardSteps.CreateScriptsStep(composer, 0)
                        composer.endReplaceGroup()
                    } else if (step is MediaFolder) {
                        composer.startReplaceGroup(1249564366)
                        SetupWizardSteps.MediaFolderStep(composer, 0)
                        composer.endReplaceGroup()
                    } else if (step is EnableScripts) {
                        composer.startReplaceGroup(1249567146)
                        SetupWizardSteps.EnableScriptsStep(composer, 0)
                        composer.endReplaceGroup()
                    } else if (step is Complete) {
                        composer.startReplaceGroup(1249569445)
                        SetupWizardSteps.CompleteStep(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        if (step !is Warning) {
                            throw ComposeUtils.createEmptyState(composer, 1249549633)
                        }
                        composer.startReplaceGroup(1249571590)
                        // Only the Warning body takes data from the step: its type and path are
                        // passed on to WarningStep.
                        SetupWizardSteps.WarningStep(step.type, step.path, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // Ends the body box, so the spacer and buttons that follow are children of the
                    // column.
                    composer.endNode()

                    Spacer(modifierCompanion.height(Dp(cornerRadius)))

                    // Action buttons
                    if (isWelcome) {
                        // Single-button steps give the button the full width. Welcome,
                        // PermissionsGranted, EnableScripts and Complete all call onNext, while
                        // Permissions calls onGrantPermission, so the caller decides what follows
                        // each of these steps.
                        composer.startReplaceGroup(155855231)
                        val label = StringResources_androidKt.stringResource(R.string.esde_setup_start_setup, composer, 0)
                        SetupWizardSteps.WizardButton(3456, composer, modifierCompanion.fillMaxWidth(1.0f), label, onNext, true)
                        composer.endReplaceGroup()
                    } else if (step is Permissions) {
                        composer.startReplaceGroup(156238515)
                        val label = StringResources_androidKt.stringResource(R.string.esde_setup_grant_permission, composer, 0)
                        SetupWizardSteps.WizardButton(3456, composer, modifierCompanion.fillMaxWidth(1.0f), label, onGrantPermission, true)
                        composer.endReplaceGroup()
                    } else if (step is PermissionsGranted) {
                        composer.startReplaceGroup(156632742)
                        val label = StringResources_androidKt.stringResource(R.string.esde_setup_next, composer, 0)
                        SetupWizardSteps.WizardButton(3456, composer, modifierCompanion.fillMaxWidth(1.0f), label, onNext, true)
                        composer.endReplaceGroup()
                    } else if (step is ScriptsFolder) {
                        // Two-button steps emit a row with 12dp between children and give each
                        // button weight(1f), so the buttons split the remaining width equally. For
                        // example, in a 312dp row each button is (312 - 12) / 2 = 150dp wide. The
                        // first button is passed false and the second true as the last
                        // WizardButton argument.
                        composer.startReplaceGroup(157028519)
                        val buttonRowModifier = modifierCompanion.fillMaxWidth(1.0f)
                        val buttonRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(12.dp), alignment.Top)
                        val buttonRowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val buttonRowLocals = composer.currentCompositionLocalMap
                        val buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier)
                        val buttonRowConstructor = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(buttonRowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val buttonRowUpdater = Updater<ComposeUiNode>(composer)
                        ComposeNodeHelpers.setRowPolicy(nodeCompanion, buttonRowUpdater, buttonRowPolicy, buttonRowUpdater, buttonRowLocals)
                        buttonRowUpdater.set(
                            buttonRowMaterialized,
                            ComposeNodeHelpers.applyCompositeKeyHash(nodeCompanion, buttonRowUpdater, buttonRowKeyHash, buttonRowUpdater),
                        )
                        // ScriptsFolder puts use-default on the left and select-folder on the
                        // right, wired to the handlers from secondValue and thirdValue.
                        val secondaryLabel = StringResources_androidKt.stringResource(R.string.esde_setup_use_default, composer, 0)
                        SetupWizardSteps.WizardButton(3072, composer, with(RowScopeInstance) { modifierCompanion.weight(1.0f) }, secondaryLabel, onUseDefaultScriptsFolder, false)
                        val primaryLabel = StringResources_androidKt.stringResource(R.string.esde_setup_select_folder, composer, 0)
                        SetupWizardSteps.WizardButton(3072, composer, with(RowScopeInstance) { modifierCompanion.weight(1.0f) }, primaryLabel, onSelectScriptsFolder, true)
                        // endNode closes the button row before its replace group ends. Closing
                        // them in the other order would leave the composer's node and group
                        // nesting unbalanced.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (step is CreateScripts) {
                        // CreateScripts pairs skip with create-scripts, wired to the handlers from
                        // fourthValue and fifthValue.
                        composer.startReplaceGroup(158000989)
                        val buttonRowModifier = modifierCompanion.fillMaxWidth(1.0f)
                        val buttonRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(12.dp), alignment.Top)
                        val buttonRowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val buttonRowLocals = composer.currentCompositionLocalMap
                        val buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier)
                        val buttonRowConstructor = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(buttonRowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val buttonRowUpdater = Updater<ComposeUiNode>(composer)
                        ComposeNodeHelpers.setRowPolicy(nodeCompanion, buttonRowUpdater, buttonRowPolicy, buttonRowUpdater, buttonRowLocals)
                        buttonRowUpdater.set(
                            buttonRowMaterialized,
                            ComposeNodeHelpers.applyCompositeKeyHash(nodeCompanion, buttonRowUpdater, buttonRowKeyHash, buttonRowUpdater),
                        )
                        val secondaryLabel = StringResources_androidKt.stringResource(R.string.esde_setup_skip, composer, 0)
                        SetupWizardSteps.WizardButton(3072, composer, with(RowScopeInstance) { modifierCompanion.weight(1.0f) }, secondaryLabel, onSkipScripts, false)
                        val primaryLabel = StringResources_androidKt.stringResource(R.string.esde_setup_create_scripts, composer, 0)
                        SetupWizardSteps.WizardButton(3072, composer, with(RowScopeInstance) { modifierCompanion.weight(1.0f) }, primaryLabel, onCreateScripts, true)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (step is MediaFolder) {
                        // MediaFolder reuses the use-default and select-folder labels from
                        // ScriptsFolder but calls the media handlers from sixthValue and
                        // seventhValue.
                        composer.startReplaceGroup(158956843)
                        val buttonRowModifier = modifierCompanion.fillMaxWidth(1.0f)
                        val buttonRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(12.dp), alignment.Top)
                        val buttonRowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val buttonRowLocals = composer.currentCompositionLocalMap
                        val buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier)
                        val buttonRowConstructor = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(buttonRowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val buttonRowUpdater = Updater<ComposeUiNode>(composer)
                        ComposeNodeHelpers.setRowPolicy(nodeCompanion, buttonRowUpdater, buttonRowPolicy, buttonRowUpdater, buttonRowLocals)
                        buttonRowUpdater.set(
                            buttonRowMaterialized,
                            ComposeNodeHelpers.applyCompositeKeyHash(nodeCompanion, buttonRowUpdater, buttonRowKeyHash, buttonRowUpdater),
                        )
                        val secondaryLabel = StringResources_androidKt.stringResource(R.string.esde_setup_use_default, composer, 0)
                        SetupWizardSteps.WizardButton(3072, composer, with(RowScopeInstance) { modifierCompanion.weight(1.0f) }, secondaryLabel, onUseDefaultMediaFolder, false)
                        val primaryLabel = StringResources_androidKt.stringResource(R.string.esde_setup_select_folder, composer, 0)
                        SetupWizardSteps.WizardButton(3072, composer, with(RowScopeInstance) { modifierCompanion.weight(1.0f) }, primaryLabel, onSelectMediaFolder, true)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (step is EnableScripts) {
                        // EnableScripts and Complete each show one full-width button that calls
                        // onNext, with different labels.
                        composer.startReplaceGroup(159913534)
                        val label = StringResources_androidKt.stringResource(R.string.esde_setup_scripts_done, composer, 0)
                        SetupWizardSteps.WizardButton(3456, composer, modifierCompanion.fillMaxWidth(1.0f), label, onNext, true)
                        composer.endReplaceGroup()
                    } else if (step is Complete) {
                        composer.startReplaceGroup(160287270)
                        val label = StringResources_androidKt.stringResource(R.string.esde_setup_next, composer, 0)
                        SetupWizardSteps.WizardButton(3456, composer, modifierCompanion.fillMaxWidth(1.0f), label, onNext, true)
                        composer.endReplaceGroup()
                    } else {
                        // The Warning row offers choose-again and continue-anyway, wired to
                        // eighthValue and ninthValue. As in the chains above, a step of no listed
                        // type throws here.
                        if (step !is Warning) {
                            throw ComposeUtils.createEmptyState(composer, -1103347634)
                        }
                        composer.startReplaceGroup(160671019)
                        val buttonRowModifier = modifierCompanion.fillMaxWidth(1.0f)
                        val buttonRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(12.dp), alignment.Top)
                        val buttonRowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val buttonRowLocals = composer.currentCompositionLocalMap
                        val buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier)
                        val buttonRowConstructor = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(buttonRowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val buttonRowUpdater = Updater<ComposeUiNode>(composer)
                        ComposeNodeHelpers.setRowPolicy(nodeCompanion, buttonRowUpdater, buttonRowPolicy, buttonRowUpdater, buttonRowLocals)
                        buttonRowUpdater.set(
                            buttonRowMaterialized,
                            ComposeNodeHelpers.applyCompositeKeyHash(nodeCompanion, buttonRowUpdater, buttonRowKeyHash, buttonRowUpdater),
                        )
                        val secondaryLabel = StringResources_androidKt.stringResource(R.string.esde_setup_choose_again, composer, 0)
                        SetupWizardSteps.WizardButton(3072, composer, with(RowScopeInstance) { modifierCompanion.weight(1.0f) }, secondaryLabel, onChooseAgain, false)
                        val primaryLabel = StringResources_androidKt.stringResource(R.string.esde_setup_continue_anyway, composer, 0)
                        SetupWizardSteps.WizardButton(3072, composer, with(RowScopeInstance) { modifierCompanion.weight(1.0f) }, primaryLabel, onContinueAnyway, true)
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // Closes the column and then the dialog box.
                    composer.endNode()
                    composer.endNode()
                    if (TraceHelper.shouldEndTrace(composer)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Reached when shouldExecute returned false. The stored group is skipped
                    // whole, so the nodes from the last composition stay as they were.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Settings branch. layoutState is the one mutable state here that several items
                // read and that the setters and toggle actions below also capture.
                val backButtonCallback = firstCallback
                val dockCallback = secondCallback
                val tabs = firstValue as List<*>
                val transitionName = secondValue as String
                val onTransitionClick = thirdCallback
                val homeSettings = thirdValue as HomeScreenSettings
                val appDrawerSettings = fourthValue as AppDrawerSettings
                val tabSettings = fifthValue as TabSettings
                // layoutState holds a string naming the selected layout. The items below each
                // compare it with their own name, so at most one of back_button, app_drawer_fab,
                // grid and thor reads as selected.
                val layoutState = sixthValue as MutableState<*>
                val filterByPageState = seventhValue as State<*>
                val tabsState = eighthValue as State<*>
                val scrollPerTabState = ninthValue as State<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Same skip rule as the wizard branch: when shouldExecute is false, the whole
                // section is skipped at the bottom of this branch.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1097440662,
                            changed,
                            -1,
                            "jr.brian.home.ui.components.settings.sections.LayoutSection.<anonymous> (LayoutSection.kt:62)",
                        )
                    }
                    // The cast to String? accepts a null value, and comparing null with the
                    // literal simply gives false. For example, a value of grid makes only isGrid
                    // true, and a value matching none of the names leaves all four flags false.
                    val isBackButton = layoutState.value as String? == "back_button"
                    // Remembered slots are read in the order of these calls, and composer.changed
                    // and changedInstance also take slots. Adding, removing or reordering any
                    // remember block or change check here shifts every later one.
                    var backButtonSetter = composer.rememberedValue()
                    // The setter is created only when the slot is empty, with no change check. It
                    // therefore stays bound to the layoutState instance seen on first composition.
                    // The app-drawer FAB, grid and Thor setters below follow the same pattern.
                    if (backButtonSetter == Composer.Empty) {
                        val setter = FlagStateSetter(9)
                        backButtonSetter = setter
                        setter.state = layoutState
                        composer.updateRememberedValue(backButtonSetter)
                    }
                    // The back-button action is rebuilt whenever backButtonCallback differs from
                    // the last value seen at this slot, so a new callback replaces the old one.
                    // Each rebuild also captures the layoutState passed at that time.
                    val backButtonCallbackChanged = composer.changed(backButtonCallback)
                    var backButtonAction = composer.rememberedValue()
                    if (backButtonCallbackChanged || backButtonAction == Composer.Empty) {
                        val action = StateToggleAction(4)
                        backButtonAction = action
                        action.action = backButtonCallback
                        action.state = layoutState
                        composer.updateRememberedValue(backButtonAction)
                    }
                    BackButtonShortcutItemKt.backButtonShortcutItem(
                        isBackButton,
                        backButtonSetter as Function1<*, *>,
                        backButtonAction as Function0<*>,
                        composer,
                        384,
                    )
                    // The dock item receives only an action built from dockCallback and
                    // layoutState, which is rebuilt on the same condition as the back-button
                    // action. Unlike the items around it, it gets no selected flag.
                    val dockCallbackChanged = composer.changed(dockCallback)
                    var dockAction = composer.rememberedValue()
                    if (dockCallbackChanged || dockAction == Composer.Empty) {
                        val action = StateToggleAction(5)
                        dockAction = action
                        action.action = dockCallback
                        action.state = layoutState
                        composer.updateRememberedValue(dockAction)
                    }
                    CommonUtils.DockSettingsItem(dockAction as Function0<*>, composer, 0)
                    val isAppDrawerFab = layoutState.value as String? == "app_drawer_fab"
                    var appDrawerFabSetter = composer.rememberedValue()
                    if (appDrawerFabSetter == Composer.Empty) {
                        val setter = FlagStateSetter(10)
                        appDrawerFabSetter = setter
                        setter.state = layoutState
                        composer.updateRememberedValue(appDrawerFabSetter)
                    }
                    AppDrawerFabSettingsItemKt.AppDrawerFabSettingsItem(
                        isAppDrawerFab,
                        appDrawerFabSetter as Function1<*, *>,
                        composer,
                        48,
                    )
                    val isGrid = layoutState.value as String? == "grid"
                    var gridSetter = composer.rememberedValue()
                    if (gridSetter == Composer.Empty) {
                        val setter = FlagStateSetter(11)
                        gridSetter = setter
                        setter.state = layoutState
                        composer.updateRememberedValue(gridSetter)
                    }
                    // Besides the flag and the setter, the grid selector receives tabs.size from
                    // firstValue. That list is separate from the tabsState list read further down.
                    GridColumnSelector.gridColumnSelectorItem(isGrid, gridSetter as Function1<*, *>, tabs.size, composer, 384)
                    val notificationTabTransitionAnimation = StringResources_androidKt.stringResource(
                        R.string.settings_layout_notification_tab_transition_animation,
                        composer,
                        0,
                    )
                    // The subtitle is built by plain concatenation, so a transitionName of Fade
                    // shows as Current: Fade.
                    val currentTransition = "Current: " + transitionName
                    // ChipClickAction captures only onTransitionClick and is rebuilt when that
                    // callback changes. Unlike the layout actions, it does not hold layoutState.
                    val transitionClickChanged = composer.changed(onTransitionClick)
                    var transitionClickAction = composer.rememberedValue()
                    if (transitionClickChanged || transitionClickAction == Composer.Empty) {
                        val action = ChipClickAction(29)
                        transitionClickAction = action
                        action.action = onTransitionClick
                        composer.updateRememberedValue(transitionClickAction)
                    }
                    // This item passes false and null in the positions the later toggles use for
                    // the checked value and the change listener. It supplies the remembered click
                    // action and the transition icon instead.
                    SettingsItemsKt.toggleSettingWithIcon(
                        notificationTabTransitionAnimation,
                        currentTransition,
                        false,
                        null,
                        false,
                        transitionClickAction as Function0<*>,
                        SettingsIcons.transitionIcon(),
                        composer,
                        24960,
                        8,
                    )
                    val isThor = layoutState.value as String? == "thor"
                    var thorSetter = composer.rememberedValue()
                    if (thorSetter == Composer.Empty) {
                        val setter = FlagStateSetter(8)
                        thorSetter = setter
                        setter.state = layoutState
                        composer.updateRememberedValue(thorSetter)
                    }
                    ThorSettingsItemKt.ThorSettingsItem(isThor, thorSetter as Function1<*, *>, composer, 384)
                    val bottomFlingAppDrawer = StringResources_androidKt.stringResource(
                        R.string.settings_layout_bottom_fling_app_drawer,
                        composer,
                        0,
                    )
                    val bottomFlingAppDrawerDescription = StringResources_androidKt.stringResource(
                        R.string.settings_layout_bottom_fling_app_drawer_description,
                        composer,
                        0,
                    )
                    // A non-null Boolean cast, so a null value in bottomFlingAppDrawer throws
                    // here.
                    val bottomFlingEnabled = homeSettings.bottomFlingAppDrawer.value as Boolean
                    // changedInstance compares by identity, so the listener is rebuilt only when a
                    // different HomeScreenSettings object is passed. This listener and the two
                    // later HomeScreenSettings listeners each keep their own check and slot.
                    val bottomFlingSettingsChanged = composer.changedInstance(homeSettings)
                    var bottomFlingListener = composer.rememberedValue()
                    if (bottomFlingSettingsChanged || bottomFlingListener == Composer.Empty) {
                        val listener = SettingsChangeListener(2)
                        bottomFlingListener = listener
                        listener.settings = homeSettings
                        composer.updateRememberedValue(bottomFlingListener)
                    }
                    SettingsItemsKt.toggleSettingWithIcon(
                        bottomFlingAppDrawer,
                        bottomFlingAppDrawerDescription,
                        bottomFlingEnabled,
                        bottomFlingListener as Function1<*, *>,
                        false,
                        null,
                        null,
                        composer,
                        0,
                        112,
                    )
                    val filterByPage = StringResources_androidKt.stringResource(
                        R.string.settings_layout_app_drawer_filter_by_page,
                        composer,
                        0,
                    )
                    val filterByPageDescription = StringResources_androidKt.stringResource(
                        R.string.settings_layout_app_drawer_filter_by_page_description,
                        composer,
                        0,
                    )
                    // The shown value comes from filterByPageState, while changes go through the
                    // toggle, which holds appDrawerSettings. The switch follows a change only if
                    // that state reflects the setting.
                    val filterByPageEnabled = filterByPageState.value as Boolean
                    val appDrawerSettingsChanged = composer.changedInstance(appDrawerSettings)
                    var filterByPageToggle = composer.rememberedValue()
                    if (appDrawerSettingsChanged || filterByPageToggle == Composer.Empty) {
                        val toggle = PageFilterToggle(1)
                        filterByPageToggle = toggle
                        toggle.settings = appDrawerSettings
                        composer.updateRememberedValue(filterByPageToggle)
                    }
                    SettingsItemsKt.toggleSettingWithIcon(
                        filterByPage,
                        filterByPageDescription,
                        filterByPageEnabled,
                        filterByPageToggle as Function1<*, *>,
                        false,
                        null,
                        null,
                        composer,
                        0,
                        112,
                    )
                    val iconSnap = StringResources_androidKt.stringResource(R.string.settings_layout_icon_snap, composer, 0)
                    val iconSnapDescription = StringResources_androidKt.stringResource(
                        R.string.settings_layout_icon_snap_description,
                        composer,
                        0,
                    )
                    val iconSnapEnabled = homeSettings.iconSnap.value as Boolean
                    val iconSnapSettingsChanged = composer.changedInstance(homeSettings)
                    var iconSnapListener = composer.rememberedValue()
                    if (iconSnapSettingsChanged || iconSnapListener == Composer.Empty) {
                        val listener = SettingsChangeListener(3)
                        iconSnapListener = listener
                        listener.settings = homeSettings
                        composer.updateRememberedValue(iconSnapListener)
                    }
                    SettingsItemsKt.toggleSettingWithIcon(
                        iconSnap,
                        iconSnapDescription,
                        iconSnapEnabled,
                        iconSnapListener as Function1<*, *>,
                        false,
                        null,
                        null,
                        composer,
                        0,
                        112,
                    )
                    val notificationShade = StringResources_androidKt.stringResource(
                        R.string.settings_layout_notification_shade,
                        composer,
                        0,
                    )
                    val notificationShadeDescription = StringResources_androidKt.stringResource(
                        R.string.settings_layout_notification_shade_description,
                        composer,
                        0,
                    )
                    // Unlike the two toggles above, the checked value here comes from a method
                    // call on homeSettings rather than from reading a value field.
                    val notificationShadeEnabled = homeSettings.isNotificationShadeEnabled()
                    val notificationShadeSettingsChanged = composer.changedInstance(homeSettings)
                    var notificationShadeListener = composer.rememberedValue()
                    if (notificationShadeSettingsChanged || notificationShadeListener == Composer.Empty) {
                        val listener = SettingsChangeListener(4)
                        notificationShadeListener = listener
                        listener.settings = homeSettings
                        composer.updateRememberedValue(notificationShadeListener)
                    }
                    SettingsItemsKt.toggleSettingWithIcon(
                        notificationShade,
                        notificationShadeDescription,
                        notificationShadeEnabled,
                        notificationShadeListener as Function1<*, *>,
                        false,
                        null,
                        null,
                        composer,
                        0,
                        112,
                    )
                    VisibilitySettingsItem.visibilitySettingsItem(composer, 0)
                    // Positions of the apps tabs, which get their own scroll setting
                    val appsTabIndices = (tabsState.value as List<*>).mapIndexedNotNull { index, tab ->
                        if (tab as HomeTab? == HomeTab.APPS_TAB) index else null
                    }
                    // For tabs [APPS_TAB, null, APPS_TAB], the indices are [0, 2]; null entries
                    // and every other tab type are dropped. With no apps tab at all, the
                    // scroll-per-tab section is left out.
                    if (!appsTabIndices.isEmpty()) {
                        // Both branches open a replace group with a distinct key, the empty one
                        // included. Switching between showing and hiding the section therefore
                        // replaces one group with the other.
                        composer.startReplaceGroup(-560485200)
                        val scrollPerTab = StringResources_androidKt.stringResource(
                            R.string.settings_layout_scroll_per_tab,
                            composer,
                            0,
                        )
                        // PerTabContent is built anew on every pass and is not remembered. It
                        // carries the indices, tabSettings and scrollPerTabState into the
                        // section's content lambda.
                        val scrollPerTabContent = PerTabContent(0)
                        scrollPerTabContent.tabIndices = appsTabIndices
                        scrollPerTabContent.tabSettings = tabSettings
                        scrollPerTabContent.state = scrollPerTabState
                        // rememberComposableLambda keeps one lambda object at this position under
                        // the given key and gives it the new PerTabContent on each pass. The
                        // section thus sees the current indices while the lambda keeps the same
                        // identity.
                        SettingsItemsKt.collapsibleSection(
                            scrollPerTab,
                            null,
                            null,
                            ComposableLambdaKt.rememberComposableLambda(-369913390, true, scrollPerTabContent, composer, 54),
                            composer,
                            196608,
                            30,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-559585704)
                        composer.endReplaceGroup()
                    }
                    // r4.a_2.j is called with tabSettings.bottomFlingPerTab and the composer
                    // before the emptiness check below. It therefore runs on every pass, whether
                    // or not that section is shown.
                    val bottomFlingPerTabState = r4.a_2.j(tabSettings.bottomFlingPerTab, composer)
                    // Positions of the tabs showing apps, with or without widgets
                    val appsOrWidgetsTabIndices = (tabsState.value as List<*>).mapIndexedNotNull { index, element ->
                        val tab = element as HomeTab?
                        if (tab != HomeTab.APPS_TAB && tab != HomeTab.APPS_AND_WIDGETS_TAB) null else index
                    }
                    // Matches both tab kinds. For example, [APPS_AND_WIDGETS_TAB, null, APPS_TAB]
                    // gives [0, 2], while the scroll section above would list only [2].
                    if (!appsOrWidgetsTabIndices.isEmpty()) {
                        composer.startReplaceGroup(-559223655)
                        val bottomFlingPerTab = StringResources_androidKt.stringResource(
                            R.string.settings_layout_bottom_fling_per_tab,
                            composer,
                            0,
                        )
                        // Built the same way as the scroll section, but with PerTabContent(1) and
                        // the state obtained above instead of scrollPerTabState.
                        val bottomFlingPerTabContent = PerTabContent(1)
                        bottomFlingPerTabContent.tabIndices = appsOrWidgetsTabIndices
                        bottomFlingPerTabContent.tabSettings = tabSettings
                        bottomFlingPerTabContent.state = bottomFlingPerTabState
                        SettingsItemsKt.collapsibleSection(
                            bottomFlingPerTab,
                            null,
                            null,
                            ComposableLambdaKt.rememberComposableLambda(-1725980343, true, bottomFlingPerTabContent, composer, 54),
                            composer,
                            196608,
                            30,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-558302056)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    // Returns after a full pass. The skipToGroupEnd below is reached only when
                    // shouldExecute returned false.
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
