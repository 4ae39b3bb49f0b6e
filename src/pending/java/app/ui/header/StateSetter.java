/*
 * Single-argument callbacks that write into one Compose mutable state, with mode choosing how the
 * incoming value is checked or converted first. Most modes cast the value and store it as is. Some
 * store a focus flag, wrap the value in a new holder object, or reorder a page list. The state is
 * shared with whoever created the setter, so each invoke replaces the value those holders read.
 */
package app.ui.header;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.launcher.model.CanvasItem;

import app.canvas.CanvasApp;
import app.canvas.CanvasArtPreview;
import app.canvas.CanvasCarriedTile;
import app.canvas.CanvasPageMove;
import app.canvas.CanvasPickSelection;
import canvas.CanvasSlot;
import app.canvas.FolderItem;
import app.canvas.ItemsTarget;
import app.canvas.LastPlayed;
import app.canvas.TileMenu;

import app.util2.v_2;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.animation3.LayoutModifiers;

import kotlin.Unit;

public final class StateSetter implements Function1 {
    public MutableState state;
    /**
     * Fixed at construction; nothing ties it to the type the state already holds, so pairing mode
     * and state correctly is up to the caller.
     */
    public final int mode;

    /**
     * Leaves state null; it must be assigned before invoke, since every mode except 6 calls a
     * method on it here.
     */
    public StateSetter(int mode) {
        this.mode = mode;
    }

    public StateSetter(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Boolean value = (Boolean) obj;
                // getClass() throws NullPointerException for a null value, so the checked modes
                // never store null; modes 23 to 26 skip the check and can.
                value.getClass();
                this.state.setValue(value);
                return unit;
            }
            case 1: {
                // An argument of another type fails the cast with ClassCastException before the
                // state is touched.
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                coordinates.getClass();
                this.state.setValue(coordinates);
                return unit;
            }
            case 2: {
                Boolean value = (Boolean) obj;
                value.getClass();
                this.state.setValue(value);
                return unit;
            }
            case 3: {
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                coordinates.getClass();
                this.state.setValue(coordinates);
                return unit;
            }
            case 4: {
                Boolean value = (Boolean) obj;
                value.getClass();
                this.state.setValue(value);
                return unit;
            }
            case 5: {
                Boolean value = (Boolean) obj;
                value.getClass();
                this.state.setValue(value);
                return unit;
            }
            case 6:
                // No null check here; the FocusState and the state itself are handed on to
                // LayoutModifiers.applyFocusState, so this mode's effect on the state is decided
                // there.
                LayoutModifiers.applyFocusState((FocusState) obj, this.state);
                return unit;
            case 7: {
                CanvasPickSelection selection = (CanvasPickSelection) obj;
                selection.getClass();
                this.state.setValue(selection);
                return unit;
            }
            case 8: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                return unit;
            }
            case 9: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                return unit;
            }
            case 10: {
                FocusState focusState = (FocusState) obj;
                focusState.getClass();
                // Stores only the hasFocus flag, not the FocusState, so the state holds a Boolean
                // here and in mode 27.
                this.state.setValue(Boolean.valueOf(focusState.getHasFocus()));
                return unit;
            }
            case 11: {
                CanvasApp canvasApp = (CanvasApp) obj;
                canvasApp.getClass();
                this.state.setValue(canvasApp);
                return unit;
            }
            case 12: {
                Set set = (Set) obj;
                set.getClass();
                this.state.setValue(set);
                return unit;
            }
            case 13: {
                CanvasPickSelection selection = (CanvasPickSelection) obj;
                selection.getClass();
                this.state.setValue(selection);
                return unit;
            }
            case 14: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                return unit;
            }
            case 15: {
                // Moves the current page by delta positions within its page list; a null move
                // stays null.
                int delta = ((Integer) obj).intValue();
                MutableState mutableState = this.state;
                CanvasPageMove canvasPageMove = (CanvasPageMove) mutableState.getValue();
                if (canvasPageMove != null) {
                    int page = canvasPageMove.page;
                    List list = canvasPageMove.pages;
                    // indexOf finds the first match, so page must appear in pages, and duplicates
                    // resolve to their first occurrence; the new index is clamped into the range
                    // v_2.F gives for the list.
                    int target = RangesKt.coerceIn(list.indexOf(Integer.valueOf(page)) + delta, v_2.F(list));
                    // Example: pages [3, 5, 7], page 7 and delta -1 give index 2 and target 1 if
                    // the clamp keeps it. 7 is removed and reinserted at 1, giving [3, 7, 5]. A
                    // target equal to the current index stores the original object again.
                    if (target != list.indexOf(Integer.valueOf(page))) {
                        // Works on a copy, so the list inside the old CanvasPageMove is left as it
                        // was.
                        ArrayList arrayList = new ArrayList(list);
                        arrayList.add(target, arrayList.remove(list.indexOf(Integer.valueOf(page))));
                        // A fresh CanvasPageMove rather than a mutation, so setValue receives a
                        // different object.
                        CanvasPageMove movedPage = new CanvasPageMove();
                        movedPage.page = page;
                        movedPage.pages = arrayList;
                        canvasPageMove = movedPage;
                    }
                } else {
                    canvasPageMove = null;
                }
                mutableState.setValue(canvasPageMove);
                return unit;
            }
            case 16: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                return unit;
            }
            case 17: {
                CanvasPickSelection selection = (CanvasPickSelection) obj;
                selection.getClass();
                this.state.setValue(selection);
                return unit;
            }
            case 18: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                return unit;
            }
            case 19: {
                CanvasPickSelection selection = (CanvasPickSelection) obj;
                selection.getClass();
                this.state.setValue(selection);
                return unit;
            }
            case 20: {
                LastPlayed lastPlayed = (LastPlayed) obj;
                lastPlayed.getClass();
                ItemsTarget itemsTarget = new ItemsTarget();
                itemsTarget.lastPlayed = lastPlayed;
                // Orders the write of lastPlayed before the store that publishes itemsTarget, so a
                // reader of the state on another thread sees the field filled in.
                VarHandle.storeStoreFence();
                this.state.setValue(itemsTarget);
                return unit;
            }
            case 21: {
                String text = (String) obj;
                text.getClass();
                FolderItem folderItem = new FolderItem();
                folderItem.name = text;
                // Same ordering for name before folderItem is published.
                VarHandle.storeStoreFence();
                this.state.setValue(folderItem);
                return unit;
            }
            case 22: {
                CanvasItem canvasItem = (CanvasItem) obj;
                canvasItem.getClass();
                // Only the item's id goes into the new TileMenu; the CanvasItem itself is not
                // kept.
                this.state.setValue(new TileMenu(canvasItem.getId()));
                return unit;
            }
            case 23:
                // Modes 23 to 26 only cast, so null passes through and is stored.
                this.state.setValue((String) obj);
                return unit;
            case 24:
                this.state.setValue((CanvasCarriedTile) obj);
                return unit;
            case 25:
                this.state.setValue((CanvasSlot) obj);
                return unit;
            case 26:
                this.state.setValue((CanvasArtPreview) obj);
                return unit;
            case 27: {
                FocusState focusState = (FocusState) obj;
                focusState.getClass();
                this.state.setValue(Boolean.valueOf(focusState.getHasFocus()));
                return unit;
            }
            case 28: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                return unit;
            }
            // Any mode not listed, including 29 and above or negative values, is treated as a
            // String setter.
            default: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                return unit;
            }
        }
    }
}
