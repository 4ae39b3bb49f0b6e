/*
 * Small stateless static helpers shared by UI and model code. They cover string concatenation in
 * fixed orders, paired map puts, hash combining with a seed and multiplier, fresh lists stored
 * under a key, and warning logs. They also include thin wrappers over Compose internals that end
 * nodes, place children or raise errors. The StringBuilder variants append to the caller's builder
 * and so change it.
 */
package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.IntOffset;
import androidx.media3.common.util.Log;

import core.Failures;
import kotlin.jvm.functions.Function2;
import app.parcel2.ParcelReadException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ComposeHelpers {
    /**
     * Runs the content lambda before ending the current node, so anything it emits lands inside
     * that node; the result says only whether Compose tracing is in progress.
     */
    public static boolean invokeAndEnd(Composer composer, int i, Function2 function2) {
        function2.invoke(composer, i);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    /**
     * Both ints are boxed into the map; if key equals key2 the second put wins, leaving value2.
     */
    public static void putPair(int value, HashMap map, String key, int value2, String key2) {
        map.put(key, value);
        map.put(key2, value2);
    }

    /**
     * Computes (f3 - f*f2) * f4, e.g. f=2, f2=3, f3=10, f4=0.5 gives (10-6)*0.5 = 2.
     */
    public static float lerpScaled(float f, float f2, float f3, float f4) {
        return (f3 - (f * f2)) * f4;
    }

    /**
     * Adds seed to the list's hash and multiplies in int arithmetic, which wraps on overflow; list
     * hash 7, seed 3 and mult 31 give 310.
     */
    public static int hashWithList(int seed, int mult, List list) {
        return (list.hashCode() + seed) * mult;
    }

    public static int aggregateChildKinds(LayoutNode layoutNode) {
        return layoutNode.getNodes$ui().getHead$ui().getAggregateChildKindSet$ui();
    }

    /**
     * Same arithmetic as hashWithList applied to the map's hash, with the parameters in a
     * different order.
     */
    public static int hashWithMap(Map map, int seed, int mult) {
        return (map.hashCode() + seed) * mult;
    }

    public static long placeWithOffset(Placeable.PlacementScope placementScope, Placeable placeable, Placeable placeable2, long offset) {
        // The scope's handler is private to Compose, so it is reached by reflection.
        try {
            // getDeclaredMethod matches the exact name and parameter list, so a renamed or changed
            // method surfaces as the IllegalStateException thrown below.
            java.lang.reflect.Method handler = Placeable.PlacementScope.class.getDeclaredMethod("handleMotionFrameOfReferencePlacement", Placeable.class);
            handler.setAccessible(true);
            handler.invoke(placementScope, placeable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The handler call must run first; the returned value is offset plus placeable2's
        // apparent-to-real offset, added with IntOffset's packed addition.
        return IntOffset.plus_qkQi6aY(offset, Placeable.access$getApparentToRealOffset_nOcc_ac(placeable2));
    }

    public static ParcelReadException unsupportedState() {
        // The ParcelReadException is built and returned only if unsupported() returns normally;
        // the return type lets callers write throw ComposeHelpers.unsupportedState().
        SnapshotStateMapKt.unsupported();
        return new ParcelReadException();
    }

    public static ParcelReadException requireNonNull(String str) {
        // Same pattern: the new exception is reached only if the null-check helper returns.
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(str);
        return new ParcelReadException();
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    /**
     * Appends to the caller's builder, so the returned text includes anything the builder already
     * held.
     */
    public static String appendLongString(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatStringLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * value is appended fourth even though it is the first parameter: (5, "a", "b", "c", "d")
     * gives "abc5d".
     */
    public static StringBuilder buildFourParts(int value, String b, String c, String d, String e) {
        return new StringBuilder(b).append(c).append(d).append(value).append(e);
    }

    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder buildLongPart(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder buildFiveParts(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Any list already stored under key is replaced, not reused.
     */
    public static ArrayList putNewList(LinkedHashMap map, String key) {
        ArrayList arrayList = new ArrayList();
        map.put(key, arrayList);
        return arrayList;
    }

    public static void logWarnInt(int value, String suffix, String tag) {
        // The message is suffix followed by value: (3, "count=", "Tag") logs "count=3" under tag
        // "Tag".
        Log.w(tag, new StringBuilder(suffix).append(value).toString());
    }

    public static void putPairAlt(int value, HashMap map, String key, int value2, String key2) {
        map.put(key, value);
        map.put(key2, value2);
    }

    /**
     * null passes through; any other value goes to Failures.fail().
     */
    public static void assertNullOrFail(Object obj) {
        if (obj == null) {
            return;
        }
        Failures.fail();
    }

    public static void logWarnStrings(String s, String s2, String s3) {
        // The tag is the last argument, and the message is s followed by s2.
        Log.w(s3, new StringBuilder(s).append(s2).toString());
    }

    /**
     * Returns nothing because the caller keeps using sb, as Rank.toString does before calling
     * appendTwoStrings.
     */
    public static void appendFourParts(StringBuilder sb, int value, String suffix, int value2, String suffix2) {
        sb.append(value);
        sb.append(suffix);
        sb.append(value2);
        sb.append(suffix2);
    }

    public static String appendClose(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static ArrayList newListFor(LinkedHashMap map, String key) {
        // Delegates to putNewList, so it too replaces any existing list under key.
        return putNewList(map, key);
    }

    /**
     * Content runs before endNode, as in invokeAndEnd.
     */
    public static boolean runContentAndEnd(Composer composer, int i, Function2 function2) {
        return invokeAndEnd(composer, i, function2);
    }

    public static boolean invokeContent(Composer composer, int i, Function2 function2) {
        // Same as invokeAndEnd: content first, then endNode.
        return invokeAndEnd(composer, i, function2);
    }

    public static boolean invokeContentAndEndNode(Composer composer, int i, Function2 function2) {
        return invokeAndEnd(composer, i, function2);
    }

    /** Starts a toString text: prefix, value, then suffix. */
    public static StringBuilder startString(String prefix, long value, String suffix) {
        // ("Key(id=", 7, ", ") gives a builder holding "Key(id=7, ".
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Ends a toString text: appends value and suffix to sb and returns the text. */
    public static String finishString(long value, String suffix, StringBuilder sb) {
        // Mutates sb before returning its text, so a builder from startString ends up holding the
        // full string.
        return sb.append(value).append(suffix).toString();
    }
}
