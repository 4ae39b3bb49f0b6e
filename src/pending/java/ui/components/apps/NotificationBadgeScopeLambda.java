/*
 * Stores one call's arguments to NotificationBadge and replays them when the runtime restarts that
 * scope. Bit 0 is set on the saved change word, and NotificationBadge passes it to shouldExecute
 * through "dirty & 1".
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationBadgeScopeLambda implements Function2 {
    public String text;
    public Modifier modifier;
    public long backgroundColor;
    public long textColor;
    public float offsetX;
    public float offsetY;
    /**
     * This is the caller's original change word, not the dirty word NotificationBadge computed
     * from it.
     */
    public int changedFlags;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        String text = this.text;
        Modifier modifier = this.modifier;
        long backgroundColor = this.backgroundColor;
        long textColor = this.textColor;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // NotificationBadge is called with the modifier and colours it resolved on its earlier
        // run, so defaults it applied then are passed back as explicit values.
        NotificationBadgeKt.NotificationBadge(text, modifier, backgroundColor, textColor, offsetX, offsetY, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
