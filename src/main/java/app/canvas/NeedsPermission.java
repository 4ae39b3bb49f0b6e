/*
 * Value holder for a widget id, its column and row span, an isNewId flag and an Intent. Equality,
 * hash and text form each cover all five fields in that order.
 */
package app.canvas;

import android.content.Intent;

import app.nodes.ComposeHelpers;

public final class NeedsPermission
{
	public int widgetId;
	public int columns;
	public int rows;
	public boolean isNewId;
	public Intent intent;

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof NeedsPermission) {
				NeedsPermission needsPermission = (NeedsPermission) obj;
				// Every primitive must match exactly and the Intents must be equal; intent is
				// dereferenced, so it must be non-null for equals and hashCode.
				if (this.widgetId == needsPermission.widgetId && this.columns == needsPermission.columns && this.rows == needsPermission.rows && this.isNewId == needsPermission.isNewId && this.intent.equals(needsPermission.intent)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Usual 31-multiplier chain: widgetId, then columns, then rows, then isNewId through the
		// helper. The intent hash is added last without a further multiply.
		int hash = Integer.hashCode(this.widgetId) * 31;
		int hashB = (hash + Integer.hashCode(this.columns)) * 31;
		int hashC = ComposeHelpers.hashBoolean((hashB + Integer.hashCode(this.rows)) * 31, 31, this.isNewId);
		return this.intent.hashCode() + hashC;
	}

	@Override
	public final String toString() {
		int widgetId = this.widgetId;
		int columns = this.columns;
		int rows = this.rows;
		boolean isNewId = this.isNewId;
		Intent intent = this.intent;
		// The helper seeds the builder with the first three labelled fields; the remaining fields
		// are appended in the same declared order.
		StringBuilder builder = ComposeHelpers.builderOf("NeedsPermission(widgetId=", widgetId, ", columns=", columns, ", rows=");
		builder.append(rows);
		builder.append(", isNewId=");
		builder.append(isNewId);
		builder.append(", intent=");
		builder.append(intent);
		builder.append(")");
		return builder.toString();
	}
}
