/*
 * Orders map entries whose values are ThemeRects by the absolute difference between each rect's
 * centerY (when horizontal is true) or centerX and the same value for target.
 */
package app.layout;

import java.util.Comparator;
import java.util.Map;

import brirevan.helpers.HomeUtils;

import app.theme5.ThemeRect;

public final class DistanceComparator implements Comparator {
    public ThemeRect target;
    public boolean horizontal;

    @Override
    public final int compare(Object obj, Object obj2) {
        ThemeRect themeRect = this.target;
        // target must be set before sorting. Because the distances are absolute, two entries the
        // same distance either side of the target compare equal.
        Float fA = Math.abs((this.horizontal ? ComponentUtils.centerY((ThemeRect) ((Map.Entry) obj).getValue()) : ComponentUtils.centerX((ThemeRect) ((Map.Entry) obj).getValue())) - (this.horizontal ? ComponentUtils.centerY(themeRect) : ComponentUtils.centerX(themeRect)));
        return HomeUtils.compareNullable(fA, Math.abs((this.horizontal ? ComponentUtils.centerY((ThemeRect) ((Map.Entry) obj2).getValue()) : ComponentUtils.centerX((ThemeRect) ((Map.Entry) obj2).getValue())) - (this.horizontal ? ComponentUtils.centerY(themeRect) : ComponentUtils.centerX(themeRect))));
    }
}
