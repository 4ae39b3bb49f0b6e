/*
 * Builds a system monitor screen with Compose runtime calls. MonitorScreen remembers a
 * composition-scoped coroutine scope, a CpuHistory, a status string and eight float states. It
 * passes them to a DisposableEffect object and to a Scaffold content lambda object. MonitorCard
 * lays out a Box, Column and Row of texts, with an optional subtitle and a coloured progress bar.
 * Both functions follow the same pattern: compute change bits, skip when nothing changed, emit
 * groups and nodes in a fixed order, and register a restart object that calls them again with the
 * same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("MonitorScreenKt")

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.brush.BrushFactory
import helpers.ComposeNodeHelpers
import app.home.tasks.CpuHistory
import app.launcher.ComposeUtils
import app.theme.ThemeColors
import app.ui.ComposableInvoker
import app.ui.ScreenRecomposer
import app.core.ComposeScreenLambda
import app.uwb.TraceHelper
import kotlinx.coroutines.CoroutineScope
import java.lang.invoke.VarHandle
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.activity.compose.BackHandler
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold

/**
 * Card with a title and a value in one row, an optional subtitle below and,
 * when [progress] is given, a bar coloured by how high the value is.
 */
fun MonitorCard(
    title: String,
    value: String,
    subtitle: String?,
    progress: Float?,
    composer: Composer,
    changed: Int,
    mask: Int
) {
    // The local copy lets an omitted subtitle be replaced by null below, and the restart object
    // then stores the value actually used.
    var subtitle: String? = subtitle
    val composer1 = composer.startRestartGroup(1781243345)
    // Each parameter owns three bits of dirty, starting at bit 1: 2 means the same as last time
    // and 4 means different. The masks 48, 384 and 3072 pick the slots of value, subtitle and
    // progress. The composer is asked only when the caller left a slot at zero.
    var dirty = if ((changed and 6) == 0) (if (composer1.changed(title)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composer1.changed(value)) 32 else 16)
    }
    val subtitleDefault = mask and 4
    // Bit 4 of mask marks subtitle as omitted. Its slot is then filled with 384, which includes
    // the "same" bit, so an omitted subtitle never forces the card to run.
    if (subtitleDefault != 0) {
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty = dirty or (if (composer1.changed(subtitle)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or (if (composer1.changed(progress)) 2048 else 1024)
    }
    // 1171 selects the "same" bit of all four slots plus bit 0, the forced flag. The body is
    // skipped only when the masked value is 1170, meaning every argument is the same and nothing
    // is forced, and the composer allows skipping. Example: a different title puts 4 instead of 2
    // in the first slot, so the masked value is 1168 and the card runs.
    if (composer1.shouldExecute((dirty and 1171) != 1170, dirty and 1)) {
        if (subtitleDefault != 0) {
            subtitle = null
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1781243345,
                dirty,
                -1,
                "app.ui.screens.MonitorCard (MonitorScreen.kt:189)"
            )
        }
        val companion = Modifier.Companion
        // Outer Box: full width, with the card brush as background, then 20 dp of padding inside
        // it.
        val modifier = ComposeUtils.withBackgroundBrush(
                16, companion.fillMaxWidth(1.0f), BrushFactory.cardBrush(false, composer1, 6),
                4
            ).padding(
            Dp(20f)
        )
        val companion1 = Alignment.Companion
        val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(companion1.TopStart, false)
        val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0))
        val currentCompositionLocalMap: CompositionLocalMap = composer1.currentCompositionLocalMap
        val modifier1 = ComposedModifierKt.materializeModifier(composer1, modifier)
        val companion2 = ComposeUiNode.Companion
        val constructor = companion2.Constructor
        // Each node follows the same steps: check the applier, start a reusable node, then create
        // it on first composition or reuse the existing one. Next it writes the measure policy,
        // composition locals, composite key hash and modifier. These steps are repeated for the
        // Column and Row below.
        if (composer1.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor)
        } else {
            composer1.useNode()
        }
        val composer2 = Updater.constructor_impl(composer1)
        ComposeNodeHelpers.setBoxMeasurePolicy(
            companion2,
            composer2,
            policy,
            composer2,
            currentCompositionLocalMap
        )
        Updater.set_impl_2(
            composer2,
            modifier1,
            ComposeNodeHelpers.setCompositeKeyHash(companion2, composer2, hashCode, composer2)
        )
        val modifier2 = companion.fillMaxWidth(1.0f)
        // The Column stacks the header row, subtitle and bar from the top, aligned to the start
        // edge.
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, companion1.Start)
        val hashCode1 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0))
        val currentCompositionLocalMap1: CompositionLocalMap = composer1.currentCompositionLocalMap
        val modifier3 = ComposedModifierKt.materializeModifier(composer1, modifier2)
        val constructor1 = companion2.Constructor
        if (composer1.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor1)
        } else {
            composer1.useNode()
        }
        val composer3 = Updater.constructor_impl(composer1)
        ComposeNodeHelpers.setColumnMeasurePolicy(
            companion2,
            composer3,
            columnPolicy,
            composer3,
            currentCompositionLocalMap1
        )
        Updater.set_impl_2(
            composer3,
            modifier3,
            ComposeNodeHelpers.setCompositeKeyHash(companion2, composer3, hashCode1, composer3)
        )
        val modifier4 = companion.fillMaxWidth(1.0f)
        // SpaceBetween puts the title at the start edge and the value at the end edge of the
        // full-width row.
        val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, companion1.CenterVertically)
        val hashCode2 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0))
        val currentCompositionLocalMap2: CompositionLocalMap = composer1.currentCompositionLocalMap
        val modifier5 = ComposedModifierKt.materializeModifier(composer1, modifier4)
        val constructor2 = companion2.Constructor
        if (composer1.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor2)
        } else {
            composer1.useNode()
        }
        val composer4 = Updater.constructor_impl(composer1)
        ComposeNodeHelpers.setRowMeasurePolicy(
            companion2,
            composer4,
            rowPolicy,
            composer4,
            currentCompositionLocalMap2
        )
        Updater.set_impl_2(
            composer4,
            modifier5,
            ComposeNodeHelpers.setCompositeKeyHash(companion2, composer4, hashCode2, composer4)
        )
        val primaryColor = ThemeColors.getThemePrimaryColor(composer1)
        val sp = 18.sp
        val companion3 = FontWeight.Companion
        // (dirty and 14) hands the title's change slot straight to Text's first-parameter slot, so
        // Text can skip when the title is unchanged.
        Text(title, null, primaryColor, sp, null, companion3.Bold,
            null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer1, (dirty and 14) or 0x186000, 0, 262058)
        val companion4 = Color.Companion
        // Shifting right by 3 moves the value's change slot into Text's first slot.
        Text(value, null, companion4.White, 24.sp, null, companion3.Bold,
            null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer1, ((dirty shr 3) and 14) or 0x186180, 0, 262058)
        // Closes the Row, so the subtitle and progress bar become its siblings inside the Column.
        composer1.endNode()
        // Each branch opens a replace group with its own key, so the slot table tells the subtitle
        // case apart from the empty one when subtitle switches between null and text.
        if (subtitle != null) {
            composer1.startReplaceGroup(1130785751)
            Spacer(companion.height(Dp(8f)))
            Text(subtitle, null, companion4.White.copy(alpha = 0.7f), 14.sp, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer1, ((dirty shr 6) and 14) or 0x6180, 0, 262122)
            composer1.endReplaceGroup()
        } else {
            composer1.startReplaceGroup(1131022157)
            composer1.endReplaceGroup()
        }
        if (progress != null) {
            composer1.startReplaceGroup(1131078174)
            ComposeUtils.addSpacerHeight(12,
                companion,
                composer1,
                6)
            // This is true only when the progress slot holds 2048 ("different"). The provider is
            // then rebuilt with the new value; otherwise the remembered one is reused. On first
            // composition, the Empty check creates it.
            val progressChanged = (dirty and 7168) == 2048
            var remembered = composer1.rememberedValue()
            if (progressChanged || remembered == Composer.Companion.Empty) {
                val provider = FloatValueProvider(0)
                remembered = provider
                provider.value = progress
                // The fence orders the field write before the provider is stored in the slot
                // table.
                VarHandle.storeStoreFence()
                composer1.updateRememberedValue(remembered)
            }
            val progressProvider = remembered as Function0<*>
            val modifier6 = companion.fillMaxWidth(1.0f).height(Dp(8f))
            val indicatorColor: Color
            // Thresholds are checked from the top: 0.95 gives red, 0.75 gives the fixed colour
            // below, and 0.5 falls through to the theme's secondary colour. Each branch has its
            // own replace group because only the last one reads a composable.
            if (progress >= 0.9f) {
                composer1.startReplaceGroup(-656239176)
                composer1.endReplaceGroup()
                indicatorColor = companion4.Red
            } else if (progress >= 0.7f) {
                composer1.startReplaceGroup(-656237626)
                composer1.endReplaceGroup()
                indicatorColor = Color(4294944000L)
            } else {
                composer1.startReplaceGroup(-656236024)
                indicatorColor = ThemeColors.getThemeSecondaryColor(composer1)
                composer1.endReplaceGroup()
            }
            // The bar takes its progress through the remembered provider rather than as a plain
            // Float.
            LinearProgressIndicator(
                progress = progressProvider, modifier = modifier6, color = indicatorColor, trackColor = companion4.DarkGray.copy(alpha = 0.3f),
                strokeCap = StrokeCap.Companion.Round
            )
            composer1.endReplaceGroup()
        } else {
            composer1.startReplaceGroup(1131707629)
            composer1.endReplaceGroup()
        }
        // The returned flag decides whether the trace event started above is ended.
        if (TraceHelper.endNodesAndCheckTrace(composer1)) {
            ComposerKt.traceEventEnd()
        }
    } else {
        // Skipping keeps the card's previous output and slot contents.
        composer1.skipToGroupEnd()
    }
    // When the runtime returns a scope, the invoker stores every argument plus changed and mask,
    // so MonitorCard can be recomposed on its own.
    val scope: ScopeUpdateScope? = composer1.endRestartGroup()
    if (scope != null) {
        val invoker = ComposableInvoker(4)
        invoker.title = title
        invoker.value = value
        invoker.subtitle = subtitle
        invoker.progress = progress
        invoker.changed = changed
        invoker.mask = mask
        VarHandle.storeStoreFence()
        scope.updateScope(invoker)
    }
}

/** Screen with the monitor cards; [onBack] also handles the system back action. */
fun MonitorScreen(onBack: () -> Unit, composer: Composer, changed: Int) {
    val composer1 = composer.startRestartGroup(1768978476)
    // onBack is compared by instance: 4 means a different lambda, 2 the same one.
    val dirty = if ((changed and 6) == 0) changed or (if (composer1.changedInstance(onBack)) 4 else 2) else changed
    // The body is skipped only when onBack is the same and bit 0 does not force recomposition.
    if (composer1.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1768978476, dirty, -1, "app.ui.screens.MonitorScreen (MonitorScreen.kt:55)")
        }
        val context: Context = composer1.consume(AndroidCompositionLocals_androidKt.getLocalContext())
        // Remembered values are matched to slots by position, so their order and count must stay
        // fixed: scope, history, status text, then eight float states. Each one is created only on
        // the first pass, while its slot still holds Empty.
        var scopeValue = composer1.rememberedValue()
        val companion = Composer.Companion
        if (scopeValue == companion.Empty) {
            // The scope is tied to this composition and is cancelled when the screen leaves it.
            scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer1)
            composer1.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        var historyValue = composer1.rememberedValue()
        if (historyValue == companion.Empty) {
            historyValue = CpuHistory()
            composer1.updateRememberedValue(historyValue)
        }
        val cpuHistory = historyValue as CpuHistory
        var statusValue = composer1.rememberedValue()
        if (statusValue == companion.Empty) {
            // The status text starts as an empty string, and every float state below starts at 0.
            statusValue = mutableStateOf("")
            composer1.updateRememberedValue(statusValue)
        }
        val statusText = statusValue as MutableState<*>
        var cpuUsageValue = composer1.rememberedValue()
        if (cpuUsageValue == companion.Empty) {
            cpuUsageValue = mutableFloatStateOf(0.0f)
            composer1.updateRememberedValue(cpuUsageValue)
        }
        val cpuUsage = cpuUsageValue as MutableFloatState
        var memoryUsageValue = composer1.rememberedValue()
        if (memoryUsageValue == companion.Empty) {
            memoryUsageValue = mutableFloatStateOf(0.0f)
            composer1.updateRememberedValue(memoryUsageValue)
        }
        val memoryUsage = memoryUsageValue as MutableFloatState
        var memoryUsedValue = composer1.rememberedValue()
        if (memoryUsedValue == companion.Empty) {
            memoryUsedValue = mutableFloatStateOf(0.0f)
            composer1.updateRememberedValue(memoryUsedValue)
        }
        val memoryUsed = memoryUsedValue as MutableFloatState
        var memoryTotalValue = composer1.rememberedValue()
        if (memoryTotalValue == companion.Empty) {
            memoryTotalValue = mutableFloatStateOf(0.0f)
            composer1.updateRememberedValue(memoryTotalValue)
        }
        val memoryTotal = memoryTotalValue as MutableFloatState
        var storageUsageValue = composer1.rememberedValue()
        if (storageUsageValue == companion.Empty) {
            storageUsageValue = mutableFloatStateOf(0.0f)
            composer1.updateRememberedValue(storageUsageValue)
        }
        val storageUsage = storageUsageValue as MutableFloatState
        var storageUsedValue = composer1.rememberedValue()
        if (storageUsedValue == companion.Empty) {
            storageUsedValue = mutableFloatStateOf(0.0f)
            composer1.updateRememberedValue(storageUsedValue)
        }
        val storageUsed = storageUsedValue as MutableFloatState
        var storageTotalValue = composer1.rememberedValue()
        if (storageTotalValue == companion.Empty) {
            storageTotalValue = mutableFloatStateOf(0.0f)
            composer1.updateRememberedValue(storageTotalValue)
        }
        val storageTotal = storageTotalValue as MutableFloatState
        var batteryLevelValue = composer1.rememberedValue()
        if (batteryLevelValue == companion.Empty) {
            batteryLevelValue = mutableFloatStateOf(0.0f)
            composer1.updateRememberedValue(batteryLevelValue)
        }
        val batteryLevel = batteryLevelValue as MutableFloatState
        // Back presses call onBack while this screen is composed.
        BackHandler(onBack = onBack)
        // Non-short-circuit or makes all three changedInstance calls run on every pass, keeping
        // the number of slots read constant.
        val invalid = composer1.changedInstance(coroutineScope) or composer1.changedInstance(context) or
            composer1.changedInstance(cpuHistory)
        var effectValue = composer1.rememberedValue()
        if (invalid || effectValue == companion.Empty) {
            // The effect object is rebuilt only when the scope, context or history instance
            // changes. Its fields receive the states under their own names; for example,
            // queueState gets cpuUsage and volumeState gets memoryTotal. Keep this pairing intact
            // when editing.
            val effect = HomeScreenContent(1)
            effectValue = effect
            effect.item = coroutineScope
            effect.context = context
            effect.viewModel = cpuHistory
            effect.likedState = storageTotal
            effect.queueState = cpuUsage
            effect.historyState = memoryUsage
            effect.favoritesState = batteryLevel
            effect.searchState = storageUsage
            effect.uiState = statusText
            effect.settingsState = storageUsed
            effect.sectionList = memoryUsed
            effect.volumeState = memoryTotal
            VarHandle.storeStoreFence()
            composer1.updateRememberedValue(effectValue)
        }
        val effectFactory = effectValue as Function1<*, *>
        // With Unit as the key, the effect starts once when the screen enters composition and is
        // disposed when it leaves. A factory rebuilt on a later pass does not restart it.
        EffectsKt.DisposableEffect(
            Unit,
            effectFactory,
            composer1,
            6
        )
        val backgroundColor = ThemeColors.getOledBackgroundColor(composer1)
        // The content object gets onBack and the nine states, but not the scope, context or
        // history. It is built on every pass, and rememberComposableLambda keeps one lambda for
        // its key and updates it with this object.
        val content = ComposeScreenLambda(2)
        content.onBack = onBack
        content.storageTotal = storageTotal
        content.cpuUsage = cpuUsage
        content.memoryUsage = memoryUsage
        content.batteryLevel = batteryLevel
        content.storageUsage = storageUsage
        content.statusText = statusText
        content.storageUsed = storageUsed
        content.memoryUsed = memoryUsed
        content.memoryTotal = memoryTotal
        VarHandle.storeStoreFence()
        // Scaffold fills the screen with the colour from ThemeColors.getOledBackgroundColor.
        Scaffold(
            containerColor = backgroundColor,
            content = ComposableLambdaKt.rememberComposableLambda(174161403, true, content, composer1, 54)
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer1.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composer1.endRestartGroup()
    if (scope != null) {
        // The restart object keeps onBack and changed, so the runtime can recompose MonitorScreen
        // by itself.
        val recomposer = ScreenRecomposer(21)
        recomposer.callback = onBack
        recomposer.changed = changed
        VarHandle.storeStoreFence()
        scope.updateScope(recomposer)
    }
}
