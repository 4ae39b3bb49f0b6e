package app.library5;

import androidx.compose.ui.Modifier;

import app.animation3.AnimatedValueScope;

/**
 * Mutable holder for a listener, an animation scope and a modifier. All fields start null.
 */
public final class ComposeSlot {
    public Object listener;
    public AnimatedValueScope scope;
    public Modifier modifier;
}
