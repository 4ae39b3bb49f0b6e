/*
 * Marker interface with no members, implemented by widget descriptors such as WidgetSize.
 */
package app.canvas;

public interface WidgetLike {
}
