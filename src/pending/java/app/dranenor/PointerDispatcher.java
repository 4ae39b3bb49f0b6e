/*
 * Keeps a pointer position normalized to 0..1 on each axis and sends click and move events, scaled
 * by bounds, to sink. bounds and sink must be set first.
 */
package app.dranenor;

import kotlin.ranges.RangesKt;

public final class PointerDispatcher {
    public TimedVector3 sample;
    public TourAction sink;
    public PointerBounds bounds;
    public float accumX;
    public float accumY;

    public final void emitClick(boolean z) {
        ClickEvent click = new ClickEvent();
        click.x = this.accumX * this.bounds.width;
        click.y = this.accumY * this.bounds.height;
        click.secondary = z;
        this.sink.invoke(click);
    }

    public final void moveBy(float f, float f2) {
        // Clamping keeps the position inside the bounds. For example, accumX 0.99 plus 0.05
        // becomes 1.0, so with a width of 1080 the move lands at x 1080.
        float coerceIn = RangesKt.coerceIn(this.accumX + f, 0.0f, 1.0f);
        this.accumX = coerceIn;
        float coerceIn2 = RangesKt.coerceIn(this.accumY + f2, 0.0f, 1.0f);
        this.accumY = coerceIn2;
        MoveEvent move = new MoveEvent();
        move.x = coerceIn * this.bounds.width;
        move.y = coerceIn2 * this.bounds.height;
        this.sink.invoke(move);
    }

    public final void onDrag(Direction direction) {
        // Each drag step moves 2% of the range per unit of direction.
        moveBy(direction.dx * 0.02f, direction.dy * 0.02f);
    }
}
