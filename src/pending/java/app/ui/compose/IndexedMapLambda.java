/*
 * Backs many small callbacks with one class: $id, fixed at construction, picks the behaviour, and
 * the untyped slots mapper and items are cast to whatever that behaviour needs. Most ids take an
 * index, fetch the element at it from items and return what the mapper yields for it. The default
 * branch and id 7 also pass the index itself. Id 11 handles a key event and returns a Boolean, and
 * id 8 stores a LaunchTrigger under a settings key. An index outside the list makes List.get throw
 * IndexOutOfBoundsException, and a slot of the wrong type fails its cast.
 */
package app.ui.compose;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import android.view.KeyEvent;

import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import app.core2.SettingsStore;
import app.grid.GridKeyProvider;
import app.prefs.LaunchTrigger;
import app.ui.compose3.EntryKeyProvider;
import app.ui.compose3.RowKeyProvider;
import app.ui.screens.IndexedKeyProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.text.HandleState;

public final class IndexedMapLambda implements Function1 {
    public final int $id;
    /**
     * Cast per id to a key provider, a LegacyTextFieldState, a SettingsStore or another mapper
     * type.
     */
    public Object mapper;
    /**
     * Usually the list that the argument indexes; for id 11 it is a TextFieldSelectionManager, and
     * for id 8 a Map.Entry whose key is a String.
     */
    public Object items;

    public IndexedMapLambda(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.$id) {
            default: {
                // Any id not in 0 to 19 lands here and passes both the index and the element to an
                // IndexedKeyProvider.
                int index = ((Number)value).intValue();
                return ((IndexedKeyProvider)this.mapper).invoke(index, ((List)this.items).get(index));
            }
            // Ids 12 to 17 and 19 all send the element alone to a GridKeyProvider; id 18 uses an
            // EntryKeyProvider instead.
            case 19: {
                int index = ((Number)value).intValue();
                return ((GridKeyProvider)this.mapper).invoke(((List)this.items).get(index));
            }
            case 18: {
                int index = ((Number)value).intValue();
                return ((EntryKeyProvider)this.mapper).invoke(((List)this.items).get(index));
            }
            case 17: {
                int index = ((Number)value).intValue();
                return ((GridKeyProvider)this.mapper).invoke(((List)this.items).get(index));
            }
            case 16: {
                int index = ((Number)value).intValue();
                return ((GridKeyProvider)this.mapper).invoke(((List)this.items).get(index));
            }
            case 15: {
                int index = ((Number)value).intValue();
                return ((GridKeyProvider)this.mapper).invoke(((List)this.items).get(index));
            }
            case 14: {
                int index = ((Number)value).intValue();
                return ((GridKeyProvider)this.mapper).invoke(((List)this.items).get(index));
            }
            case 13: {
                int index = ((Number)value).intValue();
                return ((GridKeyProvider)this.mapper).invoke(((List)this.items).get(index));
            }
            case 12: {
                int index = ((Number)value).intValue();
                return ((GridKeyProvider)this.mapper).invoke(((List)this.items).get(index));
            }
            case 11: {
                // Unwraps the Compose key event to the platform KeyEvent so that its key code can
                // be read.
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent)value).unbox_impl();
                boolean handled = false;
                // Back key released while a selection is shown clears the selection.
                if (((LegacyTextFieldState)this.mapper).a() == HandleState.Selection && keyEvent.getKeyCode() == 4 && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(keyEvent), KeyEventType.Companion.getKeyUp_CS__XNY())) {
                    handled = true;
                    ((TextFieldSelectionManager)this.items).h(null);
                }
                // True only when the handle state, key code and key-up type all matched; any other
                // event, including key down, returns false.
                return handled;
            }
            // Ids 9 and 10 share the same RowKeyProvider mapping of the element.
            case 10: {
                int index = ((Number)value).intValue();
                return ((RowKeyProvider)this.mapper).invoke(((List)this.items).get(index));
            }
            case 9: {
                int index = ((Number)value).intValue();
                return ((RowKeyProvider)this.mapper).invoke(((List)this.items).get(index));
            }
            case 8: {
                LaunchTrigger launchTrigger = (LaunchTrigger)value;
                // getClass on a null trigger throws NullPointerException, so a null value never
                // reaches the store.
                launchTrigger.getClass();
                ((SettingsStore)this.mapper).setSystemLaunchTrigger((String)((Map.Entry)this.items).getKey(), launchTrigger);
                return Unit.INSTANCE;
            }
            case 7: {
                int index = ((Number)value).intValue();
                // Id 7 is the only numbered id, besides the default branch, that passes the index
                // along with the element.
                return ((h0.b_2)this.mapper).invoke(index, ((List)this.items).get(index));
            }
            // Ids 1 to 6 map the element alone through a c9.f_2; ids 4 and 5 need items to be an
            // ArrayList, while the rest accept any List.
            case 6: {
                int index = ((Number)value).intValue();
                return ((c9.f_2)this.mapper).invoke(((List)this.items).get(index));
            }
            case 5: {
                int index = ((Number)value).intValue();
                return ((c9.f_2)this.mapper).invoke(((ArrayList)this.items).get(index));
            }
            case 4: {
                int index = ((Number)value).intValue();
                return ((c9.f_2)this.mapper).invoke(((ArrayList)this.items).get(index));
            }
            case 3: {
                int index = ((Number)value).intValue();
                return ((c9.f_2)this.mapper).invoke(((List)this.items).get(index));
            }
            case 2: {
                int index = ((Number)value).intValue();
                return ((c9.f_2)this.mapper).invoke(((List)this.items).get(index));
            }
            case 1: {
                int index = ((Number)value).intValue();
                return ((c9.f_2)this.mapper).invoke(((List)this.items).get(index));
            }
            case 0: 
        }
        // Id 0 falls through to here and maps the element through an ItemKeyProvider.
        int index = ((Number)value).intValue();
        return ((ItemKeyProvider)this.mapper).invoke(((List)this.items).get(index));
    }
}
