/*
 * Supplies four Compose content bodies behind one Function2, which the runtime calls with a
 * Composer and an Int of changed flags. The constructor's kind picks the body. Kind 0 assembles a
 * top bar from a header, a navigation icon, an actions lambda and a merged color set. Kind 1 lays
 * out a column that shows one import step chosen by an ImportStatus. Kind 2 shows a search sheet
 * inside a box and animates a second layer on a visibility flag. Any other kind builds a rename
 * dialog with a title row, a text field and action buttons. The eight nullable fields are generic
 * capture slots: the creator must fill them before the first call, and each kind casts them to its
 * own types.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import brian.home.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar

/**
 * kind is fixed at construction, so one instance always renders the same body. The same fields
 * hold different values per kind. For example, state is a Modifier for kind 1 but a FocusRequester
 * for the dialog kind.
 */
class ComposeContentLambda2(@JvmField val kind: Int) : Function2<Any?, Any?, Unit> {
    /**
     * onAction is the only typed slot. Kind 0 hands it to the navigation icon, kind 1 to the
     * choose step and kind 2 to the sheet content. The dialog kind hands it to both its Done key
     * and its confirm button.
     */
    @JvmField
    var onAction: Function0<Unit>? = null
    /**
     * Every kind casts this slot to a non-null type at the start of invoke. A null or a value of
     * the wrong type makes that cast throw before anything is composed.
     */
    @JvmField
    var state: Any? = null
    @JvmField
    var context: Any? = null
    @JvmField
    var status: Any? = null
    @JvmField
    var holder: Any? = null
    /**
     * extra may be null only for the dialog kind, where it is read as a String? that decides
     * whether the reset button appears. The other kinds cast it to non-null types.
     */
    @JvmField
    var extra: Any? = null
    @JvmField
    var handler: Any? = null
    /**
     * For the dialog kind this is the nullable key handed to the reset lambda. The other kinds
     * read it as a non-null callback.
     */
    @JvmField
    var callbackState: Any? = null

    /**
     * Every kind follows the same shape: cast the slots, test whether to run, wrap the body in
     * optional trace events, and otherwise skip to the group end so the slot table stays aligned.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val onAction = onAction
                val scope = state as CoroutineScope
                val context = context as Context
                val cache = status as app.launcher4.TimedListCache
                val state = holder as MutableState<*>
                val state2 = extra as MutableState<*>
                val state3 = handler as MutableState<*>
                val state4 = callbackState as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // (changed and 3) != 2 is true unless the caller marked its inputs unchanged. For
                // example, changed = 2 gives 2 and passes false, which lets the composer skip the
                // body; changed = 0 or 1 passes true and runs it. Bit 0 is passed through as the
                // second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace events run only while a trace is recording, and each traceEventStart
                    // must pair with a traceEventEnd later in the same body.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1140559656, changed, -1,
                            "com.example.home.ui.screens.RecentAppsScreen.<anonymous> (RecentAppsScreen.kt:135)"
                        )
                    }
                    // The title is a shared lambda held on ComposableLambdaHolder rather than
                    // built here, so it needs no remember.
                    val title = ComposableLambdaHolder.headerContent
                    // rememberComposableLambda keeps one wrapper per key in the slot table and
                    // swaps in the freshly built block on each pass. The navigation icon therefore
                    // sees the current onAction while the wrapper's identity stays the same.
                    val navigationIcon = ComposableLambdaKt.rememberComposableLambda(
                        -92711086, true, ComposeLambda11(3).apply {
                            block = onAction
                        }, composer, 54
                    )
                    // The actions block receives all seven captures: the scope, the context, the
                    // cache and four MutableState holders. They are copied into a new
                    // ComposeLambda2 on every pass before being handed to the remembered wrapper.
                    val actions = ComposableLambdaKt.rememberComposableLambda(
                        780488969, true, ComposeLambda2(1).apply {
                            captured5 = scope
                            captured1 = context
                            captured6 = cache
                            captured2 = state
                            captured3 = state2
                            captured4 = state3
                            captured7 = state4
                        }, composer, 54
                    )
                    val expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight
                    // Only the container and title colors are chosen here. The other four are
                    // Color.Unspecified, so they fall back to the scheme defaults below.
                    val containerColor = app.feed.ThemeColors.background(composer)
                    val titleContentColor = Color.White
                    val scrolledContainerColor = Color.Unspecified
                    val navigationIconContentColor = Color.Unspecified
                    val actionIconContentColor = Color.Unspecified
                    val subtitleContentColor = Color.Unspecified
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1325733438, 3072, -1,
                            "androidx.compose.material3.TopAppBarDefaults.topAppBarColors (AppBar.kt:1467)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -561618718, 6, -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)"
                        )
                    }
                    // consume reads the nearest provided value of the local LocalColorScheme and casts it
                    // to ColorScheme. A provider of another type would make this cast fail.
                    val colorScheme = composer.consume(LocalColorScheme) as ColorScheme
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The scheme's default bar colors are built once and cached on it
                    var defaults = colorScheme.a0
                    // Because of this check, the six c1.e1_2.c lookups run only while
                    // colorScheme.a0 is still null. Later passes with the same scheme object reuse
                    // the stored value.
                    if (defaults == null) {
                        defaults = TopAppBarColors(
                            c1.e1_2.c(colorScheme, e1.f_2.a), c1.e1_2.c(colorScheme, e1.f_2.c),
                            c1.e1_2.c(colorScheme, e1.f_2.b), c1.e1_2.c(colorScheme, e1.f_2.e),
                            c1.e1_2.c(colorScheme, e1.f_2.f), c1.e1_2.c(colorScheme, e1.f_2.d)
                        )
                        colorScheme.a0 = defaults
                    }
                    // Each slot takes the override unless it is Color.Unspecified. For example,
                    // containerColor comes from the theme background, so slot one uses it.
                    // scrolledContainerColor is Unspecified, so slot two takes defaults.b.
                    // titleContentColor is White, so slot four is White instead of defaults.d.
                    val colors = TopAppBarColors(
                        if (containerColor != Color.Unspecified) containerColor else defaults.a,
                        if (scrolledContainerColor == Color.Unspecified) defaults.b else scrolledContainerColor,
                        if (navigationIconContentColor == Color.Unspecified) defaults.c else navigationIconContentColor,
                        if (titleContentColor == Color.Unspecified) defaults.d else titleContentColor,
                        if (actionIconContentColor == Color.Unspecified) defaults.e else actionIconContentColor,
                        if (subtitleContentColor == Color.Unspecified) defaults.f else subtitleContentColor
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The title, both remembered lambdas and the merged colors go to TopAppBar in
                    // one call; the other parameters keep their defaults.
                    TopAppBar(title = title, navigationIcon = navigationIcon, actions = actions, colors = colors)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously emitted content in place. The slot casts
                    // above still run on every call, even when the body is skipped.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Kind 1 reads onAction, holder, extra, handler and callbackState as callbacks for
                // the individual steps, and each step receives only the ones it uses.
                val modifier = state as Modifier
                val requester = context as FocusRequester
                val status = status as app.importer.ImportStatus
                val onAction = onAction
                val action = holder as Function0<Unit>
                val action2 = extra as Function0<Unit>
                val action3 = handler as Function2<Any?, Any?, Unit>
                val action4 = callbackState as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -550269510, changed, -1,
                            "com.example.calvivio.settings.JarnEsdeImportSteps.<anonymous> (JarnEsdeImportSteps.kt:59)"
                        )
                    }
                    val topArrangement = Arrangement.Start
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1188060005, 0, -1,
                            "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    // The space values come from the LocalSpace composition local. theme.medium is
                    // passed to Arrangement.spacedBy to build the column's arrangement, so the gap follows
                    // whatever the enclosing theme provides.
                    val theme = composer.consume(app.core.theme.JarnThemeLocals.LocalSpace) as app.core.theme.JarnSpace
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Column
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(theme.medium), Alignment.Start)
                    // The composite key hash, the current local map and the materialized modifier
                    // are collected before the node starts, because they are written into the node
                    // right after it exists.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emitting a node needs an applier to attach it to, so a missing applier is
                    // reported through invalidApplier before any node work.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // startReusableNode opens a node group that the composer may recycle. On
                    // insertion, createNode builds a fresh ComposeUiNode; on recomposition,
                    // useNode takes the existing one. The group must later be closed by a matching
                    // endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The node updater works on the same composer
                    val composer1 = composer
                    Updater<ComposeUiNode>(composer1).set(columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    // Updater.set stores the materialized modifier and applies it with the setter
                    // SetModifier. It reapplies only when the node is new or the value differs
                    // from the stored one.
                    Updater<ComposeUiNode>(composer1).set(hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer1).set(
                        materialized, ComposeUiNode.Companion.SetModifier
                    )
                    // modifier2 attaches requester, so a focus request through it lands on
                    // whichever step is shown. It is passed to every branch except the two
                    // progress messages.
                    val modifier2 = Modifier.fillMaxWidth(1.0f).focusRequester(requester)
                    // Exactly one branch runs per pass, each inside its own replace group with a
                    // distinct key. A status change therefore drops the old step's slots instead
                    // of reusing them for a different step. The objects Scanning, Choosing, Done
                    // and Legacy are compared with ==, while the data-carrying statuses are
                    // matched with is.
                    if (status == app.importer.ImportStatus.Scanning) {
                        composer.startReplaceGroup(679656886)
                        app.components.ProgressMessage.Show(
                            0, composer, null,
                            StringResources_androidKt.stringResource(R.string.calvivio_esde_import_scanning, composer, 0)
                        )
                        composer.endReplaceGroup()
                    } else if (status is app.importer.ImportStatus.Importing) {
                        composer.startReplaceGroup(679661314)
                        app.components.ProgressMessage.Show(
                            0, composer, null,
                            StringResources_androidKt.stringResource(
                                R.string.calvivio_esde_import_importing, arrayOf(status.label), composer, 0
                            )
                        )
                        composer.endReplaceGroup()
                    } else if (status == app.importer.ImportStatus.Choosing) {
                        composer.startReplaceGroup(679665308)
                        // The choose step gets onAction as well as action. The done step below
                        // gets action and action2.
                        app.settings2.JarnEsdeImportSteps.ChooseStep(modifier2, onAction, action, composer, 0)
                        composer.endReplaceGroup()
                    } else if (status == app.importer.ImportStatus.Done) {
                        composer.startReplaceGroup(679668127)
                        app.settings2.JarnEsdeImportSteps.DoneStep(modifier2, action, action2, composer, 0)
                        composer.endReplaceGroup()
                    } else if (status == app.importer.ImportStatus.Legacy) {
                        composer.startReplaceGroup(679671034)
                        // Legacy uses fixed resources: the legacy text plus the pick-another
                        // prompt, with action as its callback.
                        app.settings2.JarnEsdeImportSteps.MessageStep(
                            R.string.calvivio_esde_import_legacy, R.string.calvivio_esde_import_pick_another, 0,
                            composer, modifier2, action
                        )
                        composer.endReplaceGroup()
                    } else if (status is app.importer.ImportStatus.Failed) {
                        composer.startReplaceGroup(679676031)
                        // The error is wrapped in ImportFailure and mapped to a string resource.
                        // When messageRes returns null, the damaged-import string is shown, so the
                        // step always has a message.
                        val messageRes = app.esde.EsdeErrors.messageRes(app.errors.ImportFailure(status.error))
                        app.settings2.JarnEsdeImportSteps.MessageStep(
                            messageRes ?: R.string.calvivio_theme_import_damaged,
                            R.string.calvivio_esde_import_pick_another, 0, composer, modifier2, action
                        )
                        composer.endReplaceGroup()
                    } else if (status is app.importer.ImportStatus.Found) {
                        composer.startReplaceGroup(679685970)
                        // Found passes the whole status together with the two-argument callback
                        // action3.
                        app.settings.EsdeImportFoundStep.Show(status, modifier2, action3, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // Imported is the last matched status. Any other ImportStatus value
                        // reaches the throw below, so a status without its own branch
                        // above ends composition here.
                        if (status !is app.importer.ImportStatus.Imported) {
                            composer.startReplaceGroup(679656078)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(679688428)
                        app.settings2.JarnEsdeImportSteps.ImportedStep(status, modifier2, action4, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // This endNode closes the column opened above. It must come after the step so
                    // that the step's content becomes the column's children.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // In this kind, onAction and onSelect go straight to the sheet content. holder is
                // a MutableState whose value is read as a Boolean for the animated layer.
                val catalog = state as app.esde.RomCatalog
                val listState = context as d4.v_2
                val results = status as app.esde.RomResults
                val loader = extra as ka.j_2
                val store = handler as app.cache.PriteNexStore
                val onSelect = callbackState as Function1<Any?, Unit>
                val onAction = onAction
                val visibleState = holder as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1794090864, changed, -1,
                            "com.example.home.esde.ui.PriteNexSheet.<anonymous> (PriteNexSheet.kt:126)"
                        )
                    }
                    // Box
                    val modifier = Modifier.fillMaxSize(1.0f)
                    // The sheet content and the animated layer are emitted in that order as the
                    // two children of the node built with this policy.
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = composer
                    Updater<ComposeUiNode>(composer1).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer1).set(
                        materialized, ComposeUiNode.Companion.SetModifier
                    )
                    // rememberedValue hands out slots in call order, so onDismiss, enterOffset and
                    // exitOffset must be read in the same sequence on every pass. Each is created
                    // only when its slot is Composer.Empty, that is on the first pass, and is then
                    // kept.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        // Because it is remembered without a key, the dismiss lambda keeps
                        // referencing the visibleState it was created with.
                        onDismiss = app.esde.ui.PriteNexLambda(26).apply {
                            sheetState = visibleState
                        }
                        composer.updateRememberedValue(onDismiss)
                    }
                    app.esde.ui.PriteNexSheetContent.Show(
                        catalog, listState, results, loader, store, onSelect, onAction,
                        onDismiss as Function0<Unit>, composer, 12582912
                    )
                    // Reading visibleState.value inside this body subscribes the scope, so
                    // changing the flag recomposes this lambda and passes the new Boolean on. The
                    // cast requires the holder to store a Boolean.
                    val visible = visibleState.value as Boolean
                    var enterOffset = composer.rememberedValue()
                    if (enterOffset === Composer.Empty) {
                        // Enter and exit each get their own TransitionLambda(21) instance, built
                        // once and kept in separate slots.
                        enterOffset = app.transitions.TransitionLambda(21)
                        composer.updateRememberedValue(enterOffset)
                    }
                    val enterTransition = slideInHorizontally(initialOffsetX = enterOffset as (Int) -> Int)
                    var exitOffset = composer.rememberedValue()
                    if (exitOffset === Composer.Empty) {
                        exitOffset = app.transitions.TransitionLambda(21)
                        composer.updateRememberedValue(exitOffset)
                    }
                    val exitTransition = slideOutHorizontally(targetOffsetX = exitOffset as (Int) -> Int)
                    // visible, both transitions and a remembered AnimatedContentLambda(17) that
                    // also holds visibleState go to AnimatedVisibility. The trailing Ints are masks passed
                    // as given.
                    AnimatedVisibility(
                        visible = visible, enter = enterTransition, exit = exitTransition,
                        content = ComposableLambdaKt.rememberComposableLambda(
                            2008654578, true, AnimatedContentLambda(17).apply {
                                this.visibleState = visibleState
                            }, composer, 54
                        )
                    )
                    // Closes the node opened before the sheet content, after both of its children
                    // have been emitted.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The dialog kind reads status as the subtitle text, holder as the text state,
                // extra as an optional string that enables the reset button, handler as the label
                // store, and callbackState as the reset key.
                val onAction = onAction
                val focusRequester = state as FocusRequester
                val dismiss = context as Function0<Unit>
                val string = status as String
                val state = holder as MutableState<String>
                val string2 = extra as String?
                val store = handler as app.cache.AppLabelStore
                val string3 = callbackState as String?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            667422592, changed, -1,
                            "com.example.home.ui.components.dialog.RenameAppDialog.<anonymous> (RenameAppDialog.kt:77)"
                        )
                    }
                    // The frame modifier chains three calls. background takes the 16 corner value,
                    // the 0.85 base and the surface color. border wraps that with the same
                    // corner, a 2 dp width and the accent color at alpha 0.5. padding then adds
                    // the 24 dp value.
                    val modifier = Modifier.fillMaxWidth(0.85f)
                    val background = app.feed.ThemeColors.surface(composer)
                    val corner = 16f
                    val framed = modifier.background(background, RoundedCornerShape(Dp(corner))).border(Dp(2f),
                        app.feed.ThemeColors.accent(composer).copy(alpha = 0.5f), RoundedCornerShape(Dp(corner)))
                    val padding = 24f
                    val padded = framed.padding(Dp(padding))
                    // Box
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The node tree is an outer node, a column, a header row holding a title
                    // column and the close button, the text field, and a button row. Each node
                    // follows the same start, create-or-use and update sequence.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(padded)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = composer
                    Updater<ComposeUiNode>(composer1).set(boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer1).set(
                        boxModifier, ComposeUiNode.Companion.SetModifier
                    )
                    // Column
                    val verticalArrangement = Arrangement.Top
                    val columnPolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start)
                    val hashCode1 = composer.compositeKeyHashCode.hashCode()
                    val localMap1 = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier)
                    val constructor1 = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = composer
                    Updater<ComposeUiNode>(composer2).set(columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(localMap1, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer2).set(hashCode1, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer2).set(
                        columnModifier, ComposeUiNode.Companion.SetModifier
                    )
                    // Header row
                    val headerModifier = Modifier.fillMaxWidth(1.0f)
                    // The header row is built with Alignment.CenterVertically, so the title column
                    // and the close button share a vertical center.
                    val headerPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically)
                    val hashCode2 = composer.compositeKeyHashCode.hashCode()
                    val localMap2 = composer.currentCompositionLocalMap
                    val headerMaterialized = composer.materializeModifier(headerModifier)
                    val constructor2 = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = composer
                    Updater<ComposeUiNode>(composer3).set(headerPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer3).set(localMap2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer3).set(hashCode2, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer3).set(
                        headerMaterialized, ComposeUiNode.Companion.SetModifier
                    )
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Title column
                    val titleModifier = Modifier.then(LayoutWeightElement(1.0f, true))
                    val titlePolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start)
                    val hashCode3 = composer.compositeKeyHashCode.hashCode()
                    val localMap3 = composer.currentCompositionLocalMap
                    val titleMaterialized = composer.materializeModifier(titleModifier)
                    val constructor3 = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor3)
                    } else {
                        composer.useNode()
                    }
                    val composer4 = composer
                    Updater<ComposeUiNode>(composer4).set(titlePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer4).set(localMap3, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer4).set(hashCode3, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer4).set(
                        titleMaterialized, ComposeUiNode.Companion.SetModifier
                    )
                    // The title column holds a 24 sp bold white heading and, after an 8 dp gap,
                    // the status string in white at 0.7 alpha and 14 sp.
                    val title = StringResources_androidKt.stringResource(R.string.app_options_rename, composer, 0)
                    Text(title, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(Dp(8f)))
                    Text(string, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
                    // This endNode closes the title column, so the close button that follows is
                    // emitted into the header row. The next endNode closes the row, which means
                    // the two calls cannot be swapped or merged.
                    composer.endNode()
                    // dismiss is the close button's click handler; it gets a 40 dp modifier and
                    // content from RenameDialogContent.closeButtonContent.
                    IconButton(onClick = dismiss, modifier = Modifier.size(Dp(40f)), content = app.dialog.RenameDialogContent.closeButtonContent)
                    composer.endNode()
                    // The gap below the header reuses the padding value 24.
                    Spacer(Modifier.height(Dp(padding)))
                    // alpha holds the field text from state. Reading it here subscribes this body,
                    // so any write to state recomposes the dialog with the new text.
                    val alpha = state.value
                    val fieldDefaults = c1.o4_2.a
                    val fieldColors = c1.o4_2.c(
                        Color.White, Color.White, app.feed.ThemeColors.accent(composer), 0L,
                        app.feed.ThemeColors.accent(composer), Color.White.copy(alpha = 0.3f), 0L, 0L, 0L,
                        composer, 54, 384, 2147477244
                    )
                    // The keyboard is configured for ImeAction.Done, and its Done handler is the
                    // remembered onDone built just below.
                    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                    // composer.changed records onAction in a slot and reports whether it differs
                    // from the last pass. In that case, or on the first pass, a new
                    // KeyboardActionLambda capturing the current onAction replaces the remembered
                    // one.
                    val actionChanged = composer.changed(onAction)
                    var onDone = composer.rememberedValue()
                    if (actionChanged || onDone === Composer.Empty) {
                        onDone = KeyboardActionLambda(25).apply {
                            action = onAction
                        }
                        composer.updateRememberedValue(onDone)
                    }
                    val keyboardActions = KeyboardActions(onDone = onDone as Function1<Any?, Unit>)
                    val fieldModifier = Modifier.fillMaxWidth(1.0f).focusRequester(focusRequester)
                    // onValueChange is built once and captures state as textState. It is not
                    // keyed, so it keeps the first holder it saw.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = app.input.TextChangeLambda(27).apply {
                            textState = state
                        }
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The text, the change handler, the focus modifier, the label, the keyboard
                    // options, the actions and the colors are passed positionally to c1.u4_2.a.
                    // fieldModifier lets focusRequester move focus into the field.
                    c1.u4_2.a(
                        alpha, onValueChange as Function1<Any?, Unit>, fieldModifier, false, null,
                        app.dialog.RenameDialogContent.fieldLabel, null, null, null, false, null,
                        keyboardOptions, keyboardActions, true, 0, 0, null, fieldColors, composer,
                        1572912, 12779520, 0, 3964856
                    )
                    Spacer(Modifier.height(Dp(20f)))
                    // Button row
                    val buttonRowModifier = Modifier.fillMaxWidth(1.0f)
                    val spacing = 12f
                    // The button row's arrangement is built from a 12 dp spacing and
                    // Alignment.End, with children aligned to Top.
                    val buttonRowPolicy = rowMeasurePolicy(
                        Arrangement.spacedBy(Dp(spacing), Alignment.End), Alignment.Top
                    )
                    val hashCode4 = composer.compositeKeyHashCode.hashCode()
                    val localMap4 = composer.currentCompositionLocalMap
                    val buttonRowMaterialized = composer.materializeModifier(buttonRowModifier)
                    val constructor4 = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor4)
                    } else {
                        composer.useNode()
                    }
                    val composer5 = composer
                    Updater<ComposeUiNode>(composer5).set(buttonRowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer5).set(localMap4, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer5).set(hashCode4, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer5).set(
                        buttonRowMaterialized, ComposeUiNode.Companion.SetModifier
                    )
                    // The reset button appears only when string2 is non-null. For example, a null
                    // string2 takes the empty group below, and only the confirm button is shown.
                    if (string2 != null) {
                        composer.startReplaceGroup(237653364)
                        // The reset lambda is rebuilt when the store instance, the key string3 or
                        // dismiss changes. Kotlin's or on Boolean evaluates both sides, so all
                        // three changed checks run every time and the slot count stays fixed.
                        val invalid = composer.changedInstance(store) or composer.changed(string3) or
                            composer.changed(dismiss)
                        var onReset = composer.rememberedValue()
                        if (invalid || onReset === Composer.Empty) {
                            onReset = app.settings.ResetLabelLambda(22).apply {
                                labelStore = store
                                labelKey = string3
                                onDone = dismiss
                            }
                            composer.updateRememberedValue(onReset)
                        }
                        TextButton(onClick = onReset as Function0<Unit>, content = app.dialog.RenameDialogContent.resetButtonContent)
                        composer.endReplaceGroup()
                    } else {
                        // This path opens and closes an empty group under its own key. Both paths
                        // therefore leave one group at this position, and the slots read after it
                        // line up either way.
                        composer.startReplaceGroup(238167499)
                        composer.endReplaceGroup()
                    }
                    val contentPadding = ButtonDefaults.ContentPadding
                    // The confirm button's colors use the theme accent, and the spacing value 12
                    // is reused as the argument for the button shape.
                    val buttonColors = ButtonDefaults.buttonColors(containerColor = app.feed.ThemeColors.accent(composer))
                    val shape = RoundedCornerShape(Dp(spacing))
                    // This uses the same keyed pattern as onDone: the confirm lambda captures
                    // onAction and is replaced whenever onAction changes between passes.
                    val confirmChanged = composer.changed(onAction)
                    var onConfirm = composer.rememberedValue()
                    if (confirmChanged || onConfirm === Composer.Empty) {
                        onConfirm = app.dialog.DialogActionLambda(10).apply {
                            action = onAction
                        }
                        composer.updateRememberedValue(onConfirm)
                    }
                    Button(onClick = onConfirm as Function0<Unit>, shape = shape, colors = buttonColors, content = app.dialog.RenameDialogContent.confirmButtonContent)
                    // Closes the open nodes and reports whether tracing is on
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping here skips every node in the dialog, so the existing tree stays as
                    // last composed.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
