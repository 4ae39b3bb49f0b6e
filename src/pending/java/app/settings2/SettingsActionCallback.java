/*
 * Implements a one-argument callback chosen by kind, using a callback field and a no-argument
 * action field that must be set before invoking. Kinds 0 to 3, 6 and 7 pass the argument, adjusted
 * in kind 0, to callback and then run action as a completion step. Kinds 4, 5 and the default
 * instead receive a KeyBindingTable and fill it with bindings. They either hand callback the table
 * or wrap callback in per-key handlers.
 */
package app.settings2;

import java.lang.invoke.VarHandle;

import brian.home.R;
import app.faq.LazyValueFactory;
import app.input.ActionType;
import app.input.KeyBindingTable;
import app.dranenor.ModeCallbackLambda;
import app.keyboard2.KeyClickHandler;
import app.prefs.GameInfo;
import app.launcher.model.ContentScale2;
import canvas.ui.CanvasAddOptionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsActionCallback implements Function1 {
    public Function1 callback;
    public Function0 action;
    public final int kind;

    public SettingsActionCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Function1 $callback = this.callback;
                Function0 $onDone = this.action;
                String selectedIdentifier = (String) obj;
                // "off" is turned into null so callback can treat it as no selection. Any other
                // identifier passes through, and a null argument would throw before callback runs.
                $callback.invoke(selectedIdentifier.equals("off") ? null : selectedIdentifier);
                // action runs only after callback returns, so if callback throws, action is
                // skipped.
                $onDone.invoke();
                return unit;
            case 1:
                // Kinds 1, 2, 3, 6 and 7 differ only in the cast of the argument; each forwards it
                // unchanged and then runs action.
                Function1 $callback2 = this.callback;
                Function0 $onDone2 = this.action;
                GameInfo game = (GameInfo) obj;
                $callback2.invoke(game);
                $onDone2.invoke();
                return unit;
            case 2:
                Function1 $callback3 = this.callback;
                Function0 $onDone3 = this.action;
                $callback3.invoke((String) obj);
                $onDone3.invoke();
                return unit;
            case 3:
                Function1 $callback4 = this.callback;
                Function0 $onDone4 = this.action;
                ContentScale2 result2 = (ContentScale2) obj;
                $callback4.invoke(result2);
                $onDone4.invoke();
                return unit;
            case 4:
                Function1 $callback5 = this.callback;
                Function0 $onDone5 = this.action;
                KeyBindingTable confirmBindings = (KeyBindingTable) obj;
                // Confirm gets its default binding before callback sees the table. Back, bound to
                // action, is added only after callback returns.
                confirmBindings.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                $callback5.invoke(confirmBindings);
                KeyBindingTable.bind$default(confirmBindings, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, $onDone5, 124);
                return unit;
            case 5:
                // Here the roles differ: action is the Back handler, and callback gets the table
                // only after Back and SwitchScreen are bound.
                Function0 $onBack = this.action;
                Function1 $onSwitchGame = this.callback;
                KeyBindingTable backBindings = (KeyBindingTable) obj;
                KeyBindingTable.bind$default(backBindings, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, $onBack, 124);
                KeyBindingTable.bind$default(backBindings, ActionType.SwitchScreen, R.string.calvivio_hint_switch_screen, false, null, null, null, null, new LazyValueFactory(1), 124);
                $onSwitchGame.invoke(backBindings);
                return unit;
            case 6:
                Function1 $callback6 = this.callback;
                Function0 $onDone6 = this.action;
                Boolean allowed = (Boolean) obj;
                $callback6.invoke(allowed);
                $onDone6.invoke();
                return unit;
            case 7:
                Function1 $callback7 = this.callback;
                Function0 $onDone7 = this.action;
                CanvasAddOptionType choice = (CanvasAddOptionType) obj;
                $callback7.invoke(choice);
                $onDone7.invoke();
                return unit;
            default:
                Function1 $onPageChange = this.callback;
                Function0 $onDone8 = this.action;
                KeyBindingTable keyboardBindings = (KeyBindingTable) obj;
                // For the keyboard, Confirm takes its default binding and Back runs action. Five
                // further keys each get a fresh handler object that holds callback.
                keyboardBindings.bindDefault(ActionType.Confirm, R.string.calvivio_keyboard_type);
                KeyBindingTable.bind$default(keyboardBindings, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, $onDone8, 124);
                ModeCallbackLambda deleteAction = new ModeCallbackLambda(27);
                deleteAction.callback = $onPageChange;
                // The fence makes the callback write visible before the handler is passed to bind;
                // the same pattern repeats for each handler below.
                VarHandle.storeStoreFence();
                // Context and TabNext pass true for the boolean argument, unlike the other
                // bindings here.
                KeyBindingTable.bind$default(keyboardBindings, ActionType.Context, R.string.calvivio_keyboard_delete, true, null, null, null, null, deleteAction, 120);
                ModeCallbackLambda shiftAction = new ModeCallbackLambda(28);
                shiftAction.callback = $onPageChange;
                VarHandle.storeStoreFence();
                KeyBindingTable.bind$default(keyboardBindings, ActionType.Search, R.string.calvivio_keyboard_shift, false, null, null, null, null, shiftAction, 124);
                ModeCallbackLambda symbolsAction = new ModeCallbackLambda(29);
                symbolsAction.callback = $onPageChange;
                VarHandle.storeStoreFence();
                KeyBindingTable.bind$default(keyboardBindings, ActionType.TabPrevious, R.string.calvivio_keyboard_symbols, false, null, null, null, null, symbolsAction, 124);
                KeyClickHandler spaceAction = new KeyClickHandler(0);
                spaceAction.callback = $onPageChange;
                VarHandle.storeStoreFence();
                KeyBindingTable.bind$default(keyboardBindings, ActionType.TabNext, R.string.calvivio_keyboard_space, true, null, null, null, null, spaceAction, 120);
                ModeCallbackLambda doneAction = new ModeCallbackLambda(26);
                doneAction.callback = $onPageChange;
                VarHandle.storeStoreFence();
                KeyBindingTable.bind$default(keyboardBindings, ActionType.Menu, R.string.calvivio_keyboard_done, false, null, null, null, null, doneAction, 124);
                return unit;
        }
    }
}
