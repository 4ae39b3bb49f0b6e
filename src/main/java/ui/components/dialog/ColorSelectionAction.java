/*
 * Zero-argument callback that boxes the packed color long in selectedColor into a Compose Color,
 * passes it to onColorSelected and returns Unit.
 */
package ui.components.dialog;

import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorSelectionAction implements Function0 {
    public Function1 onColorSelected;
    public long selectedColor;

    @Override
    public final Object invoke() {
        this.onColorSelected.invoke(Color.box_impl(this.selectedColor));
        return Unit.INSTANCE;
    }
}
