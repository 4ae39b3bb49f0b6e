/*
 * Re-runs a composable with the stored index, colors and modifier, passing on the received
 * Composer and a flags value built from changed. Kinds 0 and 1 both call NotificationBadgeContent,
 * and every other kind calls PresetColors.
 */
package app.ui.compose;

public final class ColorComposeAction implements kotlin.jvm.functions.Function2 {
    /**
     * Both colors are passed through unchanged as long values, always with the background color
     * before the content color.
     */
    public long backgroundColor;
    public long contentColor;
    public androidx.compose.ui.Modifier modifier;
    public int index;
    // Selects which composable this callback restarts.
    public final int kind;
    public int changed;

    public ColorComposeAction(int kind) { super(); this.kind = kind; }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // The line after this requires a non-null Integer as the second argument, whose
                // value is discarded.
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int newFlags = changed | 1;
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(newFlags);
                // The callee takes the index first, the flags second, then both colors, the
                // Composer and finally the modifier; swapping the two long colors would still
                // compile but change what is drawn.
                NotificationBadgeKt.NotificationBadgeContent(index, mask, backgroundColor, contentColor, c, modifier);
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int newFlags = changed | 1;
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(newFlags);
                NotificationBadgeKt.NotificationBadgeContent(index, mask, backgroundColor, contentColor, c, modifier);
                break;
            }
            default: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int newFlags = changed | 1;
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(newFlags);
                app.ui.animation.AnimationPresets.PresetColors(index, mask, backgroundColor, contentColor, c, modifier);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
