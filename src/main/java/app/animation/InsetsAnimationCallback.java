/*
 * Drives slide animations from window insets animations whose type mask intersects 519. onPrepare
 * raises each group's running count by one. onStart records in pendingFlags which sides change
 * between the bounds. Each onProgress frame turns the current insets and per-side alpha into
 * translation and alpha for the slides on those sides. onEnd drops the animation's entry and
 * lowers the counts, and a group relays out when its count returns to zero. All callbacks share
 * the groups held by InsetsState.
 */
package app.animation;

import android.graphics.RectF;
import android.view.View;
import android.view.WindowInsetsAnimation;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import app.bridge.DependencyDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.core.graphics.Insets;

public final class InsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    public final InsetsState state;
    /**
     * Keyed by animation instance. onStart adds the entry, onProgress reads it and onEnd removes
     * it, so an animation that started before this callback was attached has no flags and moves
     * nothing.
     */
    public final HashMap pendingFlags = new HashMap<>();

    public InsetsAnimationCallback(InsetsState state) {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation is not passed on to the view's
        // children.
        super(0);
        this.state = state;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        InsetsState state = this.state;
        ArrayList items = state.items;
        // The same mask test as onPrepare keeps each increment there paired with one decrement
        // here.
        if ((animation.getTypeMask() & 519) != 0) {
            pendingFlags.remove(animation);
            for (int i = items.size() - 1; i >= 0; i--) {
                SlideAnimatorGroup group = (SlideAnimatorGroup) items.get(i);
                int count = group.count;
                // The count never drops below zero. applyLayout runs only when a positive count
                // reaches zero: 2 becomes 1 with no layout, 1 becomes 0 with layout, and 0 stays 0
                // with no layout.
                boolean t = count > 0;
                if (t) {
                    count--;
                }
                group.count = count;
                if (t && count == 0) {
                    group.applyLayout();
                }
            }
        }
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        ArrayList items = state.items;
        if ((animation.getTypeMask() & 519) != 0) {
            // One increment per matching animation, so two overlapping animations leave count at 2
            // until both have ended.
            for (int i = items.size() - 1; i >= 0; i--) {
                ((SlideAnimatorGroup) items.get(i)).count++;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List list) {
        InsetsState state = this.state;
        ArrayList items = state.items;
        // Sides start fully opaque, so a side that no running animation moves keeps alpha 1.
        RectF sides = new RectF(1.0F, 1.0F, 1.0F, 1.0F);
        int types = 0;
        // The loop walks from the end of the list. When two animations flag the same side, the one
        // at the lower index writes last and its alpha wins.
        for (int i = list.size() - 1; i >= 0; i--) {
            WindowInsetsAnimationCompat anim = (WindowInsetsAnimationCompat) list.get(i);
            Integer currentTypes = (Integer) pendingFlags.get(anim);
            if (currentTypes != null) {
                int curTypes = currentTypes;
                float alpha = anim.getAlpha();
                if ((curTypes & 1) != 0) {
                    sides.left = alpha;
                }
                if ((curTypes & 2) != 0) {
                    sides.top = alpha;
                }
                if ((curTypes & 4) != 0) {
                    sides.right = alpha;
                }
                if ((curTypes & 8) != 0) {
                    sides.bottom = alpha;
                }
                // The union of flagged sides decides below which slides are touched at all.
                types |= curTypes;
            }
        }
        WindowInsetsCompat impl = insets;
        Insets insets2 = impl.getInsets(519);

        Insets fraction = impl.getInsets(64);
        // The per-side maximum of the type-519 and type-64 insets. For example, left 0 and 24 give
        // curr.left 24.
        Insets curr = Insets.max(insets2, fraction);
        for (int i = items.size() - 1; i >= 0; i--) {
            SlideAnimatorGroup group = (SlideAnimatorGroup) items.get(i);
            Insets endState = group.endInsets;
            ArrayList slides = group.slides;
            for (int j = slides.size() - 1; j >= 0; j--) {
                SlideAnimator slideAnimator = (SlideAnimator) slides.get(j);
                int side = slideAnimator.side;
                // Slides whose side value is not among the flagged sides are left untouched for
                // this frame.
                if ((side & types) != 0) {
                    SlideAnimatorState slideAnimatorState = slideAnimator.state;
                    // A hidden slide is made visible on its first animated frame. If it has no
                    // view holder, only the flag changes.
                    if (!slideAnimatorState.visible) {
                        slideAnimatorState.visible = true;
                        DependencyDao holder = slideAnimatorState.viewHolder;
                        if (holder != null) {
                            ((View) holder.owner).setVisibility(View.VISIBLE);
                        }
                    }
                    // The translation fraction is the current inset divided by the group's end
                    // inset. For example, curr.left 40 over endInsets.left 160 gives 0.25. The
                    // call is skipped when the end inset is 0 or less, which avoids dividing by
                    // zero, but alpha is still applied. Side values other than 1, 2, 4 and 8 get
                    // neither.
                    if (side == 1) {
                        int total = endState.left;
                        if (total > 0) {
                            slideAnimator.applyTranslation(((float) curr.left) / total);
                        }
                        slideAnimator.applyAlpha(sides.left);
                    } else if (side != 2) {
                        if (side != 4) {
                            if (side == 8) {
                                int total2 = endState.bottom;
                                if (total2 > 0) {
                                    slideAnimator.applyTranslation(((float) curr.bottom) / total2);
                                }
                                slideAnimator.applyAlpha(sides.bottom);
                            }
                        } else {
                            int total3 = endState.right;
                            if (total3 > 0) {
                                slideAnimator.applyTranslation(((float) curr.right) / total3);
                            }
                            slideAnimator.applyAlpha(sides.right);
                        }
                    } else {
                        int total4 = endState.top;
                        if (total4 > 0) {
                            slideAnimator.applyTranslation(((float) curr.top) / total4);
                        }
                        slideAnimator.applyAlpha(sides.top);
                    }
                }
            }
        }
        // The insets are returned unchanged, so views further down see the same values.
        return insets;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        if ((animation.getTypeMask() & 519) != 0) {
            Insets startState = bounds.getUpperBound();
            Insets endState = bounds.getLowerBound();
            // A side is flagged only if its value differs between the upper and lower bound. If no
            // side differs, the flags are 0 and onProgress moves no slides for that animation.
            boolean left = startState.left != endState.left;

            // Side flags: 1 left, 2 top, 4 right, 8 bottom
            int types = left ? 1 : 0;
            if (startState.top != endState.top) {
                types |= 2;
            }
            if (startState.right != endState.right) {
                types |= 4;
            }
            if (startState.bottom != endState.bottom) {
                types |= 8;
            }
            // The entry replaces any earlier flags for the same animation instance.
            pendingFlags.put(animation, types);
        }
        return bounds;
    }
}
