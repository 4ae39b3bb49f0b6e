/*
 * Shared contract for list entries that expose a string key; AppsSection and HiddenHeader
 * implement it.
 */
package app.options;

public interface ListKeyed {
    String getKey();
}
