/*
 * Adapts an index-based callback to item-based mappers. invoke takes an index as a Number, fetches
 * that element from items and hands it to mapper, whose expected type depends on variant. Cases 4,
 * 9, 10 and the default pass both the index and the element, while the others pass the element
 * only. items must be the list the index refers to, and an index outside it throws from the list's
 * get.
 */
package app.canvas;

import content.ContentTypeLambda;
import app.ui.dialog.ComposableLambda2;
import indexed.IndexedKeyLambda;
import keys.KeyLambda;
import kotlin.jvm.functions.Function1;
import layout.LayoutItemLambda;
import screens.IndexedItemLambda;

import java.util.ArrayList;
import java.util.List;
import kotlin.Function;

public final class IndexedMapper implements Function1 {
    /**
     * Cast to List when read, or to ArrayList for variants 4 and 7, so it must hold a list of the
     * matching kind for the chosen variant.
     */
    public Object items;
    public Function mapper;
    /**
     * Selects the branch in invoke. It is fixed at construction, while items and mapper are
     * assigned afterward.
     */
    public final int variant;

    public IndexedMapper(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                int index = ((Number) obj).intValue();
                // For example, items ["a", "b"] and obj 1 give mapper.invoke("b").
                return ((Function1) mapper).invoke(((List) items).get(index));
            case 1:
                int i = ((Number) obj).intValue();
                return ((CanvasItemLambda) mapper).invoke(((List) items).get(i));
            case 2:
                return ((CanvasItemLambda) mapper).invoke(((List) items).get(((Number) obj).intValue()));
            case 3:
                return ((KeyLambda) mapper).invoke(((List) items).get(((Number) obj).intValue()));
            case 4:
                int index2 = ((Number) obj).intValue();
                return ((ComposableLambda2) mapper).invoke(index2, ((ArrayList) items).get(index2));
            case 5:
                return ((KeyLambda) mapper).invoke(((List) items).get(((Number) obj).intValue()));
            case 6:
                int index6 = ((Number) obj).intValue();

                List list = (List) this.items;

                Object item = list.get(index6);

                Object result = ((LayoutItemLambda) mapper).invoke(item);
                return result;
            case 7:
                int index5 = ((Number) obj).intValue();

                Object mapped = ((LayoutItemLambda) this.mapper).invoke(((ArrayList) this.items).get(index5));
                return mapped;
            case 8:
                int idx7 = ((Number) obj).intValue();
                Object item7 = ((List) items).get(idx7);
                return ((ContentTypeLambda) mapper).invoke(item7);
            case 9:
                int idx8 = (((Number) obj).intValue());

                // For example, items ["a", "b"] and obj 0 give mapper.invoke(0, "a").
                Object indexed = ((IndexedKeyLambda) mapper).invoke(idx8, ((List) items).get(idx8));
                return indexed;
            case 10:
                return ((IndexedItemLambda) mapper).invoke(((Number) obj).intValue(), ((List) items).get(((Number) obj).intValue()));
            // Any variant above 10 takes this branch, which behaves the same as case 10.
            default:
                return ((IndexedItemLambda) mapper).invoke(((Number) obj).intValue(), ((List) items).get(((Number) obj).intValue()));
        }
    }
}
