/*
 * A no-argument click callback. Its variant decides whether it changes a selection set held in
 * selectedState or stores the app itself in that state.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableState;

import java.util.Set;

// Adds or removes an app from the selection set, or stores the app in a state.
public final class SelectionToggleAction implements kotlin.jvm.functions.Function0 {
    public SelectionToggleAction(int variant) {
        this.variant = variant;
    }
    public app.model2.AppInfo value;
    public MutableState selectedState;
    public final int variant;
    @Override
    public final Object invoke() {
        switch (this.variant) {

            case 0:
            {
                // The set is keyed by package name, not by the AppInfo object, so two AppInfo
                // instances with the same package count as one entry.
                MutableState selecteka = this.selectedState;
                Set selectedApps = (Set) selecteka.getValue();
                app.model2.AppInfo it = this.value;

                String packageName = it.getPackageName();

                // minus and plus build a new set and the state gets that new instance, so readers
                // of the state see the change. With {"a"}, toggling "a" gives {} and toggling "b"
                // gives {"a","b"}.
                selecteka.setValue((selectedApps.contains(packageName)
                        ? kotlin.collections.SetsKt.minus((Set) selecteka.getValue(), packageName)
                        : kotlin.collections.SetsKt.plus((Set) selecteka.getValue(), packageName)));
                return kotlin.Unit.INSTANCE;
            }
            // Variants 1, 2 and the default behave the same: each puts the captured AppInfo into
            // the state in place of its current value.
            case 1:
            {
                this.selectedState.setValue(this.value);
                return kotlin.Unit.INSTANCE;
            }
            case 2:
            {
                this.selectedState.setValue(this.value);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.selectedState.setValue(this.value);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
