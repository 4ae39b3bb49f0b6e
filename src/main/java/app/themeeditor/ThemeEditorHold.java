/*
 * Wraps one theme spec, before, so two holders are equal, share a hash and print alike exactly
 * when their specs do.
 */
package app.themeeditor;

import app.theme5.JarnThemeSpec;

public final class ThemeEditorHold {
	
	public JarnThemeSpec before;
	
	public final @Override boolean equals(Object other) {
		if (this == other) { return true; }
		boolean sameType = other instanceof ThemeEditorHold;
		if (sameType) {
			ThemeEditorHold hold = (ThemeEditorHold) other;
			return before.equals(hold.before); }
		return false; }
	
	public final @Override int hashCode() {
		return before.hashCode(); }
	
	public final @Override String toString() {
		return "ThemeEditorHold(before=" + before + ")"; } }
