/*
 * Coordinates a set of SlideAnimator panels that share one pair of start and end insets. attach
 * claims panels for the group. applyBackgroundColor recolors the panels that allow it. applyLayout
 * places each panel on its side from the shared insets, insets it by the panels already placed,
 * and then shows or hides it. startInsets, endInsets and slides must be set before applyLayout
 * runs.
 */
package app.animation;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import app.bridge.DependencyDao;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

public final class SlideAnimatorGroup {

    public int count;
    public Insets endInsets;
    public ArrayList slides;
    public boolean started;
    public InsetsState host;
    public Insets startInsets;

    /**
     * Adds each panel to this group only when the flag is true, and a false flag changes nothing.
     * A panel that already has a group throws IllegalStateException, and panels earlier in the
     * list stay attached when that happens. The slides list must already exist.
     */
    public final void attach(final ArrayList list, final boolean b) {
        for (int i = 0, size = list.size(); i < size; i++) {
            final SlideAnimator slideAnimator = (SlideAnimator) list.get(i);
            slideAnimator.getClass();
            if (true == b) {
                if (slideAnimator.group != null) {
                    throw new IllegalStateException(slideAnimator + " is already controlled by " + slideAnimator.group);
                }
                slideAnimator.group = this;
                this.slides.add(slideAnimator);
            }
        }
    }

    /**
     * Walks the panels from last to first and recolors only those whose colorLocked is false and
     * whose color differs. It reuses each panel's own ColorDrawable and sets it again as the view
     * background.
     */
    public final void applyBackgroundColor(final int n) {
        final ArrayList slides = this.slides;
        for (int i = slides.size() - 1; i >= 0; --i) {
            final SlideAnimator slideAnimator = (SlideAnimator) slides.get(i);
            if (!slideAnimator.colorLocked) {
                final ColorDrawable background = slideAnimator.background;
                if (slideAnimator.backgroundColor != n) {
                    slideAnimator.backgroundColor = n;
                    background.setColor(n);
                    slideAnimator.state.background = background;
                    final DependencyDao viewHolder = slideAnimator.state.viewHolder;
                    if (viewHolder != null) {
                        ((View) viewHolder.owner).setBackground(background);
                    }
                }
            }
        }
    }

    /**
     * Walks the panels from last to first. Each panel's margins are the running union, so a panel
     * is inset by every panel after it in the list, and its own contribution is added only after
     * it is placed. Its thickness across its side comes from endInsets, while its start inset on
     * that side decides whether it shows.
     */
    public final void applyLayout() {
        final ArrayList slides = this.slides;
        int i = 0;
        Insets union = Insets.NONE;
        int j = slides.size() - 1;
        while (j >= 0) {
            final SlideAnimator slideAnimator = (SlideAnimator) slides.get(j);
            final Insets startInsets = this.startInsets;
            final Insets endInsets = this.endInsets;
            // Every panel records the same shared start and end insets.
            slideAnimator.currentInsets = startInsets;
            slideAnimator.targetInsets = endInsets;
            final SlideAnimatorState state = slideAnimator.state;
            // The margins are written only when the union changed for this panel, and the
            // LayoutParams held as the holder's data are set on the view again so the change takes
            // effect.
            if (!state.insets.equals(union)) {
                state.insets = union;
                final DependencyDao viewHolder = state.viewHolder;
                if (viewHolder != null) {
                    final Object data = viewHolder.data;
                    ((FrameLayout.LayoutParams) data).leftMargin = union.left;
                    ((FrameLayout.LayoutParams) data).topMargin = union.top;
                    ((FrameLayout.LayoutParams) data).rightMargin = union.right;
                    ((FrameLayout.LayoutParams) data).bottomMargin = union.bottom;
                    ((View) viewHolder.owner).setLayoutParams((FrameLayout.LayoutParams) data);
                }
            }
            Insets of;
            switch (slideAnimator.side) {
                // Left panel: the width comes from the end left inset, and the contribution is the
                // start left inset on the left only. For example, start left 20 and end left 24
                // give a width of 24 and add (20,0,0,0) to the union.
                case 1: {
                    i = slideAnimator.currentInsets.left;
                    final int left = slideAnimator.targetInsets.left;
                    final SlideAnimatorState state2 = slideAnimator.state;
                    if (state2.width != left) {
                        state2.width = left;
                        final DependencyDao viewHolder2 = state2.viewHolder;
                        if (viewHolder2 != null) {
                            final Object data2 = viewHolder2.data;
                            ((FrameLayout.LayoutParams) data2).width = left;
                            ((View) viewHolder2.owner).setLayoutParams((FrameLayout.LayoutParams) data2);
                        }
                    }
                    of = Insets.of(i, 0, 0, 0);
                    break;
                }
                case 2: {
                    i = slideAnimator.currentInsets.top;
                    final int top = slideAnimator.targetInsets.top;
                    final SlideAnimatorState state3 = slideAnimator.state;
                    if (state3.height != top) {
                        state3.height = top;
                        final DependencyDao viewHolder3 = state3.viewHolder;
                        if (viewHolder3 != null) {
                            final Object data3 = viewHolder3.data;
                            ((FrameLayout.LayoutParams) data3).height = top;
                            ((View) viewHolder3.owner).setLayoutParams((FrameLayout.LayoutParams) data3);
                        }
                    }
                    of = Insets.of(0, i, 0, 0);
                    break;
                }
                case 4: {
                    i = slideAnimator.currentInsets.right;
                    final int right = slideAnimator.targetInsets.right;
                    final SlideAnimatorState state4 = slideAnimator.state;
                    if (state4.width != right) {
                        state4.width = right;
                        final DependencyDao viewHolder4 = state4.viewHolder;
                        if (viewHolder4 != null) {
                            final Object data4 = viewHolder4.data;
                            ((FrameLayout.LayoutParams) data4).width = right;
                            ((View) viewHolder4.owner).setLayoutParams((FrameLayout.LayoutParams) data4);
                        }
                    }
                    of = Insets.of(0, 0, i, 0);
                    break;
                }
                case 8: {
                    i = slideAnimator.currentInsets.bottom;
                    final int bottom = slideAnimator.targetInsets.bottom;
                    final SlideAnimatorState state5 = slideAnimator.state;
                    if (state5.height != bottom) {
                        state5.height = bottom;
                        final DependencyDao viewHolder5 = state5.viewHolder;
                        if (viewHolder5 != null) {
                            final Object data5 = viewHolder5.data;
                            ((FrameLayout.LayoutParams) data5).height = bottom;
                            ((View) viewHolder5.owner).setLayoutParams((FrameLayout.LayoutParams) data5);
                        }
                    }
                    of = Insets.of(0, 0, 0, i);
                    break;
                }
                // Any other side contributes nothing and counts as hidden.
                default: {
                    i = 0;
                    of = Insets.NONE;
                    break;
                }
            }
            final SlideAnimatorState state6 = slideAnimator.state;
            // A panel is visible only when its start inset is positive. Hidden views get INVISIBLE
            // (4), which keeps their layout space, rather than GONE.
            final boolean visible = i > 0;
            if (state6.visible != visible) {
                state6.visible = visible;
                final DependencyDao viewHolder6 = state6.viewHolder;
                if (viewHolder6 != null) {
                    View view;
                    int visibility;
                    if (visible) {
                        view = (View) viewHolder6.owner;
                        visibility = 0;
                    } else {
                        view = (View) viewHolder6.owner;
                        visibility = 4;
                    }
                    view.setVisibility(visibility);
                }
            }
            // Alpha and translation jump straight to fully shown (1) or fully hidden (0), and with
            // 0 the panel is also pushed out by its full size.
            slideAnimator.applyAlpha((float) ((i > 0) ? 1 : 0));
            slideAnimator.applyTranslation((float) ((i > 0) ? 1 : 0));
            --j;
            // The union is taken per component with Insets.max, so (0,0,0,48) and then (20,0,0,0)
            // gives (20,0,0,48) for the next panel visited.
            union = Insets.max(union, of);
        }
    }
}
