/*
 * Marker interface with no members; implementing it only tags a type.
 */
package app.ui.compose2;

public interface RssSheetMarker {}
