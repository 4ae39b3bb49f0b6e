/*
 * Handles key-down events for a system list in two modes, chosen by whether query holds a string.
 * With query null, Y emits on the view model's events, Start runs onAction, Select passes a system
 * name to onSelect, and every other key passes through. With a string present, direction keys
 * invoke a DispatchLambda with -1 or 1. Confirm keys pass the current tile names to
 * FrontendUtils.setSystemOrder. Back and B reset selection from applyOrder. Every key in this mode
 * is consumed.
 */
package ui.frontend;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Key handling for the system list: while a system is picked up it moves, saves or
 * cancels the order; otherwise it handles the Y, Start and Select buttons.
 */
public final class ListKeyHandler implements Function1 {
    public app.launcher.SettingsLoader store;
    public app.launcher.ButtonState viewModel;
    public app.launcher.MessageSender controller;
    public List allItems;
    public MutableState selection;
    public List items;
    public MutableState query;
    public Function0 onAction;
    public Function1 onSelect;

    @Override
    public Object invoke(Object keyEvent) {
        androidx.compose.ui.input.key.KeyEvent keyEvent1 = (androidx.compose.ui.input.key.KeyEvent)keyEvent;
        KeyEvent event = keyEvent1.unbox_impl();
        event.getClass();
        MutableState queryState = (MutableState) query;
        String value = (String) queryState.getValue();
        app.launcher.ButtonState controllerViewModel = viewModel;
        app.launcher.MessageSender battleshipController = controller;
        MutableState state = (MutableState) selection;
        // The lambda is built for every event before the event type is checked, but it is only
        // invoked for direction keys while query holds a string.
        app.library.DispatchLambda dispatchLambda = new app.library.DispatchLambda(25);
        dispatchLambda.capture1 = controllerViewModel;
        dispatchLambda.capture2 = battleshipController;
        dispatchLambda.capture3 = queryState;
        dispatchLambda.capture4 = state;
        VarHandle.storeStoreFence();

        app.launcher.SettingsLoader controllerStore = this.store;
        List allStaticItems = this.items;
        List listState = this.allItems;
        Function0 controllerOnAction = this.onAction;
        Function1 controllerOnSelect = this.onSelect;

        int type = KeyEvent_androidKt.getType_ZmokQxo(event);
        KeyEventType.Companion companion = KeyEventType.Companion;
        if (!KeyEventType.equals_impl0(type, companion.getKeyDown_CS__XNY())) return false;
        int code = event.getKeyCode();
        // query is read once at the top of the call, so the setValue(null) calls below only change
        // the mode for the next event.
        if (value == null) {
            if (code == KeyEvent.KEYCODE_BUTTON_Y) {
                controllerViewModel.getEvents().tryEmit(Unit.INSTANCE);
                return true;
            } else if (code == KeyEvent.KEYCODE_BUTTON_START) {
                controllerOnAction.invoke();
                return true;
            } else if (code != KeyEvent.KEYCODE_BUTTON_SELECT) {
                return false;
            } else {
                // With no focused system, the tile from CollectionsKt.firstOrNull of the current list is used
                // instead. If that is null, Select is still consumed but onSelect is not called.
                String value2 = (String) controllerViewModel.getFocusedSystem().getValue();
                if (value2 == null) {
                    Set routes = FrontendNavHostKt.getRoutes();
                    SystemTile sysTile = (SystemTile) CollectionsKt.firstOrNull((List) state.getValue());
                    value2 = sysTile != null ? sysTile.systemName : null;
                }
                // onSelect receives the system name string, not the tile.
                if (value2 != null) controllerOnSelect.invoke(value2);
                return true;
            }
        }

        switch (code) {
            case 4: // Back
                // Back and B both rebuild selection from applyOrder over items and allItems and
                // then clear query. The next event therefore takes the null branch.
                state.setValue(FrontendNavHostKt.applyOrder(allStaticItems, listState));
                queryState.setValue(null);
                return true;
            case 19: // Up
            case 21: // Left
                // Up and Left pass -1 and Down and Right pass 1, so both D-pad axes step the same
                // way.
                dispatchLambda.invoke(-1);
                return true;
            case 20: // Down
            case 22: // Right
                dispatchLambda.invoke(1);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER: // Save/Confirm
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_ENTER:
                Set routes = FrontendNavHostKt.getRoutes();
                Iterable<SystemTile> iterable = (List<SystemTile>) state.getValue();
                ArrayList<Object> objList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // Names are collected in the list's current order. collectionSizeOrDefault sizes
                // the list from the collection, or 10 if the size is unknown.
                for (SystemTile sysTile : iterable) {
                    objList.add(sysTile.systemName);
                }
                app.launcher.FrontendUtils.setSystemOrder(controllerStore, objList);
                // Clearing query after the order is handed off returns the handler to the first
                // mode.
                queryState.setValue(null);
                return true;
            case KeyEvent.KEYCODE_BUTTON_B:
                state.setValue(FrontendNavHostKt.applyOrder(allStaticItems, listState));
                queryState.setValue(null);
                return true;
            default:
                // All other keys are consumed while a system is picked up
                return true;
        }
    }

}
