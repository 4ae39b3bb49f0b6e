package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;

/**
 * Restart lambda for two composables that take the same parameter list. $id picks which one is
 * called again, and the public fields must still hold the arguments from the previous call.
 */
public final class RecomposeLambda implements t8.e_2 {
    public final int $id;
    public String label;
    public t8.a_2 onClick;
    public boolean enabled;
    public FocusRequester focusRequester;
    public t8.a_2 trailingAction;
    public t8.a_2 onDismiss;
    public t8.a_2 supportingAction;
    public t8.a_2 extraAction;
    public t8.c_2 onValueChange;
    public Modifier modifier;
    public int $changed;

    public RecomposeLambda(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only id 0 reaches the searchTextGridOption call below the switch. Every other id,
        // negatives included, runs the default branch and calls TextGridOption.
        switch (this.$id) {
            default: {
                String label = this.label;
                t8.a_2 onClick = this.onClick;
                boolean enabled = this.enabled;
                FocusRequester focusRequester = this.focusRequester;
                t8.a_2 onDismiss = this.onDismiss;
                t8.a_2 trailingAction = this.trailingAction;
                t8.a_2 supportingAction = this.supportingAction;
                t8.a_2 extraAction = this.extraAction;
                t8.c_2 onValueChange = this.onValueChange;
                Modifier modifier = this.modifier;
                int changed = this.$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // changedArg is unboxed but its value is ignored; the stored $changed, with bit 0
                // set, is what goes forward. Arguments do not follow field order: onDismiss is
                // passed before trailingAction.
                TextGridOptionKt.TextGridOption(label, onClick, enabled, focusRequester, onDismiss, trailingAction, supportingAction, extraAction, onValueChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        String label = this.label;
        t8.a_2 onClick = this.onClick;
        boolean enabled = this.enabled;
        FocusRequester focusRequester = this.focusRequester;
        t8.a_2 onDismiss = this.onDismiss;
        t8.a_2 trailingAction = this.trailingAction;
        t8.a_2 supportingAction = this.supportingAction;
        t8.a_2 extraAction = this.extraAction;
        t8.c_2 onValueChange = this.onValueChange;
        Modifier modifier = this.modifier;
        int changed = this.$changed;
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        SearchAppOptionsMenu.searchTextGridOption(label, onClick, enabled, focusRequester, onDismiss, trailingAction, supportingAction, extraAction, onValueChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
