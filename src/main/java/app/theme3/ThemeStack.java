/*
 * A named group of placed theme layers that acts as one layout item. getBounds picks which members
 * count, preferring those that are not pictures, then merges their rectangles into the smallest
 * rectangle covering them all. The key is the name behind a fixed prefix, and equality and hash
 * use both name and members.
 */
package app.theme3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.theme5.Picture2;
import kotlin.collections.CollectionsKt;

public final class ThemeStack implements LayoutItem {


    public String name;

    /**
     * Holds PlacedThemeLayer elements; getBounds casts each one to that type.
     */
    public List members;

    @Override
    public ThemePxRect getBounds() {
        List members = this.members;
        ArrayList nonPictures = new ArrayList();
        Iterator it = members.iterator();
        while (true) {
            for (; it.hasNext(); ) {
                Object next = it.next();
                // Keeps members whose layer is not a Picture2, in their original order.
                if (!(((PlacedThemeLayer) next).getLayer() instanceof Picture2)) {
                    nonPictures.add(next);
                }
            }
            // Pictures only count when the stack holds nothing else
            if (!nonPictures.isEmpty()) {
                members = nonPictures;
            }


            // Capacity is the member count, since members is a List and so a Collection.
            ArrayList boundsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(members, 10));
            Iterator placedIterator = members.iterator();
            while (placedIterator.hasNext()) {
                boundsList.add(((PlacedThemeLayer) placedIterator.next()).getBounds());
            }
            Iterator boundsIterator = boundsList.iterator();
            // With no members at all, the empty-collection error is thrown.
            if (!boundsIterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object union = boundsIterator.next();
            // Folds the rectangles pairwise: lefts 0 and 5 with rights 10 and 15 give left 0 and
            // width 15, and the vertical extent is merged the same way.
            while (boundsIterator.hasNext()) {
                ThemePxRect rect = (ThemePxRect) boundsIterator.next();
                ThemePxRect current = (ThemePxRect) union;
                int minLeft = Math.min(current.left, rect.left);
                int minTop = Math.min(current.top, rect.top);
                union = new ThemePxRect(minLeft, minTop, Math.max(current.right(), rect.right()) - minLeft, Math.max(current.bottom(), rect.bottom()) - minTop);
            }
            return (ThemePxRect) union;
        }
    }

    @Override
    public String getKey() {
        // Two stacks with the same name share a key even when their members differ.
        return "jarn-theme-stack:".concat(this.name);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ThemeStack) && this.name.equals(((ThemeStack) other).name) && this.members.equals(((ThemeStack) other).members);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.members.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Stack(name=" + this.name + ", members=" + this.members + ")";
    }
}
