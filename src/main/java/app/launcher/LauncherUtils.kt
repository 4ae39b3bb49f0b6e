package app.launcher

import androidx.core.graphics.ColorUtils
import app.library.AppDrawerFabContentLambda as LaunchTarget
import com.google.common.base.Preconditions

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.KeyEvent
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import app.colors.ColorConfig as AppColor








import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections




import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking



import org.json.JSONObject


import app.faq.CpuTicks





import app.input.ActionType as NavAction




import app.game.flow.CompanionMode as ShellAction

import app.library5.SortOrder as ColumnKind
import app.library5.LibraryFeed as ListColumn
import app.library5.normalizeText
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.data.ForeignKeyWithSequence
import androidx.room.util.TableInfo
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.room.util.getColumnIndex as columnIndexOf
import com.google.android.material.resources.MaterialAttributes
import com.google.common.primitives.Ints

/** Shared launcher helpers. */
object LauncherUtils {
	const val ZERO = 0

	/** Whether the target has no required screen or its screen is in [screens]. */
	fun isAllowed(target: LaunchTarget, screens: Set<app.launcher2.ArtKind>): Boolean {
		val allowed = target.artKind
		return allowed == null || allowed in screens
	}

	/** Test whether a double is finite by inspecting its raw IEEE 754 exponent. */
	fun isFiniteDouble(value: Double): Boolean {
		// Math.getExponent returns 1024 for NaN and the infinities. Every finite value, zero and
		// subnormals included, stays at or below 1023.
		return Math.getExponent(value) <= 1023
	}

	/** Parse total and idle CPU time from a `cpu` stat line. */
	fun parseCpuStat(content: String?): CpuTicks? {
		val aggregateLine =
			content
				?.trim()
				?.split(Regex("\\s+"))
				?: return null
		// Needs "cpu" plus eight numeric fields. For example, "cpu 1 2 3 4 5 6 7 8" gives total 36
		// and idle 4, the fourth field.
		if (aggregateLine.firstOrNull() != "cpu" || aggregateLine.size <= 8) {
			return null
		}
		val values =
			aggregateLine
				.subList(1, 9)
				.map { it.toLongOrNull() ?: return null }
		return CpuTicks().apply { total = values.sum(); idle = values[3] }
	}

	/** Scale the media color's alpha by [opacity] and composite it over the carrier color. */
	fun alphaBlend(
		opacity: Float,
		carrierColor: Int,
		mediaColor: Int,
	): Int {
		val effectiveColor =
			ColorUtils.setAlphaComponent(
				mediaColor,
				Math.round(Color.alpha(mediaColor) * opacity),
			)
		return ColorUtils.compositeColors(effectiveColor, carrierColor)
	}

	/** Whether the column shows names. */
	@JvmStatic
	fun isNameType(component: ListColumn<*>): Boolean {
		return component.sort == ColumnKind.Name
	}

	/** Apply a transformation and then normalize the result. */
	@JvmStatic
	fun transformAndNormalize(
		input: String,
		action: (String) -> String,
	): String {
		return normalizeText(action(input))
	}

	/**
	 * Forward: index of the first code after [startIndex] that differs from it.
	 * Backward: start of the run containing [startIndex], or of the run before it.
	 */
	@JvmStatic
	fun findRunBoundary(
		length: Int,
		startIndex: Int,
		forward: Boolean,
		codeAt: (Int) -> String,
	): Int? {
		if (startIndex < 0 || startIndex >= length) {
			return null
		}
		val target = codeAt(startIndex)
		if (forward) {
			// Returns null when every code after startIndex matches it.
			for (idx in startIndex + 1 until length) {
				if (codeAt(idx) != target) {
					return idx
				}
			}
			return null
		}
		// In the backward direction, an index inside a run moves to that run's start. An index
		// already at a run start moves to the previous run's start. For codes A A B B: 3 gives 2,
		// 2 gives 0, and 0 gives null.
		val runStart = startOfRun(startIndex, codeAt)
		if (runStart < startIndex) {
			return runStart
		}
		if (runStart == 0) return null
		return startOfRun(runStart - 1, codeAt)
	}

	/** Map a content URI into a read-only MappedByteBuffer, returning null on failure. */
	fun mapUriToBuffer(
		context: Context,
		uri: Uri,
	): MappedByteBuffer? {
		return try {
			val descriptor =
				context.contentResolver.openFileDescriptor(uri, "r", null)
					?: return null
			descriptor.use { pfd ->
				FileInputStream(pfd.fileDescriptor).use { stream ->
					val channel = stream.channel
					// The mapping stays readable after the channel and descriptor are closed.
					channel.map(
						FileChannel.MapMode.READ_ONLY,
						0L,
						channel.size(),
					)
				}
			}
		} catch (_: IOException) {
			null
		}
	}

	/** Read foreign key rows from an SQLite statement into a sorted list. */
	fun readForeignKeyRows(cursor: SQLiteStatement): List<ForeignKeyWithSequence> {
		val idColumnIndex = columnIndexOf(cursor, "id")
		val seqColumnIndex = columnIndexOf(cursor, "seq")
		val tableColumnIndex = columnIndexOf(cursor, "from")
		val onColumnIndex = columnIndexOf(cursor, "to")
		return buildList {
			while (cursor.step()) {
				add(
					ForeignKeyWithSequence(
						cursor.getLong(idColumnIndex).toInt(),
						cursor.getLong(seqColumnIndex).toInt(),
						cursor.getText(tableColumnIndex),
						cursor.getText(onColumnIndex),
					),
				)
			}
		}.sorted()
	}

	/** Read an index's columns and orders, or null if the pragma lacks one of its columns. */
	fun readIndexInfo(
		database: SQLiteConnection,
		indexName: String,
		unique: Boolean,
	): TableInfo.Index? {
		database.prepare("PRAGMA index_xinfo(`$indexName`)")
			.use { cursor: SQLiteStatement ->
				val seqnoColumnIndex = columnIndexOf(cursor, "seqno")
				val cidColumnIndex = columnIndexOf(cursor, "cid")
				val nameColumnIndex = columnIndexOf(cursor, "name")
				val descColumnIndex = columnIndexOf(cursor, "desc")
				// columnIndexOf yields -1 for a missing column, and any missing column makes the
				// result null.
				if (
					seqnoColumnIndex == -1 ||
					cidColumnIndex == -1 ||
					nameColumnIndex == -1 ||
					descColumnIndex == -1
				) {
					return null
				}
				// Rows are keyed by seqno and then sorted, so the column order follows seqno
				// whatever order the cursor returns.
				val seqnoToColumnMap: MutableMap<Int, String> = mutableMapOf()
				val seqnoToOrderMap: MutableMap<Int, String> = mutableMapOf()
				while (cursor.step()) {
					val cid = cursor.getLong(cidColumnIndex).toInt()
					if (cid < 0) {
						// Skip rows with a negative column id.
						continue
					}
					val seqno = cursor.getLong(seqnoColumnIndex).toInt()
					seqnoToColumnMap[seqno] = cursor.getText(nameColumnIndex)
					// A positive desc flag means descending; zero means ascending.
					val order = if (cursor.getLong(descColumnIndex) > 0) "DESC" else "ASC"
					seqnoToOrderMap[seqno] = order
				}
				val columns =
					seqnoToColumnMap.entries
						.sortedBy { it.key }
						.map { it.value }
						.toList()
				val orders =
					seqnoToOrderMap.entries
						.sortedBy { it.key }
						.map { it.value }
						.toList()
				val index =
					TableInfo.Index(
						indexName,
						unique,
						columns,
						orders,
					)
				return index
			}
	}

	/** Clear the thread's interrupted flag, then run [block] blocking the current thread. */
	fun <T> runBlockingUninterrupted(block: suspend CoroutineScope.() -> T): T {
		// This clears and discards any pending interrupt, so an interrupt delivered before the
		// call cannot make runBlocking fail with InterruptedException.
		Thread.interrupted()
		return runBlocking(EmptyCoroutineContext) {
			block()
		}
	}

	/** Clamp a Long to the valid Int range. */
	fun clampToInt(value: Long): Int {
		if (value > Int.MAX_VALUE) return Int.MAX_VALUE
		if (value < Int.MIN_VALUE) return Int.MIN_VALUE
		return value.toInt()
	}

	/** Whether the action is neither [ShellAction.Actions] nor [ShellAction.CompanionLaunch]. */
	@JvmStatic
	fun isNavigableAction(action: ShellAction): Boolean {
		return action != ShellAction.Actions &&
			action != ShellAction.CompanionLaunch
	}

	/** Copy a collection of numbers into an int array. */
	fun kotlin.collections.Collection<Number>.toIntArray(): IntArray {
		if (javaClass == Ints.asList(0).javaClass) {
			return Ints.toArray(this)
		}
		val boxed = toTypedArray<Any?>()
		val length = boxed.size
		val array = IntArray(length)
		for (i in 0 until length) {
			// A null element throws NullPointerException.
			array[i] = (boxed[i]!! as Number).toInt()
		}
		return array
	}

	/** Hexadecimal string for an Int, without leading zeros. */
	fun Int.toHexString(): String {
		// Zero is special-cased because stripping leading zeros would leave an empty string.
		// Shifting with ushr gives negative values all eight digits.
		if (this == 0) return "0"
		val chars = CharArray(8)
		chars[0] = "0123456789abcdef"[(this ushr 28) and 0xF]
		chars[1] = "0123456789abcdef"[(this ushr 24) and 0xF]
		chars[2] = "0123456789abcdef"[(this ushr 20) and 0xF]
		chars[3] = "0123456789abcdef"[(this ushr 16) and 0xF]
		chars[4] = "0123456789abcdef"[(this ushr 12) and 0xF]
		chars[5] = "0123456789abcdef"[(this ushr 8) and 0xF]
		chars[6] = "0123456789abcdef"[(this ushr 4) and 0xF]
		chars[7] = "0123456789abcdef"[this and 0xF]
		// For example, 255 becomes eight digits with six leading zeros, which are then dropped.
		val leadingZeros = chars.takeWhile { it == '0' }.size
		return String(chars, leadingZeros, chars.size - leadingZeros)
	}

	/** Serialize a map of launch targets to JSON by enum name. */
	@JvmStatic
	fun Map<String, LaunchTarget>.toJsonEnumNames(): JSONObject {
		val json = JSONObject()
		for ((key, value) in this) {
			json.put(key, value.name)
		}
		return json
	}

	/** Serialize a package-name-to-AppColor map to a JSONObject. */
	@JvmStatic
	fun Map<String, AppColor>.toJsonColors(): JSONObject {
		val json = JSONObject()
		for ((packageName, appColor) in this) {
			val entry =
				JSONObject()
					.put("color", appColor.argb)
					.put("darkText", appColor.darkText)
			// led and autoText are written only for LED colours. Readers must treat their absence
			// as led = false.
			if (appColor.led) {
				entry
					.put("led", true)
					.put("autoText", appColor.autoText)
			}
			json.put(packageName, entry)
		}
		return json
	}

	/** Parse a signed decimal Int, returning null for overflow, missing digits, or non-digit characters. */
	fun String.parseIntOrNull(): Int? {
		// Digits are accumulated as a negative number, because the negative range reaches one
		// further than the positive one. That lets "-9223372036854775808" pass through without
		// overflowing before the sign is applied.
		if (isEmpty()) return null
		var index = 0
		val negative = this[0] == '-'
		if (negative) {
			index++
			if (index == length) return null
		}
		var result = 0L
		val limit = Long.MIN_VALUE / 10
		while (index < length) {
			val ch = this[index]
			// Characters at or above 0x80 are rejected before the table is indexed, so the lookup
			// never reads past its end.
			val digit = if (ch.code < 0x80) Character.digit(ch, 36) else -1
			if (digit < 0 || digit >= 10) return null
			// Checking against Long.MIN_VALUE / 10 before multiplying keeps result * 10 from
			// wrapping. The check on the next step keeps result - digit from wrapping.
			if (result < limit) return null
			result *= 10
			if (result < Long.MIN_VALUE + digit) return null
			result -= digit
			index++
		}
		// Without a minus sign, Long.MIN_VALUE has no positive counterpart, so negating it would
		// overflow.
		if (!negative && result == Long.MIN_VALUE) return null
		result = if (negative) result else -result
		// Narrowing round-trip check. "2147483648" negates to 2147483648, which does not survive
		// toInt(), so the result is null. "-2147483648" survives.
		return if (result == result.toInt().toLong()) {
			result.toInt()
		} else {
			null
		}
	}

	/** Check whether a non-LED color has the same RGB as a non-LED color in [pack]. */
	fun AppColor.isColorDuplicate(pack: List<AppColor>): Boolean {
		if (led || pack.isEmpty()) return false
		// Alpha is ignored when comparing, so two colours that differ only in alpha count as
		// duplicates.
		val myColor = argb or 0xFF000000.toInt()
		return pack.any { (it.argb or 0xFF000000.toInt()) == myColor && !it.led }
	}

	/** Map a key code to a [NavAction]. Returns null for unknown codes. */
	fun keyCodeToAction(
		event: Int,
		shiftPressed: Boolean,
	): NavAction? =
		when (event) {
			KeyEvent.KEYCODE_BUTTON_A,
			KeyEvent.KEYCODE_ENTER,
			KeyEvent.KEYCODE_NUMPAD_ENTER,
			KeyEvent.KEYCODE_DPAD_CENTER,
			-> NavAction.Confirm

			KeyEvent.KEYCODE_BUTTON_B,
			KeyEvent.KEYCODE_BACK,
			KeyEvent.KEYCODE_ESCAPE,
			-> NavAction.Back

			KeyEvent.KEYCODE_DPAD_UP -> NavAction.MoveUp

			KeyEvent.KEYCODE_DPAD_DOWN -> NavAction.MoveDown

			KeyEvent.KEYCODE_DPAD_LEFT -> NavAction.MoveLeft

			KeyEvent.KEYCODE_DPAD_RIGHT -> NavAction.MoveRight

			KeyEvent.KEYCODE_BUTTON_X -> NavAction.SwitchScreen

			KeyEvent.KEYCODE_BUTTON_Y -> NavAction.Search

			KeyEvent.KEYCODE_BUTTON_L1 -> NavAction.TabPrevious

			KeyEvent.KEYCODE_BUTTON_R1 -> NavAction.TabNext

			KeyEvent.KEYCODE_BUTTON_L2 -> NavAction.BottomTabPrevious

			KeyEvent.KEYCODE_BUTTON_R2 -> NavAction.BottomTabNext

			KeyEvent.KEYCODE_BUTTON_START -> NavAction.Menu

			KeyEvent.KEYCODE_BUTTON_SELECT -> NavAction.Context

			KeyEvent.KEYCODE_BUTTON_THUMBL,
			KeyEvent.KEYCODE_BUTTON_THUMBR,
			-> {
				// With shift held, the thumb buttons mute the landatro or the music instead of
				// swapping.
				if (shiftPressed) {
					if (event == KeyEvent.KEYCODE_BUTTON_THUMBL) {
						NavAction.MuteLandatro
					} else {
						NavAction.MuteMusic
					}
				} else {
					NavAction.Swap
				}
			}

			else -> {
				null
			}
		}

	/** Animated rotation angle that turns a full circle whenever [forward] changes. */
	@Composable
	fun animatedRotation(
		forward: Boolean,
		durationMillis: Int = 800,
	): Float {
		val rotation = remember { mutableIntStateOf(0) }
		// This also runs on the first composition, so forward = true first animates from 0 to 360
		// degrees. Each later change adds or removes one whole turn, and the target is the counter
		// times 360.
		LaunchedEffect(forward) {
			val start =
				if (forward) {
					rotation.intValue + 1
				} else {
					rotation.intValue - 1
				}
			rotation.intValue = start
		}
		val animatedRotation by animateFloatAsState(
			targetValue = rotation.intValue * 360f,
			animationSpec =
				tween(
					durationMillis = durationMillis,
					easing = FastOutSlowInEasing,
				),
			label = "rotation",
		)
		return animatedRotation
	}

	/** Compare [byteCount] bytes of [a] from [aOffset] with [b] from [bOffset]. */
	fun arrayRangeEquals(
		a: ByteArray,
		aOffset: Int,
		b: ByteArray,
		bOffset: Int,
		byteCount: Int,
	): Boolean {
		// A byteCount of zero or less returns true. Indexes past either array's end throw
		// ArrayIndexOutOfBoundsException.
		for (i in 0 until byteCount) {
			if (a[i + aOffset] != b[i + bOffset]) {
				return false
			}
		}
		return true
	}

	/** List view over the given ints. */
	fun intListOf(vararg values: Int): List<Int> {
		if (values.isEmpty()) {
			return Collections.emptyList()
		}
		return Ints.asList(*values)
	}

	/** Throw if a required value was not set. */
	@JvmStatic
	fun checkInjected(
		value: Any?,
		type: Class<*>,
	) {
		if (value == null) {
			throw IllegalStateException("${type.canonicalName} must be set")
		}
	}

	/** Throw if a provider returned null. */
	@JvmStatic
	fun checkNotNullProvided(value: Any?) {
		if (value == null) {
			throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
		}
	}

	/** Checks that it is safe to slice a buffer with the given offset and count. */
	fun checkOffsetAndCount(
		size: Long,
		offset: Long,
		byteCount: Long,
	) {
		// OR-ing offset and byteCount tests both for negativity at once. Comparing size - offset
		// with byteCount avoids the overflow that offset + byteCount could cause.
		if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
			throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
		}
	}

	/** Checked cast from Long to Int. */
	fun Long.toIntChecked(): Int {
		val asIntValue = this.toInt()
		// Widening the narrowed value back exposes truncation. For example, 2^31 narrows to -2^31
		// and fails the check.
		Preconditions.checkArgument(asIntValue.toLong() == this, "Out of range: %s", this)
		return asIntValue
	}

	/** Parse a map of launch targets stored by name (as [toJsonEnumNames] writes it), skipping non-string values and unknown names. */
	@JvmStatic
	fun JSONObject.parseStringMap(key: String): Map<String, LaunchTarget> {
		val obj = optJSONObject(key) ?: return emptyMap()
		return obj
			.keys()
			.asSequence()
			.mapNotNull { k -> (obj.opt(k) as? String)?.let { name -> LaunchTarget.entries.firstOrNull { it.name == name } }?.let { k to it } }
			.toMap()
	}

	/** Parse an optional string-valued map from a JSON object, skipping blank values. */
	fun JSONObject.parseOptionalMap(key: String): Map<String, String> {
		val obj = optJSONObject(key) ?: return emptyMap()
		return obj
			.keys()
			.asSequence()
			.mapNotNull { k ->
				val raw = obj.optString(k)
				raw.takeIf { it.isNotBlank() }?.let { k to it }
			}.toMap()
	}

	/** Clamp [size] to at least [minValue] and at most 2^30. */
	fun clampSize(
		size: Int,
		minValue: Int,
	): Int {
		Preconditions.checkArgument(
			minValue <= 1073741823,
			"min (%s) must be less than or equal to max (%s)",
			minValue,
			1073741823,
		)
		// For example, size 5 with minValue 10 gives 10, and sizes above 1073741823 are cut to it.
		return Math.min(Math.max(size, minValue), 1073741823)
	}

	/** Pack 4 bytes into a single [Int]. */
	fun bytesToInt(
		b1: Byte,
		b2: Byte,
		b3: Byte,
		b4: Byte,
	): Int =
		(b1.toInt() shl 24) or
			((b2.toInt() and 0xFF) shl 16) or
			((b3.toInt() and 0xFF) shl 8) or
			(b4.toInt() and 0xFF)

	/** Resolve a color attribute to its int value, or 0 if it is not set. */
	@ColorInt
	fun resolveColorAttr(
		context: Context,
		attributeResId: Int,
	): Int {
		val typedValue = MaterialAttributes.resolve(context, attributeResId)
		// A nonzero resourceId means the attribute refers to a colour resource. Otherwise the
		// colour is held inline in data.
		val resourceId = typedValue?.resourceId.takeIf { it != 0 }
		return resourceId?.let { context.getColor(it) } ?: typedValue?.data ?: 0
	}

	/** Resolve a color attribute, throwing if the theme does not set it. */
	@ColorInt
	fun View.getColorFromTheme(
		@AttrRes resId: Int,
	): Int {
		val typedValue =
			MaterialAttributes.resolve(context, resId)
				?: throw IllegalArgumentException(
					String.format(
						"%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
						javaClass.canonicalName,
						context.resources.getResourceName(resId),
					),
				)
		val resourceId = typedValue.resourceId
		if (resourceId != 0) {
			return context.getColor(resourceId)
		}
		return typedValue.data
	}

	/** Significand bits of a finite double, with the implicit leading bit for normal values. */
	fun doubleToMantissaBits(value: Double): Long {
		Preconditions.checkArgument(isFiniteDouble(value), "not a normal value")
		val exponent = Math.getExponent(value)
		var bits = java.lang.Double.doubleToRawLongBits(value) and 0x000fffffffffffffL
		bits =
			if (exponent == -1023) {
				bits shl 1
			} else {
				// Normal values get the implicit leading bit. For example, 1.0 has a zero fraction
				// and yields 0x0010000000000000.
				bits or 0x0010000000000000L
			}
		return bits
	}

	/** Index where the run of equal codes containing [index] starts. */
	fun startOfRun(
		index: Int,
		codeAt: (Int) -> String,
	): Int {
		val target = codeAt(index)
		var runStart = index
		while (runStart > 0 && codeAt(runStart - 1) == target) {
			runStart--
		}
		return runStart
	}
}
