/*
 * Common interface for text layer values, exposing only the id of the layer they refer to.
 */
package app.theme3;

public interface ThemeTextLayer {
    String getLayerId();
}
