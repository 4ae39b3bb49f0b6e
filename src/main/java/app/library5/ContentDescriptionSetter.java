/*
 * Sets the Compose semantics content description of the receiver to the stored character as a
 * one-character string and returns Unit. charValue must be assigned before invoke runs.
 */
package app.library5;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ContentDescriptionSetter implements Function1 {
    public char charValue;

    @Override
    public final Object invoke(Object obj) {
        char c = this.charValue;
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        // getClass acts as a null check, so a null receiver throws before any description is set.
        receiver.getClass();
        SemanticsPropertiesKt.setContentDescription(receiver, String.valueOf(c));
        return Unit.INSTANCE;
    }
}
