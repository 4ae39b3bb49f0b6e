package app.library5;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

public final class ContentDescriptionSetter implements jc.c_2 {
    public char charValue;

    @Override
    public final Object invoke(Object obj) {
        char c = this.charValue;
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
        receiver.getClass();
        SemanticsPropertiesKt.setContentDescription(receiver, String.valueOf(c));
        return Unit.INSTANCE;
    }
}
