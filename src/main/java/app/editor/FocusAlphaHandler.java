/*
 * One-argument callback with two behaviours chosen by classId. With 0 it takes a FocusState and
 * runs onAction when that state reports focus while the stored focused flag is false. With any
 * other value it takes a GraphicsLayerScope and sets alpha to the number onAction returns when
 * focused is true, or 0.55 when it is false.
 */
package app.editor;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FocusAlphaHandler implements Function1 {
    public boolean focused;
    public Function0 onAction;
    public final int classId;

    public FocusAlphaHandler(int classId) {
        this.classId = classId;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                FocusState focusState = (FocusState) obj;
                if (focusState.isFocused() && !this.focused) {
                    this.onAction.invoke();
                }
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                // In this branch onAction must return a Number, because its result is cast and
                // read as a float.
                graphicsLayerScope.setAlpha(this.focused ? ((Number) this.onAction.invoke()).floatValue() : 0.55f);
                return Unit.INSTANCE;
        }
    }
}
