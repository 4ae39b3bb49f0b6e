/*
 * Collects unrelated top-level helpers: app launching and launch bookkeeping, theme colour
 * decoding and encoding, unsigned number and HTTP header parsing, Compose gesture modifiers with
 * haptics, and a few settings and setup screens. Theme colours reach themeColorsOf either from a
 * single-row cursor via themeColorsFromCursor or from a comma list via parseThemeColors, and
 * serializeThemeColors writes the list form that parseThemeColors reads back. headersOf trims its
 * pairs and then validates them through checkHeaderName and checkHeaderValue before building
 * Headers. The back-button screen relies on backButtonShortcutOptions and on the two enum
 * converters, which map constants one to one in both directions. launchApp reports each launch to
 * LaunchPolicy, and recordAppLaunch feeds LaunchHistory and the play-session queue.
 */
@file:JvmName("AppUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.esde

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import java.io.Serializable
import brian.home.BrirevanApplication
import brian.home.R
import jr.brian.home.service.AppNotificationListenerService
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import brirevan.helpers.HomeUtils.findSecondaryDisplayId as deckDisplayId
import app.esde.frontend.BASE_FLOAT_AMPLITUDE
import app.esde.frontend.FocusFloatEasing
import app.esde.model.EsdeSettings
import app.esde.model.EsdeSetupState
import app.esde.model.ScreensaverMode
import app.esde.setup.EsdeSetupController
import app.esde.setup.EsdeSetupManager
import app.esde.setup.LocalEsdeSettingsStore
import app.esde.ui.EsdeSetupContent
import app.gate.launchGate
import app.launch.LaunchEvent
import app.launch.LaunchHistory
import app.launch.LaunchedApp
import app.launcher4.DisplayTarget
import app.library.RomsFolderEntryPoint
import app.library.StacksSampling
import app.locals.LocalShortcutPreferences
import app.palette.ThemeColors
import app.tallara.LaunchEntry
import app.tallara.PlaySessionsEntryPoint
import app.policies.AlternateLaunchPolicy
import app.policies.DefaultLaunchPolicy
import app.policy.LaunchPolicy
import app.esde2.EsdeRomsFolder
import calvivio.scraper.ScraperService as ScraperSource
import app.screens.LaunchScreen
import app.tallara.PlaySessionStore
import app.settings.ScreensaverModeSelector
import app.settings.SettingsSlider
import app.model.AppOrigin as BackButtonAction
import app.model.BackButtonShortcut
import app.jingle.model.ShortcutOption
import app.theme.ThemeColumns
import app.ui.BackButtonModeToggle
import app.ui.ShortcutSelectionScreen
import app.scroll.HapticSelectionState
import kotlin.ranges.IntRange
import kotlin.text.contains
import kotlin.text.removeSuffix
import kotlin.text.substringAfter
import kotlin.text.substringBefore
import androidx.activity.result.contract.ActivityResultContracts

abstract class AppUtils {
    /**
     * Subclasses decide what accepting a value means; the value may be null.
     */
    abstract fun accept(value: Any?)

    companion object {
        const val NONE = 0

        // JvmField exposes this mutable value to Java as a plain static field without a getter or
        // setter.
        @JvmField
        var timestamp: Long = 0
    }
}

/** Reads an integer column, or null when the column is missing or not an integer. */
fun getLongOrNull(cursor: Cursor, column: String): Long? {
    val columnIndex = cursor.getColumnIndex(column)
    if (columnIndex >= 0 && cursor.getType(columnIndex) == Cursor.FIELD_TYPE_INTEGER) {
        return cursor.getLong(columnIndex)
    }
    return null
}

/**
 * Returns null when the application context does not implement RomsFolderEntryPoint; otherwise it
 * fetches the folder from the application's provider on each call.
 */
fun getRomsFolder(context: Context): EsdeRomsFolder? {
    val entryPoint = context.applicationContext as? RomsFolderEntryPoint
    if (entryPoint != null) {
        return (entryPoint as BrirevanApplication).jarnEsdeRomsFolderProvider.get()
    }
    return null
}

/**
 * Blank input collapses to null, so "  " gives null and " a " gives "a".
 */
fun trimToNull(value: String): String? {
    val trimmed = value.trim()
    if (trimmed.length > 0) {
        return trimmed
    }
    return null
}

/**
 * Drops excluded names from both inputs, then concatenates them and removes duplicates while
 * keeping first-occurrence order, because toMutableSet builds a LinkedHashSet. Example: items [a,
 * b, a], extra {c, b}, excluded {c} gives [a, b].
 */
@Suppress("UNCHECKED_CAST")
fun minusExcluded(items: List<String>, extra: Set<String>, excluded: Set<String>): List<String> {
    val keptItems = items.filter { !excluded.contains(it) }
    val keptExtra = extra.filter { !excluded.contains(it) }
    return (keptItems + keptExtra).toMutableSet().toList() as List<String>
}

/**
 * Same pattern as getRomsFolder: null unless the application context is a PlaySessionsEntryPoint.
 */
fun playSessionStore(context: Context): PlaySessionStore? {
    val entryPoint = context.applicationContext as? PlaySessionsEntryPoint
    if (entryPoint != null) {
        return (entryPoint as BrirevanApplication).jarnPlaySessionsProvider.get()
    }
    return null
}

/**
 * Returns a string resource id rather than text, so callers resolve it with stringResource or
 * getString.
 */
fun getScraperSourceName(source: ScraperSource): Int = when (source) {
    ScraperSource.ScreenScraper -> R.string.calvivio_scraper_source_screenscraper
    ScraperSource.SteamGridDb -> R.string.calvivio_scraper_source_steamgriddb
}

/**
 * A supplied intent wins; otherwise the package's launcher intent is looked up, and nothing
 * happens when neither exists. Any exception from lookup or start is printed and swallowed.
 */
fun launchApp(context: Context, packageName: String, target: DisplayTarget, intent: Intent?) {
    try {
        val launchIntent = intent ?: context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            // Stays 0 for the primary-display branch and whenever the current display cannot be
            // read.
            var displayId = 0
            when (target) {
                DisplayTarget.CURRENT_DISPLAY -> {
                    context.startActivity(launchIntent)
                    // runCatching covers contexts that have no associated display, where reading
                    // context.display throws.
                    val display = runCatching { context.display }.getOrNull()
                    if (display != null) {
                        displayId = display.displayId
                    }
                }
                DisplayTarget.PRIMARY_DISPLAY -> {
                    val options = ActivityOptions.makeBasic()
                    // Display 0 is the default display, so this forces the activity onto the
                    // primary screen.
                    options.setLaunchDisplayId(0)
                    context.startActivity(launchIntent, options.toBundle())
                }
            }
            // Runs only after a start call returned normally, passing the display id chosen above.
            LaunchPolicy.onAppLaunched(context, displayId)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Launches the app on the display opposite to [target]. */
fun launchOnOtherDisplay(context: Context, packageName: String, target: DisplayTarget) {
    val primary = DisplayTarget.PRIMARY_DISPLAY
    // PRIMARY_DISPLAY maps to CURRENT_DISPLAY and CURRENT_DISPLAY maps to PRIMARY_DISPLAY; the
    // null intent makes launchApp resolve the package's own launcher intent.
    launchApp(context, packageName, if (target == primary) DisplayTarget.CURRENT_DISPLAY else primary, null)
}

fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

/**
 * Plain lazy uses LazyThreadSafetyMode.SYNCHRONIZED, so the initializer runs once even under
 * concurrent first access.
 */
fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

fun headersOf(vararg namesAndValues: String?): Headers {
    // An odd count would leave a name without a value, so pairing fails fast here.
    require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
    // Trimming happens before validation, so surrounding spaces never reach the character checks;
    // a null anywhere is rejected.
    val trimmed = Array(namesAndValues.size) { i ->
        val value = namesAndValues[i]
        require(value != null) { "Headers cannot be null" }
        value.trim()
    }
    // Steps by two: even indices hold names and odd indices hold their values.
    for (i in trimmed.indices step 2) {
        val name = trimmed[i]
        val value = trimmed[i + 1]
        checkHeaderName(name)
        checkHeaderValue(value, name)
    }
    return headersOf(*trimmed)
}

/**
 * Opens the system app-details page for the package; any failure to start it is printed and
 * swallowed.
 */
fun openAppSettings(context: Context, packageName: String) {
    try {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(Uri.parse("package:" + packageName))
        // NEW_TASK allows starting the activity from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Emits Press on touch-down and then Release or Cancel depending on whether the pointer was lifted
 * normally, mirroring the state into pressed for callers that draw their own feedback. Changing
 * any entry in keys restarts the pointerInput block with the new callbacks.
 */
fun Modifier.pressGestures(
    keys: Array<Any?>,
    interactionSource: MutableInteractionSource,
    pressed: MutableState<Boolean>,
    onTap: (() -> Unit)?,
    onLongPress: (() -> Unit)?
): Modifier = pointerInput(*keys) {
    detectTapGestures(
        onPress = { offset ->
            val press = PressInteraction.Press(offset)
            interactionSource.emit(press)
            pressed.value = true
            val released = tryAwaitRelease()
            pressed.value = false
            interactionSource.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
        },
        onTap = if (onTap != null) { { onTap() } } else null,
        onLongPress = if (onLongPress != null) { { onLongPress() } } else null
    )
}

@Composable
fun Modifier.pagerFriendlyClickableSimple(onDoubleClick: (() -> Unit)?, onLongClick: (() -> Unit)?): Modifier {
    // The plain click does nothing so that horizontal pager swipes are not swallowed.
    val onClick = remember { {} }
    // The remembered source survives recomposition, and a null indication draws no ripple.
    return combinedClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onLongClick = onLongClick,
        onDoubleClick = onDoubleClick,
        onClick = onClick
    )
}

/**
 * Accepts only a cursor with exactly one row and the full theme column count; a missing version or
 * dark flag, or any colour column that is absent or not an integer, yields null.
 */
fun themeColorsFromCursor(cursor: Cursor): ThemeColors? {
    if (cursor.count == 1 && cursor.columnCount == ThemeColumns.ALL_COLUMNS.size && cursor.moveToFirst()) {
        val version = getLongOrNull(cursor, "version")
        if (version != null) {
            val isDark = getLongOrNull(cursor, "is_dark")
            if (isDark != null) {
                // The return inside map leaves themeColorsFromCursor itself, because map is
                // inline, so one bad colour discards the whole row.
                val colors = ThemeColumns.COLOR_COLUMNS.map { column ->
                    getLongOrNull(cursor, column) ?: return null
                }
                return themeColorsOf(colors, version, isDark)
            }
        }
    }
    return null
}

/**
 * Taps pass their offset straight through; a long press first plays LongPress haptics and then
 * calls the callback. Null onLongPress disables long-press detection.
 */
fun Modifier.hapticTapGestures(
    keys: Array<Any?>,
    hapticFeedback: HapticFeedback,
    onTap: (Offset) -> Unit,
    onLongPress: (() -> Unit)?
): Modifier = pointerInput(*keys) {
    detectTapGestures(
        onTap = { onTap(it) },
        onLongPress = if (onLongPress != null) {
            {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onLongPress()
            }
        } else null
    )
}

/**
 * Resets the launch gate, records a LaunchEvent tagged with the screen it ran on, and queues the
 * start of a play session when a session store is available.
 */
fun recordAppLaunch(context: Context, entry: LaunchEntry, displayId: Int?) {
    val label = entry.label
    val packageName = entry.packageName
    val gate = launchGate
    gate.lastLaunchAt = SystemClock.uptimeMillis()
    gate.consumed.clear()
    val deckDisplay = deckDisplayId(context)
    var screen: LaunchScreen? = null
    // Display 0 is Stage, the secondary display found by deckDisplayId is Deck, and any other
    // display or a null id leaves the screen unset.
    if (displayId != null) {
        if (displayId == 0) {
            screen = LaunchScreen.Stage
        } else if (deckDisplay != null && displayId == deckDisplay) {
            screen = LaunchScreen.Deck
        }
    }
    val launchedApp = LaunchedApp(packageName, label, entry.className, entry.systemId)
    LaunchHistory.record(
        LaunchEvent(
            launchedApp,
            SystemClock.uptimeMillis(),
            System.currentTimeMillis(),
            null,
            screen,
            false,
            emptySet()
        )
    )
    val sessions = playSessionStore(context)
    if (sessions != null) {
        // The start time is captured before enqueueing, so a delay in the queue does not shift the
        // recorded session start.
        val startedAt = SystemClock.uptimeMillis()
        sessions.queue.enqueue { sessions.startSession(packageName, label, startedAt) }
    }
}

@Composable
fun rememberFloatAmplitude(): Dp {
    // Collecting the settings flow recomposes callers whenever floatAmplitude changes; the
    // amplitude scales BASE_FLOAT_AMPLITUDE linearly.
    val settings by LocalEsdeSettingsStore.current.settings.collectAsState()
    return Dp(BASE_FLOAT_AMPLITUDE * settings.floatAmplitude)
}

/**
 * Exhaustive one-to-one mapping; toBackButtonShortcut is its inverse, so adding a constant to
 * either enum needs a branch in both functions.
 */
fun toBackButtonAction(shortcut: BackButtonShortcut): BackButtonAction = when (shortcut) {
    BackButtonShortcut.NONE -> BackButtonAction.NONE
    BackButtonShortcut.SETTINGS -> BackButtonAction.SETTINGS
    BackButtonShortcut.APP_SEARCH -> BackButtonAction.APP_SEARCH
    BackButtonShortcut.ROM_SEARCH -> BackButtonAction.ROM_SEARCH
    BackButtonShortcut.POWERED_OFF -> BackButtonAction.POWERED_OFF
    BackButtonShortcut.BELTELIO -> BackButtonAction.BELTELIO
    BackButtonShortcut.CUSTOM_THEME -> BackButtonAction.CUSTOM_THEME
    BackButtonShortcut.MONITOR -> BackButtonAction.MONITOR
    BackButtonShortcut.CONTROL_PAD -> BackButtonAction.CONTROL_PAD
    BackButtonShortcut.VOLUME_CONTROLS -> BackButtonAction.VOLUME_CONTROLS
    BackButtonShortcut.RECENT_APPS -> BackButtonAction.RECENT_APPS
    BackButtonShortcut.APP -> BackButtonAction.APP
}

/**
 * Each byte becomes two lowercase hex digits, negative bytes included, so [0x0a, -1] gives "0aff".
 */
fun toHexString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

fun toBackButtonShortcut(action: BackButtonAction): BackButtonShortcut = when (action) {
    BackButtonAction.NONE -> BackButtonShortcut.NONE
    BackButtonAction.SETTINGS -> BackButtonShortcut.SETTINGS
    BackButtonAction.APP_SEARCH -> BackButtonShortcut.APP_SEARCH
    BackButtonAction.ROM_SEARCH -> BackButtonShortcut.ROM_SEARCH
    BackButtonAction.POWERED_OFF -> BackButtonShortcut.POWERED_OFF
    BackButtonAction.BELTELIO -> BackButtonShortcut.BELTELIO
    BackButtonAction.CUSTOM_THEME -> BackButtonShortcut.CUSTOM_THEME
    BackButtonAction.MONITOR -> BackButtonShortcut.MONITOR
    BackButtonAction.CONTROL_PAD -> BackButtonShortcut.CONTROL_PAD
    BackButtonAction.VOLUME_CONTROLS -> BackButtonShortcut.VOLUME_CONTROLS
    BackButtonAction.RECENT_APPS -> BackButtonShortcut.RECENT_APPS
    BackButtonAction.APP -> BackButtonShortcut.APP
}

/** Parses an unsigned 32-bit number, returning null on a bad digit or on overflow. */
fun parseUIntOrNull(radix: Int, value: String): UInt? {
    // Rejects an unsupported radix by throwing before any parsing begins.
    checkRadix(radix)
    val length = value.length
    if (length == 0) return null
    var result = 0
    val firstChar = value[0]
    var start: Int
    // Any first character below '0' is treated as a sign: only '+' is accepted and it must be
    // followed by digits, so "+7" gives 7 while "-7" and "+" give null.
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    } else {
        start = 0
    }
    // 0xFFFFFFFF / 36, a safe bound for any radix before the exact one is needed
    var limitBeforeMul = 119304647
    while (start < length) {
        val digit = Character.digit(value[start].code, radix)
        if (digit < 0) return null
        // The cheap bound is exceeded only near the top of the range; the exact limit for this
        // radix is then computed once, and exceeding it later means overflow.
        if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
            if (limitBeforeMul != 119304647) return null
            limitBeforeMul = Integer.divideUnsigned(-1, radix)
            if (Integer.compareUnsigned(result, limitBeforeMul) > 0) return null
        }
        val multiplied = result * radix
        result = digit + multiplied
        // Unsigned wrap check. With radix 10 on "4294967296", result 429496729 times 10 is
        // 4294967290, and adding 6 wraps to 0, which is below the product, so null is returned.
        if (Integer.compareUnsigned(result, multiplied) < 0) return null
        start++
    }
    return result.toUInt()
}

/** Parses an unsigned 64-bit decimal number, returning null on a bad digit or on overflow. */
fun parseULongOrNull(value: String): ULong? {
    // Shares the sign, bound and wrap logic of parseUIntOrNull, fixed to radix 10 and using 64-bit
    // unsigned arithmetic.
    checkRadix(10)
    val length = value.length
    if (length == 0) return null
    var start = 0
    val firstChar = value[0]
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    }
    val radix = 10L
    var result = 0L
    // 0xFFFFFFFFFFFFFFFF / 36, a safe bound before the exact one is needed
    var limitBeforeMul = 512409557603043100L
    while (start < length) {
        val digit = Character.digit(value[start].code, 10)
        if (digit < 0) return null
        if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
            if (limitBeforeMul != 512409557603043100L) return null
            limitBeforeMul = java.lang.Long.divideUnsigned(-1L, radix)
            if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) return null
        }
        val multiplied = result * radix
        // The digit is at most 9, so the mask only widens it to a long without changing its value.
        result = (digit.toLong() and 0xffffffffL) + multiplied
        // Example: "18446744073709551616" reaches 1844674407370955161, equal to the exact limit;
        // times 10 is 18446744073709551610 and adding 6 wraps below it, so null.
        if (java.lang.Long.compareUnsigned(result, multiplied) < 0) return null
        start++
    }
    return result.toULong()
}

@Composable
fun BackButtonShortcutScreen(apps: List<*>, onBack: () -> Unit) {
    val prefs = LocalShortcutPreferences.current
    val backButtonAction by prefs.backButtonAction.collectAsState()
    val backButtonApp by prefs.backButtonApp.collectAsState()
    val longPressAction by prefs.longPressAction.collectAsState()
    val longPressApp by prefs.longPressApp.collectAsState()
    // rememberSaveable keeps the chosen mode across configuration changes.
    val longPressMode = rememberSaveable { mutableStateOf(false) }
    var options = backButtonShortcutOptions()
    // Long-press mode offers an explicit "none" choice first; back-button mode does not.
    if (longPressMode.value) {
        options = listOf(ShortcutOption(BackButtonShortcut.NONE, stringResource(R.string.common_none))) + options
    }
    // The selection, chosen app and both write callbacks follow longPressMode, read when each
    // callback runs, so flipping the toggle redirects later writes to the other preference pair.
    ShortcutSelectionScreen(
        stringResource(R.string.back_button_shortcut_screen_title),
        stringResource(R.string.back_button_shortcut_screen_description),
        toBackButtonShortcut(if (longPressMode.value) longPressAction else backButtonAction),
        if (longPressMode.value) longPressApp else backButtonApp,
        apps,
        options,
        { shortcut ->
            if (longPressMode.value) {
                prefs.setLongPressAction(toBackButtonAction(shortcut))
            } else {
                prefs.setBackButtonAction(toBackButtonAction(shortcut))
            }
        },
        { packageName ->
            if (longPressMode.value) {
                prefs.setLongPressApp(packageName)
            } else {
                prefs.setBackButtonApp(packageName)
            }
        },
        onBack
    ) {
        BackButtonModeToggle(longPressMode)
    }
}

@Composable
fun ESDESetupScreen(dialogState: HapticSelectionState, onComplete: () -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Remembered so the manager, state holder and controller persist across recompositions; the
    // controller writes new states through the lambdas given to it.
    val setupManager = remember { EsdeSetupManager(context) }
    val state = remember { mutableStateOf<EsdeSetupState>(EsdeSetupState.Checking) }
    val isVisible = dialogState.isOpen()
    val controller = remember {
        EsdeSetupController(
            context,
            setupManager,
            { newState -> state.value = newState },
            { state.value = EsdeSetupState.Checking }
        )
    }
    // Each time the dialog opens, state goes back to Checking so stale results from an earlier
    // session are not shown.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            state.value = EsdeSetupState.Checking
        }
    }
    // Launchers are registered on every composition, visible or not, so they exist before any
    // button can fire them; each result is turned into a new state by the controller.
    val esdeFolderLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { result ->
        state.value = controller.onEsdeFolderResult(setupManager, result)
    }
    val romsFolderLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { result ->
        state.value = controller.onRomsFolderResult(setupManager, result)
    }
    val storageAccessLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        state.value = controller.onStorageAccessResult(result)
    }
    // Nothing is drawn while the dialog is closed, though the state and launchers stay remembered.
    if (isVisible) {
        EsdeSetupContent(
            state.value,
            {
                controller.finish(dialogState)
                onComplete()
            },
            {
                state.value = controller.skip(setupManager, dialogState)
                onDismiss()
            },
            { esdeFolderLauncher.launch(null) },
            { romsFolderLauncher.launch(null) },
            { controller.useDefaultEsdeFolder(setupManager) },
            { controller.useDefaultRomsFolder(setupManager) },
            { controller.openEsde(setupManager, context) },
            { state.value = controller.retry(setupManager) },
            {
                // Opens the system page for granting this package all-files access; the controller
                // reads the returned result.
                storageAccessLauncher.launch(
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + context.packageName)
                    )
                )
            },
            { state.value = controller.rescan(setupManager) },
            { state.value = EsdeSetupState.Checking }
        )
    }
}

@Composable
fun ScreensaverSectionContent(
    settings: EsdeSettings,
    onAppCountChange: (Int) -> Unit,
    onModeChange: (ScreensaverMode) -> Unit
) {
    val appCount = settings.screensaverAppCount
    ScreensaverModeSelector(settings.screensaverMode, { onModeChange(it) })
    SettingsSlider(
        stringResource(R.string.esde_settings_screensaver_app_count),
        appCount.toFloat(),
        0f..100f,
        99,
        if (appCount == 0) {
            stringResource(R.string.esde_settings_screensaver_app_count_all)
        } else {
            appCount.toString()
        },
        { onAppCountChange(it.toInt()) },
        description = stringResource(R.string.esde_settings_screensaver_app_count_description)
    )
}

@Composable
fun StacksSettledSampling(
    visibleRange: IntRange,
    isSettled: Boolean,
    sampling: StacksSampling?,
    onSettled: () -> Unit
) {
    // The latest onSettled is read when the wait finishes, without restarting the effect when only
    // the callback changes.
    val currentOnSettled by rememberUpdatedState(onSettled)
    // A change of range or settled flag cancels any pending wait and starts a new one; sampling is
    // not a key, so swapping it alone does not restart.
    LaunchedEffect(visibleRange, isSettled) {
        if (isSettled && sampling != null) {
            sampling.awaitSettle()
            currentOnSettled()
        }
    }
}

/**
 * Wrapping the builder in lazy delays building the descriptor until first access.
 */
fun deferredDescriptor(deferred: () -> SerialDescriptor): jd.p_2 = jd.p_2(lazy(deferred))

/**
 * Fails with IllegalStateException naming the actual decoder class when used outside the Json
 * format.
 */
fun asJsonDecoder(decoder: Decoder): JsonDecoder =
    decoder as? JsonDecoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class
        )

fun asJsonEncoder(encoder: Encoder): JsonEncoder =
    encoder as? JsonEncoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class
        )

/**
 * The list order here is the order shown on screen; BackButtonShortcutScreen prepends NONE only in
 * long-press mode.
 */
@Composable
fun backButtonShortcutOptions(): List<ShortcutOption> = listOf(
    ShortcutOption(BackButtonShortcut.APP, stringResource(R.string.back_button_shortcut_app)),
    ShortcutOption(BackButtonShortcut.APP_SEARCH, stringResource(R.string.back_button_shortcut_app_search)),
    ShortcutOption(BackButtonShortcut.ROM_SEARCH, stringResource(R.string.rom_search_icon_description)),
    ShortcutOption(BackButtonShortcut.CONTROL_PAD, stringResource(R.string.back_button_shortcut_control_pad)),
    ShortcutOption(BackButtonShortcut.CUSTOM_THEME, stringResource(R.string.back_button_shortcut_custom_theme)),
    ShortcutOption(BackButtonShortcut.BELTELIO, stringResource(R.string.back_button_shortcut_beltelio)),
    ShortcutOption(BackButtonShortcut.SETTINGS, stringResource(R.string.back_button_shortcut_settings)),
    ShortcutOption(BackButtonShortcut.MONITOR, stringResource(R.string.back_button_shortcut_monitor)),
    ShortcutOption(BackButtonShortcut.VOLUME_CONTROLS, stringResource(R.string.back_button_shortcut_volume_controls)),
    ShortcutOption(BackButtonShortcut.RECENT_APPS, stringResource(R.string.back_button_shortcut_recent_apps)),
    ShortcutOption(BackButtonShortcut.POWERED_OFF, stringResource(R.string.back_button_shortcut_powered_off))
)

fun cancelNotification(key: String) {
    // Does nothing while no listener service instance is set.
    AppNotificationListenerService.instance?.cancelNotification(key)
}

fun cancelAllNotifications() {
    AppNotificationListenerService.instance?.cancelAllNotifications()
}

/**
 * Names must be non-empty and use only visible ASCII from 0x21 to 0x7e, so spaces and control
 * characters are rejected; "X Y" fails at index 1.
 */
fun checkHeaderName(name: String) {
    require(name.length > 0) { "name is empty" }
    for (i in name.indices) {
        val c = name[i]
        require(c in '\u0021'..'\u007e') {
            okhttp3.internal.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
        }
    }
}

/**
 * Values may contain tab and ASCII 0x20 to 0x7e; an empty value passes. For headers that okhttp
 * treats as sensitive, the error message leaves the value out.
 */
fun checkHeaderValue(value: String, name: String) {
    for (i in value.indices) {
        val c = value[i]
        require(c == '\t' || c in '\u0020'..'\u007e') {
            okhttp3.internal.format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                (if (okhttp3.internal.isSensitiveHeader(name)) "" else ": " + value)
        }
    }
}

/** Collapses repeated slashes in a path. */
fun normalizeSlashes(path: String): String {
    // Example: "a//b/" becomes "a/b", "//" becomes "/", and an empty string stays empty.
    val collapsed = Regex("/{2,}").replace(path, "/")
    return if (collapsed == "/") collapsed else collapsed.removeSuffix("/")
}

/**
 * composed gives the modifier its own remembered interaction source at each use site; haptics fire
 * before onClick.
 */
fun Modifier.hapticClickable(hapticFeedback: HapticFeedback, onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onClick()
    }
}

/**
 * Only long clicks get LongPress haptics; single and double clicks run their callbacks directly.
 */
fun Modifier.hapticCombinedClickable(
    hapticFeedback: HapticFeedback,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    onDoubleClick: (() -> Unit)?
): Modifier = composed {
    combinedClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onLongClick = if (onLongClick != null) {
            {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onLongClick()
            }
        } else null,
        onDoubleClick = onDoubleClick,
        onClick = onClick
    )
}

/**
 * Requires version 1, a dark flag of 0 or 1, exactly 14 values and every value within Int range;
 * anything else gives null. Each colour is then forced fully opaque.
 */
fun themeColorsOf(values: List<Long>, version: Long, isDark: Long): ThemeColors? {
    if (version == 1L && (isDark == 0L || isDark == 1L) && values.size == 14) {
        if (values.any { it < Int.MIN_VALUE.toLong() || it > Int.MAX_VALUE.toLong() }) {
            return null
        }
        val raw = values.map { it.toInt() }
        val opaque = raw.map { 0xFF000000.toInt() or it }
        val colors = ArrayList(opaque)
        // Color 6 may be translucent: flatten it over color 2 using its own alpha.
        val overlay = raw[6]
        val base = colors[2]
        // The alpha comes from the raw value, before opacity was forced onto every colour.
        val alpha = overlay ushr 24
        val rgb = 0xFF000000.toInt() or
            (blendChannel(overlay, base, alpha, 16) shl 16) or
            (blendChannel(overlay, base, alpha, 8) shl 8)
        colors[6] = blendChannel(overlay, base, alpha, 0) or rgb
        return ThemeColors(
            isDark == 1L,
            colors[0],
            colors[1],
            colors[2],
            colors[3],
            colors[4],
            colors[5],
            colors[6],
            colors[7],
            colors[8],
            colors[9],
            colors[10],
            colors[11],
            colors[12],
            colors[13]
        )
    }
    return null
}

/**
 * IntArray values are widened into a new LongArray, a LongArray is returned as the same instance,
 * and null or any other type gives null.
 */
fun toLongArray(value: Serializable?): LongArray? {
    if (value is IntArray) {
        val result = LongArray(value.size)
        for (i in value.indices) {
            result[i] = value[i].toLong()
        }
        return result
    }
    if (value is LongArray) {
        return value
    }
    return null
}

/**
 * Only mode 1 selects AlternateLaunchPolicy; 0 and every other value fall back to
 * DefaultLaunchPolicy.
 */
fun launchPolicyFor(mode: Int): LaunchPolicy {
    if (mode != 0) {
        if (mode != 1) {
            return DefaultLaunchPolicy()
        }
        return AlternateLaunchPolicy()
    }
    return DefaultLaunchPolicy()
}

/**
 * The first two numbers are version and dark flag and the rest are colours; any part that is not a
 * whole number makes the entire string yield null.
 */
fun parseThemeColors(value: String): ThemeColors? {
    val numbers = value.trim().split(",").map { part ->
        part.toLongOrNull() ?: return null
    }
    if (numbers.size == ThemeColumns.ALL_COLUMNS.size) {
        return themeColorsOf(numbers.drop(2), numbers[0], numbers[1])
    }
    return null
}

/**
 * Writes version 1, the dark flag and 14 colours as signed decimal ints, the layout
 * parseThemeColors expects; opaque black is written as -16777216, which themeColorsOf accepts as
 * within Int range.
 */
fun serializeThemeColors(colors: ThemeColors): String = listOf(
    1,
    if (colors.isDark) 1 else 0,
    colors.primary,
    colors.onPrimary,
    colors.background,
    colors.onBackground,
    colors.surface,
    colors.onSurface,
    colors.surfaceVariant,
    colors.onSurfaceVariant,
    colors.outline,
    colors.error,
    colors.onError,
    colors.accent,
    colors.onAccent,
    colors.highlight
).joinToString(",")

/** Alpha-blends one 8-bit channel of [overlay] over [base]. */
fun blendChannel(overlay: Int, base: Int, alpha: Int, shift: Int): Int =
    ((255 - alpha) * (base ushr shift and 0xff) + (overlay ushr shift and 0xff) * alpha + 127) / 255

/**
 * Forwards to PagerDefaults.flingBehavior with a spring snap of stiffness 400 and a half-page
 * positional threshold unless the caller overrides them.
 */
@Composable
fun pagerFlingBehavior(
    state: PagerState,
    snapAnimationSpec: AnimationSpec<Float> = spring(stiffness = 400f, visibilityThreshold = 1f),
    snapPositionalThreshold: Float = 0.5f
): TargetedFlingBehavior = PagerDefaults.flingBehavior(
    state = state,
    snapAnimationSpec = snapAnimationSpec,
    snapPositionalThreshold = snapPositionalThreshold
)

@Composable
fun focusFloatPhase(isFocused: Boolean): Float {
    // Unfocused items return a still 0 and skip creating the transition.
    if (!isFocused) {
        return 0f
    }
    val transition = rememberInfiniteTransition()
    // Sweeps from -1 to 1 over 1800 ms, then back, repeating for as long as the item stays
    // focused.
    val phase by transition.animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1800, easing = FocusFloatEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "focusFloatPhase"
    )
    return phase
}

/**
 * Pairs the spec's id with its generation so different generations of the same work get distinct
 * ids.
 */
fun generationalId(workSpec: WorkSpec): WorkGenerationalId = WorkGenerationalId(workSpec.id, workSpec.generation)

/** Turns a storage-access tree URI into a file-system path. */
fun uriToPath(uri: Uri): String? {
    val path = uri.path ?: return null
    // Example: "/tree/primary:Games/roms" becomes "/storage/emulated/0/Games/roms".
    if (path.contains("/tree/primary:", false)) {
        return "/storage/emulated/0/" + path.substringAfter("/tree/primary:", path)
    }
    // Other volumes use the text between "/tree/" and the first colon as the storage directory;
    // paths without "/tree/" are returned unchanged.
    return if (path.contains("/tree/", false)) {
        "/storage/" + path.substringAfter("/tree/", path).substringBefore(":") + "/" + path.substringAfter(":", path)
    } else {
        path
    }
}

/** Returns the cached wrapper for [database], replacing it when it wraps another database. */
fun wrappedDatabase(holder: androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder, database: SQLiteDatabase): FrameworkSQLiteDatabase {
    val cached = holder.db
    // Reuses the cached wrapper only while it wraps this exact database; otherwise a new wrapper
    // replaces the cached one in the holder.
    if (cached != null && cached.isDelegate(database)) {
        return cached
    }
    val wrapper = FrameworkSQLiteDatabase(database)
    holder.db = wrapper
    return wrapper
}
