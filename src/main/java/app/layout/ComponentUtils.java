package app.layout;

import app.theme5.ThemeRect;

import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Geometry of a theme element's rect. The rect's x and y place its origin point, which sits at
 * originX and originY (fractions of its size) inside it.
 */
public final class ComponentUtils {
    private ComponentUtils() {
    }

    /** Horizontal centre of the rect. */
    public static float centerX(ThemeRect rect) {
        return rect.x - rect.originX * rect.width + rect.width / 2f;
    }

    /** Vertical centre of the rect. */
    public static float centerY(ThemeRect rect) {
        return rect.y - rect.originY * rect.height + rect.height / 2f;
    }

    /** The element property key read as a number, trimmed; null when it is missing or not a number. */
    public static Float parseFloatProperty(String key, Map attributes) {
        String raw = (String) attributes.get(key);
        return raw == null ? null : StringsKt.toFloatOrNull(StringsKt.trim(raw).toString());
    }
}
