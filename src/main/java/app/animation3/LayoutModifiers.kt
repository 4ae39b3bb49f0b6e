@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import app.nodes.initNodeUpdater
import app.nodes.setNodeMeasureAndLocals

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
    fun border(cornerRadius: Float, modifier: Modifier, width: Dp, color: Color): Modifier =
        borderOf(cornerRadius, modifier, width, color)

    @JvmStatic
    fun clip(modifier: Modifier, cornerRadius: Float): Modifier = clipTo(modifier, cornerRadius)

    /** The outline of a selected chip: the theme's accent. */
    @Composable
    @ReadOnlyComposable
    @JvmStatic
    fun themeBorderColor(): Color = ThemeColors.accent()

    @JvmStatic
    fun whiteColor(): Color = Color.White

    /** The builder's text followed by the four strings. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, s: String, s1: String, s2: String, s3: String): String =
        builder.append(s).append(s1).append(s2).append(s3).toString()

    /** The accent of the current theme. */
    @Composable
    @ReadOnlyComposable
    @JvmStatic
    fun accentColor(): Color = ThemeColors.accent()

    /** The surface colour of the current theme. */
    @Composable
    @ReadOnlyComposable
    @JvmStatic
    fun surfaceColor(): Color = ThemeColors.surfaceColor()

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

    /* The layout node steps under the names their callers use: measure policy and locals (row, column, box or any), then the compound key hash. */
    @JvmStatic
    fun applyColumnPolicy(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun applyRowPolicy(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setMeasurePolicyAndLocals(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun updateNode(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setColumnPolicy(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setRowPolicy(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setColumnLayout(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setColumnMeasureAndLocals(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setRowMeasureAndLocals(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setPolicyAndLocals(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun initializeNode(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setUp(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setNodeState(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun applyPolicyAndLocals(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setNodeMeasureAndLocals(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        app.nodes.setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setLayoutNode(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun initNode(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    @JvmStatic
    fun setRowLayout(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, localMap: CompositionLocalMap) =
        setNodeMeasureAndLocals(node, composer, policy, localsComposer, localMap)

    /** Sets the node's compound key hash when inserted or changed and returns the modifier setter. */
    @JvmStatic
    fun applyNodeUpdate(node: ComposeUiNode.Companion, composer: Composer, keyHash: Int, applyComposer: Composer) =
        initNodeUpdater(node, composer, keyHash, applyComposer)

    /** The row or column weight; weights above Float.MAX_VALUE are capped at it. */
    @JvmStatic
    fun weight(weight: Float, fill: Boolean, modifier: Modifier): Modifier = helpers.ComposeNodeHelpers.weight(weight, fill, modifier)

    /** Opens the composable's restart group once both callbacks are checked non-null. */
    @JvmStatic
    fun startRestartGroup(first: Function0<*>, second: Function0<*>, composer: Composer, key: Int): Composer = composer.startRestartGroup(key)

    @JvmStatic
    fun beginRestartGroup(first: Function0<*>, second: Function0<*>, composer: Composer, key: Int): Composer = composer.startRestartGroup(key)

    @JvmStatic
    fun rememberCaptures(first: Function0<*>, second: Function0<*>, composer: Composer, key: Int): Composer = composer.startRestartGroup(key)

    /** A spacer of the given height in dp. */
    @Composable
    @JvmStatic
    fun verticalSpacer(height: Int, modifier: Modifier) = Spacer(modifier.height(height.dp))

    @Composable
    @JvmStatic
    fun verticalSpace(height: Int, modifier: Modifier) = Spacer(modifier.height(height.dp))

    @Composable
    @JvmStatic
    fun verticalSpace(height: Float, modifier: Modifier) = Spacer(modifier.height(height.dp))

    /** The end of a draw transform: the canvas is restored and the draw size set back to the saved one. */
    @JvmStatic
    fun restoreCanvas(drawContext: DrawContext, size: Long) {
        drawContext.canvas.restore()
        drawContext.size = Size(size)
    }

    @JvmStatic
    fun restoreSize(drawContext: DrawContext, size: Long) = restoreCanvas(drawContext, size)

    @JvmStatic
    fun restoreDrawContext(drawContext: DrawContext, size: Long) = restoreCanvas(drawContext, size)

    @JvmStatic
    fun restoreDrawState(drawContext: DrawContext, size: Long) = restoreCanvas(drawContext, size)

    @JvmStatic
    fun appendFourParts(builder: StringBuilder, value: Int, label: String, value2: Int, label2: String) {
        builder.append(value).append(label).append(value2).append(label2)
    }

    /** Appends the value and the text and gives the whole builder's string. */
    @JvmStatic
    fun appendIntString(builder: StringBuilder, value: Int, text: String): String = builder.append(value).append(text).toString()

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: String?, label: String, value2: String?, end: String): String =
        builder.append(value).append(label).append(value2).append(end).toString()

    @JvmStatic
    fun bindFocus(focusState: FocusState, state: MutableState<Boolean>) = applyFocusState(focusState, state)

    @JvmStatic
    fun updateFocusState(focusState: FocusState, state: MutableState<Boolean>) = applyFocusState(focusState, state)
}
