/*
 * Value-style holder whose equality, hash and text form use only fixed constants, never instance
 * fields. As a result, every CanvasEdgeThresholds equals every other, and all of them hash and
 * print the same.
 */
package app.canvas;

import app.text.HashCombinerKt;
import app.nodes.ComposeHelpers;

public final class CanvasEdgeThresholds
{
	@Override
	public final boolean equals(Object obj) {
		return this == obj || (obj instanceof CanvasEdgeThresholds && Float.compare(36.0f, 36.0f) == 0 && Float.compare(0.64f, 0.64f) == 0 && Float.compare(0.15f, 0.15f) == 0);
	}

	@Override
	public final int hashCode() {
		// The constants are folded in with a 31 multiplier in the order 36.0, 550, 0.64, then
		// 0.15, so the result never depends on the instance.
		return Float.hashCode(0.15f) + ComposeHelpers.hashFloat(0.64f, HashCombinerKt.hashLong(550L, Float.hashCode(36.0f) * 31, 31), 31);
	}

	@Override
	public final String toString() {
		return "CanvasEdgeThresholds(edgeDp=36.0, dwellMs=550, scrollDpPerMs=0.64, minDepth=0.15)";
	}
}
