/*
 * A single Function1 class that stands in for many small callbacks on the library screens, chosen
 * by the kind given at construction. The argument's type depends on the kind, and a wrong type
 * fails at the cast. Several kinds only null-check the argument and return Unit, and some return
 * the input or Modifier.Companion unchanged. The others map a collection to its id text, disable
 * focus, clip content drawing to an enlarged rectangle, rotate a layer, register key hints, turn a
 * library entry into a selection, or tag a modifier with an entry key.
 */
package app.library5;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.animation3.LayoutModifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.input.ActionType;
import app.input.KeyBindingTable;
import app.cysalin.TagModifierKt;
import app.selection.ItemSelection;
import app.selection.NoSelection;

import brian.home.R;

import coil.compose.AsyncImagePainter;

import grid.StateScope;
import grid.ThemeStateFactory;

import layout.JarnUtils;

public final class ClickActionLambda implements Function1 {
    public final int kind;

    public ClickActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                JarnCollection collection = (JarnCollection) obj;
                // getClass() on the argument is used throughout only as a null check, so a null
                // input throws NullPointerException before any work.
                collection.getClass();
                // String.valueOf turns the id into text. For example, 42 becomes "42".
                return String.valueOf(collection.getId());
            case 1:
                ((SemanticsPropertyReceiver) obj).getClass();
                return Unit.INSTANCE;
            case 2:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 3:
                ((Long) obj).getClass();
                float baseSize = LibraryDimens.baseSize;
                return Unit.INSTANCE;
            case 4:
                String label = (String) obj;
                label.getClass();
                return label;
            case 5:
                ((StateScope) obj).getClass();
                // Builds a new theme state on every call, sized by the static StateScope.maxSpan
                // rather than by the scope passed in.
                return ThemeStateFactory.create(JarnUtils.createSpan(StateScope.maxSpan));
            case 6:
                ((AsyncImagePainter.State.Success) obj).getClass();
                return Unit.INSTANCE;
            case 7:
                Character character = (Character) obj;
                // Unboxing checks for null, and the same Character object is returned.
                character.charValue();
                return character;
            case 8:
                FocusProperties focusProperties = (FocusProperties) obj;
                focusProperties.getClass();
                // Marks the node as not focusable, so focus moves past it. Kind 17 does the same.
                focusProperties.setCanFocus(false);
                return Unit.INSTANCE;
            case 9:
                return Modifier.Companion;
            case 10:
                Marker4 marker = (Marker4) obj;
                marker.getClass();
                // Kinds 10 and 11 both map a marker to its key through LibraryNowPanels.nowKeyFor.
                return LibraryNowPanels.nowKeyFor(marker);
            case 11:
                Marker4 marker2 = (Marker4) obj;
                marker2.getClass();
                return LibraryNowPanels.nowKeyFor(marker2);
            case 12:
                return Modifier.Companion;
            case 13:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 14: {
                ContentDrawScope scope = (ContentDrawScope) obj;
                scope.getClass();
                // Clip to a region one height above the content down to twice its height
                float top = -Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 0xffffffffL));
                float right = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32));
                float bottom = Float.intBitsToFloat((int) (0xffffffffL & scope.getSize_NH_jbRc())) * 2.0F;
                int intersect = ClipOp.Companion.getIntersect_rtfAjoo();
                DrawContext drawContext = scope.getDrawContext();
                // The size is saved before clipping and handed to restoreCanvas in finally, so
                // that call runs even if drawContent throws.
                long previousSize = drawContext.getSize_NH_jbRc();
                drawContext.getCanvas().save();
                try {
                    drawContext.getTransform().clipRect_N_I0leg(0.0F, top, right, bottom, intersect);
                    scope.drawContent();
                } finally {
                    LayoutModifiers.restoreCanvas(drawContext, previousSize);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ContentDrawScope scope = (ContentDrawScope) obj;
                scope.getClass();
                // Clip to a region one width left of the content up to twice its width
                float left = -Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32));
                float right = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)) * 2.0F;
                float bottom = Float.intBitsToFloat((int) (0xffffffffL & scope.getSize_NH_jbRc()));
                int intersect = ClipOp.Companion.getIntersect_rtfAjoo();
                DrawContext drawContext = scope.getDrawContext();
                long previousSize = drawContext.getSize_NH_jbRc();
                drawContext.getCanvas().save();
                try {
                    drawContext.getTransform().clipRect_N_I0leg(left, 0.0F, right, bottom, intersect);
                    scope.drawContent();
                } finally {
                    LayoutModifiers.restoreCanvas(drawContext, previousSize);
                }
                return Unit.INSTANCE;
            }
            case 16:
                String text = (String) obj;
                text.getClass();
                return text;
            case 17:
                FocusProperties focusProperties2 = (FocusProperties) obj;
                focusProperties2.getClass();
                focusProperties2.setCanFocus(false);
                return Unit.INSTANCE;
            case 18:
                KeyBindingTable bindings = (KeyBindingTable) obj;
                bindings.getClass();
                // Registers the Confirm action with the open hint string on the given table.
                bindings.hint(ActionType.Confirm, R.string.calvivio_stacks_map_hint_open);
                return Unit.INSTANCE;
            case 19:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                layerScope.getClass();
                // Rotates the layer by -90 degrees about its Z axis, turning it on its side.
                layerScope.setRotationZ(-90.0F);
                return Unit.INSTANCE;
            case 20:
                ((Long) obj).getClass();
                float panelBaseSize = PanelDimens.baseSize;
                return Unit.INSTANCE;
            case 21: {
                Object selection = null;
                LibraryEntry entry0 = (LibraryEntry) obj;
                entry0.getClass();
                // An ItemEntry becomes a new ItemSelection holding its item, and a
                // PlaceholderEntry maps to the shared NoSelection.
                if (entry0 instanceof ItemEntry) {
                    LibraryItem item = ((ItemEntry) entry0).item;
                    ItemSelection itemSelection = new ItemSelection();
                    selection = itemSelection;
                    itemSelection.item = item;
                } else if (entry0 instanceof PlaceholderEntry) {
                    selection = NoSelection.INSTANCE;
                } else {
                    // Any other entry type throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return selection;
            }
            case 22:
                LibraryEntry entry = (LibraryEntry) obj;
                entry.getClass();
                // Tags a plain Modifier with the entry's key. Kind 24 does the same.
                Modifier tagLibraryEntry = TagModifierKt.tagLibraryEntry(Modifier.Companion, entry.getKey());
                return tagLibraryEntry;
            case 23: {
                LibraryEntry entry3 = (LibraryEntry) obj;
                entry3.getClass();
                // Placeholder entries get the shared PlaceholderContent, and every other entry
                // gets null.
                return entry3 instanceof PlaceholderEntry ? PlaceholderContent.INSTANCE : null;
            }
            case 24:
                LibraryEntry entry2 = (LibraryEntry) obj;
                entry2.getClass();
                Modifier tagLibraryEntry2 = TagModifierKt.tagLibraryEntry(Modifier.Companion, entry2.getKey());
                return tagLibraryEntry2;
            case 25:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 26:
                String text2 = (String) obj;
                text2.getClass();
                return text2;
            case 27:
                ((SemanticsPropertyReceiver) obj).getClass();
                return Unit.INSTANCE;
            case 28:
                ((JarnLibraryGame) obj).getClass();
                return Modifier.Companion;
            default:
                // Every kind outside 0 to 28, including negative values, ends up here and
                // registers the Back hint.
                KeyBindingTable bindings2 = (KeyBindingTable) obj;
                bindings2.getClass();
                // Mask 124 sets bits 2 to 6, so the five filler arguments after the string take
                // hint's defaults. Back, the string and InputLambda(7) are passed as given.
                KeyBindingTable.hint$default(bindings2, ActionType.Back, R.string.calvivio_now_hint_back_to_system, false, null, null, null, null,
                        new InputLambda(7), 124);
                return Unit.INSTANCE;
        }
    }
}
