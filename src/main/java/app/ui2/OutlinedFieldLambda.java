/*
 * Draws the outlined text field container from the enabled, error, interaction source, colors and
 * shape values held in its fields, each time Compose calls it with a Composer and a changed mask.
 */
package app.ui2;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OutlinedFieldLambda implements Function2 {
    public boolean enabled;
    public boolean isError;
    public InteractionSource interactionSource;
    public TextFieldColors colors;
    public Shape shape;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the mask equal 2, as for a mask of 2 or 6, the first argument
        // is false and the composer may skip; the else branch then jumps to the group end instead
        // of drawing.
        if ($composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-656940872, intValue, -1, "androidx.compose.material3.OutlinedTextField.<anonymous>.<anonymous>.<anonymous> (OutlinedTextField.kt:456)");
            }
            OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(this.enabled, this.isError, this.interactionSource, null, this.colors, this.shape, 0.0f, 0.0f, $composer, 100663296, 200);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
