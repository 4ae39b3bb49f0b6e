/*
 * Mutable state shared between BackgroundColorView and InsetsAnimationCallback, including the
 * slide groups and the last applied colour.
 */
package app.animation;

import java.util.ArrayList;

import androidx.core.graphics.Insets;

public final class InsetsState {
    public int pendingCount;
    public BackgroundColorView view;
    public ArrayList items;
    public Insets startInsets;
    public Insets endInsets;
}
