/*
 * Holds layout defaults for theme elements and the arithmetic that picks a text style from a
 * height. resolveZIndex gives draw order from an explicit zIndex or a per-type default, and
 * sizeCategory buckets a ratio. The type scale drives snapTextStyle, computeLines and
 * closestTextStyle. Each multiplies a height by 349 and, when fitting, subtracts 8 before
 * comparing against the scale's point sizes.
 */
package app.layout;

import app.theme5.Corner;
import app.theme5.EditorEdgeSwitch;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import java.util.NoSuchElementException;

public abstract class ViewDefaults {

    /**
     * Default draw order by element type. Types not listed fall to 35 in resolveZIndex, between
     * media at 30 and text at 40.
     */
    public static final Object defaultZIndices = MapsKt.mapOf(new Pair[]{
        new Pair("image", 30f),
        new Pair("video", 30f),
        new Pair("text", 40f),
        new Pair("datetime", 40f),
        new Pair("rating", 45f)
    });

    public static final Set mediaTypes = ArraysKt.toSet(new String[]{
        "image",
        "video",
        "text",
        "rating",
        "datetime"
    });

    public static final List deviceKeywords = CollectionsKt.listOf(new String[]{
        "controller",
        "handheld",
        "outline",
        "console",
        "cabinet",
        "device",
        "hardware"
    });

    /** Text styles with their font size and line height. */
    public static final List typeScale = CollectionsKt.listOf(new Triple[]{
        new Triple(EditorEdgeSwitch.Display, 56f, 58f),
        new Triple(EditorEdgeSwitch.Title, 32f, 34f),
        new Triple(EditorEdgeSwitch.Heading, 24f, 26f),
        new Triple(EditorEdgeSwitch.Body, 16f, 22f),
        new Triple(EditorEdgeSwitch.Label, 14f, 18f),
        new Triple(EditorEdgeSwitch.Caption, 12f, 16f)
    });

    /** Buckets a positive ratio into a size level; missing or non-positive is None. */
    public static final Corner sizeCategory(Float value) {
        // Thresholds are exclusive upper bounds: 0.004 is Sm, 0.005 is Md, 0.015 is Lg, and 0.02
        // or above is Xl.
        if (value != null && !(value <= 0.0f)) {
            if (value < 0.005f) return Corner.Sm;
            if (value < 0.01f) return Corner.Md;
            if (value < 0.02f) return Corner.Lg;
            return Corner.Xl;
        }
        return Corner.None;
    }

    /** Draw order for an element, defaulting on the type. */
    public static final float resolveZIndex(String type, Map attrs) {
        // An explicit zIndex attribute wins over the type default; without one, "rating" gets 45
        // and an unknown type gets 35.
        Float explicit = ComponentUtils.parseFloatProperty("zIndex", attrs);
        if (explicit != null) {
            return explicit;
        }
        Float fallback = (Float) ((Map) defaultZIndices).get(type);
        return fallback != null ? fallback : 35f;
    }

    /**
     * Steps down the type scale from style to the first style whose line
     * height fits h; a style not on the scale is returned unchanged.
     */
    public static final EditorEdgeSwitch snapTextStyle(EditorEdgeSwitch style, float h) {
        // Example: h = 0.1 gives a budget of 34.9 - 8 = 26.9. Starting at Display, 58 and 34 are
        // too tall and Heading's 26 fits, so Heading is returned.
        float budget = h * 349 - 8;
        int index = 0;
        Iterator scaleIterator = typeScale.iterator();
        while (true) {
            if (!scaleIterator.hasNext()) {
                index = -1;
                break;
            }
            // Finds the style's position on the scale by identity; a style not listed leaves index
            // at -1.
            if (((Triple) scaleIterator.next()).getFirst() == style) {
                break;
            }
            index++;
        }
        if (index < 0) {
            return style;
        }
        // The scale runs from largest to smallest. Dropping the entries before the style and
        // taking the first line height within budget therefore picks the largest style no bigger
        // than the one asked for.
        Iterable rest = CollectionsKt.drop(typeScale, index);
        Iterator iterator = rest.iterator();
        Object match = null;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((Number) ((Triple) next).getThird()).floatValue() <= budget) {
                match = next;
                break;
            }
        }
        Triple smallest = (Triple) match;
        if (smallest != null) {
            EditorEdgeSwitch fitting = (EditorEdgeSwitch) smallest.getFirst();
            if (fitting != null) {
                return fitting;
            }
        }
        // When even Caption's line height of 16 exceeds the budget, Caption is still returned as
        // the floor.
        return EditorEdgeSwitch.Caption;
    }

    public static final boolean isRotated(ThemeElement element) {
        Float angle = ComponentUtils.parseFloatProperty("rotation", element.attributes);
        if (angle == null) return false;
        // Java's % keeps the sign, so -90 stays -90 and counts as rotated. Values within 0.5
        // degrees of 0 or of a full turn, such as 359.8 or 720.2, count as unrotated.
        float r = angle % 360;
        return Math.abs(r) > 0.5f && Math.abs(Math.abs(r) - 360) > 0.5f;
    }

    public static final Triple findTypeScale(EditorEdgeSwitch style) {
        // Styles at ordinals 5 and 7 have no entry of their own and borrow Label's and Caption's.
        // Any other style missing from the scale throws NoSuchElementException.
        switch (style.ordinal()) {
            case 5: style = EditorEdgeSwitch.Label; break;
            case 7: style = EditorEdgeSwitch.Caption; break;
            default: break;
        }
        Iterator iterator = typeScale.iterator();
        while (iterator.hasNext()) {
            Triple entry = (Triple) iterator.next();
            if (entry.getFirst() == style) {
                return entry;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /** A text area's line count at a style: how many lines fit in h at that size. */
    public static final int computeLines(EditorEdgeSwitch style, float h) {
        float budget = h * 349 - 8;
        Triple scale = findTypeScale(style);
        // Example: h = 0.1 at Body gives 26.9 / 22, truncated to 1. The result never drops below
        // 1, even for a zero or negative budget.
        int lines = (int) (budget / ((Number) scale.getThird()).floatValue());
        return lines < 1 ? 1 : lines;
    }

    /** The type scale style whose font size is nearest h, snapped to fit fitHeight. */
    public static final EditorEdgeSwitch closestTextStyle(float h, float fitHeight) {
        // Example: h = 0.06 gives a target of 20.94. The distances are 35.06, 11.06, 3.06, 4.94,
        // 6.94 and 8.94, so Heading is nearest before snapping against fitHeight.
        float target = h * 349;
        Iterator iterator = typeScale.iterator();
        if (iterator.hasNext()) {
            Object closest = iterator.next();
            if (iterator.hasNext()) {
                float distance = Math.abs(((Number) ((Triple) closest).getSecond()).floatValue() - target);
                do {
                    Object next = iterator.next();
                    float nextDistance = Math.abs(((Number) ((Triple) next).getSecond()).floatValue() - target);
                    // Only a strictly smaller distance replaces the current pick, so on a tie the
                    // larger, earlier style is kept.
                    if (Float.compare(distance, nextDistance) > 0) {
                        closest = next;
                        distance = nextDistance;
                    }
                } while (iterator.hasNext());
            }
            return snapTextStyle(
                (EditorEdgeSwitch) ((Triple) typeScale.get(typeScale.indexOf(closest))).getFirst(),
                fitHeight
            );
        }
        // Reached only if the type scale is empty.
        throw new NoSuchElementException();
    }

    public static final float zIndexOf(ThemeElement element) {
        // Uses the element type's name to choose the default when no zIndex attribute is given.
        return ViewDefaults.resolveZIndex(element.type.getType(), element.attributes);
    }
}
