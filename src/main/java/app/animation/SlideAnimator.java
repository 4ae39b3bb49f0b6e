/*
 * Drives one edge panel that slides in from a screen side. It keeps the panel's size, margins,
 * visibility, alpha, translation and background in a SlideAnimatorState, and writes a change
 * through to the attached view only when the value differs. The side is one of the flags 1, 2, 4
 * or 8, which the layout code maps to left, top, right and bottom. A SlideAnimatorGroup sets the
 * size and insets, then calls applyAlpha and applyTranslation with a fraction where 1 means fully
 * shown.
 */
package app.animation;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.PathInterpolator;


import app.bridge.DependencyDao;
import app.nodes.ComposeHelpers;

import androidx.core.graphics.Insets;

public final class SlideAnimator {

    public final SlideAnimatorState state;
    public final int side;
    public final ColorDrawable background;
    public int backgroundColor;
    public final boolean colorLocked;
    public Insets currentInsets;
    public Insets targetInsets;
    public SlideAnimatorGroup group;

    static {
        new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);
        new PathInterpolator(0.6f, 0.0f, 1.0f, 1.0f);
        new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
        new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    }

    /**
     * Starts with an unknown size (-1), no insets, hidden, opaque, untranslated and with no group,
     * and throws for a side outside 1, 2, 4 and 8. A nonzero color becomes the panel's background
     * drawable, while zero leaves the state background null.
     */
    public SlideAnimator(final int side, final int backgroundColor) {
        this.currentInsets = Insets.NONE;
        this.targetInsets = Insets.NONE;
        this.group = null;
        final SlideAnimatorState state = new SlideAnimatorState();
        state.width = -1;
        state.height = -1;
        state.insets = Insets.NONE;
        state.visible = false;
        state.background = null;
        state.translationX = 0.0f;
        state.translationY = 0.0f;
        state.alpha = 1.0f;
        this.state = state;
        if (side != 8 && side != 1 && side != 2 && side != 4) {
            throw new IllegalArgumentException(ComposeHelpers.concatIntSuffix(side, "Unexpected side: "));
        }
        this.side = side;
        this.background = new ColorDrawable();
        this.backgroundColor = 0;
        this.colorLocked = true;
        if (backgroundColor != 0) {
            this.backgroundColor = backgroundColor;
            this.background.setColor(backgroundColor);
            state.background = this.background;
            final DependencyDao viewHolder = state.viewHolder;
            if (viewHolder != null) {
                ((View) viewHolder.owner).setBackground(this.background);
            }
        }
    }

    /**
     * Stores the fraction as alpha and pushes it to the view only when it changes, so repeated
     * calls with the same value do no view work.
     */
    public final void applyAlpha(final float n) {
        final float alpha = n * 1.0f;
        final SlideAnimatorState state = this.state;
        if (state.alpha != alpha) {
            state.alpha = alpha;
            final DependencyDao viewHolder = state.viewHolder;
            if (viewHolder != null) {
                ((View) viewHolder.owner).setAlpha(alpha);
            }
        }
    }

    /**
     * Offsets the panel by the unshown share of its own size toward its side: bottom (8) and right
     * (4) move it positive, top (2) and left (1) move it negative. The size is read from
     * state.height or state.width, so it must be set first. For example, side 8 with height 48
     * gives a translation of 48 at 0, 24 at 0.5 and 0 at 1.
     */
    public final void applyTranslation(final float n) {
        final float n2 = n * 1.0f;
        final SlideAnimatorState state = this.state;
        switch (this.side) {
            case 8: {
                final float translationY = (1.0f - n2) * state.height;
                if (state.translationY != translationY) {
                    state.translationY = translationY;
                    final DependencyDao viewHolder = state.viewHolder;
                    if (viewHolder != null) {
                        ((View) viewHolder.owner).setTranslationY(translationY);
                    }
                    break;
                }
                break;
            }
            case 4: {
                final float translationX = (1.0f - n2) * state.width;
                if (state.translationX != translationX) {
                    state.translationX = translationX;
                    final DependencyDao viewHolder2 = state.viewHolder;
                    if (viewHolder2 != null) {
                        ((View) viewHolder2.owner).setTranslationX(translationX);
                    }
                }
                break;
            }
            case 2: {
                // Negated so a top panel moves up, away from its resting place.
                final float translationY2 = -(1.0f - n2) * state.height;
                if (state.translationY != translationY2) {
                    state.translationY = translationY2;
                    final DependencyDao viewHolder3 = state.viewHolder;
                    if (viewHolder3 != null) {
                        ((View) viewHolder3.owner).setTranslationY(translationY2);
                    }
                    break;
                }
                break;
            }
            case 1: {
                final float translationX2 = -(1.0f - n2) * state.width;
                if (state.translationX != translationX2) {
                    state.translationX = translationX2;
                    final DependencyDao viewHolder4 = state.viewHolder;
                    if (viewHolder4 != null) {
                        ((View) viewHolder4.owner).setTranslationX(translationX2);
                    }
                    break;
                }
                break;
            }
        }
    }
}
