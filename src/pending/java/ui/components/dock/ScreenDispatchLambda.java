/*
 * Recompose-scope callback that calls one of four row composables again, chosen by caseIndex,
 * passing the same captured state: an int, a boolean, a Modifier, a click callback and the
 * caller's changed flags. Compose calls it with the composer and an int that is only cast,
 * whenever the scope must redraw. The fields are read fresh on each call, and any left unset
 * default to 0, false or null, while caseIndex is fixed at construction.
 */
package ui.components.dock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.folder.UnavailableWidgetItemKt;
import app.library5.StacksBoxColorRowsKt;
import app.systems2.SystemEditorRows;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenDispatchLambda implements Function2 {

    /**
     * Captured argument values, which each case passes under its own local names in the order int,
     * flags, composer, modifier, callback, boolean.
     */
    public int key;
    public boolean visible;
    public Modifier modifier;
    public Function0 onClick;
    /**
     * Changed flags from the original call, reused when the composable is called again.
     */
    public int changed;

    public final int caseIndex;

    public ScreenDispatchLambda(int i2) {
        this.caseIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 3 and any other value outside 0–2 take the default branch, BoxColorChoice.
        switch (caseIndex) {
            case 0:

                int selectedMaxApps = this.key;

                boolean isSelected3 = this.visible;

                Function0 focusRequester3 = this.onClick;

                Modifier modifier3 = this.modifier;

                int i = this.changed;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // updateChangedFlags(i | 1) sets bit 0, the force flag, so the callee recomposes
                // rather than skipping; for example, stored flags 6 become 7 before the library
                // adjusts them.
                MaxDockAppsOption.MaxDockAppsOption(selectedMaxApps, RecomposeScopeImplKt.updateChangedFlags(i | 1), composer, modifier3, focusRequester3, isSelected3);
                break;
            case 1:

                int currentColor = this.key;

                boolean isSelected = this.visible;
                Modifier modifier = this.modifier;

                Function0 onPicked = this.onClick;

                int i2 = this.changed;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SystemEditorRows.ColorPresetRow(currentColor, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), composer2, modifier, onPicked, isSelected);
                break;
            case 2:

                int showAlphabetOverlay = this.key;

                boolean launchTransitionEnabled = this.visible;

                Function0 onFocused = this.onClick;

                Modifier dismissOverlays = this.modifier;

                int i3 = this.changed;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                UnavailableWidgetItemKt.UnavailableWidgetItem(showAlphabetOverlay, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), composer3, dismissOverlays, onFocused, launchTransitionEnabled);
                break;
            default:

                int selectedColor = this.key;

                boolean isSelected2 = this.visible;
                Modifier modifier2 = this.modifier;

                Function0 onPicked2 = this.onClick;

                int i4 = this.changed;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                StacksBoxColorRowsKt.BoxColorChoice(selectedColor, RecomposeScopeImplKt.updateChangedFlags(i4 | 1), composer4, modifier2, onPicked2, isSelected2);
                break;
        }
        return Unit.INSTANCE;
    }
}
