/*
 * A value type with no fields; its thresholds appear only as constants in equals, hashCode and
 * toString.
 */
package app.canvas;

import app.nodes.ComposeHelpers;

/**
 * All instances share the same fixed thresholds.
 */
public final class CanvasSwipeThresholds {
	@Override
	public boolean equals(Object obj) {
		// Any two instances compare equal, because each float comparison is between the same
		// constants.
		return this == obj || obj instanceof CanvasSwipeThresholds && Float.compare(8.0F, 8.0F) == 0
				&& Float.compare(72.0F, 72.0F) == 0 && Float.compare(900.0F, 900.0F) == 0
				&& Float.compare(16.0F, 16.0F) == 0 && Float.compare(0.45F, 0.45F) == 0;
	}

	@Override
	public int hashCode() {
		// Produces one fixed number for every instance, which matches all instances being equal.
		int h = ComposeHelpers.combineFloatHash(16.0F,
				ComposeHelpers.combineFloatHash(900.0F,
						ComposeHelpers.combineFloatHash(72.0F, Float.hashCode(8.0F) * 31, 31), 31), 31);
		return Float.hashCode(0.45F) + h;
	}

	@Override
	public String toString() {
		return "CanvasSwipeThresholds(slopDp=8.0, pageDp=72.0, flingDpPerSec=900.0, flingMinDp=16.0, rubberBand=0.45)";
	}
}
