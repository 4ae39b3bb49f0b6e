/*
 * Draw callback that renders the wrapped layout content: invoke takes a DrawScope and calls
 * drawContent on the stored ContentDrawScope, so contentScope must be assigned before the first
 * call.
 */
package app.backdrop.tone;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ContentDrawer implements Function1 {
    public ContentDrawScope contentScope;
    public final int mode;

    public ContentDrawer(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        ContentDrawScope contentDrawScope = this.contentScope;
        switch (this.mode) {
            case 0:
                // Only mode 0 null-checks the passed scope, since getClass() throws
                // NullPointerException on null; both branches then draw the same content.
                drawScope.getClass();
                contentDrawScope.drawContent();
                break;
            default:
                contentDrawScope.drawContent();
                break;
        }
        return Unit.INSTANCE;
    }
}
