/*
 * Reuses four untyped fields for two unrelated bodies and casts them per kind. Kind 0 is a
 * composable body that builds a shelf layout modifier and passes it to a stored three-argument
 * content function. Any other kind is a selection callback that forwards to updateSelection. The
 * fields must hold the types the chosen kind casts to, or invoke throws ClassCastException.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.library.CommonKt;
import app.theme5.Shelf;
import app.theme5.ShelfLayout;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ThemePrimaryLambda implements Function2 {
    public Object cardFileState;
    public Object cardFileSection;
    public Object cardFileList;
    public Object cardFileSelection;
    // Selects which of the shared lambda bodies runs.
    public final int kind;

    public ThemePrimaryLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                androidx.lifecycle.w0_2 contentHolder = (androidx.lifecycle.w0_2) cardFileState;
                Shelf shelf = (Shelf) cardFileSection;
                ScreenView screenView = (ScreenView) cardFileList;
                LibraryPrimaryPins primaryPins = (LibraryPrimaryPins) cardFileSelection;
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The body runs unless the low two bits are exactly 2; otherwise the group is
                // skipped and the previous output kept.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(155869802, iIntValue, -1, "com.example.frontend.library.LibraryThemePrimary.<anonymous> (LibraryBrowse.kt:145)");
                    }
                    ((Function3) contentHolder.c).invoke(CommonKt.buildLayoutModifier((ShelfLayout) shelf, screenView, primaryPins.getShelf()), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The boolean picks the location: true gives Location.Letter and false gives
                // Location.Elsewhere; the index is passed on still boxed.
                LibraryStacksKt.updateSelection((LibraryListConfig) cardFileState, (List) cardFileSection, (MutableState) cardFileList, (MutableState) cardFileSelection, (Integer) obj, ((Boolean) obj2).booleanValue() ? Location.Letter : Location.Elsewhere);
                return Unit.INSTANCE;
        }
    }
}
