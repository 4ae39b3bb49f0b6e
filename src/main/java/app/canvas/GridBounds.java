/*
 * Immutable value holding a widget id with its column and row counts; equality and hashing use all
 * three fields.
 */
package app.canvas;

import app.nodes.ComposeHelpers;

public final class GridBounds {
	public final int widgetId;
	public final int columns;
	public final int rows;

	public GridBounds(int widgetId, int columns, int rows) {
		this.widgetId = widgetId;
		this.columns = columns;
		this.rows = rows;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof GridBounds)) {
			return false;
		}
		GridBounds other = (GridBounds) obj;
		if (this.widgetId != other.widgetId) {
			return false;
		}
		if (this.columns != other.columns) {
			return false;
		}
		return this.rows == other.rows;
	}

	@Override
	public int hashCode() {
		// The hash folds the fields with multiplier 31. For widgetId 1, columns 4 and rows 2 it is
		// 31 * (31 * 1 + 4) + 2 = 1087.
		int h = Integer.hashCode(widgetId);
		h = 31 * h + columns;
		return 31 * h + rows;
	}

	@Override
	public String toString() {
		// The text starts with Bound, not the class name, for example Bound(widgetId=1, columns=4,
		// rows=2).
		return app.library.ComposeHelpers.appendIntString(
				ComposeHelpers.newBuilderWithInts("Bound(widgetId=", widgetId, ", columns=", columns, ", rows="),
				rows, ")");
	}
}
