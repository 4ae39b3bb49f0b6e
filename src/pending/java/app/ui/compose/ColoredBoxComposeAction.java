/*
 * Re-runs NotificationBadge with the stored text, modifier, colors and sizes, passing on the
 * Composer it receives and the saved changed flags with bit 0 set.
 */
package app.ui.compose;

public final class ColoredBoxComposeAction implements kotlin.jvm.functions.Function2 {
    public String text;
    public long backgroundColor;
    public long contentColor;
    public androidx.compose.ui.Modifier modifier;
    public int changed;
    public float widthDp;
    public float heightDp;

    public ColoredBoxComposeAction() { super(); }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The next line requires a non-null Integer as the second argument; its value is not used.
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        int newFlags = this.changed | 1;
        int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(newFlags);
        NotificationBadgeKt.NotificationBadge(this.text, this.modifier, this.backgroundColor, this.contentColor, this.widthDp, this.heightDp, c, mask);
        return kotlin.Unit.INSTANCE;
    }
}
