/*
 * Empty marker interface with no methods, constants or state.
 */
package app.library5;

public interface DetailsMarker {}
