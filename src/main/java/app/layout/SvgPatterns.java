package app.layout;

import java.util.Iterator;
import java.util.List;
import kotlin.text.Regex;

public abstract class SvgPatterns {

    public static final Regex viewBoxPattern = new Regex("viewBox\\s*=\\s*[\"']\\s*[-\\d.]+[\\s,]+[-\\d.]+[\\s,]+([\\d.]+)[\\s,]+([\\d.]+)");
    public static final Regex widthPattern = new Regex("<svg[^>]*?\\swidth\\s*=\\s*[\"']([\\d.]+)");
    public static final Regex heightPattern = new Regex("<svg[^>]*?\\sheight\\s*=\\s*[\"']([\\d.]+)");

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
