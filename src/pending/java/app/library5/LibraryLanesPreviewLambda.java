/*
 * A composable lambda that draws a LibraryGameTile for a game, a modifier, a float value and a
 * click callback. The sixth argument carries the caller's changed-flag bits, three bits per
 * parameter. The lambda fills in any slot the caller left at zero, skips the tile when nothing
 * changed, and otherwise remaps the flags to the tile's parameter order.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;
import kotlin.Unit;

public final class LibraryLanesPreviewLambda implements Function6 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        JarnLibraryGame game = (JarnLibraryGame) obj;
        Modifier modifier = (Modifier) obj2;
        float floatValue = (Float) obj3;
        Function0 onClickLP = (Function0) obj4;
        Composer composer = (Composer) obj5;
        int intValue = (Integer) obj6;
        game.getClass();
        modifier.getClass();
        onClickLP.getClass();
        int changed;
        // A zero slot means the caller did not know, so the composer is asked. For game that
        // yields 4 if it changed and 2 if not, and later slots use the same pattern shifted by
        // three bits.
        if ((intValue & 6) == 0) {
            changed = (composer.changed(game) ? 4 : 2) | intValue;
        } else {
            changed = intValue;
        }
        if ((intValue & 48) == 0) {
            changed |= composer.changed(modifier) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            changed |= composer.changed(floatValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            // changedInstance compares the callback by identity rather than by equals.
            changed |= composer.changedInstance(onClickLP) ? 2048 : 1024;
        }
        // With mask 9363 and target 9362, the body runs unless every checked slot reports
        // unchanged and bit 0 is clear. For example, changed equal to exactly 9362 leads to
        // skipToGroupEnd.
        if (composer.shouldExecute((changed & 9363) != 9362, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(842801478, changed, -1, "com.example.calvivio.library.ComposableSingletons$LibraryLanesKt.lambda$842801478.<anonymous> (LibraryLanes.kt:367)");
            }
            int shifted = changed << 3;
            // Flags are remapped to the tile's order of game, onClick, modifier, float. game keeps
            // bits 1–3, onClick moves from bits 10–12 down to 4–6, and modifier and float each
            // shift up three bits. The final 112 marks the three omitted arguments, parameters 4
            // to 6, as defaulted.
            LibraryGameTileKt.LibraryGameTile(game, onClickLP, modifier, floatValue, null, null, false, composer, (changed & 14) | ((changed >> 6) & 112) | (shifted & 896) | (shifted & 7168), 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
