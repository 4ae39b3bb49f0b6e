/*
 * Read-only view of a page target: its page number and tab type.
 */
package config;

public interface PageTarget {
    int getPage();

    String getTabType();
}
