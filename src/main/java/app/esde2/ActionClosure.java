/*
 * Declares an empty interface with no members, so it can only serve as a type marker.
 */
package app.esde2;

public interface ActionClosure {
}
