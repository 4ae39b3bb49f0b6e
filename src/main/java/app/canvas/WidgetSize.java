/*
 * Widget descriptor holding a widget id and its grid span in columns and rows, compared field by
 * field. The hash folds widgetId, columns and rows in that order with a 31 multiplier through a
 * shared helper, and toString renders all three fields.
 */
package app.canvas;

import app.nodes.ComposeHelpers;
import app.animation3.LayoutModifiers;
import app.ui2.FocusRequesterFactory;

public final class WidgetSize implements WidgetLike {
    public int widgetId;
    public int columns;
    public int rows;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetSize)) {
            return false;
        }
        WidgetSize widgetSize = (WidgetSize) obj;
        if (this.widgetId != widgetSize.widgetId) {
            return false;
        }
        if (this.columns != widgetSize.columns) {
            return false;
        }
        return this.rows == widgetSize.rows;
    }

    public final int hashCode() {
        // The hash uses exactly the fields that equals compares, so equal widgets produce equal
        // hashes.
        return Integer.hashCode(this.rows) + LayoutModifiers.combineIntHash(this.columns, Integer.hashCode(this.widgetId) * 31, 31);
    }

    public final String toString() {
        return FocusRequesterFactory.appendSuffix(ComposeHelpers.newBuilderWithInts("Widget(widgetId=", this.widgetId, ", columns=", this.columns, ", rows="), this.rows, ")");
    }
}
