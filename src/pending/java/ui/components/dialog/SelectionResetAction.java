/*
 * Callback taking an Offset that records a stored index as the selection and zeroes a float state,
 * in both variants. The caller must fill index, selected and offsetState before use.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import app.ui.screens.RssSettingsScreenKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectionResetAction implements Function1 {
    public int index;

    public MutableState selected;

    public MutableFloatState offsetState;

    public final int variant;

    public SelectionResetAction(int variant) {
        this.variant = variant;
    }

    // Selects this index and resets the drag offset.
    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
            {
                int index = this.index;

                MutableState selected = this.selected;

                MutableFloatState mutableFloatState = this.offsetState;

                // The cast runs before any state write, so an argument that is not an Offset
                // throws ClassCastException and leaves both states unchanged.
                Offset offset = (Offset) obj;
                // The int is boxed, so readers of selected get an Integer. The selection is
                // written before the offset reset.
                selected.setValue(index);

                mutableFloatState.setFloatValue(0.0f);
                return unit;
            }
            default:
            {
                int index = this.index;

                MutableState selected = this.selected;

                MutableFloatState mutableFloatState = this.offsetState;

                Offset offset = (Offset) obj;
                Integer boxedIndex = index;
                List entries = RssSettingsScreenKt.entries;
                selected.setValue(boxedIndex);

                mutableFloatState.setFloatValue(0.0f);
                return unit;
            }
        }
    }
}
