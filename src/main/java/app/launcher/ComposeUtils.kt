/*
 * Supplies the launcher's Compose code with rounded-corner modifiers, spacers and spaced measure
 * policies, taking sizes as plain Float dp values. Colors may arrive as packed Long values, which
 * are turned into Compose colors before drawing. Some helpers wrap a read in a composer replace
 * group, opening and closing it around the call so the group stays balanced. The remaining helpers
 * concatenate strings in argument order, write SharedPreferences, close cursors and copy focus
 * state. The file-level suppression lets this code reference members the compiler would otherwise
 * hide from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher

import android.content.SharedPreferences
import android.database.Cursor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.core.content.edit
import animation.getAnimatedFocusedScale
import app.theme.ThemeColors

/** Shared helpers for Compose modifiers and layouts, string building and preferences. */
internal object ComposeUtils {

    /**
     * Appends in argument order with no separators; the booleans become "true" or "false". The
     * builder is changed in place.
     */
    fun appendMixed(sb: StringBuilder, value1: Boolean, str1: String, value2: Boolean, str2: String) {
        sb.append(value1)
        sb.append(str1)
        sb.append(value2)
        sb.append(str2)
    }

    /**
     * Starts from the empty Modifier companion, so the spacer has only the given width in dp.
     */
    @JvmStatic
    @Composable
    fun addSpacerWidth(width: Float, modifier: Modifier.Companion) {
        Spacer(modifier.width(Dp(width)))
    }

    /**
     * Adds value, then returns target + step without looking at the list; for example target 3 and
     * step 2 give 5. Int overflow wraps.
     */
    fun addLongToList(value: Long, list: ArrayList<Long>, target: Int, step: Int): Int {
        list.add(value)
        return target + step
    }

    /**
     * The color is read between startReplaceGroup and endReplaceGroup on composer, so the read's
     * slots fall inside the group keyed by key. The read itself goes through innerComposer.
     */
    fun themeColorInGroup(composer: Composer, innerComposer: Composer, key: Int): Long {
        composer.startReplaceGroup(key)
        val result = ThemeColors.getThemePrimaryColor(innerComposer)
        composer.endReplaceGroup()
        return result
    }

    /** The theme's primary color, read in the caller's composition. */
    @Composable
    fun rememberLong(): Color = app.feed.ThemeColors.getThemePrimaryColor()

    /**
     * The Long is taken as the raw packed bits of a Compose Color, through Color(ULong), so it
     * must come from a Color's value and not an ARGB number.
     */
    @JvmStatic
    fun withBorderColor(radius: Float, modifier: Modifier, width: Float, color: Long): Modifier {
        return modifier.border(Dp(width), Color(color.toULong()), RoundedCornerShape(Dp(radius)))
    }

    /** Kotlin callers pass the [Color] and the [Dp] width themselves. */
    fun withBorderColor(radius: Float, modifier: Modifier, width: Dp, color: Color): Modifier {
        return modifier.border(width, color, RoundedCornerShape(Dp(radius)))
    }

    /**
     * The brush paints the outline, which is width dp wide with corners of radius dp.
     */
    fun withBorderBrush(radius: Float, modifier: Modifier, width: Float, brush: Brush): Modifier {
        return modifier.border(Dp(width), brush, RoundedCornerShape(Dp(radius)))
    }

    /**
     * Uses the same packed-Long rule as the Long overload of withBorderColor. The shape bounds the
     * fill only and does not clip the content.
     */
    @JvmStatic
    fun withBackgroundColor(radius: Float, modifier: Modifier, color: Long): Modifier {
        return modifier.background(Color(color.toULong()), RoundedCornerShape(Dp(radius)))
    }

    /** Kotlin callers pass the [Color] itself. */
    fun withBackgroundColor(radius: Float, modifier: Modifier, color: Color): Modifier {
        return modifier.background(color, RoundedCornerShape(Dp(radius)))
    }

    /** In a ComposeUtils.run block: fills the element with [color], corners of [radius] dp. */
    fun Modifier.withBackgroundColor(radius: Float, color: Color): Modifier =
        background(color, RoundedCornerShape(Dp(radius)))

    /** In a ComposeUtils.run block: fills the element with [brush], corners of [radius] dp. */
    fun Modifier.withBackgroundBrush(radius: Float, brush: Brush): Modifier =
        background(brush, RoundedCornerShape(Dp(radius)))

    /** In a ComposeUtils.run block: a [strokeWidth] outline of [color], corners of [radius] dp. */
    fun Modifier.withBorderColor(radius: Float, strokeWidth: Dp, color: Color): Modifier =
        border(strokeWidth, color, RoundedCornerShape(Dp(radius)))

    /** In a ComposeUtils.run block: clips the element to corners of [radius]. */
    fun Modifier.clipRounded(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

    /** In a ComposeUtils.run block: a gap [width] dp wide. */
    @Composable
    fun Modifier.Companion.addSpacerWidth(width: Float) {
        // Calls the Modifier companion's width, so the spacer starts from an empty modifier.
        Spacer(width(Dp(width)))
    }

    /**
     * Draws the same rounded fill as the extension withBackgroundBrush.
     */
    fun withBackgroundBrush(radius: Float, modifier: Modifier, brush: Brush, defaultMask: Int): Modifier {
        return modifier.background(brush, RoundedCornerShape(Dp(radius)))
    }

    /**
     * Unlike a background shape, this clips both the element's drawing and its children to the
     * rounded outline.
     */
    fun clipRounded(receiver: Modifier, radius: Float): Modifier {
        return receiver.clip(RoundedCornerShape(Dp(radius)))
    }

    /**
     * The factor comes from getAnimatedFocusedScale, so this must run in composition. Scale
     * changes only drawing, not the measured size.
     */
    @Composable
    fun scaleWhenActive(active: Boolean, modifier: Modifier): Modifier {
        return modifier.scale(getAnimatedFocusedScale(active))
    }

    /**
     * Children stack vertically with spacing dp only between neighbours, so three children at
     * spacing 8 get two gaps, 16 dp in all.
     */
    @Composable
    fun alignedColumnWidth(spacing: Float, alignment: Alignment.Horizontal): MeasurePolicy {
        return columnMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), alignment)
    }

    /**
     * Row counterpart: children are placed side by side with spacing dp between neighbours and
     * aligned vertically.
     */
    @Composable
    fun alignedRowHeight(spacing: Float, alignment: Alignment.Vertical): MeasurePolicy {
        return rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), alignment)
    }

    /**
     * Opens and closes an empty group under key. It then returns a new
     * NoWhenBranchMatchedException without throwing it, so throwing is up to the caller.
     */
    @JvmStatic
    fun createEmptyState(composer: Composer, key: Int): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    /**
     * Output order differs from parameter order; for example (3, 7, "a=", ", b=") gives "a=3,
     * b=7".
     */
    @JvmStatic
    fun joinIntsWithStrings(value1: Int, value2: Int, str1: String, str2: String): String {
        return StringBuilder(str1).append(value1).append(str2).append(value2).toString()
    }

    /**
     * The lookup runs inside a replace group on composer, and the group is closed before the label
     * is returned.
     */
    @JvmStatic
    @Composable
    fun stringResourceAt(composer: Composer, key: Int, id: Int): String {
        composer.startReplaceGroup(key)
        val label = stringResource(id)
        composer.endReplaceGroup()
        return label
    }

    /**
     * For example ("Page ", 2, ':') gives "Page 2:".
     */
    fun appendIntAndChar(header: String, footer: Int, callback: Char): String {
        return StringBuilder(header).append(footer).append(callback).toString()
    }

    @JvmStatic
    fun concatThree(str1: String, str2: String, str3: String): String {
        return str1 + str2 + str3
    }

    /**
     * obj1 is appended through its toString.
     */
    fun concatWithObject(str1: String, obj1: Any, str2: String): String {
        return StringBuilder(str1).append(obj1).append(str2).toString()
    }

    /**
     * Returns everything the builder now holds, not just the new part; for example a builder
     * holding "x" with 4 and "y" returns "x4y" and keeps it.
     */
    fun appendIntAndReturn(sb: StringBuilder, index: Int, value: String): String {
        sb.append(index)
        sb.append(value)
        return sb.toString()
    }

    /**
     * Like appendIntAndReturn, this returns the builder's whole contents.
     */
    fun appendPairAndReturn(sb: StringBuilder, first: String, content: String): String {
        sb.append(first)
        sb.append(content)
        return sb.toString()
    }

    /**
     * Returns the builder itself so callers can keep appending.
     */
    fun newBuilderWithParts(str1: String, long: String, str3: String): StringBuilder {
        return StringBuilder(str1).append(long).append(str3)
    }

    /**
     * Counts down inclusively from key1 - key2 to key3; for example (10, 1, 5) yields 9, 8, 7, 6,
     * 5. The iterator is empty when the start is below key3.
     */
    fun rangeIterator(key1: Int, key2: Int, key3: Int): Iterator<Int> {
        return (key1 - key2).downTo(key3).iterator()
    }

    @Composable
    fun addSpacerHeight(height: Float, modifier: Modifier.Companion) {
        Spacer(modifier.height(Dp(height)))
    }

    /**
     * core-ktx edit applies by default, so the write is asynchronous and the call does not wait
     * for disk.
     */
    @JvmStatic
    fun removePreference(prefs: SharedPreferences, key: String) {
        prefs.edit { remove(key) }
    }

    /**
     * Same asynchronous apply as removePreference.
     */
    @JvmStatic
    fun putIntPreference(prefs: SharedPreferences, key: String, value: Int) {
        prefs.edit { putInt(key, value) }
    }

    fun closeCursor(cursor: Cursor) {
        cursor.close()
    }

    /**
     * The in-projection accepts a state of Boolean or any supertype. The value is written on every
     * call.
     */
    @JvmStatic
    fun syncFocusState(state: FocusState, focused: MutableState<in Boolean>) {
        focused.value = state.isFocused
    }

    /**
     * Appends the four strings in argument order with nothing between them.
     */
    fun appendFour(sb: StringBuilder, home: String, defaultValue: String, defaultText: String, currentFocus: String) {
        sb.append(home)
        sb.append(defaultValue)
        sb.append(defaultText)
        sb.append(currentFocus)
    }
}
