/*
 * Mutable holder for a listener, an Animatable and a Modifier; no logic.
 */
package app.library5;

import androidx.compose.ui.Modifier;

import androidx.compose.animation.core.Animatable;

public final class ComposeSlot {
    public Object listener;
    public Animatable scope;
    public Modifier modifier;
}
