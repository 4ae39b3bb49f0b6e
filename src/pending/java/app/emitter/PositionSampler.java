/*
 * Resolves a PositionValue into a new Point and draws random scale factors from the shared Random
 * field. A Point value is copied, and a Position value is multiplied by the given size's width and
 * height. A PositionRange resolves both ends recursively, then picks a uniform point between them,
 * drawing each axis independently.
 */
package app.emitter;

import kotlin.NoWhenBranchMatchedException;

import java.util.Random;


import app.party.Point;
import app.party.Position;
import app.party.PositionRange;
import app.party.PositionValue;
import app.party.ScaleSpec;

import ba.Size2;

public final class PositionSampler {
    public float spread;
    public float minOffset;
    public float maxOffset;
    public Random random;
    public DurationCounter origin;

    public final Point samplePosition(PositionValue position, Size2 size) {
        Random rnd = this.random;
        if (position instanceof Point) {
            Point point = (Point) position;
            return new Point(point.x, point.y);
        } else if (position instanceof Position) {
            return new Point(size.width * (float) ((Position) position).x, size.height * (float) ((Position) position).y);
        } else if (position instanceof PositionRange) {
            Point origin1 = this.samplePosition(((PositionRange) position).min, size);
            Point origin2 = this.samplePosition(((PositionRange) position).max, size);
            // Example: min (0,0) and max (100,50) with draws 0.5 and 0.2 give (50,10).
            return new Point((origin2.x - origin1.x) * rnd.nextFloat() + origin1.x, (origin2.y - origin1.y) * rnd.nextFloat() + origin1.y);
        } else {
            // Any other PositionValue subtype, or null, throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }

    public final float randomScale(ScaleSpec scale) {
        Random random = this.random;
        // The result lies in [0.5, 1.5): a draw of 0.0 gives 0.5, and a draw of 0.5 gives 1.0.
        return 1.0f + ((random.nextFloat() * 2.0f - 1.0f) * 0.5f);
    }
}
