/*
 * Gathers static helpers for Kotlin and Java callers: settings setters, Compose helpers for result
 * launchers, tab reordering, focus animation and theme tokens, writers for length-prefixed Parcel
 * fields, host-name canonicalization with its own IPv6 parser, a path-data parser and small
 * conversions. The file-level suppression lets it use declarations that their own modules keep
 * internal. Every Parcel field writer follows one protocol: writeHeader reserves a length slot and
 * returns where the payload starts, the payload is written, and finishHeader must then get that
 * start to back-fill the length. Each settings setter replaces the dispatcher's PrefsState before
 * writing preferences, so state readers see the new value first. The abstract class only carries
 * kind, which switches hashCode and toString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.launcher

import android.content.Context
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.net.NetworkRequest
import android.util.Log
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.core.content.edit
import com.google.common.primitives.Ints
import app.colors.AccentStyle
import app.colors.OnAccentColors
import brian.home.BaseApplication
import app.graphics.PathNode
import app.input.DialogType
import app.input.JarnInputLayer
import app.input.KeyBindingRegistry
import app.input.KeyBindingTable
import app.ixtelor.theme.ColorScheme
import app.ixtelor.theme.JarnMotion
import app.ixtelor.theme.JarnRadius
import app.ixtelor.theme.LocalJarnColors
import app.ixtelor.theme.LocalJarnLook
import app.ixtelor.theme.LocalJarnMotion
import app.ixtelor.theme.LocalJarnRadius
import app.ixtelor.theme.LocalJarnSpace
import app.ixtelor.theme.LocalJarnType
import app.ixtelor.theme.Spacing
import app.ixtelor.theme.TypeScale
import app.ixtelor.theme.contrastRatio
import app.layouts.CustomLayout
import app.layouts.GridLayout
import app.layouts.LayoutStyle
import app.layouts.LegacyGridLayout
import app.layouts.LegacyListLayout
import app.layouts.ListLayout
import app.library.LibraryGame
import app.library.ParsedGameKey
import app.library2.GameEntity
import app.prefs.PrefsState
import app.prefs.removeKey
import app.prefs.saveBoolean
import app.prefs.saveString
import app.shell.StripReorderCallback
import app.editor.DpadKeyHandler as TabReorderKeyHandler
import kotlin.text.BYTE_TO_LOWER_CASE_HEX_DIGITS
import app.themes.importing.EmptyImportState
import app.themes.importing.ErrorKind
import app.themes.importing.ThemeImportError
import app.themes.importing.ThemeImportFailure
import app.themes.importing.ThemeImportTooNew
import app.actions.DeviceStats
import app.editor.SelectionState as JarnTabReorderState
import androidx.work.impl.utils.NetworkRequestCompat
import androidx.work.Logger
import androidx.sqlite.SQLiteStatement
import brian.home.BrirevanApplication
import brian.home.R
import okhttp3.internal.parseHexDigit
import okio.Buffer
import org.json.JSONArray
import java.net.IDN
import java.net.InetAddress
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.UUID

/**
 * Base type whose only state is kind. Subclasses supply process. A kind of 7 makes an instance's
 * hashCode and toString depend only on its class name.
 */
abstract class JarnHelpers(
    val kind: Int
) {
    companion object {
        const val KIND_DEFAULT = 0
        const val FLAGS_NONE = 0

        @JvmStatic
        fun joinPath(parent: String, filename: String?, name: String): String {
            return "$parent/${filename ?: name}"
        }

        /**
         * Parses the compact form YYYYMMDD with an optional THHMMSS part and returns epoch
         * milliseconds read as UTC. Nothing is checked: short or non-digit input throws
         * StringIndexOutOfBoundsException or NumberFormatException.
         */
        @JvmStatic
        fun parseBasicDateTime(value: String): Long {
            val trimmed = value.trim()
            // Drop any trailing UTC offset.
            val withoutMinus = trimmed.substringBefore('-', trimmed)
            // With no delimiter, substringBefore returns its default, here the whole string. Any
            // trailing 'Z' stays but is never read, because only fixed positions are read.
            val stripped = withoutMinus.substringBefore('+', withoutMinus)
            // Date fields come from fixed positions 0-3, 4-5 and 6-7, so separators inside the
            // date are not accepted.
            val year = stripped.substring(0, 4).toInt()
            val month = stripped.substring(4, 6).toInt()
            val day = stripped.substring(6, 8).toInt()
            val hour: Int
            val minute: Int
            val second: Int

            // Once a 'T' is present, hours, minutes and seconds must all follow it as two digits
            // each. Without a 'T' the time is midnight.
            val tIdx = stripped.indexOf('T')
            if (tIdx >= 0) {
                hour = stripped.substring(tIdx + 1, tIdx + 3).toInt()
                minute = stripped.substring(tIdx + 3, tIdx + 5).toInt()
                second = stripped.substring(tIdx + 5, tIdx + 7).toInt()
            } else {
                hour = 0
                minute = 0
                second = 0
            }
            // clear() zeroes milliseconds and every unset field, so the result is a whole second.
            // The month is one-based in the text and zero-based in Calendar, hence month - 1.
            val cal = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
            cal.clear()
            cal.set(year, month - 1, day, hour, minute, second)
            return cal.timeInMillis
        }

        /**
         * Reverses the key built by toRecord. The limit of 3 keeps colons inside the path, so
         * "12:snes:dir:a.sfc" gives sourceId 12, systemId "snes" and relativePath "dir:a.sfc". It
         * returns null when there are fewer than three parts or when the first part is not a Long.
         */
        @JvmStatic
        fun parseTriple(key: String): ParsedGameKey? {
            val parts = key.split(":", limit = 3)
            if (parts.size != 3) return null
            val sourceId = parts[0].toLongOrNull() ?: return null
            return ParsedGameKey().apply { this.sourceId = sourceId; systemId = parts[1]; relativePath = parts[2] }
        }

        /**
         * Stores the set as a JSON array string, in the set's iteration order. An empty set
         * deletes the key instead of storing "[]", so it leaves no entry.
         */
        @JvmStatic
        fun putStringSet(
            settingsLoader: SettingsLoader,
            key: String,
            value: Set<String>
        ) {
            if (value.isEmpty()) {
                settingsLoader.preferences.removeKey(key)
                return
            }
            settingsLoader.preferences.edit {
                putString(key, JSONArray(value.toList()).toString())
            }
        }

        /**
         * Each setter below copies PrefsState with one field changed and assigns it before
         * persisting under a fixed key. If the dispatcher holds another type, the cast throws
         * ClassCastException.
         */
        @JvmStatic
        fun setScreenScraperDevId(settingsLoader: SettingsLoader, value: String) {
            settingsLoader.dispatcher.value = (settingsLoader.dispatcher.value as PrefsState).copy(screenScraperDevId = value)
            settingsLoader.preferences.saveString("screenscraper_dev_id", value)
        }

        @JvmStatic
        fun setScreenScraperDevPassword(settingsLoader: SettingsLoader, value: String) {
            settingsLoader.dispatcher.value = (settingsLoader.dispatcher.value as PrefsState).copy(screenScraperDevPassword = value)
            settingsLoader.preferences.saveString("screenscraper_dev_password", value)
        }

        @JvmStatic
        fun setScreenScraperEnabled(settingsLoader: SettingsLoader, value: Boolean) {
            settingsLoader.dispatcher.value = (settingsLoader.dispatcher.value as PrefsState).copy(screenScraperEnabled = value)
            settingsLoader.preferences.saveBoolean("screenscraper_enabled", value)
        }

        @JvmStatic
        fun setScreenScraperMediaTypes(settingsLoader: SettingsLoader, value: Set<String>) {
            settingsLoader.dispatcher.value = (settingsLoader.dispatcher.value as PrefsState).copy(screenScraperMediaTypes = value)
            putStringSet(settingsLoader, "screenscraper_media_types", value)
        }

        /**
         * Persists through edit directly, then reads the state back. The credentials handed to the
         * logger therefore pair the new id with whatever password is current.
         */
        @JvmStatic
        fun setScreenScraperUserId(settingsLoader: SettingsLoader, value: String) {
            settingsLoader.dispatcher.value = (settingsLoader.dispatcher.value as PrefsState).copy(screenScraperUserId = value)
            settingsLoader.preferences.edit {
                putString("screenscraper_user_id", value)
            }
            // Read after the assignment above, so it already holds the new id.
            val state = settingsLoader.dispatcher.value as PrefsState
            settingsLoader.logger.saveUserCredentials(
                state.screenScraperUserId,
                state.screenScraperUserPassword
            )
        }

        /**
         * Mirrors setScreenScraperUserId: the new password is saved together with the current id.
         */
        @JvmStatic
        fun setScreenScraperUserPassword(settingsLoader: SettingsLoader, value: String) {
            settingsLoader.dispatcher.value = (settingsLoader.dispatcher.value as PrefsState).copy(screenScraperUserPassword = value)
            settingsLoader.preferences.edit {
                putString("screenscraper_user_password", value)
            }
            val state = settingsLoader.dispatcher.value as PrefsState
            settingsLoader.logger.saveUserCredentials(
                state.screenScraperUserId,
                state.screenScraperUserPassword
            )
        }

        /**
         * Besides the state and preferences, this also passes the key to logger.saveSgdbKey.
         */
        @JvmStatic
        fun setSteamGridDbApiKey(settingsLoader: SettingsLoader, apiKey: String) {
            settingsLoader.dispatcher.value = (settingsLoader.dispatcher.value as PrefsState).copy(steamGridDbApiKey = apiKey)
            settingsLoader.preferences.saveString("steamgriddb_api_key", apiKey)
            settingsLoader.logger.saveSgdbKey(apiKey)
        }

        @JvmStatic
        fun setSteamGridDbEnabled(settingsLoader: SettingsLoader, value: Boolean) {
            settingsLoader.dispatcher.value = (settingsLoader.dispatcher.value as PrefsState).copy(steamGridDbEnabled = value)
            settingsLoader.preferences.saveBoolean("steamgriddb_enabled", value)
        }

        @JvmStatic
        fun setSteamGridDbMediaTypes(settingsLoader: SettingsLoader, value: Set<String>) {
            settingsLoader.dispatcher.value = (settingsLoader.dispatcher.value as PrefsState).copy(steamGridDbMediaTypes = value)
            putStringSet(settingsLoader, "steamgriddb_media_types", value)
        }

        /**
         * Registers with the ambient ActivityResultRegistry under a key kept by rememberSaveable.
         * A result that arrives after the activity is recreated therefore reaches the recreated
         * callback. Only a change of registry, key or contract registers again; a new onResult is
         * picked up through updated state without registering again.
         */
        @Composable
        @JvmStatic
        fun <I, O> rememberLauncherForActivityResult(
            contract: ActivityResultContract<I, O>,
            onResult: (O) -> Unit
        ): ManagedActivityResultLauncher<I, O> {
            val currentContract = rememberUpdatedState(contract)
            val currentOnResult = rememberUpdatedState(onResult)
            val key = rememberSaveable { UUID.randomUUID().toString() }
            // Throws when no registry owner is provided.
            val registryOwner = LocalActivityResultRegistryOwner.current
                ?: throw IllegalStateException(
                    "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
                )
            val activityResultRegistry = registryOwner.activityResultRegistry
            val launcherHolder = remember { ActivityResultLauncherHolder<I>() }
            // The launcher reads currentContract when it launches, so it always sees the latest
            // contract, even before the effect registers again.
            val launcher = remember { ManagedActivityResultLauncher(launcherHolder, currentContract) }
            // When a key changes, disposal unregisters the old registration before the new one is
            // made. Leaving the composition also unregisters.
            DisposableEffect(activityResultRegistry, key, contract) {
                launcherHolder.launcher = activityResultRegistry.register(key, contract) {
                    // Calls the latest onResult at delivery time, not the lambda captured at
                    // registration.
                    currentOnResult.value(it)
                }
                onDispose { launcherHolder.unregister() }
            }
            return launcher
        }

        /**
         * Creates the reorder state once per call site. Its onCommit goes through updated state,
         * so new tabs or a new onReorder reach the callback without rebuilding the state and
         * losing the selection.
         */
        @Composable
        @JvmStatic
        fun rememberStripReorder(tabs: List<Any?>, onReorder: (Any?) -> Unit): JarnTabReorderState {
            // The callback is rebuilt only when tabs or onReorder change.
            val onMove: (Any?) -> Unit = remember(onReorder, tabs) { StripReorderCallback(tabs, onReorder) }
            val currentOnMove = rememberUpdatedState(onMove)
            return remember {
                JarnTabReorderState().apply {
                    onCommit = { move -> currentOnMove.value(move) }
                    // Initial state: nothing selected, no items, zero progress, nothing pending.
                    selectedIndex = mutableStateOf(null)
                    items = mutableStateOf(emptyList())
                    progress = mutableStateOf(0f)
                    pending = mutableStateOf(false)
                    itemCache = mutableStateMapOf()
                }
            }
        }

        /**
         * A disabled style comes back unchanged, and color is ignored. Otherwise a new AccentStyle
         * is built from the opaque color and a dark-content flag.
         */
        @JvmStatic
        fun withAccentColor(style: AccentStyle, color: Int): AccentStyle {
            if (!style.enabled) {
                return style
            }
            // Forces the alpha byte to full, so 0x00336699 becomes 0xFF336699.
            val opaque = color or 0xFF000000.toInt()
            // With autoContrast, dark content is chosen when the dark on-accent color contrasts at
            // least as well as the light one, so ties go to dark. Without it, the style's own flag
            // is kept.
            val darkContent = if (style.autoContrast) {
                val accent = Color(opaque)
                contrastRatio(OnAccentColors.dark, accent) >= contrastRatio(OnAccentColors.light, accent)
            } else {
                style.darkContent
            }
            return AccentStyle(opaque, darkContent)
        }

        /**
         * Maps an import result to a string resource id, or null for the empty state, which has no
         * message. Both whens are expressions with no else, so a new ErrorKind subtype or failure
         * reason fails to compile until it is mapped here.
         */
        @JvmStatic
        fun themeImportErrorMessage(error: ErrorKind): Int? {
            return when (error) {
                is EmptyImportState -> null
                is ThemeImportTooNew -> R.string.calvivio_theme_import_too_new
                is ThemeImportFailure -> when (error.reason) {
                    ThemeImportError.FileUnreadable      -> R.string.calvivio_theme_import_unreadable
                    ThemeImportError.NotAZip             -> R.string.calvivio_theme_import_not_a_theme
                    ThemeImportError.TooManyEntries,
                    ThemeImportError.ZipBomb             -> R.string.calvivio_theme_import_too_large
                    ThemeImportError.ZipSlip,
                    ThemeImportError.UnsafePath          -> R.string.calvivio_theme_import_unsafe
                    ThemeImportError.InvalidThemeSpecJson -> R.string.calvivio_theme_import_damaged
                }
            }
        }

        /**
         * Returns a canonical host or null. Any colon marks an IP literal, bracketed or not: it is
         * parsed into bytes and printed in shortest lowercase hex form. Other hosts go through IDN
         * to ASCII and lowercasing, and are rejected if empty or if they contain control
         * characters, space, DEL or any of #%/:?@[\].
         */
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            if (host.contains(":")) {
                val bracketed = host.startsWith("[") && host.endsWith("]")
                val address = (if (bracketed) {
                    parseIpv6Bytes(1, host.length - 1, host)
                } else {
                    parseIpv6Bytes(0, host.length, host)
                }) ?: return null
                // getByAddress turns an IPv4-mapped 16-byte address into a 4-byte IPv4 address,
                // which is why the when also handles size 4.
                val bytes = address.address

                return when (bytes.size) {
                    16 -> {
                        // IPv6 address.
                        var longestRunOffset = -1
                        var longestRunLength = 0
                        run {
                            var i = 0
                            while (i < bytes.size) {
                                val currentRunOffset = i
                                while (i < 16 && bytes[i].toInt() == 0 && bytes[i + 1].toInt() == 0) {
                                    i += 2
                                }
                                val currentRunLength = i - currentRunOffset
                                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                                    longestRunOffset = currentRunOffset
                                    longestRunLength = currentRunLength
                                }
                                // Steps past the non-zero group that ended the run, or past the
                                // end.
                                i += 2
                            }
                        }
                        // The run becomes one ':' followed by the next group's own leading ':',
                        // which makes "::". Groups 1,0,0,0,0,0,0,1 trace as "1", then ':' with a
                        // jump from byte 2 to byte 14, then ":1", giving "1::1". All zeros give
                        // "::" through the end check.
                        val result = Buffer()
                        var index = 0
                        var value: Int
                        while (index < bytes.size) {
                            if (index == longestRunOffset) {
                                result.writeByte(':'.code)
                                index += longestRunLength
                                if (index == 16) result.writeByte(':'.code)
                                continue
                            }
                            if (index > 0) result.writeByte(':'.code)
                            value =
                                ((bytes[index].toInt() and 0xff) shl 8) or (bytes[index + 1].toInt() and 0xff)
                            // okio writes lowercase hex without leading zeros, so group 0x00AB
                            // prints as "ab".
                            result.writeHexadecimalUnsignedLong(value.toLong())
                            index += 2
                        }
                        result.readUtf8()
                    }

                    4 -> address.hostAddress
                    else -> throw AssertionError("Invalid IPv6 address: '$host'")
                }
            }
            // IDN.toASCII throws IllegalArgumentException for labels it cannot convert, which maps
            // to null. Locale.US keeps lowercasing independent of the device locale.
            val lower = try {
                IDN.toASCII(host).lowercase(Locale.US)
            } catch (e: IllegalArgumentException) {
                return null
            }
            return lower.takeIf { it.isNotEmpty() && it.all { ch -> ch.code > 31 && ch.code < 127 && ch !in " #%/:?@[\\]" } }
        }

        /**
         * Builds the key as "sourceId:systemId:relativePath", the form parseTriple reads back. The
         * title comes from displayName, and the remaining fields are copied one to one.
         */
        @JvmStatic
        fun toRecord(entity: GameEntity): LibraryGame {
            return LibraryGame(
                id = entity.id,
                key = listOf(
                    entity.sourceId,
                    entity.systemId,
                    entity.relativePath
                ).joinToString(":"),
                systemId = entity.systemId,
                title = entity.displayName,
                relativePath = entity.relativePath,
                absolutePath = entity.absolutePath,
                isFavorite = entity.isFavorite,
                playCount = entity.playCount,
                playTimeMinutes = entity.playTimeMinutes,
                lastPlayed = entity.lastPlayed,
                description = entity.description,
                developer = entity.developer,
                publisher = entity.publisher,
                genre = entity.genre,
                players = entity.players,
                releaseDate = entity.releaseDate,
                rating = entity.rating,
                emulatorPackage = entity.emulatorPackage,
                launchCommand = entity.launchCommand
            )
        }

        /**
         * The Nothing return type lets callers use it where a value is expected. input[pos] itself
         * throws if pos is out of range.
         */
        @JvmStatic
        fun throwUnexpectedChar(pos: Int, input: String, c: String): Nothing {
            throw IllegalArgumentException("Expected $c at index $pos, but was '${input[pos]}'")
        }

        /**
         * A null array writes nothing, not even a header, so an absent field takes no space.
         * Otherwise the array is written between writeHeader and finishHeader.
         */
        @JvmStatic
        fun writeByteArrayField(
            parcel: Parcel,
            id: Int,
            byteArray: ByteArray?
        ) {
            if (byteArray == null) return
            val start = writeHeader(
                parcel = parcel,
                id = id
            )
            parcel.writeByteArray(byteArray)
            finishHeader(
                parcel = parcel,
                start = start
            )
        }

        /**
         * Same null skip and header framing; the binder is written as a strong binder reference.
         */
        @JvmStatic
        fun writeBinderField(
            parcel: Parcel,
            id: Int,
            binder: IBinder?
        ) {
            if (binder == null) return
            val start = writeHeader(
                parcel = parcel,
                id = id
            )
            parcel.writeStrongBinder(binder)
            finishHeader(
                parcel = parcel,
                start = start
            )
        }

        /**
         * Same null skip and framing around Parcel.writeIntArray.
         */
        @JvmStatic
        fun writeIntArrayField(parcel: Parcel, id: Int, intArray: IntArray?) {
            if (intArray == null) return
            val start = writeHeader(
                parcel = parcel,
                id = id
            )
            parcel.writeIntArray(intArray)
            finishHeader(
                parcel = parcel,
                start = start
            )
        }

        /**
         * Same framing. flags go unchanged to the value's own writeToParcel, which writes its
         * bytes inline.
         */
        @JvmStatic
        fun writeParcelableField(
            parcel: Parcel,
            id: Int,
            value: Parcelable?,
            flags: Int
        ) {
            if (value == null) return
            val start = writeHeader(
                parcel = parcel,
                id = id
            )
            value.writeToParcel(parcel, flags)
            finishHeader(
                parcel = parcel,
                start = start
            )
        }

        /**
         * Same null skip and framing around Parcel.writeString.
         */
        @JvmStatic
        fun writeStringField(
            parcel: Parcel,
            id: Int,
            string: String?
        ) {
            if (string == null) return
            val start = writeHeader(
                parcel = parcel,
                id = id
            )
            parcel.writeString(string)
            finishHeader(
                parcel = parcel,
                start = start
            )
        }

        /**
         * Installs a capturing input layer that is active only while the reorder state has a
         * selection. The key handler is created once per state object and bound to it through its
         * pager field.
         */
        @Composable
        @JvmStatic
        fun JarnTabReorderInput(reorder: JarnTabReorderState) {
            @Suppress("UNCHECKED_CAST")
            val onKeyEvent: (Any?) -> Boolean = remember(reorder) { TabReorderKeyHandler().also { it.pager = reorder } as (Any?) -> Boolean }
            JarnInputLayer(DialogType.Capture, reorder.hasSelection(), onKeyEvent = onKeyEvent)
        }

        /**
         * Layout: header, element count, then for each element either an int 0 for null, or a size
         * int followed by the element's bytes. The size slot is written as 1 first and then
         * overwritten with the byte length.
         */
        @JvmStatic
        fun writeParcelableArrayField(
            parcel: Parcel,
            id: Int,
            values: Array<Parcelable?>?,
            flags: Int
        ) {
            if (values == null) return
            val start = writeHeader(
                parcel = parcel,
                id = id
            )
            val n = values.size
            parcel.writeInt(n)
            for (i in 0 until n) {
                val p = values[i]
                if (p == null) {
                    parcel.writeInt(0)
                    continue
                }
                // Remembers where the size slot is. After the element is written, the parcel seeks
                // back to overwrite the slot with the length, then returns to the end so the next
                // element appends. An element that writes 12 bytes leaves 12 in its slot.
                val sizePos = parcel.dataPosition()
                parcel.writeInt(1)
                val itemStart = parcel.dataPosition()
                p.writeToParcel(parcel, flags)
                val itemEnd = parcel.dataPosition()
                parcel.setDataPosition(sizePos)
                parcel.writeInt(itemEnd - itemStart)
                parcel.setDataPosition(itemEnd)
            }
            finishHeader(
                parcel = parcel,
                start = start
            )
        }

        /**
         * Returns -1 for null, which keeps it distinct from 0 slashes. "a/b/c" gives 2.
         */
        @JvmStatic
        fun countSlashes(filename: String?): Int {
            if (filename != null) {
                var count = 0
                for (char in filename) {
                    if (char == '/') count++
                }
                return count
            }
            return -1
        }

        /**
         * Same element layout as writeParcelableArrayField, but every element is written with
         * flags 0, and id comes after the list in the parameter order.
         */
        @JvmStatic
        fun writeParcelableListField(parcel: Parcel, list: List<Parcelable?>?, id: Int) {
            if (list == null) return
            val start = writeHeader(parcel, id)
            val size = list.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                val p = list[i]
                if (p == null) {
                    parcel.writeInt(0)
                    continue
                }
                val sizePos = parcel.dataPosition()
                parcel.writeInt(1)
                val itemStart = parcel.dataPosition()
                p.writeToParcel(parcel, 0)
                val itemEnd = parcel.dataPosition()
                parcel.setDataPosition(sizePos)
                parcel.writeInt(itemEnd - itemStart)
                parcel.setDataPosition(itemEnd)
            }
            finishHeader(parcel, start)
        }

        /**
         * Animates toward 1.05 while focused and 1.0 otherwise. A damping ratio of 0.5 is
         * underdamped, so the scale overshoots before it settles, and the high stiffness keeps the
         * motion short.
         */
        @Composable
        @JvmStatic
        fun animatedFocusedScale(isFocused: Boolean): Float =
            animateFloatAsState(
                targetValue = if (isFocused) 1.05f else 1.0f,
                animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500.0f),
                label = "scale"
            ).value

        /**
         * The first int has its upper 16 bits set and id ORed into the low bits, so id must fit in
         * 16 bits or it changes bits already set. A zero length placeholder follows, and the
         * position after it is returned for finishHeader.
         */
        @JvmStatic
        fun writeHeader(parcel: Parcel, id: Int): Int {
            parcel.writeInt(
                (-0x10000) or
                        id
            )
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        /**
         * Looks for an exact name match first, then for the name wrapped in backticks, and returns
         * -1 if neither is found. A column reported as "`id`" is therefore found for "id". With
         * duplicate names the lowest index wins.
         */
        @JvmStatic
        fun findColumnIndex(cursor: SQLiteStatement, columnName: String): Int {
            val columnCount = cursor.getColumnCount()
            var index = 0
            while (true) {
                if (index >= columnCount) {
                    index = -1
                    break
                }
                if (columnName == cursor.getColumnName(index)) {
                    break
                }
                index++
            }
            if (index >= 0) {
                return index
            }

            val escapedName = "`$columnName`"
            val columnCount2 = cursor.getColumnCount()
            var index2 = 0
            while (true) {
                if (index2 >= columnCount2) {
                    index2 = -1
                    break
                }
                if (escapedName == cursor.getColumnName(index2)) {
                    break
                }
                index2++
            }
            if (index2 >= 0) {
                return index2
            }

            return -1
        }

        /**
         * An empty call returns the shared immutable empty list. Otherwise the spread copies
         * values, and Guava wraps that copy in a fixed-size list, so the caller's array and the
         * result are independent.
         */
        @JvmStatic
        fun asIntList(vararg values: Int): List<Int> {
            if (values.isEmpty()) {
                return Collections.emptyList()
            }
            return Ints.asList(*values)
        }

        /**
         * Truncates or zero-pads to newSize: [1,2,3] to 5 gives [1,2,3,0,0], and to 2 gives [1,2].
         * A negative newSize throws IllegalStateException.
         */
        @JvmStatic
        fun copyOfFloats(sourceArray: FloatArray, newSize: Int): FloatArray {
            return when {
                newSize >= 0 -> {
                    val oldSize = sourceArray.size
                    if (oldSize < 0) {
                        throw ArrayIndexOutOfBoundsException()
                    }
                    val n = Math.min(
                        oldSize,
                        newSize
                    )
                    val result = FloatArray(newSize)
                    System.arraycopy(
                        sourceArray,  // Source array
                        0,  // Start index in the source array
                        result,  // Destination array
                        0,  // Start index in the destination array
                        n
                    )
                    result
                }

                else -> throw IllegalStateException()
            }
        }

        /**
         * start is the position writeHeader returned, so the placeholder sits at start - 4. With
         * start 108 and a 20-byte payload, end is 128, 20 is written at 104, and the position goes
         * back to 128.
         */
        @JvmStatic
        fun finishHeader(parcel: Parcel, start: Int) {
            val end = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        /**
         * Packs first into the low 16 bits and second into the high 16 bits: first 3 and second 2
         * give 0x00020003. first is not masked, so any higher bits it has merge into second's
         * half.
         */
        @JvmStatic
        fun writeShortPair(parcel: Parcel, first: Int, second: Int) {
            parcel.writeInt(first or (second shl 16))
        }

        /**
         * A capability the builder rejects with IllegalArgumentException is logged and skipped.
         * Transports are added without a catch, so a rejected transport throws to the caller.
         */
        @JvmStatic
        internal fun buildNetworkRequest(capabilities: IntArray, transports: IntArray): NetworkRequestCompat {
            val builder = NetworkRequest.Builder()
            for (capability in capabilities) {
                try {
                    builder.addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    val logger = Logger.get()
                    logger.warning(NetworkRequestCompat.TAG, "Ignoring adding capability '$capability'", e)
                }
            }
            for (transport in transports) {
                builder.addTransportType(transport)
            }
            return NetworkRequestCompat(Objects.requireNonNull(builder.build()))
        }

        /**
         * Splits path data at command letters. Each non-empty segment becomes a PathNode of its
         * letter and its numbers, and z or Z get no numbers.
         */
        @JvmStatic
        fun parsePathNodes(pathData: String): Array<PathNode> {
            val nodes = ArrayList<PathNode>()
            var start = 0
            var end = 1
            while (end < pathData.length) {
                // Advance to the next command letter; 'e'/'E' belong to exponents.
                while (end < pathData.length) {
                    val c = pathData[end]
                    // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies in A..Z, and likewise
                    // for a..z. 'e' and 'E' are excluded because they appear in exponents.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // The segment runs from the current letter up to the next one. Empty segments,
                // such as leading whitespace, are skipped.
                val segment = pathData.substring(start, end).trim()
                if (segment.isNotEmpty()) {
                    val values: FloatArray
                    if (segment[0] != 'z' && segment[0] != 'Z') {
                        try {
                            // The segment length is an upper bound on the count, since every
                            // number takes at least one character.
                            val results = FloatArray(segment.length)
                            var count = 0
                            // Starts at 1 to skip the command letter.
                            var startPosition = 1
                            while (startPosition < segment.length) {
                                var isPrevExponential = false
                                var foundDot = false
                                var foundSeparator = false
                                var endWithNegOrDot = false
                                var position = startPosition
                                // Space and comma end a number. A '-' that is not first and does
                                // not follow an exponent starts a new number, and so does a second
                                // '.'. For those two, endWithNegOrDot keeps the character for the
                                // next number. "M1.5.5-2" yields 1.5, .5 and -2, while "1e-3"
                                // stays one number.
                                while (position < segment.length) {
                                    val c = segment[position]
                                    if (c == ' ') {
                                        isPrevExponential = false
                                        foundSeparator = true
                                    } else if (c == 'E' || c == 'e') {
                                        isPrevExponential = true
                                    } else {
                                        when (c) {
                                            ',' -> foundSeparator = true
                                            '-' -> if (position != startPosition && !isPrevExponential) {
                                                foundSeparator = true
                                                endWithNegOrDot = true
                                            }
                                            '.' -> if (!foundDot) {
                                                foundDot = true
                                            } else {
                                                foundSeparator = true
                                                endWithNegOrDot = true
                                            }
                                        }
                                        isPrevExponential = false
                                    }
                                    if (foundSeparator) {
                                        break
                                    }
                                    position++
                                }
                                // Consecutive separators such as ", " give empty slices, which are
                                // skipped.
                                if (startPosition < position) {
                                    results[count] = segment.substring(startPosition, position).toFloat()
                                    count++
                                }
                                startPosition = if (endWithNegOrDot) position else position + 1
                            }
                            values = copyOfFloats(results, count)
                        } catch (e: NumberFormatException) {
                            // Text that still fails Float parsing, such as a lone "-", is rethrown
                            // with the segment in the message.
                            throw RuntimeException("error in parsing \"$segment\"", e)
                        }
                    } else {
                        values = FloatArray(0)
                    }
                    nodes.add(PathNode(segment[0], values))
                }
                start = end
                // Moves past the letter that starts the new segment so the scan does not stop on
                // it at once.
                end++
            }
            // A path that ends in a command letter leaves that letter unprocessed in the loop, so
            // it is added here with no numbers, as in "M1 1z". A path ending in a number leaves
            // start at the length, so nothing is added.
            if (end - start == 1 && start < pathData.length) {
                nodes.add(PathNode(pathData[start], FloatArray(0)))
            }
            return nodes.toTypedArray()
        }

        /**
         * Parses host[startIndex, limit) into 16 bytes, or returns null. Groups have 1-4 hex
         * digits separated by ':', at most one '::' is allowed, and a dotted IPv4 tail may fill
         * the last four bytes.
         */
        @JvmStatic
        fun parseIpv6Bytes(startIndex: Int, limit: Int, host: String): InetAddress? {
            val address = ByteArray(16)
            var groupOffset = 0
            var compress = -1
            var groupStart = -1
            var pos = startIndex

            while (pos < limit) {
                // A ninth group, or anything after the eighth, is rejected.
                if (groupOffset == 16) return null
                if (pos + 2 <= limit && host.startsWith("::", pos)) {
                    if (compress != -1) return null
                    // '::' reserves one zero group before compress is recorded, so it always
                    // stands for at least one group. For "1::2", compress is 4 and group 2 lands
                    // at bytes 4-5 before the shift below.
                    groupOffset += 2
                    compress = groupOffset
                    if (pos + 2 == limit) break
                    groupStart = pos + 2
                } else {
                    // After the first group, every group must follow a ':'. A '.' instead means
                    // the group just parsed was really the first IPv4 octet, so its two bytes are
                    // rewound and the text is reparsed from groupStart as dotted decimal.
                    if (groupOffset != 0) {
                        if (!host.startsWith(":", pos)) {
                            if (host.startsWith(".", pos)) {
                                // The last group is the start of an embedded IPv4 address.
                                val ipv4Offset = groupOffset - 2
                                var index = ipv4Offset
                                var newPos = groupStart
                                while (newPos < limit) {
                                    if (index == 16) return null
                                    if (index != ipv4Offset) {
                                        if (host[newPos] != '.') return null
                                        ++newPos
                                    }
                                    var octet = 0
                                    var decimalEnd = newPos
                                    while (decimalEnd < limit) {
                                        val char = host[decimalEnd]
                                        if (char < '0' || char > '9') break
                                        // Rejects leading zeros: "0" is accepted, "01" is not.
                                        if (octet == 0 && newPos != decimalEnd) return null
                                        octet = octet * 10 + (char - '0')
                                        if (octet > 255) return null
                                        decimalEnd++
                                    }
                                    if (decimalEnd - newPos == 0) return null
                                    address[index] = octet.toByte()
                                    index++
                                    newPos = decimalEnd
                                }
                                // Exactly four octets must end at groupOffset + 2, the two groups
                                // the IPv4 tail replaces. Fewer octets, or another character, fall
                                // through to null.
                                if (index == groupOffset + 2) {
                                    groupOffset += 2
                                    break
                                }
                            }
                            return null
                        }
                        pos++
                    }
                    groupStart = pos
                }

                var value = 0
                pos = groupStart
                while (pos < limit) {
                    val hexDigit = host[pos].parseHexDigit()
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    pos++
                }
                val hexDigitCount = pos - groupStart
                // Each group needs 1-4 hex digits. Its value is stored big-endian in the next two
                // bytes.
                if (hexDigitCount == 0 || hexDigitCount > 4) return null

                address[groupOffset++] = (value.ushr(8) and 0xff).toByte()
                address[groupOffset++] = (value and 255).toByte()
            }
            // Without '::', fewer than eight groups is invalid. With it, the bytes after compress
            // move to the end and the gap is zeroed. For "1::2", bytes 4-5 move to 14-15 and bytes
            // 4-13 are zeroed.
            if (groupOffset != 16) {
                if (compress == -1) return null
                val movedLength = groupOffset - compress
                System.arraycopy(address, compress, address, 16 - movedLength, movedLength)
                Arrays.fill(address, compress, 16 - groupOffset + compress, 0.toByte())
            }
            // Given a raw byte array, getByAddress builds the address without any name lookup.
            return InetAddress.getByAddress(address)
        }

        /**
         * Each copy gets its own params array, so edits to the copies never reach the source
         * nodes.
         */
        @JvmStatic
        fun deepCopyPathNodes(nodes: Array<PathNode>) = nodes.map {
            PathNode().apply {
                type = it.type
                params = copyOfFloats(it.params, it.params.size)
            }
        }.toTypedArray()

        /**
         * Current layout types pass through, and legacy ones are converted. A LegacyGridLayout
         * gets 3 as its third argument when speed is above 1.0 and 4 otherwise (exactly 1.0 gives
         * 4), and keeps speed. Any other type throws.
         */
        @JvmStatic
        fun normalizeShape(shape: LayoutStyle): LayoutStyle {
            if (shape is ListLayout || shape is GridLayout) return shape
            if (shape is CustomLayout) return shape
            if (shape is LegacyListLayout)
                return ListLayout(shape.id, shape.name)
            if (shape is LegacyGridLayout) {
                val speed = shape.speed
                return GridLayout(
                    shape.id, shape.name,
                    if (speed > 1.0f)
                        3 else
                        4, speed
                )
            }
            throw NoWhenBranchMatchedException()
        }

        /**
         * Writes bytes iOff until iEnd of groupVal as lowercase hex, counting byte 0 as the most
         * significant. Each byte becomes two characters starting at dOff. iOff 6 and iEnd 8 write
         * the two lowest bytes as four characters. When iEnd <= iOff, nothing is written.
         */
        @JvmStatic
        fun encodeChunk(
            groupVal: Long, dst: ByteArray, dOff: Int, iOff: Int, iEnd: Int
        ) {
            var dOff = dOff
            val i1 = 7 - iOff
            val i5 = 8 - iEnd
            if (i5 <= i1) {
                for (i2 in i1 downTo i5) {
                    val byteVal = (groupVal shr (i2 shl 3) and 0xFFL).toInt()
                    val str = BYTE_TO_LOWER_CASE_HEX_DIGITS[byteVal]
                    // Each table entry holds the first character above bit 8 and the second in its
                    // low byte.
                    dst[dOff++] = ((str shr 8).toByte())
                    dst[dOff++] = (str.toByte())
                    if (i2 == i5) break
                }
            }
        }

        @Composable
        @ReadOnlyComposable
        @JvmStatic
        fun getColors(): ColorScheme {
            return LocalJarnColors.current
        }

        /**
         * The failure message lists every column name the statement reports, which helps spot
         * quoting or naming mismatches.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: SQLiteStatement, columnName: String): Int {
            val columnIndex = findColumnIndex(cursor, columnName)
            if (columnIndex >= 0) return columnIndex

            throw IllegalStateException(
                "Column '$columnName' does not exist. Available columns: [" +
                        (0 until cursor.getColumnCount())
                            .map { cursor.getColumnName(it) }
                            .joinToString(", ") + "]"
            )
        }

        @Composable
        @ReadOnlyComposable
        @JvmStatic
        fun getMotion(): JarnMotion = LocalJarnMotion.current

        @Composable
        @ReadOnlyComposable
        @JvmStatic
        fun getRadius(): JarnRadius = LocalJarnRadius.current

        @Composable
        @ReadOnlyComposable
        @JvmStatic
        fun getSpace(): Spacing = LocalJarnSpace.current

        /**
         * Returns the shape that every tile (similar to cards in jetpack compose) should use.
         *
         * Uses JarnLook.tileShape if the theme defines one, otherwise falls back
         * to the global radius tokens.
         */
        @Composable
        @JvmStatic
        fun getTileShape(): Shape = LocalJarnLook.current.tileShape ?: getRadius().fullShape

        @Composable
        @ReadOnlyComposable
        @JvmStatic
        fun getType(): TypeScale = LocalJarnType.current

        // The same values as properties, as the Kotlin screens read them; the JVM names differ
        // from the functions above, which Java calls.
        val colors: ColorScheme
            @JvmName("currentColors") @Composable @ReadOnlyComposable get() = LocalJarnColors.current

        val space: Spacing
            @JvmName("currentSpace") @Composable @ReadOnlyComposable get() = LocalJarnSpace.current

        val type: TypeScale
            @JvmName("currentType") @Composable @ReadOnlyComposable get() = LocalJarnType.current

        val radius: JarnRadius
            @JvmName("currentRadius") @Composable @ReadOnlyComposable get() = LocalJarnRadius.current

        /**
         * The map reference is taken before c fills the table. toMap then snapshots it, so later
         * changes through the table never reach the registry.
         */
        @JvmStatic
        fun buildMap(c: (KeyBindingTable) -> Unit): KeyBindingRegistry {
            val scope = KeyBindingTable()
            val mutableEventMap = scope.bindings
            c(scope)
            return KeyBindingRegistry(mutableEventMap.toMap())
        }

        /**
         * Returns null when the application context is not a BaseApplication. Otherwise it casts
         * to BrirevanApplication, which throws ClassCastException for any other subclass.
         */
        @JvmStatic
        fun getJarnUtilities(context: Context): DeviceStats? {
            val application = context.applicationContext as? BaseApplication ?: return null
            return (application as BrirevanApplication).jarnUtilitiesProvider.get()
        }
    }

    abstract fun process(value: String)

    /**
     * With kind 7, the hash comes from toString, the simple class name, so all such instances of
     * one class share a hash. Other kinds keep the identity hash.
     */
    override fun hashCode(): Int {
        return when (this.kind) {
            7 -> this.toString().hashCode()
            else -> return super.hashCode()
        }
    }

    /**
     * With kind 7, this returns the simple class name. simpleName is null for anonymous classes,
     * so the !! would throw there.
     */
    override fun toString(): String {
        return when (this.kind) {
            7 -> this::class.simpleName!!
            else -> return super.toString()
        }
    }
}
