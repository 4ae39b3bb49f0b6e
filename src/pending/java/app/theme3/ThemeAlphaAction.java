/*
 * Groups four one-argument actions around a captured theme layer, with the action picked by kind.
 * Kind 0 applies the layer's alpha to a graphics layer. Kind 1 writes a new float into the
 * editor's current document and records undo. Kind 3 copies the layer's style onto another layer,
 * and kind 2 or any other kind appends the layer to a ViewSpec. layer must be set before invoke,
 * since every branch reads it.
 */
package app.theme3;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import c0.FloatSetter;

import java.lang.invoke.VarHandle;

import app.theme5.ViewSpec;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ThemeAlphaAction implements Function1 {
    public app.theme5.ThemeLayer layer;
    public final int kind;

    public ThemeAlphaAction(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                // Clamps alpha to [0, 1], so 1.4 draws at 1.0 and -0.2 at 0.0.
                graphicsLayerScope.setAlpha(RangesKt.coerceIn(this.layer.getAlpha(), 0.0f, 1.0f));
                return unit;
            case 1:
                float floatValue = (Float) obj;
                app.themeeditor.ThemeEditorState themeEditorState = app.themeeditor.ThemeEditorState.INSTANCE;
                app.themeeditor.ThemeEditorState2 current = app.themeeditor.ThemeEditorState.getCurrent();
                // With no current editor state the value is dropped and nothing changes.
                if (current != null) {
                    // The spec from before the update is kept so that undo can restore it.
                    final app.theme5.JarnThemeSpec themeDocument = current.spec;
                    final String id = this.layer.getId();
                    FloatSetter floatSetter = new FloatSetter(15);
                    floatSetter.value = floatValue;
                    // The fence orders the value write before floatSetter is handed to
                    // updateItem.
                    VarHandle.storeStoreFence();
                    final app.themeeditor.ThemeEditorState2 updated = app.themeeditor.EditorUtils.updateItem(current, id, floatSetter);
                    // Undo is pushed only when the update actually changed the spec, so writing
                    // the same value again adds no undo entry.
                    if (!updated.spec.equals(themeDocument)) {
                        app.themeeditor.ThemeEditorState.pushUndo(themeDocument);
                    }
                    // The updated state is stored whether or not its spec differs.
                    app.themeeditor.ThemeEditorState.setCurrent(updated);
                }
                return unit;
            case 2:
                ViewSpec viewSpec = (ViewSpec) obj;
                // Returns a copy with this layer placed after the existing layers;
                // CollectionsKt.plus builds a new list, so the original ViewSpec's list is
                // untouched.
                return ViewSpec.copy$default(viewSpec, null, CollectionsKt.plus(viewSpec.layers, this.layer), null, 5);
            case 3:
                app.theme5.ThemeLayer themeLayer = (app.theme5.ThemeLayer) obj;
                String id2 = themeLayer.getId();
                // Keeps the target layer's own id and applies only the captured layer's style.
                return app.themeeditor.EditorUtils.withStyle(themeLayer, id2, this.layer.getStyle());
            default:
                ViewSpec viewSpec2 = (ViewSpec) obj;
                return ViewSpec.copy$default(viewSpec2, null, CollectionsKt.plus(viewSpec2.layers, this.layer), null, 5);
        }
    }
}
