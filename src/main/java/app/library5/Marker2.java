/*
 * Empty interface with no members; implementers take on no methods.
 */
package app.library5;

public interface Marker2 {
}
