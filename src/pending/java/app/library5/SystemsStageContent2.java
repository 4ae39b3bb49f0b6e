/*
 * Composable content that receives a layout geometry and passes it with the shelf state, items and
 * two callbacks to a stage renderer. For kind 0 it treats the argument as a LibraryGridGeometry,
 * checks whether it changed, may skip, and calls systemGrid. Every other kind casts to
 * LibraryListGeometry and makes a different call with no skip check. Both paths move the flag bits
 * of the lambda's own parameter into the slot of the callee's third argument.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/* compiled from: LibraryStage.kt */
public final class SystemsStageContent2 implements Function3 {
    public ShelfViewState system;
    public List items;
    public Function1 onSelect;
    public Function1 onBack;
    public final int kind;

    public SystemsStageContent2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object geometry, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                LibraryGridGeometry libraryGridGeometry = (LibraryGridGeometry) geometry;
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // If the caller left bits 1 and 2 clear, the composer compares the geometry with
                // the last value: 4 means changed, 2 means the same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(libraryGridGeometry) ? 4 : 2;
                }
                // Runs unless the masked flags equal 18, which reports the geometry as unchanged.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1481122097, intValue, -1, "com.example.calvivio.library.LibrarySystems.<anonymous>.<anonymous>.<anonymous> (LibraryStage.kt:134)");
                    }
                    // Shifting by 6 and masking with 896 moves bits 1 to 3 into bits 7 to 9, the
                    // third argument's slot; for example, 4 becomes 256.
                    LibraryStageKt.systemGrid(this.system, this.items, libraryGridGeometry, this.onSelect, this.onBack, composer, (intValue << 6) & 896);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LibraryListGeometry libraryListGeometry = (LibraryListGeometry) geometry;
                Composer composer2 = (Composer) composerObj;
                // This path does not ask the composer about the geometry, so only flags supplied
                // by the caller reach the callee.
                int intValue2 = ((Number) changedObj).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1864082887, intValue2, -1, "com.example.calvivio.library.LibrarySystems.<anonymous>.<anonymous>.<anonymous> (LibraryStage.kt:136)");
                }
                // Uses the same shift and mask as the grid path, so the geometry's bits land in
                // the third argument's slot.
                android.support.v4.media.session.b_2.e(this.system, this.items, libraryListGeometry, this.onSelect, this.onBack, composer2, (intValue2 << 6) & 896);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
