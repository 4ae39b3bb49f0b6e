/*
 * Gathers unrelated static helpers in the companion of an abstract class. That class's seven
 * abstract methods read and set values and compare-and-swap links on futures and waiters, and
 * subclasses provide them. The helpers share no state and do not call one another, except that the
 * wallpaper copy uses copyStream and LifecycleStartEffect hands off to its Impl. They cover theme
 * color lookup, serializer wrapping, storage path mapping, HTTP cache header parsing, a font table
 * scan, checked integer parsing and division, grid measurement, JSON format building,
 * lifecycle-bound Compose effects, setup and screensaver screens, store migrations and wallpaper
 * file copying. Several helpers report bad input through Failures or ArgumentChecks, and some then
 * return null instead of a result.
 */
package v4

import activityui.rememberResultLauncher
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.window.BackEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import backnav.BackGesture
import checks.ArgumentChecks
import common.ThemeUtils
import contracts.ResultContract
import esde.EsdeSettingsState
import app.prefs.ScreensaverBehavior
import esde.SetupStart
import esde.SetupStep
import esde.WallpaperSource
import esdedata.EsdeConfigRepository
import esdedata.EsdeSetupController
import esdeui.EsdeSetupContent
import futures.FutureListener
import futures.FutureWaiter
import futures.ResolvableTask
import gestures.ScrollAxis
import graphics.ColorBlending
import grid.GridItem
import grid.GridLayoutResult
import http.CachePolicy
import http.Failures
import http.HeaderBlock
import httpinternal.HttpUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.math.RoundingMode
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Arrays
import java.util.Collections
import jr.brian.home.R
import jsonformat.DiscriminatorMode
import jsonformat.JsonFormat
import jsonformat.JsonFormatBuilder
import jsonformat.JsonFormatConfig
import jsonformat.JsonFormatImpl
import jsonimpl.PolymorphismCheck
import app.layout.LayoutInfo
import lifecycleui.LifecycleStartScope
import lifecycleui.LocalLifecycleHost
import motion.MotionTarget
import primitives.DigitTable
import primitives.IntArrayList
import serialimpl.ArrayTypeDescriptor
import serialimpl.NullableTypeDescriptor
import serialimpl.NullableValueSerializer
import serialimpl.ObjectArraySerializer
import serialimpl.SerialNames
import serializer.ValueSerializer
import serialmodule.EmptySerialModule
import app.locals.BackgroundMediaPicker
import app.locals.WallpaperType
import esde.ui.components.ScreensaverBehaviorSelector
import settingsui.sliderSetting
import setup.SetupVisibility
import storage.StoreMigration
import storage.StoreUpdater
import suppliers.CachingSupplier
import suppliers.SerializableCachingSupplier
import suppliers.ValueSupplier
import tasks.ScheduledTask
import tasks.TaskLane
import tasks.TaskScheduler
import types.TypeClass

/**
 * Subclasses supply the seven abstract operations; none of the companion helpers below calls them.
 */
abstract class AppUtils {
    abstract fun getValue(target: Any?): Float

    abstract fun linkNext(waiter: FutureWaiter, next: FutureWaiter?)

    abstract fun setThread(waiter: FutureWaiter, thread: Thread?)

    abstract fun setState(target: MotionTarget, value: Float)

    abstract fun casNext(future: ResolvableTask, expect: FutureListener?, update: FutureListener?): Boolean

    abstract fun casLeft2Right(future: ResolvableTask, expect: Any?, update: Any?): Boolean

    abstract fun casLeft(future: ResolvableTask, expect: FutureWaiter?, update: FutureWaiter?): Boolean

    companion object {
        /**
         * Mutable, nullable and shared by every caller through the companion; nothing in this
         * class reads or writes it.
         */
        @JvmField
        var hooks: RuntimeHooks? = null

        /**
         * All three defaults are zero, and no helper in this class uses them.
         */
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun getColorOrThrow(view: View, colorAttr: Int): Int {
            val context = view.context
            val typedValue = ThemeUtils.resolve(context, colorAttr)
            if (typedValue == null) {
                throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        view.javaClass.canonicalName,
                        context.resources.getResourceName(colorAttr)
                    )
                )
            }
            val resourceId = typedValue.resourceId
            if (resourceId != 0) return context.getColor(resourceId)
            return typedValue.data
        }

        @JvmStatic
        fun getThemeAttrColor(context: Context, colorAttr: Int): Int {
            val rnd = ThemeUtils.resolve(context, colorAttr)
            if (rnd != null) {
                val res = rnd.resourceId
                if (res != 0) return context.getColor(res)
                return rnd.data
            }
            return 0
        }

        /** Returns a serializer that also accepts null values for [serializer]. */
        @JvmStatic
        fun getKSerializerOptional(serializer: ValueSerializer): ValueSerializer {
            // An already nullable serializer is returned unchanged, so wrapping twice never
            // appends a second '?'. Otherwise the wrapper's descriptor gets '?' appended to the
            // serial name, so 'User' becomes 'User?'.
            if (serializer.descriptor.isNullable) return serializer
            val descriptor = serializer.descriptor
            return NullableValueSerializer(
                serializer,
                NullableTypeDescriptor(descriptor, descriptor.serialName + "?", SerialNames.cached(descriptor))
            )
        }

        @JvmStatic
        fun arraySerializer(kClass: TypeClass, elementSerializer: ValueSerializer): ObjectArraySerializer {
            return ObjectArraySerializer(
                elementSerializer,
                kClass,
                ArrayTypeDescriptor(elementSerializer.descriptor, 0)
            )
        }

        /** Turns a document tree URI path into a storage file path. */
        @JvmStatic
        fun treeUriToPath(uri: Uri): String? {
            // A URI without a path yields null. On the primary volume, '/tree/primary:Games/roms'
            // maps to '/storage/emulated/0/Games/roms'.
            val path = uri.path ?: return null
            if (path.contains("/tree/primary:")) {
                return "/storage/emulated/0/" + path.substringAfter("/tree/primary:")
            }
            // For other volumes, '/tree/1234-ABCD:roms' maps to '/storage/1234-ABCD/roms': the
            // volume id comes from before the first colon and the subpath from after it. A path
            // without '/tree/' is returned unchanged.
            return if (path.contains("/tree/")) {
                "/storage/" + path.substringAfter("/tree/").substringBefore(":") + "/" + path.substringAfter(":")
            } else {
                path
            }
        }

        @JvmStatic
        fun withColorAlpha(progress: Float, colorSurface: Int, color: Int): Int {
            return ColorBlending.composite(
                ColorBlending.setAlpha(color, Math.round(Color.alpha(color) * progress)),
                colorSurface
            )
        }

        @JvmStatic
        fun memoize(delegate: ValueSupplier): ValueSupplier {
            if (delegate !is CachingSupplier) {
                if (delegate is SerializableCachingSupplier) return delegate
                if (delegate is Serializable) return SerializableCachingSupplier(delegate)
                return CachingSupplier(delegate)
            }
            return delegate
        }

        @JvmStatic
        fun parseHeaders(p: HeaderBlock): CachePolicy {
            var noCache = false
            var noStore = false
            // -1 is the starting value of each seconds field and stays when the directive never
            // appears.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustValidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            var usedCacheControlHeader = true
            var directives: String? = null

            for (header in 0 until p.size()) {
                val field = p.name(header)
                val value = p.value(header)
                if (field.equals("Cache-Control", ignoreCase = true)) {
                    if (directives == null) {
                        directives = value
                    } else {
                        usedCacheControlHeader = false
                    }
                } else if (field.equals("Pragma", ignoreCase = true)) {
                    usedCacheControlHeader = false
                } else {
                    continue
                }

                // Scans the value token by token, where a token runs up to '=', ',' or ';'. For
                // 'max-age=60, no-cache', the first pass reads 'max-age' with parameter '60'; the
                // scan then passes the comma and reads 'no-cache' with no parameter.
                var pos = 0
                while (pos < value.length) {
                    val tokenStart = pos
                    var tokenEnd = pos
                    while (tokenEnd < value.length && !"=,;".contains(value[tokenEnd])) {
                        tokenEnd++
                    }
                    val directive = value.substring(tokenStart, tokenEnd).trim()
                    val parameter: String?
                    if (tokenEnd == value.length || value[tokenEnd] == ',' || value[tokenEnd] == ';') {
                        pos = tokenEnd + 1
                        parameter = null // No value for this directive.
                    } else {
                        // After '=', spaces and tabs are skipped before the parameter starts.
                        var valueStart = tokenEnd + 1
                        while (valueStart < value.length && (value[valueStart] == ' ' || value[valueStart] == '\t')) {
                            valueStart++
                        }
                        // A quoted parameter runs to the next double quote, or to the end of the
                        // value if none closes it, so it may contain commas. pos then lands on the
                        // character after the quote. A comma there is read on the next pass as an
                        // empty token, which matches no directive.
                        if (valueStart < value.length && value[valueStart] == '"') {
                            valueStart++ // Skip past the double-quote.
                            val closingQuote = value.indexOf('"', valueStart).let { if (it == -1) value.length else it }
                            parameter = value.substring(valueStart, closingQuote)
                            pos = closingQuote + 1
                        } else {
                            // An unquoted parameter runs to the next comma or semicolon and is
                            // trimmed. pos stops on that delimiter, which the next pass consumes
                            // as an empty token.
                            pos = valueStart
                            while (pos < value.length && !",;".contains(value[pos])) {
                                pos++
                            }
                            parameter = value.substring(valueStart, pos).trim()
                        }
                    }
                    // Directive names compare without regard to case, and unknown names are
                    // ignored.
                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(directive, ignoreCase = true)) {
                        noStore = true
                    } else if ("max-age".equals(directive, ignoreCase = true)) {
                        maxAgeSeconds = HttpUtil.toNonNegativeInt(parameter, -1)
                    } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                        sMaxAgeSeconds = HttpUtil.toNonNegativeInt(parameter, -1)
                    } else if ("private".equals(directive, ignoreCase = true)) {
                        isPrivate = true
                    } else if ("public".equals(directive, ignoreCase = true)) {
                        isPublic = true
                    } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                        mustValidate = true
                    } else if ("max-stale".equals(directive, ignoreCase = true)) {
                        // Unlike max-age, s-maxage and min-fresh, which pass -1, max-stale passes
                        // Int.MAX_VALUE as the fallback to HttpUtil.toNonNegativeInt.
                        maxStaleSeconds = HttpUtil.toNonNegativeInt(parameter, Int.MAX_VALUE)
                    } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                        minFreshSeconds = HttpUtil.toNonNegativeInt(parameter, -1)
                    } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(directive, ignoreCase = true)) {
                        noTransform = true
                    } else if ("immutable".equals(directive, ignoreCase = true)) {
                        immutable = true
                    }
                }
            }
            // The last argument carries the raw header text only under the condition tracked by
            // usedCacheControlHeader.
            return CachePolicy(
                noCache,
                noStore,
                maxAgeSeconds,
                sMaxAgeSeconds,
                isPrivate,
                isPublic,
                mustValidate,
                maxStaleSeconds,
                minFreshSeconds,
                onlyIfCached,
                noTransform,
                immutable,
                (if (usedCacheControlHeader) directives else null)
            )
        }

        /** Locates the emoji metadata inside the font's 'meta' table. */
        @JvmStatic
        fun parsePngInfo(buffer: MappedByteBuffer): LayoutInfo? {
            // Works on a duplicate, so the caller's buffer keeps its own position and byte order;
            // reading starts at the buffer's current position. Table offsets are later used as
            // absolute positions in the buffer, so the font data must begin at index 0.
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            // Skip the font version.
            data.position(data.position() + 4)
            // The table count is read as an unsigned 16-bit value, and more than 100 tables is
            // treated as unreadable input.
            val tableCount = data.short.toInt() and 0xffff
            if (tableCount > 100) {
                Failures.readFailure("Cannot read metadata.")
                return null
            }
            // Skip searchRange, entrySelector and rangeShift.
            data.position(data.position() + 6)
            var metaOffset = -1L
            // Each table record spans 16 bytes: the tag, a skipped 4-byte field, the offset, and
            // another skipped 4-byte field. The scan stops at the first matching tag.
            for (i in 0 until tableCount) {
                val tag = data.int
                data.position(data.position() + 4)
                // Offsets are read as unsigned 32-bit values by masking them into a Long.
                val offset = data.int.toLong() and 0xffffffffL
                data.position(data.position() + 4)
                // 'meta'
                if (1835365473 == tag) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // Moves to the absolute metaOffset, then skips 12 header bytes to reach the count
                // of data maps.
                val restToSkip = (metaOffset - data.position()).toInt()
                data.position(data.position() + restToSkip)
                data.position(data.position() + 12)
                val mapCount = data.int.toLong() and 0xffffffffL
                var i = 0
                // Each data map entry spans 12 bytes: the tag, an offset from the start of the
                // meta table, and a third int that is read and dropped. Entries with other tags
                // are stepped over.
                while (i < mapCount) {
                    val tag = data.int
                    val dataOffset = data.int.toLong() and 0xffffffffL
                    data.int
                    // 'Emji' or 'emji'
                    if (1164798569 != tag && 1701669481 != tag) {
                        i++
                        continue
                    }
                    // The first matching entry wins. Its data is read little-endian: the int at
                    // the data start is the distance to the root, and the int at the root is how
                    // far back the vtable starts. For example, data at 1000 holding 12 puts the
                    // root at 1012; if 1012 holds 8, the vtable starts at 1004. The absolute reads
                    // leave the buffer position at the data start.
                    data.position((dataOffset + metaOffset).toInt())
                    val info = LayoutInfo()
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = data.getInt(data.position())
                    val rootPosition = data.position() + rootOffset
                    info.buffer = data
                    info.position = rootPosition
                    val vtableStart = rootPosition - data.getInt(rootPosition)
                    info.vtableStart = vtableStart
                    info.vtableSize = data.getShort(vtableStart).toInt()
                    return info
                }
            }
            // Reached when there is no matching table or no matching map entry; like the
            // table-count check, it calls Failures.readFailure and returns null.
            Failures.readFailure("Cannot read metadata.")
            return null
        }

        /** Returns [number] clamped to an `Int`.  */
        @JvmStatic
        fun clampToInt(number: Long) = when {
            number > Int.MAX_VALUE -> Int.MAX_VALUE
            number < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> number.toInt()
        }

        @JvmStatic
        fun setLineHeight(textView: TextView, lineHeight: Int) {
            when {
                lineHeight < 0 -> Failures.negativeFailure()
                else -> {
                    val frameworkHeight = textView.paint.getFontMetricsInt(null)
                    if (lineHeight != frameworkHeight) {
                        textView.setLineSpacing((lineHeight - frameworkHeight).toFloat(), 1f)
                    }
                }
            }
        }

        /** Returns the [number] as an [IntArray].  */
        @JvmStatic
        fun toIntArray(
            number: Collection<*>
        ): IntArray {
            // An IntArrayList is copied straight from its backing array between start and end. Any
            // other collection is turned into an object array and converted element by element
            // with Number.toInt. A null element therefore throws NullPointerException, a
            // non-Number element throws ClassCastException, and 2.9 becomes 2.
            if (number is IntArrayList) {
                return Arrays.copyOfRange(number.array, number.start, number.end)
            }
            val objectArray = number.toTypedArray()
            val result = IntArray(objectArray.size)
            for (i in objectArray.indices) {
                result[i] = (objectArray[i]!! as Number).toInt()
            }
            return result
        }

        /** Returns the [bytes] as a string of hexadecimal digits.  */
        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            // Each byte becomes exactly two lowercase digits, so -1 gives 'ff' and 10 gives '0a';
            // an empty array gives an empty string.
            return bytes.joinToString("") { byte -> "%02x".format(byte) }
        }

        /** Parses a decimal string, returning null when it is malformed or outside the `Int` range. */
        @JvmStatic
        fun tryParseInt(string: String): Int? {
            // Empty input, a lone '-', and any character whose DigitTable value falls outside 0..9
            // all give null.
            var result: Long? = null
            if (string.isNotEmpty()) {
                val negative = string[0] == '-'
                val start = if (negative) 1 else 0
                if (start != string.length) {
                    var index = start + 1
                    val first = string[start]
                    val firstDigit = if (first < '\u0080') DigitTable.values[first.code].toInt() else -1
                    if (firstDigit in 0..9) {
                        // Accumulate negatively so Long.MIN_VALUE can be represented.
                        var accumulator = -firstDigit.toLong()
                        val radix = 10L
                        // cap is Long.MIN_VALUE / 10, the lowest accumulator that can still be
                        // multiplied by 10. Falling below it means the next digit would overflow.
                        val cap = Long.MIN_VALUE / radix
                        var invalid = false
                        while (index < string.length) {
                            val ch = string[index++]
                            val digit = if (ch < '\u0080') DigitTable.values[ch.code].toInt() else -1
                            if (digit < 0 || digit >= 10 || accumulator < cap) {
                                invalid = true
                                break
                            }
                            accumulator *= radix
                            // After the multiply, subtracting the digit must not pass
                            // Long.MIN_VALUE. At -9223372036854775800, digit 8 is allowed and
                            // reaches exactly Long.MIN_VALUE, while digit 9 is rejected.
                            if (accumulator < digit + Long.MIN_VALUE) {
                                invalid = true
                                break
                            }
                            accumulator -= digit
                        }
                        if (!invalid) {
                            if (negative) {
                                result = accumulator
                            } else if (accumulator != Long.MIN_VALUE) {
                                result = -accumulator
                            }
                        }
                    }
                }
            }
            // The Long is kept only if it survives a round trip through Int. So '2147483648' and
            // '-2147483649' give null, while '-2147483648' is accepted.
            if (result != null && result == result.toInt().toLong()) {
                return result.toInt()
            }
            return null
        }

        @JvmStatic
        fun bindSelectionFlow(e: WallpaperSource, r: BackgroundMediaPicker) {
            when (e.ordinal) {
                0 -> r.reset()
                1 -> {
                    val path = r.imagePath.value
                    if (path != null) r.select(path, WallpaperType.IMAGE) else r.reset()
                }
                2 -> {
                    val path = r.gifPath.value
                    if (path != null) r.select(path, WallpaperType.GIF) else r.reset()
                }
                3 -> {
                    val path = r.videoPath.value
                    if (path != null) r.select(path, WallpaperType.VIDEO) else r.reset()
                }
                4 -> r.select(null, WallpaperType.NONE)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /** Returns the average main-axis size of the visible grid lines plus the item spacing. */
        @JvmStatic
        fun averageLineSize(result: GridLayoutResult): Int {
            val isVertical = result.orientation == ScrollAxis.Vertical
            val items = result.visibleItems as List<*>
            // An empty list returns 0 before any division.
            if (items.isEmpty()) return 0
            var index = 0
            var totalSize = 0
            var lineCount = 0
            while (index < items.size) {
                val item = items[index] as GridItem
                val line = if (isVertical) item.row else item.column
                if (line == -1) {
                    index++
                    continue
                }
                var lineSize = 0
                while (index < items.size) {
                    val lineItem = items[index] as GridItem
                    if ((if (isVertical) lineItem.row else lineItem.column) != line) break
                    lineSize = Math.max(
                        lineSize,
                        if (isVertical) (lineItem.size and 0xffffffffL).toInt() else (lineItem.size shr 32).toInt()
                    )
                    index++
                }
                totalSize += lineSize
                lineCount++
            }
            // Integer division truncates. For example, rows of 100 and 120 with spacing 8 give
            // (100 + 120) / 2 + 8 = 118.
            return totalSize / lineCount + result.itemSpacing
        }

        /** Returns `numerator / den`, rounded with [mode]. */
        @JvmStatic
        fun divideWithRounding(numerator: Int, den: Int, mode: RoundingMode): Int {
            // Division by zero throws. Integer division truncates toward zero, so the remainder
            // keeps the numerator's sign. An exact division returns at once for every mode,
            // including UNNECESSARY.
            if (den == 0) throw ArithmeticException("/ by zero")
            val quotient = numerator / den
            val remainder = numerator - den * quotient
            if (remainder == 0) return quotient
            // 1 when the exact quotient is positive, -1 when it is negative.
            val sign = ((numerator xor den) shr 31) or 1
            val increment = when (mode) {
                RoundingMode.UNNECESSARY ->
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> sign < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> sign > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRemainder = Math.abs(remainder)
                    // balanced compares the remainder with the distance to the next multiple: zero
                    // means exactly half, and positive means past half. For 7 / 2, the quotient is
                    // 3, the remainder 1, and balanced 1 - (2 - 1) = 0. HALF_UP then gives 4,
                    // HALF_DOWN gives 3, and HALF_EVEN gives 4 because 3 is odd.
                    val balanced = absRemainder - (Math.abs(den) - absRemainder)
                    if (balanced == 0) {
                        mode == RoundingMode.HALF_UP ||
                            (mode == RoundingMode.HALF_EVEN && (quotient and 1) != 0)
                    } else {
                        balanced > 0
                    }
                }
                else -> throw AssertionError()
            }
            // The increment moves by sign, away from zero. For -7 / 2 with FLOOR, the quotient is
            // -3 and sign is -1, so the result is -4.
            return if (increment) quotient + sign else quotient
        }

        @JvmStatic
        @Composable
        fun EsdeSetupScreen(
            visibility: SetupVisibility,
            onComplete: () -> Unit,
            onDismiss: () -> Unit
        ) {
            val context = LocalContext.current
            // remember without keys keeps the first context's repository for the life of this
            // composition.
            val repository = remember { EsdeConfigRepository(context) }
            val setupState = remember { mutableStateOf<SetupStep>(SetupStart) }
            val isVisible = visibility.isVisible()
            val controller = remember {
                EsdeSetupController(
                    repository,
                    { step: SetupStep -> setupState.value = step },
                    { setupState.value }
                )
            }
            // Keyed on isVisible, so it runs on every visibility change but resets the step only
            // when the screen becomes visible.
            LaunchedEffect(isVisible) {
                if (isVisible) setupState.value = SetupStart
            }
            // Both folder pickers use the same contract argument and pass the picked uri to the
            // controller together with the repository and the step state.
            val romsFolderLauncher = rememberResultLauncher(ResultContract(3)) { uri ->
                controller.onRomsFolderPicked(uri, repository, setupState)
            }
            val mediaFolderLauncher = rememberResultLauncher(ResultContract(3)) { uri ->
                controller.onMediaFolderPicked(uri, repository, setupState)
            }
            // The returned result is discarded; its arrival only triggers
            // controller.onPermissionResult.
            val permissionLauncher = rememberResultLauncher(ResultContract(5)) { _ ->
                controller.onPermissionResult(setupState)
            }
            if (isVisible) {
                // The callbacks are passed by position, so their order must match
                // EsdeSetupContent's parameter list.
                EsdeSetupContent(
                    setupState.value,
                    {
                        // The controller step runs before the caller's callback, both here and on
                        // dismiss.
                        controller.completeSetup(visibility)
                        onComplete()
                    },
                    {
                        controller.skipSetup(repository, visibility, setupState)
                        onDismiss()
                    },
                    { romsFolderLauncher.launch(null) },
                    { mediaFolderLauncher.launch(null) },
                    { controller.useDefaultRomsFolder(repository) },
                    { controller.useDefaultMediaFolder(repository) },
                    { controller.detectInstallation(repository, context) },
                    { controller.validate(repository, setupState) },
                    {
                        // Opens the system app-details settings page for this app's own package,
                        // addressed through a 'package' URI.
                        permissionLauncher.launch(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    },
                    { controller.saveConfiguration(repository, setupState) },
                    { setupState.value = SetupStart }
                )
            }
        }

        @JvmStatic
        fun buildJsonFormat(configure: (JsonFormatBuilder) -> Unit): JsonFormatImpl? {
            val defaults = JsonFormat.Default
            val builder = JsonFormatBuilder()
            val configuration = defaults.configuration
            builder.encodeDefaults = configuration.encodeDefaults
            builder.explicitNulls = configuration.explicitNulls
            builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
            builder.isLenient = configuration.isLenient
            builder.prettyPrint = configuration.prettyPrint
            builder.prettyPrintIndent = configuration.prettyPrintIndent
            builder.coerceInputValues = configuration.coerceInputValues
            builder.discriminatorMode = configuration.discriminatorMode
            builder.useArrayPolymorphism = configuration.useArrayPolymorphism
            builder.serializersModule = defaults.serializersModule
            configure(builder)
            val indent = builder.prettyPrintIndent
            // Any indent other than four spaces is rejected when pretty printing is off. With
            // pretty printing on, such an indent may contain only spaces, tabs, CR and LF, so '\t'
            // passes and '--' fails.
            if (!builder.prettyPrint) {
                if (indent != "    ") {
                    Failures.argumentFailure("Indent should not be specified when default printing mode is used")
                    return null
                }
            } else if (indent != "    ") {
                for (ch in indent) {
                    if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                        Failures.formatFailure(
                            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                        )
                        return null
                    }
                }
            }
            val discriminatorMode = builder.discriminatorMode
            // The constructor takes its arguments in a different order from the builder
            // assignments above: explicitNulls comes after prettyPrint. Edits must follow the
            // constructor's order.
            val config = JsonFormatConfig(
                builder.encodeDefaults,
                builder.ignoreUnknownKeys,
                builder.isLenient,
                builder.prettyPrint,
                builder.explicitNulls,
                builder.prettyPrintIndent,
                builder.coerceInputValues,
                builder.useArrayPolymorphism,
                discriminatorMode
            )
            val module = builder.serializersModule
            val format = JsonFormatImpl(config, module)
            // An empty module is returned without further work. Otherwise module.a receives a
            // PolymorphismCheck built from whether discriminatorMode is anything other than NONE.
            if (module == EmptySerialModule) {
                return format
            }
            module.a(PolymorphismCheck(discriminatorMode != DiscriminatorMode.NONE))
            return format
        }

        @JvmStatic
        @Composable
        fun LifecycleStartEffect(
            key1: Boolean?,
            key2: Any?,
            lifecycleOwner: LifecycleOwner = LocalLifecycleHost.current,
            effects: LifecycleStartScope.() -> (() -> Unit)
        ) {
            // The scope is recreated when key1, key2 or the owner changes. Because the Impl's
            // DisposableEffect is keyed on the scope, such a change disposes the old observer,
            // runs any pending cleanup, and registers a new one.
            val scope = remember(key1, key2, lifecycleOwner) { LifecycleStartScope(lifecycleOwner.lifecycle) }
            LifecycleStartEffectImpl(lifecycleOwner, scope, effects)
        }

        @JvmStatic
        @Composable
        fun LifecycleStartEffectImpl(
            lifecycleOwner: LifecycleOwner,
            scope: LifecycleStartScope,
            effects: LifecycleStartScope.() -> (() -> Unit)
        ) {
            DisposableEffect(lifecycleOwner, scope) {
                // Holds the cleanup returned by the latest ON_START, so each start is paired with
                // at most one cleanup call.
                var onStop: (() -> Unit)? = null
                // Runs the effect on ON_START and its cleanup on ON_STOP.
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> onStop = scope.effects()
                        Lifecycle.Event.ON_STOP -> {
                            onStop?.invoke()
                            onStop = null
                        }
                        else -> {}
                    }
                }
                // Adding an observer delivers the events up to the owner's current state, so an
                // owner that is already started triggers ON_START immediately.
                lifecycleOwner.lifecycle.addObserver(observer)
                // On disposal the observer is removed first, then any cleanup still pending from a
                // start without a matching stop is run.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                    onStop?.invoke()
                }
            }
        }

        @JvmStatic
        fun toBackGesture(event: BackEvent): BackGesture {
            val touchX = event.touchX
            val touchY = event.touchY
            val progress = event.progress
            val swipeEdge = event.swipeEdge
            val frameTimeMillis = if (Build.VERSION.SDK_INT >= 36) event.frameTimeMillis else 0L
            return BackGesture(swipeEdge, progress, touchX, touchY, frameTimeMillis)
        }

        @JvmStatic
        @Composable
        fun ScreensaverSectionContent(
            settings: EsdeSettingsState,
            onAppCountChange: (Int) -> Unit,
            onBehaviorChange: (ScreensaverBehavior) -> Unit
        ) {
            val appCount = settings.screensaverAppCount
            ScreensaverBehaviorSelector(
                mode = settings.screensaverBehavior,
                onBehaviorSelected = { onBehaviorChange(it) }
            )
            // The slider runs from 0 to 100. value.toInt() truncates the float before it reaches
            // the callback, and a count of 0 is shown with the 'all' string instead of a number.
            sliderSetting(
                title = stringResource(R.string.esde_settings_screensaver_app_count),
                value = appCount.toFloat(),
                range = 0f..100f,
                steps = 99,
                valueDisplay = if (appCount == 0) {
                    stringResource(R.string.esde_settings_screensaver_app_count_all)
                } else {
                    appCount.toString()
                },
                onValueChanged = { value: Float -> onAppCountChange(value.toInt()) },
                description = stringResource(R.string.esde_settings_screensaver_app_count_description)
            )
        }

        @JvmStatic
        fun logFormatted(task: ScheduledTask, queue: TaskLane, message: String) {
            // Pads the message to 22 characters, left-aligned, so task names line up after the
            // colon; the line is logged at fine level.
            TaskScheduler.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
        }

        /** Runs the migrations, then every collected cleanup, rethrowing the first cleanup failure. */
        @JvmStatic
        suspend fun getAll(migrations: List<StoreMigration>, updater: StoreUpdater) {
            // Migrations run in list order inside a single updateData call, and each one sees the
            // previous one's output. Only migrations whose shouldMigrate returns true register a
            // cleanup. If updateData throws, no cleanup runs.
            val cleanUps = ArrayList<suspend () -> Unit>()
            updater.updateData { startingData ->
                var data = startingData
                for (migration in migrations) {
                    if (migration.shouldMigrate(data)) {
                        cleanUps.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                data
            }
            var cleanUpFailure: Throwable? = null
            // Cleanups run in the order their migrations ran, and every cleanup is attempted even
            // after a failure. Later failures are attached as suppressed exceptions to the first.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    if (cleanUpFailure == null) {
                        cleanUpFailure = e
                    } else {
                        cleanUpFailure.addSuppressed(e)
                    }
                }
            }
            if (cleanUpFailure != null) throw cleanUpFailure
        }

        @JvmStatic
        fun intsToList(vararg integersA: Int): List<Int> {
            // No arguments give the shared empty list; otherwise the IntArrayList spans the whole
            // vararg array from 0 to its size.
            if (integersA.isEmpty()) return Collections.emptyList()
            return IntArrayList(0, integersA.size, integersA)
        }

        @JvmStatic
        fun checkSet(param: Any?, field: Class<*>) {
            if (param == null) {
                throw IllegalStateException(field.canonicalName + " must be set")
            }
        }

        @JvmStatic
        fun checkNotNull(target: Any?, message: String) {
            if (target == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkNullField(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun checkPermission(context: Context, permission: String?): Int {
            if (permission == null) {
                throw NullPointerException("permission must be non-null")
            }
            return context
                .checkPermission(
                    permission, android.os.Process.myPid(), android.os.Process.myUid())
        }

        @JvmStatic
        fun checkState(message: String, expression: Boolean) {
            if (expression) return
            Failures.stateFailure(message)
        }

        @JvmStatic
        fun checkedCast(value: Long): Int {
            val result = value.toInt()
            ArgumentChecks.checkArgument(result.toLong() == value, "Out of range: %s", value)
            return result
        }

        @JvmStatic
        fun constrainToMaxCapacity(value: Int, min: Int): Int {
            ArgumentChecks.checkArgumentInts(
                min <= 1073741823,
                "min (%s) must be less than or equal to max (%s)",
                min,
                1073741823
            )
            return Math.min(Math.max(value, min), 1073741823)
        }

        @JvmStatic
        fun copyStream(input: InputStream, out: OutputStream, bufferSize: Int): Long {
            val buffer = ByteArray(bufferSize)
            var bytesCopied = 0L
            var bytesRead = input.read(buffer)
            while (bytesRead >= 0) {
                out.write(buffer, 0, bytesRead)
                bytesCopied += bytesRead.toLong()
                bytesRead = input.read(buffer)
            }
            return bytesCopied
        }

        @JvmStatic
        fun copyWallpaperToLocal(context: Context, uri: Uri, type: WallpaperType): String? {
            return try {
                val directory = File(context.filesDir, "wallpapers")
                if (!directory.exists()) directory.mkdirs()

                try {
                    // Before copying, every existing 'wallpaper_' file except the most recently
                    // modified one is deleted. Failures during this cleanup are printed and do not
                    // stop the copy.
                    val files = directory.listFiles { file: File -> file.name.startsWith("wallpaper_") }
                    if (files != null) {
                        files.sortedWith(compareByDescending<File> { it.lastModified() })
                            .drop(1)
                            .forEach { it.delete() }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Images and videos take their extension from the content resolver's MIME type,
                // falling back to jpg and mp4; GIFs always get gif. Any other type returns null
                // from the whole function, after old files have already been pruned.
                val extension = when (type) {
                    WallpaperType.IMAGE -> {
                        val mimeType = context.contentResolver.getType(uri)
                        when {
                            mimeType?.contains("png") == true -> "png"
                            mimeType?.contains("webp") == true -> "webp"
                            mimeType?.contains("bmp") == true -> "bmp"
                            else -> "jpg"
                        }
                    }
                    WallpaperType.GIF -> "gif"
                    WallpaperType.VIDEO -> {
                        val mimeType = context.contentResolver.getType(uri)
                        when {
                            mimeType?.contains("mp4") == true -> "mp4"
                            mimeType?.contains("webm") == true -> "webm"
                            mimeType?.contains("mkv") == true -> "mkv"
                            else -> "mp4"
                        }
                    }
                    else -> return null
                }

                val filename = "wallpaper_${System.currentTimeMillis()}.$extension"
                val destFile = File(directory, filename)

                // use closes both streams even when the copy throws; the copy buffer is 8192
                // bytes.
                context.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(destFile).use { output ->
                        copyStream(input, output, 8192)
                    }
                }
                "file://${destFile.absolutePath}"
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun humanReadableDuration(ns: Long): String {
            val value = when {
                ns <= -999500000 -> "${(ns - 500000000) / 1000000000} s "
                ns <= -999500 -> "${(ns - 500000) / 1000000} ms"
                ns <= 0 -> "${(ns - 500) / 1000} µs"
                ns < 999500 -> "${(ns + 500) / 1000} µs"
                ns < 999500000 -> "${(ns + 500000) / 1000000} ms"
                else -> "${(ns + 500000000) / 1000000000} s "
            }
            // Seconds carry a trailing space so every unit is two characters wide, and %6s
            // right-aligns the text to six characters.
            return String.format("%6s", value)
        }

        /** Combines four big-endian bytes into an `Int`. */
        @JvmStatic
        fun intFromBytes(b1: Byte, b2: Byte, b3: Byte, b4: Byte): Int {
            // Only the first byte keeps its sign; the others are masked to 0..255 so sign
            // extension cannot set higher bits. For example, 0x12, 0x34, 0x56, 0x78 gives
            // 0x12345678, and -1, 0, 0, 1 gives 0xFF000001, a negative Int.
            return (b1.toInt() shl 24) or
                ((b2.toInt() and 0xff) shl 16) or
                ((b3.toInt() and 0xff) shl 8) or
                (b4.toInt() and 0xff)
        }
    }
}
