package app.nodes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.media3.exoplayer.audio.n_2
import app.parcel2.ParcelReadException
import kotlin.jvm.internal.g_2
import org.xml.sax.Attributes
import svg.h2_2
import androidx.compose.animation.AnimatedContentScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.navigation.NavBackStackEntry

/**
 * Null throws. Unknown names pass the message to n_2.q and yield 0 if that call returns.
 */
fun parseUnit(s: String?): Int = when (s) {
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
        n_2.q("No enum constant com.caverock.androidsvg.SVG.Unit.$s")
        0
    }
}

/**
 * Example: v 5, scaleStart 2, scaleRange 3, outStart 10 gives 10 + 3 * 3 = 19.
 */
fun scaleAndOffset(v: Float, scaleStart: Float, scaleRange: Float, outStart: Float): Float =
    outStart + (v - scaleStart) * scaleRange

/**
 * Gives prime * (i + hash of f), e.g. f 0.0, i 1, prime 31 gives 31.
 */
fun combineFloatHash(f: Float, i: Int, prime: Int): Int = prime * (i + f.hashCode())

fun combineBooleanHash(i: Int, prime: Int, b: Boolean): Int = prime * (i + b.hashCode())

/**
 * Adds l to the list as a side effect; the result depends only on i and sum.
 */
fun addLongAndSum(l: Long, list: ArrayList<Long>, i: Int, sum: Int): Int {
    list.add(l)
    return i + sum
}

/**
 * Throws NullPointerException when s is null.
 */
fun unboxInt(s: Int?, p: AnimatedContentScope, entry: NavBackStackEntry): Int = s!!

fun parseAttributeOrdinal(attributes: Attributes, i: Int): Int = h2_2.a(attributes.getLocalName(i)).ordinal

fun startRestartGroup(s: String, block: () -> Unit, composer: Composer, i: Int): Composer = composer.startRestartGroup(i)

/**
 * Opens and closes an empty replace group so start and end calls stay paired.
 */
fun startReplaceGroupAndCreate(composer: Composer, i: Int): ParcelReadException {
    composer.startReplaceGroup(i)
    composer.endReplaceGroup()
    return ParcelReadException()
}

fun concatCharBetween(c: Char, s: String, s1: String): String = s + s1 + c

fun concatIntSuffix(i: Int, s: String): String = "$s$i"

fun concatIntBetween(i: Int, s: String, s1: String): String = "$s$i$s1"

fun concatTwoInts(s: String, i: Int, s1: String, i1: Int, s2: String): String = "$s$i$s1$i1$s2"

fun concatThree(s: String, s1: String, s2: String): String = "$s$s1$s2"

fun concatWithObject(s: String, g: g_2, s1: String): String = "$s$g$s1"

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

fun newBuilderWithInt(i: Int, s: String, s1: String): StringBuilder = StringBuilder(s).append(i).append(s1)

fun newBuilderWithFloats(s: String, f: Float, s1: String, f1: Float, s2: String): StringBuilder =
    StringBuilder(s).append(f).append(s1).append(f1).append(s2)

fun newBuilderWithInts(s: String, i: Int, s1: String, i1: Int, s2: String): StringBuilder =
    StringBuilder(s).append(i).append(s1).append(i1).append(s2)

fun rangeIterator(i: Int, i1: Int, i2: Int): Iterator<*> =
    android.support.v4.media.session.b_2.y(i - i1, i2).iterator()

/**
 * The composite key hash is set when the node is created, before reconcile runs.
 */
fun initNodeUpdater(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer): ComposeUiNode.(Modifier) -> Unit {
    Updater.init_impl_2(composer, integer, companion.SetCompositeKeyHash)
    Updater.reconcile_impl(composer1, companion.ApplyOnDeactivatedNodeAssertion)
    return companion.SetModifier
}

fun setNodeMeasureAndLocals(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, composer1: Composer, map: CompositionLocalMap) {
    Updater.set_impl_2(composer, policy, companion.SetMeasurePolicy)
    Updater.set_impl_2(composer1, map, companion.SetResolvedCompositionLocals)
}

fun appendFloatPair(builder: StringBuilder, f: Float, s: String, f1: Float, s1: String) {
    builder.append(f)
    builder.append(s)
    builder.append(f1)
    builder.append(s1)
}

fun applyValue(z: Boolean, d: MutableStateFlow<*>, o: Any?) {
    d.k(o, z)
}

/**
 * The replace group is closed before the node is ended.
 */
fun endGroupAndCheckTrace(composer: Composer): Boolean {
    composer.endReplaceGroup()
    composer.endNode()
    return isTraceInProgress()
}

/**
 * Example: (2 * 3 + 4) * 5 = 50; the offset is added before the last factor.
 */
fun scaleAndOffsetMul(f: Float, f1: Float, f2: Float, f3: Float): Float = (f * f1 + f2) * f3
