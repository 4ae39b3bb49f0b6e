/*
 * Re-runs an icon-and-label composable from values stored in fields. Kind 0 calls
 * GamePadActionButton and any other kind calls VisibilityToggleOption, both with flags, composer,
 * image, title, description, click handler and enabled flag, in that order.
 */
package app.gesture2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.settings2.VisibilitySettingsItem2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    /**
     * Fixed at construction: 0 selects the game pad button and every other value selects the
     * visibility toggle.
     */
    public final int kind;
    public Function0 iconOnClick;
    public int iconChangedFlags;
    public ImageVector imageVector;
    public boolean iconEnabled;
    public String title;
    public String contentDescription;

    public IconLambda(int kind) {
        this.kind = kind;
    }

    /**
     * The getClass call checks the Integer argument, throwing on null or a non-Integer, and
     * otherwise ignores it. The flags passed on are the stored ones with the lowest bit set.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                String tt = this.title;
                ImageVector vscc = this.imageVector;
                String cd = this.contentDescription;
                boolean ie = this.iconEnabled;
                Function0 ionc = this.iconOnClick;
                ((Integer) changed).getClass();
                TalviVoComponentsKt.GamePadActionButton(
                        RecomposeScopeImplKt.updateChangedFlags(this.iconChangedFlags | 1),
                        (Composer) composer,
                        vscc,
                        tt,
                        cd,
                        ionc,
                        ie);
                break;

            // This branch reads most fields directly rather than through locals, but passes the
            // same arguments in the same order as kind 0.
            default:
                Function0 onclick = this.iconOnClick;
                ((Integer) changed).getClass();
                VisibilitySettingsItem2.VisibilityToggleOption(
                        RecomposeScopeImplKt.updateChangedFlags(this.iconChangedFlags | 1),
                        (Composer) composer,
                        this.imageVector,
                        this.title,
                        this.contentDescription,
                        onclick,
                        this.iconEnabled
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
