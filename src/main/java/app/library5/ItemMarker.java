/*
 * Marker interface with no members; implementing it only tags a type.
 */
package app.library5;

public interface ItemMarker {}
