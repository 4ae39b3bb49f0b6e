/*
 * Carries no fields: the tuning numbers exist only as literals inside equals, hashCode and
 * toString, and toString is the one place each is named, such as liftMs 360 and folderInset 0.15.
 */
package app.canvas;

// Fixed touch tuning values for the canvas; every instance is equal.
public final class CanvasTouchThresholds {

    @Override
    public final boolean equals(Object o) {
        // Each Float.compare checks a literal against itself and yields 0, so the result hinges
        // only on the identity and instanceof tests.
        return this == o || o instanceof CanvasTouchThresholds && Float.compare(8.0F, 8.0F) == 0
                && Float.compare(10.0F, 10.0F) == 0
                && Float.compare(3.0F, 3.0F) == 0 && Float.compare(0.25F, 0.25F) == 0
                && Float.compare(32.0F, 32.0F) == 0 && Float.compare(16.0F, 16.0F) == 0
                && Float.compare(0.15F, 0.15F) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds only literals, so every instance returns the same hash, which keeps hashCode
        // consistent with equals.
        int result = (
                (Float.hashCode(16.0F) +
                (Float.hashCode(32.0F) +
                (Float.hashCode(0.25F) +
                (Float.hashCode(3.0F) + (Float.hashCode(10.0F) + (Float.hashCode(8.0F) + (Long.hashCode(360L) * 31 + Long.hashCode(500L)) * 31) * 31) * 31)
                * 31) * 31) * 31) * 31 + Long.hashCode(420L)) * 31;
        return Float.hashCode(0.15F) + result;
    }

    @Override
    public final String toString() {
        return "CanvasTouchThresholds(liftMs=360, widgetLiftMs=500, slopDp=8.0, dragStartDp=10.0, widgetClaimDp=3.0, cellHysteresis=0.25, palmContactDp=32.0, palmEdgeDp=16.0, folderDwellMs=420, folderInset=0.15)";
    }
}
