/*
 * Turns four CornerSize values into the outline Compose draws and clips with. Each corner is
 * resolved to pixels for the given size and density, and the two start corners, then the two end
 * corners, are scaled down if they overflow the shorter dimension. The result is a plain rectangle
 * when every corner is zero, else a rounded rectangle whose start and end corners map to left or
 * right by layout direction. equals and hashCode follow the four corners, so shapes with equal
 * corners are equal.
 */
package app.ui.shape;

import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * A rectangle with rounded corners, each corner sized on its own. The corners are given from the
 * start of the top edge clockwise, so start and end swap in a right-to-left layout.
 */
public final class RoundedShape implements Shape {
    public final CornerSize topStart;
    public final CornerSize topEnd;
    public final CornerSize bottomEnd;
    public final CornerSize bottomStart;

    public RoundedShape(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
        float ts = topStart.resolve(size, density);
        float te = topEnd.resolve(size, density);
        float be = bottomEnd.resolve(size, density);
        float bs = bottomStart.resolve(size, density);
        // Two corners on one side that together pass the shorter side are scaled down alike.
        float min = Size.getMinDimension_impl(size);
        // Example: a 100 by 60 size gives min 60; start corners of 40 and 40 sum to 80, scale
        // 0.75, so each becomes 30.
        if (ts + bs > min) {
            float scale = min / (ts + bs);
            ts *= scale;
            bs *= scale;
        }
        if (te + be > min) {
            float scale = min / (te + be);
            te *= scale;
            be *= scale;
        }
        Rect rect = SizeKt.toRect_uvyYCjk(size);
        if (ts + te + be + bs == 0.0f) {
            return new Outline.Rectangle(rect);
        }
        // RoundRect takes top-left, top-right, bottom-right, bottom-left; in a right-to-left
        // layout the start corners sit on the right, so ts and te swap, as do be and bs. Both
        // radii of each corner are equal, making it circular.
        boolean ltr = layoutDirection == LayoutDirection.Ltr;
        return new Outline.Rounded(RoundRectKt.RoundRect_ZAM2FJo(rect,
                CornerRadiusKt.CornerRadius(ltr ? ts : te, ltr ? ts : te),
                CornerRadiusKt.CornerRadius(ltr ? te : ts, ltr ? te : ts),
                CornerRadiusKt.CornerRadius(ltr ? be : bs, ltr ? be : bs),
                CornerRadiusKt.CornerRadius(ltr ? bs : be, ltr ? bs : be)));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundedShape)) {
            return false;
        }
        RoundedShape shape = (RoundedShape) other;
        return topStart.equals(shape.topStart) && topEnd.equals(shape.topEnd)
                && bottomEnd.equals(shape.bottomEnd) && bottomStart.equals(shape.bottomStart);
    }

    @Override
    public int hashCode() {
        return ((topStart.hashCode() * 31 + topEnd.hashCode()) * 31 + bottomEnd.hashCode()) * 31 + bottomStart.hashCode();
    }

    @Override
    public String toString() {
        return "RoundedShape(topStart = " + topStart + ", topEnd = " + topEnd + ", bottomEnd = " + bottomEnd
                + ", bottomStart = " + bottomStart + ")";
    }
}
