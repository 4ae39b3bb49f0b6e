/*
 * Contract for anything laid out: pixel bounds plus an identifying string key.
 */
package app.theme3;

public interface LayoutItem {
    ThemePxRect getBounds();

    String getKey();
}
