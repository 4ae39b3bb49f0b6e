package svg;

import java.util.HashMap;
import java.util.Map;

/**
 * The SVG attribute names the parser knows, looked up by an attribute's local name. A name with a
 * dash is declared with an underscore (clip-path is clip_path), "class" is CLASS, and any other name
 * is UNSUPPORTED.
 */
public enum SVGAttr {
    CLASS, clip, clip_path, clipPathUnits, clip_rule, color, cx, cy, direction, dx, dy, fx, fy, d,
    display, fill, fill_rule, fill_opacity, font, font_family, font_size, font_weight, font_style,
    gradientTransform, gradientUnits, height, href, image_rendering, marker, marker_start,
    marker_mid, marker_end, markerHeight, markerUnits, markerWidth, mask, maskContentUnits,
    maskUnits, media, offset, opacity, orient, overflow, pathLength, patternContentUnits,
    patternTransform, patternUnits, points, preserveAspectRatio, r, refX, refY, requiredFeatures,
    requiredExtensions, requiredFormats, requiredFonts, rx, ry, solid_color, solid_opacity,
    spreadMethod, startOffset, stop_color, stop_opacity, stroke, stroke_dasharray,
    stroke_dashoffset, stroke_linecap, stroke_linejoin, stroke_miterlimit, stroke_opacity,
    stroke_width, style, systemLanguage, text_anchor, text_decoration, transform, type,
    vector_effect, version, viewBox, width, x, y, x1, y1, x2, y2, viewport_fill,
    viewport_fill_opacity, visibility, UNSUPPORTED;

    private static final Map<String, SVGAttr> cache = new HashMap<>();

    static {
        for (SVGAttr attr : values()) {
            if (attr == CLASS) {
                cache.put("class", attr);
            } else if (attr != UNSUPPORTED) {
                cache.put(attr.name().replace('_', '-'), attr);
            }
        }
    }

    public static SVGAttr fromString(String str) {
        SVGAttr attr = cache.get(str);
        return attr != null ? attr : UNSUPPORTED;
    }
}
