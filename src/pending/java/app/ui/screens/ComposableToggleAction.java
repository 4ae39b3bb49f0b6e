/*
 * Re-invokes the FloatyGameOverlay composable with three captured booleans and an onCommit
 * callback when Compose calls it with a Composer; the second argument is unused. Both variants
 * make the same call with the same arguments, so the variant does not change what is drawn.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableToggleAction implements Function2 {
    /**
     * The three booleans and onCommit are read at invoke time, so the values on the fields at the
     * moment of the call are the ones passed on.
     */
    public boolean wasExpanded;
    public boolean hasAnyExpanded;
    public boolean activeModal;
    public Function0 onCommit;
    public int changed;
    // Selects which composable this instance renders.
    public final int variant;

    public ComposableToggleAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (variant) {
            case 0:
                {
                    boolean wasExpanded = this.wasExpanded;
                    boolean hasAnyExpanded = this.hasAnyExpanded;
                    boolean activeModal = this.activeModal;
                    Function0 onCommit = this.onCommit;
                    int changed = this.changed;
                    Composer composer = (Composer) o1;
                    // The flags come last here, after the composer; changed has its lowest bit set
                    // and is passed through updateChangedFlags so the call receives an adjusted
                    // mask.
                    AppsModalContent.FloatyGameOverlay(wasExpanded, hasAnyExpanded, activeModal, onCommit, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            default:
                {
                    boolean wasExpanded = this.wasExpanded;
                    boolean hasAnyExpanded = this.hasAnyExpanded;
                    boolean activeModal = this.activeModal;
                    Function0 onCommit = this.onCommit;
                    int changed = this.changed;
                    Composer composer = (Composer) o1;
                    AppsModalContent.FloatyGameOverlay(wasExpanded, hasAnyExpanded, activeModal, onCommit, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
