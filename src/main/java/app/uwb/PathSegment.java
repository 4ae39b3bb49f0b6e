package app.uwb;

/** A point on a path together with an accumulated unit direction. */
public final class PathSegment {
    public boolean cusp;
    public float dirX;
    public float dirY;
    public final float x;
    public final float y;

    /**
     * Normalises the given direction to unit length; a zero vector stays (0, 0). Example: (3, 4)
     * becomes (0.6, 0.8).
     */
    public PathSegment(float x, float y, float dirX, float dirY) {
        this.dirX = 0.0f;
        this.dirY = 0.0f;
        this.cusp = false;
        this.x = x;
        this.y = y;
        double length = Math.sqrt((dirY * dirY) + (dirX * dirX));
        if (length != 0.0d) {
            this.dirX = (float) (dirX / length);
            this.dirY = (float) (dirY / length);
        }
    }

    /**
     * Adds the unit vector towards (px, py) to the direction without renormalising, so the sum can
     * grow past length 1. A point equal to this one adds nothing.
     */
    public final void addPoint(float px, float py) {
        float dx = px - this.x;
        float dy = py - this.y;
        double length = Math.sqrt((dy * dy) + (dx * dx));
        if (length != 0.0d) {
            dx = (float) (dx / length);
            dy = (float) (dy / length);
        }
        float currentX = this.dirX;
        // Exactly opposite directions would cancel out; use the perpendicular and flag the point instead.
        if (dx == (-currentX)) {
            float currentY = this.dirY;
            if (dy == (-currentY)) {
                this.cusp = true;
                // Rotating the incoming unit vector by 90° gives (-dy, dx), which replaces the
                // direction.
                this.dirX = -dy;
                this.dirY = dx;
                return;
            }
        }
        this.dirX = currentX + dx;
        this.dirY += dy;
    }

    /**
     * The other direction is added as stored, with no normalisation.
     */
    public final void addSegment(PathSegment other) {
        float otherX = other.dirX;
        float currentX = this.dirX;
        if (otherX == (-currentX)) {
            float otherY = other.dirY;
            if (otherY == (-this.dirY)) {
                this.cusp = true;
                this.dirX = -otherY;
                this.dirY = otherX;
                return;
            }
        }
        this.dirX = currentX + otherX;
        this.dirY += other.dirY;
    }

    @Override
    public final String toString() {
        return "(" + this.x + "," + this.y + " " + this.dirX + "," + this.dirY + ")";
    }
}
