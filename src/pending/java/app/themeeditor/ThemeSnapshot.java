/*
 * Mutable holder pairing a theme state and palette with a timestamp.
 */
package app.themeeditor;

import app.input.ThemeState;

import svg.s_2;

public final class ThemeSnapshot {
    public s_2 palette;
    public long timestamp;
    public ThemeState theme;
}
