package app.layout;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class SvgPatterns {

    public static final Regex viewBoxPattern = new Regex("viewBox\\s*=\\s*[\"']\\s*[-\\d.]+[\\s,]+[-\\d.]+[\\s,]+([\\d.]+)[\\s,]+([\\d.]+)");
    public static final Regex widthPattern = new Regex("<svg[^>]*?\\swidth\\s*=\\s*[\"']([\\d.]+)");
    public static final Regex heightPattern = new Regex("<svg[^>]*?\\sheight\\s*=\\s*[\"']([\\d.]+)");

    /** A theme SVG must open an svg element. */
    public static final Regex requiredPattern = new Regex("<svg[\\s>/]");

    /**
     * What a theme SVG must not hold: scripts, embedded documents or objects, event handler
     * attributes, javascript: links and entity declarations.
     */
    public static final List forbiddenPatterns = CollectionsKt.listOf(
            new Regex("<\\s*(script|foreignObject|iframe|embed|object)\\b", RegexOption.IGNORE_CASE),
            new Regex("\\son[a-z]+\\s*=", RegexOption.IGNORE_CASE),
            new Regex("javascript\\s*:", RegexOption.IGNORE_CASE),
            new Regex("<!ENTITY", RegexOption.IGNORE_CASE));

    /** href and xlink:href attributes; group 2 is the reference. */
    public static final Regex hrefPattern = new Regex("\\b(xlink:)?href\\s*=\\s*[\"']([^\"']*)[\"']");

    /** url(...) references, quoted or not; group 2 is the reference. */
    public static final Regex urlPattern = new Regex("url\\(\\s*([\"']?)([^\"')]*)\\1\\s*\\)");

    /** The one kind of reference besides a local fragment a theme SVG may hold: an embedded base64 image. */
    public static final Regex commentPattern = new Regex("^data:image/(png|jpe?g|gif|webp);base64,", RegexOption.IGNORE_CASE);

    /**
     * Averages one 8-bit channel, picked by shift. Example: shift 16 on 0xFF336699 reads 0x33.
     * Division truncates, and an empty list divides by zero.
     */
    public static final int averageChannel(int shift, List colors) {
        Iterator iterator = colors.iterator();
        int sum = 0;
        while (iterator.hasNext()) {
            sum += ((((Number) iterator.next()).intValue() >>> shift) & 0xFF);
        }
        return sum / colors.size();
    }
}
