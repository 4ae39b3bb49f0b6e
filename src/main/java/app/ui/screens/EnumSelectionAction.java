/*
 * Zero-argument callback that reports a stored KonfettiType to onSelected, either by its constant
 * name or as the enum value itself, depending on the kind set at construction.
 */
package app.ui.screens;

import app.glyph.KonfettiType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnumSelectionAction implements Function0 {
    public Function1 onSelected;
    public KonfettiType selectedValue;
    public final int kind;

    public EnumSelectionAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // onSelected and selectedValue must be assigned before invoke, or it throws
        // NullPointerException. Kind 0 passes a String from name(); other kinds pass the enum.
        switch (this.kind) {
            case 0:
                onSelected.invoke(this.selectedValue.name());
                return Unit.INSTANCE;
            default:
                onSelected.invoke(this.selectedValue);
                return Unit.INSTANCE;
        }
    }
}
