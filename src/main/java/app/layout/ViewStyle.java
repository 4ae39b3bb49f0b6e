/*
 * Mutable holder grouping a list of items, a PreferenceDao source and a tint color.
 */
package app.layout;

import androidx.compose.ui.graphics.Color;
import app.bridge.PreferenceDao;
import java.util.ArrayList;

public final class ViewStyle {

    public ArrayList items;
    public PreferenceDao source;
    public Color tint;
}
