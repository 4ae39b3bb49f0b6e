/*
 * Groups a timestamp, density, font scale, an untyped list of entries and display metrics.
 */
package app.update;

import android.util.DisplayMetrics;

import java.util.List;

public final class ScreenInfo {
    public long timestamp;
    public float density;
    public float fontScale;
    public List entries;
    public DisplayMetrics displayMetrics;
}
