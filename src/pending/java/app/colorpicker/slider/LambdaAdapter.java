/*
 * Recomposition callback that, depending on kind, calls ScreensaverBehavior.content,
 * SettingsScreenKt.toggleItem, NowPlayingBubbleKt.NowPlayingBubble or
 * ShadeNotificationsPage.actionTile with the captured slots, the enabled flag and the current
 * composer. The four untyped slots are cast to each target's parameter types, so the creator must
 * fill them to match the kind it passes. The change mask always comes from flags with its low bit
 * set, and the second invoke argument is not read.
 */
package app.colorpicker.slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.rss.ui.NowPlayingBubbleKt;
import app.ui.components.ShadeNotificationsPage;
import app.ui.screens.SettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes one of several composables, chosen by kind,
 * with the captured arguments.
 */
public final class LambdaAdapter implements Function2 {

    /**
     * Fixed at construction. The values 0, 1 and 2 each select their own target, and any other
     * value falls through to actionTile.
     */
    private final int kind;

    // Shared fields — only the relevant ones used per kind
    public Object first;
    /**
     * Every kind reads all four slots, but under different types: second is a Buffer2 for kind 0,
     * a String title for kind 1, a Function0 for kind 2 and an ImageVector for the default.
     */
    public Object second;
    public Object third;
    /**
     * fourth is the Modifier in kinds 0, 1 and the default, but the String title in kind 2.
     */
    public Object fourth;
    public boolean enabled;
    public int flags;

    public LambdaAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object $changed) {
        // A wrongly filled slot throws ClassCastException at the cast, before the target
        // composable runs.
        switch (kind) {
            case 0:
                // ScreensaverBehavior.content: (modifier, buffer, enabled, callback, color, composer, flags)
                ScreensaverBehavior.content(
                        (Modifier) fourth,
                        (Buffer2) second,
                        enabled,
                        (Function1) first,
                        (Color) third,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                break;

            case 1:
                // SettingsScreenKt.toggleItem: (title, enabled, onValueChange, onClick, modifier, composer, flags)
                SettingsScreenKt.toggleItem(
                        (String) second,
                        enabled,
                        (Function1) first,
                        (Function0) third,
                        (Modifier) fourth,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                break;

            case 2:
                // NowPlayingBubbleKt.NowPlayingBubble: (title, enabled, three callbacks, composer, flags)
                NowPlayingBubbleKt.NowPlayingBubble(
                        (String) fourth,
                        enabled,
                        (Function0) second,
                        (Function0) first,
                        (Function0) third,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                break;

            default:
                // ShadeNotificationsPage.actionTile: (icon, label, enabled, callback, modifier, composer, flags)
                ShadeNotificationsPage.actionTile(
                        (ImageVector) second,
                        (String) first,
                        enabled,
                        (Function0) third,
                        (Modifier) fourth,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
