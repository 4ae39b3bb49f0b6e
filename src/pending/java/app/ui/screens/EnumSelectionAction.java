package app.ui.screens;

import app.glyph.KonfettiType;
import kotlin.Unit;

/**
 * Both fields must be assigned before invoke. Kind 0 passes the enum's name string, and any other
 * kind passes the enum value itself.
 */
public final class EnumSelectionAction implements t8.a_2 {
    public t8.c_2 onSelected;
    public KonfettiType selectedValue;
    public final int kind;

    public EnumSelectionAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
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
