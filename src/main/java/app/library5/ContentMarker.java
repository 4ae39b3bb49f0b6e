/*
 * Marker interface with no methods; implementing it adds no behaviour, only a type to test
 * against.
 */
package app.library5;

public interface ContentMarker {
}
