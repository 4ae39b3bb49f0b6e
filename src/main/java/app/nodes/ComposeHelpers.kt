/*
 * Thin top-level helpers wrap Compose runtime calls, string building, hash steps and small float
 * arithmetic so call sites can share one body. Many functions only delegate. The layout-node
 * setter variants run initNodeUpdater or setNodeMeasureAndLocals, the no-branch variants run
 * noWhenBranch, and the closing variants run endGroupAndCheckTrace. The helpers that take a
 * Composer change the current group structure, so callers must pair opens and closes.
 * startRestartGroup and startGroup leave their group open, while the replace-group helpers open
 * and close their own. The file-level JvmName makes Java see these as static methods of
 * ComposeHelpers, and the suppressions let the code use Compose members hidden from other modules.
 */
@file:JvmName("ComposeHelpers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.nodes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import app.parcel2.ParcelReadException
import kotlin.jvm.internal.ClassReference
import org.xml.sax.Attributes
import svg.SVGAttr
import androidx.compose.animation.AnimatedContentScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Null throws, and so does an unknown name (IllegalArgumentException).
 */
fun parseUnit(s: String?): Int = when (s) {
    // Matching is exact and case-sensitive, and codes run 1 to 9 in the order listed: "cm" gives
    // 5, while "PX" falls to the else branch.
    null -> throw NullPointerException("Name is null")
    "px" -> 1
    "em" -> 2
    "ex" -> 3
    "in" -> 4
    "cm" -> 5
    "mm" -> 6
    "pt" -> 7
    "pc" -> 8
    "percent" -> 9
    else -> {
        throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$s")
    }
}

/**
 * Maps v linearly by multiplying its distance from scaleStart by scaleRange and shifting it to
 * outStart. Example: v 5, scaleStart 1, scaleRange 2, outStart 10 gives 10 + 4 * 2 = 18.
 */
fun scaleAndOffset(v: Float, scaleStart: Float, scaleRange: Float, outStart: Float): Float =
    outStart + (v - scaleStart) * scaleRange

/**
 * One step of a running hash adds the float's hashCode to the accumulator i, then multiplies by
 * prime, and Int overflow wraps silently. Example: f 0.0 (hash 0), i 3, prime 31 gives 93.
 */
fun combineFloatHash(f: Float, i: Int, prime: Int): Int = prime * (i + f.hashCode())

/**
 * The same step for a Boolean, whose hashCode is 1231 for true and 1237 for false. For example, i
 * 0, prime 31 and true give 38161.
 */
fun combineBooleanHash(i: Int, prime: Int, b: Boolean): Int = prime * (i + b.hashCode())

/**
 * Appends l to the caller's list as a side effect, and the returned i + sum depends on neither l
 * nor the list.
 */
fun addLongAndSum(l: Long, list: ArrayList<Long>, i: Int, sum: Int): Int {
    list.add(l)
    return i + sum
}

/**
 * p and entry are never read, and a null s throws NullPointerException from the !! operator.
 */
fun unboxInt(s: Int?, p: AnimatedContentScope, entry: NavBackStackEntry): Int = s!!

/**
 * Looks up the local name of attribute i through SVGAttr.fromString and returns the enum ordinal,
 * so the result depends on SVGAttr's declaration order.
 */
fun parseAttributeOrdinal(attributes: Attributes, i: Int): Int = SVGAttr.fromString(attributes.getLocalName(i)).ordinal

/**
 * Only composer and i are used: a restart group keyed i is opened and the same composer is
 * returned, leaving endRestartGroup to the caller.
 */
fun startRestartGroup(s: String, block: () -> Unit, composer: Composer, i: Int): Composer = composer.startRestartGroup(i)

/**
 * The empty replace group keeps open and close balanced. The new ParcelReadException is returned,
 * not thrown, so the caller decides when to throw it.
 */
fun startReplaceGroupAndCreate(composer: Composer, i: Int): ParcelReadException {
    composer.startReplaceGroup(i)
    composer.endReplaceGroup()
    return ParcelReadException()
}

/**
 * The char goes last, after both strings; for example ('!', "a", "b") gives "ab!".
 */
fun concatCharBetween(c: Char, s: String, s1: String): String = s + s1 + c

/**
 * The int comes first among the parameters but is placed after s; for example (3, "row") gives
 * "row3".
 */
fun concatIntSuffix(i: Int, s: String): String = "$s$i"

fun concatIntBetween(i: Int, s: String, s1: String): String = "$s$i$s1"

fun concatTwoInts(s: String, i: Int, s1: String, i1: Int, s2: String): String = "$s$i$s1$i1$s2"

fun concatThree(s: String, s1: String, s2: String): String = "$s$s1$s2"

/**
 * g appears through its toString.
 */
fun concatWithObject(s: String, g: ClassReference, s1: String): String = "$s$g$s1"

/**
 * Both appends change the caller's builder, and the returned string also includes whatever the
 * builder already held.
 */
fun appendFloatChar(builder: StringBuilder, f: Float, c: Char): String {
    builder.append(f)
    builder.append(c)
    return builder.toString()
}

fun appendIntChar(builder: StringBuilder, i: Int, c: Char): String {
    builder.append(i)
    builder.append(c)
    return builder.toString()
}

/**
 * Starts a fresh builder, so no existing one is touched; for example (7, "[", "]") holds "[7]".
 */
fun newBuilderWithInt(i: Int, s: String, s1: String): StringBuilder = StringBuilder(s).append(i).append(s1)

fun newBuilderWithFloats(s: String, f: Float, s1: String, f1: Float, s2: String): StringBuilder =
    StringBuilder(s).append(f).append(s1).append(f1).append(s2)

fun newBuilderWithInts(s: String, i: Int, s1: String, i1: Int, s2: String): StringBuilder =
    StringBuilder(s).append(i).append(s1).append(i1).append(s2)

/**
 * Counts down from i - i1 to i2 inclusive, and when i - i1 is below i2 the iterator is empty.
 * Example: (10, 2, 5) yields 8, 7, 6, 5.
 */
fun rangeIterator(i: Int, i1: Int, i2: Int): Iterator<*> =
    (i - i1).downTo(i2).iterator()

/**
 * init applies the key hash only while the composer is inserting the node, that is on first
 * creation. reconcile runs its block on every pass. SetModifier is returned without being called,
 * so the caller applies its own modifier.
 */
fun initNodeUpdater(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer): ComposeUiNode.(Modifier) -> Unit {
    Updater<ComposeUiNode>(composer).init(integer, companion.SetCompositeKeyHash)
    Updater<ComposeUiNode>(composer1).reconcile(companion.ApplyOnDeactivatedNodeAssertion)
    return companion.SetModifier
}

/**
 * set stores each value at the current slot and applies it on insert or whenever it differs from
 * the value remembered there. Unchanged policies and locals are therefore not reapplied.
 */
fun setNodeMeasureAndLocals(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) {
    Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer1).set(map, companion.SetResolvedCompositionLocals)
}

fun appendFloatPair(builder: StringBuilder, f: Float, s: String, f1: Float, s1: String) {
    builder.append(f)
    builder.append(s)
    builder.append(f1)
    builder.append(s1)
}

/**
 * A null o writes z unconditionally. Otherwise z is written only if the flow still holds o, so a
 * value changed meanwhile is kept.
 */
fun applyValue(z: Boolean, d: MutableStateFlow<Any?>, o: Any?) {
    if (o == null) d.value = z else d.compareAndSet(o, z)
}

/**
 * The replace group is closed before the node that encloses it. The result reports whether a
 * composition trace is active at that moment.
 */
fun endGroupAndCheckTrace(composer: Composer): Boolean {
    composer.endReplaceGroup()
    composer.endNode()
    return isTraceInProgress()
}

/**
 * Example: (2, 3, 4, 0.5) gives (6 + 4) * 0.5 = 5.
 */
fun scaleAndOffsetMul(f: Float, f1: Float, f2: Float, f3: Float): Float = (f * f1 + f2) * f3

/**
 * mixFloatHash and hashFloat give exactly combineFloatHash's result.
 */
fun mixFloatHash(f: Float, i: Int, prime: Int): Int = combineFloatHash(f, i, prime)

fun hashFloat(f: Float, i: Int, prime: Int): Int = combineFloatHash(f, i, prime)

fun hashBoolean(i: Int, prime: Int, b: Boolean): Int = combineBooleanHash(i, prime, b)

/**
 * Like unboxInt, it ignores p and entry and throws on a null s.
 */
fun checkRouteArgs(s: Int?, p: AnimatedContentScope, entry: NavBackStackEntry): Int = unboxInt(s, p, entry)

/**
 * Both arguments are checked non-null before the group opens.
 */
fun startGroup(a: Any, b: Any, composer: Composer, i: Int): Composer = composer.startRestartGroup(i)

/**
 * The layout node's setters: each sets the composite key hash on the node and hands back the modifier setter.
 */
fun setCompositeKeyHash(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer) =
    initNodeUpdater(companion, composer, integer, composer1)

/**
 * Identical to setCompositeKeyHash, as is each wrapper down to setKeyHash.
 */
fun compositeKeyHashSetter(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer) =
    initNodeUpdater(companion, composer, integer, composer1)

fun modifierSetter(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer) =
    initNodeUpdater(companion, composer, integer, composer1)

fun updateCompositeKeyHash(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer) =
    initNodeUpdater(companion, composer, integer, composer1)

fun applyCompositeKeyHash(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer) =
    initNodeUpdater(companion, composer, integer, composer1)

fun applyKeyHash(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer) =
    initNodeUpdater(companion, composer, integer, composer1)

fun keyHashSetter(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer) =
    initNodeUpdater(companion, composer, integer, composer1)

fun setCompositeHash(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer) =
    initNodeUpdater(companion, composer, integer, composer1)

fun updateKeyHash(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer) =
    initNodeUpdater(companion, composer, integer, composer1)

fun setKeyHash(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer) =
    initNodeUpdater(companion, composer, integer, composer1)

/**
 * The node's measure policy (column, row, box or any other) and its composition locals.
 */
fun setMeasurePolicyAndLocals(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

/**
 * This wrapper and each one down to setBoxPolicy run setNodeMeasureAndLocals unchanged. A row,
 * column or box in the name does not alter which policy is set.
 */
fun setPolicyAndLocals(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

fun applyMeasurePolicyAndLocals(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

fun applyMeasurePolicy(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

fun applyPolicy(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

fun setColumnPolicy(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

fun applyColumnPolicy(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

fun setRowPolicy(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

fun applyRowPolicy(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

fun setBoxPolicy(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

/**
 * A when with no matching branch: the group keyed i opens and closes, and the exception comes back for the caller to throw.
 */
fun noWhenBranch(composer: Composer, i: Int): NoWhenBranchMatchedException {
    composer.startReplaceGroup(i)
    composer.endReplaceGroup()
    return NoWhenBranchMatchedException()
}

/**
 * These three wrappers and noBranchMatched return what noWhenBranch returns, after the same empty
 * group.
 */
fun noWhenBranchMatched(composer: Composer, i: Int): NoWhenBranchMatchedException = noWhenBranch(composer, i)

fun whenBranchError(composer: Composer, i: Int): NoWhenBranchMatchedException = noWhenBranch(composer, i)

fun unexpectedBranch(composer: Composer, i: Int): NoWhenBranchMatchedException = noWhenBranch(composer, i)

/**
 * Each closes the replace group and then the node around it, as endGroupAndCheckTrace does.
 */
fun endNodeIsTracing(composer: Composer): Boolean = endGroupAndCheckTrace(composer)

fun endGroupAndNode(composer: Composer): Boolean = endGroupAndCheckTrace(composer)

fun endBoxAndIsTracing(composer: Composer): Boolean = endGroupAndCheckTrace(composer)

/**
 * The concat overloads are chosen by argument order: an Int first picks the three-part form, and a
 * String first picks the five-part form.
 */
fun concat(i: Int, s: String, s1: String): String = concatIntBetween(i, s, s1)

fun concat(s: String, i: Int, s1: String, i1: Int, s2: String): String = concatTwoInts(s, i, s1, i1, s2)

fun startBuilder(s: String, f: Float, s1: String, f1: Float, s2: String): StringBuilder = newBuilderWithFloats(s, f, s1, f1, s2)

fun builderOf(s: String, i: Int, s1: String, i1: Int, s2: String): StringBuilder = newBuilderWithInts(s, i, s1, i1, s2)

/** A builder holding the five strings in order. */
fun builderOf(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder =
    StringBuilder(s).append(s1).append(s2).append(s3).append(s4)

/**
 * keyOf, indexedKey and prefixed all put i after s, while withSuffix puts it before.
 */
fun keyOf(i: Int, s: String): String = concatIntSuffix(i, s)

fun indexedKey(i: Int, s: String): String = concatIntSuffix(i, s)

/**
 * For example (3, "px") gives "3px".
 */
fun withSuffix(i: Int, s: String): String = "$i$s"

/**
 * Uses the same write rule as applyValue.
 */
fun updateFlag(z: Boolean, d: MutableStateFlow<Any?>, o: Any?) = applyValue(z, d, o)

/**
 * Example: (10 - 2) * 0.5 + 2 = 6, the value halfway from 2 to 10.
 */
fun interpolate(f: Float, f1: Float, f2: Float, f3: Float): Float = (f - f1) * f2 + f3

/**
 * The Int radius becomes dp, so 8 gives rounded corners of 8.dp around the filled color.
 */
@JvmName("background")
fun background(radius: Int, modifier: Modifier, color: Color): Modifier = modifier.background(color, RoundedCornerShape(radius.dp))

/**
 * Only content drawn by modifiers after this one in the chain is clipped to the rounded shape.
 */
fun roundedClip(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

/**
 * The stroke of the given width follows the same rounded corners as the shape.
 */
fun roundedBorder(radius: Float, modifier: Modifier, width: Dp, color: Color): Modifier =
    modifier.border(width, color, RoundedCornerShape(radius.dp))

@Composable
fun groupedStringResource(composer: Composer, i: Int, id: Int): String {
    // Wrapping the lookup in a replace group keyed i gives its slots their own group, which is
    // closed before the text is returned.
    composer.startReplaceGroup(i)
    val text = stringResource(id)
    composer.endReplaceGroup()
    return text
}

@Composable
fun verticalSpacer(height: Int, modifier: Modifier) = Spacer(modifier.height(height.dp))

@Composable
fun spacerOfHeight(height: Int, modifier: Modifier) = Spacer(modifier.height(height.dp))

fun setBoxMeasurePolicy(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

fun mixBooleanHash(i: Int, prime: Int, b: Boolean): Int = combineBooleanHash(i, prime, b)

/**
 * Example: seed 62, mult 31 and "a" (hash 97) give (97 + 62) * 31 = 4929.
 */
fun hashWithString(seed: Int, mult: Int, s: String): Int = (s.hashCode() + seed) * mult

fun closeGroupAndNode(composer: Composer): Boolean = endGroupAndCheckTrace(composer)

fun noBranchMatched(composer: Composer, i: Int): NoWhenBranchMatchedException = noWhenBranch(composer, i)

fun applyPolicyAndLocals(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) =
    setNodeMeasureAndLocals(companion, composer, policy, composer1, map)

@Composable
fun groupStringResource(composer: Composer, i: Int, id: Int): String = groupedStringResource(composer, i, id)

fun prefixed(i: Int, s: String): String = concatIntSuffix(i, s)

fun joinInts(s: String, i: Int, s1: String, i1: Int, s2: String): String = concatTwoInts(s, i, s1, i1, s2)

/**
 * coerceIn throws IllegalArgumentException when min is greater than max.
 */
fun coerceInFloat(f: Float, min: Float, max: Float): Float = f.coerceIn(min, max)
