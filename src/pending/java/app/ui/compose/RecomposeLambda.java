/*
 * Calls one of two composables again with ten saved arguments and the saved change flags: id 0
 * goes to SearchAppOptionsMenu.searchTextGridOption, and any other id goes to
 * TextGridOptionKt.TextGridOption. Every field except $id is assigned by the creator after
 * construction.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int $id;
    public String label;
    public Function0 onClick;
    public boolean enabled;
    public FocusRequester focusRequester;
    public Function0 trailingAction;
    public Function0 onDismiss;
    public Function0 supportingAction;
    public Function0 extraAction;
    public Function1 onValueChange;
    public Modifier modifier;
    /**
     * Change flags from the original call; both branches OR in bit 0 before updateChangedFlags.
     */
    public int $changed;

    public RecomposeLambda(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$id) {
            default: {
                String label = this.label;
                Function0 onClick = this.onClick;
                boolean enabled = this.enabled;
                FocusRequester focusRequester = this.focusRequester;
                // onDismiss is read and passed before trailingAction, the reverse of the field
                // declaration order, so each value must be assigned to the matching field.
                Function0 onDismiss = this.onDismiss;
                Function0 trailingAction = this.trailingAction;
                Function0 supportingAction = this.supportingAction;
                Function0 extraAction = this.extraAction;
                Function1 onValueChange = this.onValueChange;
                Modifier modifier = this.modifier;
                int changed = this.$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // The trailing 0 marks no parameter of TextGridOption as defaulted; the search
                // variant below takes no such argument.
                TextGridOptionKt.TextGridOption(label, onClick, enabled, focusRequester, onDismiss, trailingAction, supportingAction, extraAction, onValueChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        String label = this.label;
        Function0 onClick = this.onClick;
        boolean enabled = this.enabled;
        FocusRequester focusRequester = this.focusRequester;
        Function0 onDismiss = this.onDismiss;
        Function0 trailingAction = this.trailingAction;
        Function0 supportingAction = this.supportingAction;
        Function0 extraAction = this.extraAction;
        Function1 onValueChange = this.onValueChange;
        Modifier modifier = this.modifier;
        int changed = this.$changed;
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        SearchAppOptionsMenu.searchTextGridOption(label, onClick, enabled, focusRequester, onDismiss, trailingAction, supportingAction, extraAction, onValueChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
