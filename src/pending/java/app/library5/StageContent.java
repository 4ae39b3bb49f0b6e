/*
 * Item content for lazy lists on the library stage. Kind 0 renders the games of the system named
 * by a String item, and any other kind renders the lanes of a Lanes item through LibraryLanes.
 * Both share the ShelfViewState in state, which must be set before use.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.theme5.Lanes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StageContent implements Function3 {
    public ShelfViewState state;
    public final int kind;

    public StageContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                String systemName = (String) item;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Mark the argument as changed (4) or unchanged (2) when the caller left it undecided.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(systemName) ? 4 : 2;
                }
                // Mask 19 covers bits 1, 2 and 16; the body can be skipped only when bits 2 and 16
                // are set and bit 1 is clear, which gives the masked value 18.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1897605062, changed, -1, "com.example.calvivio.library.LibraryGameList.<anonymous> (LibraryStage.kt:483)");
                    }
                    // The item is the callee's second argument, so its flag bits move up three
                    // places: changed 4 gives 32, and the 0x70 mask drops everything outside that
                    // slot.
                    LibraryStageKt.systemGames(this.state, systemName, composer, (changed << 3) & 0x70);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Lanes lanes = (Lanes) item;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if ((changed & 6) == 0) {
                    // With bit 8 clear, the item is compared with changed; with bit 8 set,
                    // changedInstance is used instead.
                    changed |= ((changed & 8) == 0 ? composer.changed(lanes) : composer.changedInstance(lanes)) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(379763168, changed, -1, "com.example.calvivio.library.LibrarySystems.<anonymous>.<anonymous>.<anonymous> (LibraryStage.kt:152)");
                    }
                    // Example: changed 4 shifts to 32, and adding 0x40 sends 96; the third
                    // argument is left null.
                    LibraryLanes.LibraryLanes(this.state, lanes, null, composer, (changed << 3) & 0x70 | 0x40);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
