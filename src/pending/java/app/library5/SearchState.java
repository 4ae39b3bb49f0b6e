package app.library5;

import androidx.compose.runtime.MutableState;

import app.animation3.AnimatedValueScope;

/**
 * Plain holder; each field stays null until assigned.
 */
public final class SearchState {
    public MutableState visible;
    public AnimatedValueScope selection;
    public FrameDelayAnimator pending;
}
