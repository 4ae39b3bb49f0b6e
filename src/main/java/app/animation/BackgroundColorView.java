/*
 * Keeps a shared background colour in step with the container's background. On each configuration
 * change it reads the container's colour and compares it with the colour stored in the shared
 * InsetsState. Only when they differ does it store the new colour and pass it to every
 * SlideAnimatorGroup in that state.
 */
package app.animation;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final InsetsState state;
    public final ViewGroup container;

    public BackgroundColorView(InsetsState state, Context context, ViewGroup container) {
        super(context);
        this.state = state;
        this.container = container;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        InsetsState state = this.state;
        ArrayList items = state.items;
        Drawable drawable = this.container.getBackground();
        // The colour stays 0 when the background is null or is not a ColorDrawable, so a gradient
        // background counts as colour 0.
        int color = 0;
        if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            color = colorDrawable.getColor();
        }
        // pendingCount holds the last applied colour, so repeated configuration changes with the
        // same background cause no group updates.
        if (state.pendingCount != color) {
            state.pendingCount = color;
            for (int i = items.size() - 1; i >= 0; i--) {
                SlideAnimatorGroup group = (SlideAnimatorGroup) items.get(i);
                group.applyBackgroundColor(color);
            }
        }
    }
}
