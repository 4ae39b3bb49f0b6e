/*
 * Semantics block that sets an element's accessibility content description to the held dock app's
 * label, then returns Unit as a Kotlin one-argument function.
 */
package app.options;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import dock.DockApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentDescriptionSetter implements Function1 {
    public final int kind;
    /**
     * Must be assigned before invoke runs; a null app throws when its label is read.
     */
    public DockApp dockApp;

    public ContentDescriptionSetter(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        DockApp dockApp = this.dockApp;
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        // Every kind, including 0, takes the same path and sets the label.
        switch (i) {
            case 0:
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, dockApp.label);
                break;
            default:
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, dockApp.label);
                break;
        }
        return Unit.INSTANCE;
    }
}
