package app.animation;

import java.util.ArrayList;

import r1.b_2;

/**
 * State shared by InsetsAnimationCallback and BackgroundColorView. Items holds SlideAnimatorGroup
 * entries.
 */
public final class InsetsState {
    public int pendingCount;
    public BackgroundColorView view;
    public ArrayList items;
    public b_2 startInsets;
    public b_2 endInsets;
}
