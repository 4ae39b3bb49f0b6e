/*
 * Handles a confirm action for a pair of back-button shortcut slots. When isActive is true, it
 * either passes the first shortcut and its value to ArtType.handleMenuAction, along with the
 * navigator, view model, dialog states, context and repository, or it stores a two-item choice
 * list in pairs for the caller to show.
 */
package app.launcher.nav;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.coroutines.ToggleViewModel;

import app.launcher4.AppRepository;

import app.model.BackButtonShortcut;

import app.ui.dialog.BackButtonShortcutChoice;

import app.util2.CommonUtils;

import androidx.navigation.NavController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * This callback either dispatches the first shortcut directly or offers both as choices. Every
 * field must be set before invoke. typeFirst and typeSecond must hold a BackButtonShortcut, and valueFirst
 * and valueSecond must hold a String.
 */
public final class ResultPickerAction implements Function0 {
    /**
     * Must hold a Boolean; unboxing a null value here throws before anything else runs.
     */
    public State isActive;
    public State typeFirst;
    public State typeSecond;
    public State valueFirst;
    public State valueSecond;
    /**
     * Receives the two-element choice list, and is written only when neither shortcut type is
     * NONE.
     */
    public MutableState pairs;
    public NavController navigator;
    public ToggleViewModel repository;
    public MutableState dialogOpen;
    public MutableState pendingDialog;
    public MutableState flagA;
    public MutableState flagB;
    public MutableState flagC;
    public MutableState flagD;
    public Context context;
    public AppRepository callbacks;

    @Override
    public final Object invoke() {
        State state = this.isActive;
        State state2 = this.typeFirst;
        State state3 = this.typeSecond;
        State state4 = this.valueFirst;
        State state5 = this.valueSecond;
        MutableState mutableState = this.pairs;
        NavController dialogController = this.navigator;
        ToggleViewModel toggleViewModel = this.repository;
        MutableState mutableState2 = this.dialogOpen;
        MutableState mutableState3 = this.pendingDialog;
        MutableState mutableState4 = this.flagA;
        MutableState mutableState5 = this.flagB;
        MutableState mutableState6 = this.flagC;
        MutableState mutableState7 = this.flagD;
        Context context = this.context;
        AppRepository appRepository = this.callbacks;
        // When isActive is false, the call changes nothing and just returns Unit.
        if (((Boolean) state.getValue()).booleanValue()) {
            // Both types set: offer the two choices; otherwise act on the first directly
            if (((BackButtonShortcut) state2.getValue()) == BackButtonShortcut.NONE || ((BackButtonShortcut) state3.getValue()) == BackButtonShortcut.NONE) {
                // The first type and value are always the ones passed. So with typeFirst NONE and
                // typeSecond set, NONE and valueFirst go to handleMenuAction, and typeSecond and
                // valueSecond are not used.
                ArtType.handleMenuAction(dialogController, toggleViewModel, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, context, appRepository, (BackButtonShortcut) state2.getValue(), (String) state4.getValue());
            } else {
                // The first choice pairs typeFirst with valueFirst and the second pairs typeSecond
                // with valueSecond, in that order.
                mutableState.setValue(CommonUtils.listOfArray(new BackButtonShortcutChoice[]{new BackButtonShortcutChoice((BackButtonShortcut) state2.getValue(), (String) state4.getValue()), new BackButtonShortcutChoice((BackButtonShortcut) state3.getValue(), (String) state5.getValue())}));
            }
        }
        return Unit.INSTANCE;
    }
}
