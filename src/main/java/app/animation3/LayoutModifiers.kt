package app.animation3

import android.content.SharedPreferences
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors

/**
 * Modifier and color helpers shared by the option tiles: rounded fills, borders and clips whose
 * corner radius is given in dp, and the focus highlight that grows a tile while it holds focus.
 */
object LayoutModifiers {

    /**
     * Scales the modifier up to 1.05 while [applyHighlight] is true, springing back to 1 when it
     * turns false.
     */
    @Composable
    @JvmStatic
    fun highlight(applyHighlight: Boolean, modifier: Modifier): Modifier {
        val scale = animateFloatAsState(
            targetValue = if (applyHighlight) 1.05f else 1.0f,
            animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500.0f),
            label = "highlight"
        ).value
        return modifier.scale(scale)
    }

    /** The focus highlight of a bordered tile: the same growth as [highlight] while focused. */
    @Composable
    @JvmStatic
    fun focusBorder(isFocused: Boolean, modifier: Modifier): Modifier = highlight(isFocused, modifier)

    /** The focus highlight of a settings button: the same growth as [highlight] while focused. */
    @Composable
    @JvmStatic
    fun focusHighlight(isFocused: Boolean, modifier: Modifier): Modifier = highlight(isFocused, modifier)

    @JvmStatic
    fun backgroundRounded(cornerRadius: Float, modifier: Modifier, color: Color): Modifier =
        modifier.background(color, RoundedCornerShape(cornerRadius.dp))

    @JvmStatic
    fun roundedBackground(cornerRadius: Float, modifier: Modifier, color: Color): Modifier =
        backgroundRounded(cornerRadius, modifier, color)

    @JvmStatic
    fun borderOf(cornerRadius: Float, modifier: Modifier, width: Dp, color: Color): Modifier =
        modifier.border(width, color, RoundedCornerShape(cornerRadius.dp))

    @JvmStatic
    fun roundedBorder(cornerRadius: Float, modifier: Modifier, width: Dp, color: Color): Modifier =
        borderOf(cornerRadius, modifier, width, color)

    @JvmStatic
    fun clipTo(modifier: Modifier, cornerRadius: Float): Modifier =
        modifier.clip(RoundedCornerShape(cornerRadius.dp))

    @JvmStatic
    fun whiteColor(): Color = Color.White

    /** The accent of the current theme. */
    @Composable
    @ReadOnlyComposable
    @JvmStatic
    fun accentColor(): Color = ThemeColors.accent()

    /*
     * The hash and toString steps of the generated value classes: each hash step adds one field's
     * hash to the running value and multiplies by the factor, as in result = (result + h) * 31.
     */

    @JvmStatic
    fun combineIntHash(value: Int, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun hashCombineInts(value: Int, hash: Int, factor: Int): Int = combineIntHash(value, hash, factor)

    @JvmStatic
    fun mixHash(value: Int, hash: Int, factor: Int): Int = combineIntHash(value, hash, factor)

    @JvmStatic
    fun mixHash(hash: Int, factor: Int, value: Any?): Int = combineHash(hash, factor, value)

    @JvmStatic
    fun mixHash(value: Long, hash: Int, factor: Int): Int = combineLongHash(value, hash, factor)

    @JvmStatic
    fun combineFloatHash(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun combineDpHash(value: Float, hash: Int, factor: Int): Int = combineFloatHash(value, hash, factor)

    @JvmStatic
    fun combineLongHash(value: Long, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun hashCombine(value: Long, hash: Int, factor: Int): Int = combineLongHash(value, hash, factor)

    @JvmStatic
    fun hashCombine(hash: Int, factor: Int, value: Any?): Int = combineHash(hash, factor, value)

    /** Appends the last two values of a toString and its closing text, and returns the text. */
    @JvmStatic
    fun buildFiveParts(builder: StringBuilder, value: String?, label: String, last: String?, end: String): String =
        builder.append(value).append(label).append(last).append(end).toString()

    /**
     * One step of a generated hashCode: adds [value]'s hash (0 for null) to [hash] and multiplies
     * the sum by [prime].
     */
    @JvmStatic
    fun combineHash(hash: Int, prime: Int, value: Any?): Int = prime * (hash + (value?.hashCode() ?: 0))

    @JvmStatic
    fun hashWithInt(value: Int, hash: Int, factor: Int): Int = combineIntHash(value, hash, factor)

    @JvmStatic
    fun hashStep(value: Int, hash: Int, factor: Int): Int = combineIntHash(value, hash, factor)

    @JvmStatic
    fun hashStep(value: Float, hash: Int, factor: Int): Int = combineFloatHash(value, hash, factor)

    /** For a Color field in its packed form, whose hash is that of the packed value. */
    @JvmStatic
    fun combineColorHash(value: Long, hash: Int, factor: Int): Int = combineLongHash(value, hash, factor)

    @JvmStatic
    fun combineStringHash(hash: Int, prime: Int, value: Any?): Int = combineHash(hash, prime, value)

    /** Writes one boolean preference; the write is applied in the background. */
    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** Same as [putBoolean]. */
    @JvmStatic
    fun putBooleanPreference(preferences: SharedPreferences, key: String, value: Boolean) =
        putBoolean(preferences, key, value)

    /** Same as [putBoolean]. */
    @JvmStatic
    fun setFlag(preferences: SharedPreferences, key: String, value: Boolean) = putBoolean(preferences, key, value)

    /** Writes whether [focusState] holds focus into [state]. */
    @JvmStatic
    fun applyFocusState(focusState: FocusState, state: MutableState<Boolean>) {
        state.value = focusState.isFocused
    }
}
