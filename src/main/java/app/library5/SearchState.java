package app.library5;

import androidx.compose.runtime.MutableState;

import androidx.compose.animation.core.Animatable;

/**
 * Plain holder of a visibility state, a selection animation and a pending animator, with no logic.
 */
public final class SearchState {
    public MutableState visible;
    public Animatable selection;
    public FrameDelayAnimator pending;
}
