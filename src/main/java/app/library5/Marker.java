/*
 * Declares an empty interface with no members.
 */
package app.library5;

public interface Marker {
}
