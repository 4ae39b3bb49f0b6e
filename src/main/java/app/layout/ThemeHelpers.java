/*
 * Flattens a parsed theme model into one element list and pulls colors out of it. flattenViews
 * walks every system and import target to build Element entries. findFirstColor scans such a list
 * lazily for the first visible element whose named property parses as a color. parseColor turns
 * hex text into an opaque Compose color or null.
 */
package app.layout;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.sequences.SequencesKt;

public abstract class ThemeHelpers {

    /**
     * Element types treated as list layouts; textLayouts below holds the text-like ones.
     */
    public static final Set listLayouts = ArraysKt.toSet(new String[]{
        "textlist",
        "grid",
        "carousel"
    });

    public static final Set textLayouts = ArraysKt.toSet(new String[]{"text", "datetime"});

    public static final Color findFirstColor(
        ArrayList<Element> elements,
        Function1 visible,
        String key
    ) {
        // Kind 0 makes the mapper read the key property of each Element and run it through
        // parseColor.
        ViewPropertyMapper mapper = new ViewPropertyMapper(0);
        mapper.key = key;
        // The sequence is lazy: elements are filtered and parsed only until the first non-null
        // color. Null comes back when no element qualifies.
        return (Color) SequencesKt.firstOrNull(
            SequencesKt.mapNotNull(
                SequencesKt.filter(
                    CollectionsKt.asSequence(elements),
                    visible
                ),
                mapper
            )
        );
    }

    public static final ArrayList<Element> flattenViews(ThemeModel model) {
        Map elements = (Map) model.systems;
        // Targets are visited in ImportTarget.targets order within each system, so the result is
        // grouped by system, then target, then the view's map entry order.
        List targets = ImportTarget.targets;
        ArrayList allElements = new ArrayList();
        Iterator values = elements.values().iterator();
        while (values.hasNext()) {
            Object element = values.next();
            SystemTheme system = (SystemTheme) element;
            Iterator targetsIterator = targets.iterator();
            ArrayList elementsList = new ArrayList();
            while (targetsIterator.hasNext()) {
                Object targetElement = targetsIterator.next();
                ImportTarget target = (ImportTarget) targetElement;
                EsdeViewModel view = system.views.get(target);
                Map view_elements = view == null ? null : view.elements;
                // A system with no view for a target contributes nothing for that target instead
                // of failing.
                if (view_elements == null) {
                    view_elements = MapsKt.emptyMap();
                }
                ArrayList viewList = new ArrayList(view_elements.size());
                Iterator entries = view_elements.entrySet().iterator();
                while (entries.hasNext()) {
                    Object entry = entries.next();
                    Map.Entry mapEntry = (Map.Entry) entry;
                    EsdeElementKey elementKey = (EsdeElementKey) mapEntry.getKey();
                    Map elementProps = (Map) mapEntry.getValue();
                    viewList.add(
                        new Element(target, elementKey, elementProps)
                    );
                }
                CollectionsKt.addAll(elementsList, viewList);
            }
            CollectionsKt.addAll(allElements, elementsList);
        }
        return allElements;
    }

    public static final Color parseColor(String color) {
        if (color != null) {
            String cleaned = StringsKt.trim(color).toString();
            if (cleaned != null) {
                String processed = StringsKt.removePrefix(cleaned, "#");
                int length = processed.length();
                // Only six or eight hex digits pass, after trimming and dropping one leading '#';
                // "abc" and "#1234567" give null.
                if (length == 6 || length == 8) {
                    Long hexLong = StringsKt.toLongOrNull(processed, 16);
                    if (hexLong != null) {
                        long hexValue = hexLong;
                        // The last two digits of an eight-digit value are alpha. "#FF000080" has
                        // alpha 0x80 = 128, passes the check and yields red, while "#FF00007F"
                        // gives null.
                        int alpha = processed.length() == 8 ? (int) (hexValue & 0xFFL) : 255;
                        if (alpha >= 128) {
                            long rgb = processed.length() == 8 ? hexValue >>> 8 : hexValue;
                            // The alpha bits are forced to full, so any color returned is opaque
                            // whatever alpha the text held.
                            return Color.box_impl(ColorKt.Color(rgb | 0xFF000000L));
                        }
                    }
                }
            }
        }
        return null;
    }
}
