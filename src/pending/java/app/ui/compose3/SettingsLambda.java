/*
 * A single function object that plays one of two roles, fixed by kind at construction. With kind 0
 * it saves an emulator choice: it passes the package name and label with the held game entry to a
 * save callback, shows a toast, hides the dialog and then updates one of two states. With any
 * other kind it is the settings-screen content, building remembered callbacks from a navigation
 * controller and passing them with the full app list to SettingsScreen. The untyped fields are
 * cast by role, so the creator must fill them to match kind.
 */
package app.ui.compose3;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.display.HandleState;
import app.result.AppDrawerUIState;
import app.home.ContentConfig;
import app.navigation.DismissAndNavigateAction;
import app.navigation.NavigateAction;
import app.setup.GameEntry;
import app.ui.screens.SettingsScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ui.components.dialog.ValueEmitterAction;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SettingsLambda implements Function2 {
    public Context context;
    /**
     * Set to false after a save for kind 0; for other kinds it is captured by every navigation
     * action built below.
     */
    public MutableState visibleState;
    /**
     * A three-argument save callback for kind 0, and the NavController otherwise.
     */
    public Object target;
    /**
     * The GameEntry handed to the save callback for kind 0, and the ContentConfig otherwise.
     */
    public Object subject;
    /**
     * A Boolean MutableState for kind 0, and the HandleState otherwise.
     */
    public Object auxiliary;
    /**
     * For kind 0 a MutableState that may be cleared to null; otherwise a State whose
     * AppDrawerUIState value must not be null.
     */
    public State uiState;
    /**
     * Fixed at construction: 0 selects the save handler and every other value selects the
     * settings-screen content.
     */
    public final int kind;

    /**
     * Only kind is set here; the other fields stay null until the creator assigns them, and invoke
     * reads them without checks.
     */
    public SettingsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Only 0 has its own case, and every other kind falls through to default.
        switch (i) {
            case 0: {
                // In this role the arguments are the chosen package name and its label.
                String packageName = (String) obj;
                String label = (String) obj2;
                ((Function3) this.target).invoke((GameEntry) this.subject, packageName, label);
                // Duration 0 is the short toast length, and the message text is fixed.
                Toast.makeText(this.context, "Emulator saved", 0).show();
                // The dialog is hidden before the branch below, and the prefix test there is
                // case-sensitive because ignoreCase is false.
                this.visibleState.setValue(Boolean.FALSE);
                // Exactly one of the two states changes. When startsWith matches packageName,
                // auxiliary becomes true; otherwise uiState is cleared to null.
                if (StringsKt.startsWith(packageName, "com.retroarch", false)) {
                    ((MutableState) this.auxiliary).setValue(Boolean.TRUE);
                } else {
                    ((MutableState) this.uiState).setValue(null);
                }
                return unit;
            }
            default: {
                // In this role the three untyped fields are cast to their settings-screen types; a
                // mismatch with kind throws ClassCastException here.
                NavController controller = (NavController) this.target;
                ContentConfig config = (ContentConfig) this.subject;
                HandleState handleState = (HandleState) this.auxiliary;
                // Here the arguments are the composer and its integer change flags.
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The first argument is false only when the low two bits of the flags equal 2:
                // flags 6 gives 6 & 3 = 2 and so false, while flags 1 gives 1 and so true. If
                // shouldExecute returns false, the whole body is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1815358575, intValue, -1, "jr.brian.home.ui.navigation.settingsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:263)");
                    }
                    // The full unfiltered app list is read from the UI state on every executed
                    // run, and the state's value must not be null.
                    List list = ((AppDrawerUIState) this.uiState.getValue()).getAllAppsUnfiltered();
                    // changedInstance compares by identity. All navigation actions are keyed on
                    // the controller alone, so a new controller rebuilds them, while a reassigned
                    // visibleState field alone does not.
                    boolean changed = composer.changedInstance(controller);
                    // Slots are read in call order, so the twenty remember blocks must keep their
                    // sequence across compositions.
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(2);
                        rememberedValue = action;
                        action.controller = controller;
                        // Each navigation action captures both the controller and the visibility
                        // state.
                        action.state = this.visibleState;
                        // Publish the lambda's fields before it is remembered.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 navigateAction2 = (Function0) rememberedValue;
                    // Each block repeats one pattern: compare the key, reuse the slot value unless
                    // it changed or the slot is empty, and otherwise build, fence and store a new
                    // action.
                    boolean changed2 = composer.changedInstance(controller);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(12);
                        rememberedValue2 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 navigateAction12 = (Function0) rememberedValue2;
                    boolean changed3 = composer.changedInstance(controller);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(13);
                        rememberedValue3 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 navigateAction13 = (Function0) rememberedValue3;
                    // Keyed on both config and context; the bitwise | runs both comparisons so
                    // each records its slot.
                    boolean changed4 = composer.changedInstance(config) | composer.changedInstance(this.context);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        // Unlike the navigation actions, it captures only the config and the
                        // context, not the visibility state.
                        DerivedSuggestionsState action = new DerivedSuggestionsState(25);
                        rememberedValue4 = action;
                        action.config = config;
                        action.context = this.context;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function0 configAction = (Function0) rememberedValue4;
                    boolean changed5 = composer.changedInstance(controller);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(14);
                        rememberedValue5 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function0 navigateAction14 = (Function0) rememberedValue5;
                    boolean changed6 = composer.changedInstance(controller);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(15);
                        rememberedValue6 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    Function0 navigateAction15 = (Function0) rememberedValue6;
                    boolean changed7 = composer.changedInstance(controller);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changed7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(16);
                        rememberedValue7 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    Function0 navigateAction16 = (Function0) rememberedValue7;
                    boolean changed8 = composer.changedInstance(controller);
                    Object rememberedValue8 = composer.rememberedValue();
                    if (changed8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                        // Three DismissAndNavigateAction variants, built with arguments 0 to 2,
                        // take the same controller and state as the NavigateAction ones.
                        DismissAndNavigateAction action = new DismissAndNavigateAction(0);
                        rememberedValue8 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue8);
                    }
                    Function0 dismissAction0 = (Function0) rememberedValue8;
                    boolean changed9 = composer.changedInstance(controller);
                    Object rememberedValue9 = composer.rememberedValue();
                    if (changed9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                        DismissAndNavigateAction action = new DismissAndNavigateAction(1);
                        rememberedValue9 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue9);
                    }
                    Function0 dismissAction1 = (Function0) rememberedValue9;
                    boolean changed10 = composer.changedInstance(controller);
                    Object rememberedValue10 = composer.rememberedValue();
                    if (changed10 || rememberedValue10 == Composer.Companion.getEmpty()) {
                        DismissAndNavigateAction action = new DismissAndNavigateAction(2);
                        rememberedValue10 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue10);
                    }
                    Function0 dismissAction2 = (Function0) rememberedValue10;
                    boolean changed11 = composer.changedInstance(controller);
                    Object rememberedValue11 = composer.rememberedValue();
                    if (changed11 || rememberedValue11 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(3);
                        rememberedValue11 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue11);
                    }
                    Function0 navigateAction3 = (Function0) rememberedValue11;
                    // Keyed on the HandleState instead of the controller, and it captures only
                    // that object.
                    boolean changed12 = composer.changedInstance(handleState);
                    Object rememberedValue12 = composer.rememberedValue();
                    if (changed12 || rememberedValue12 == Composer.Companion.getEmpty()) {
                        ValueEmitterAction action = new ValueEmitterAction(5);
                        rememberedValue12 = action;
                        action.source = handleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue12);
                    }
                    Function0 handleAction = (Function0) rememberedValue12;
                    boolean changed13 = composer.changedInstance(controller);
                    Object rememberedValue13 = composer.rememberedValue();
                    if (changed13 || rememberedValue13 == Composer.Companion.getEmpty()) {
                        // Actions 4 to 11 are built in ascending order and passed to the screen in
                        // that same order.
                        NavigateAction action = new NavigateAction(4);
                        rememberedValue13 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue13);
                    }
                    Function0 navigateAction4 = (Function0) rememberedValue13;
                    boolean changed14 = composer.changedInstance(controller);
                    Object rememberedValue14 = composer.rememberedValue();
                    if (changed14 || rememberedValue14 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(5);
                        rememberedValue14 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue14);
                    }
                    Function0 navigateAction5 = (Function0) rememberedValue14;
                    boolean changed15 = composer.changedInstance(controller);
                    Object rememberedValue15 = composer.rememberedValue();
                    if (changed15 || rememberedValue15 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(6);
                        rememberedValue15 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue15);
                    }
                    Function0 navigateAction6 = (Function0) rememberedValue15;
                    boolean changed16 = composer.changedInstance(controller);
                    Object rememberedValue16 = composer.rememberedValue();
                    if (changed16 || rememberedValue16 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(7);
                        rememberedValue16 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue16);
                    }
                    Function0 navigateAction7 = (Function0) rememberedValue16;
                    boolean changed17 = composer.changedInstance(controller);
                    Object rememberedValue17 = composer.rememberedValue();
                    if (changed17 || rememberedValue17 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(8);
                        rememberedValue17 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue17);
                    }
                    Function0 navigateAction8 = (Function0) rememberedValue17;
                    boolean changed18 = composer.changedInstance(controller);
                    Object rememberedValue18 = composer.rememberedValue();
                    if (changed18 || rememberedValue18 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(9);
                        rememberedValue18 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue18);
                    }
                    Function0 navigateAction9 = (Function0) rememberedValue18;
                    boolean changed19 = composer.changedInstance(controller);
                    Object rememberedValue19 = composer.rememberedValue();
                    if (changed19 || rememberedValue19 == Composer.Companion.getEmpty()) {
                        NavigateAction action = new NavigateAction(10);
                        rememberedValue19 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue19);
                    }
                    Function0 navigateAction10 = (Function0) rememberedValue19;
                    boolean changed20 = composer.changedInstance(controller);
                    Object rememberedValue20 = composer.rememberedValue();
                    if (changed20 || rememberedValue20 == Composer.Companion.getEmpty()) {
                        // The last action is not given its own variable and is passed straight
                        // from the slot value.
                        NavigateAction action = new NavigateAction(11);
                        rememberedValue20 = action;
                        action.controller = controller;
                        action.state = this.visibleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue20);
                    }
                    // Callbacks are positional, so their order must match SettingsScreen's
                    // parameters; swapping two would hand one action to another's parameter.
                    SettingsScreenKt.SettingsScreen(list, navigateAction2, navigateAction12, navigateAction13, configAction, navigateAction14, navigateAction15, navigateAction16, dismissAction0, dismissAction1, dismissAction2, navigateAction3, handleAction, navigateAction4, navigateAction5, navigateAction6, navigateAction7, navigateAction8, navigateAction9, navigateAction10, (Function0) rememberedValue20, composer, 0, 0, 0);
                    // The trace end runs only inside the executed branch, so it pairs with the
                    // start above.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is skipped, the composer moves past this group's stored slots,
                    // so the earlier output stays in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
