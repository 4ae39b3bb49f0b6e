package app.launcher.nav;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import navigation.DialogController;

import kotlin.jvm.functions.Function0;

/**
 * This callback clears the dialog flag, then either goes back or opens a named route chosen by
 * kind. Both fields must be set before invoke.
 */
public final class EditorBlock implements Function0 {
    public DialogController navigator;
    public MutableState showDialog;
    public final int kind;

    public EditorBlock(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DialogController dialogController = this.navigator;
                MutableState mutableState = this.showDialog;
                // The flag is cleared before navigating. This way it is already false by the time
                // navigation starts, on every kind.
                mutableState.setValue(Boolean.FALSE);
                // Kinds 0 and 12 open the same route, as do kinds 1 and 13.
                DialogController.navigate(dialogController, "landatro");
                return Unit.INSTANCE;
            case 1:
                DialogController dialogController2 = this.navigator;
                MutableState mutableState2 = this.showDialog;
                mutableState2.setValue(Boolean.FALSE);
                DialogController.navigate(dialogController2, "rom_search");
                return Unit.INSTANCE;
            case 2:
                DialogController dialogController3 = this.navigator;
                MutableState mutableState3 = this.showDialog;
                mutableState3.setValue(Boolean.FALSE);
                // Kinds 2 through 6 all go back instead of opening a route.
                dialogController3.navigateBack();
                return Unit.INSTANCE;
            case 3:
                DialogController dialogController4 = this.navigator;
                MutableState mutableState4 = this.showDialog;
                mutableState4.setValue(Boolean.FALSE);
                dialogController4.navigateBack();
                return Unit.INSTANCE;
            case 4:
                DialogController dialogController5 = this.navigator;
                MutableState mutableState5 = this.showDialog;
                mutableState5.setValue(Boolean.FALSE);
                dialogController5.navigateBack();
                return Unit.INSTANCE;
            case 5:
                DialogController dialogController6 = this.navigator;
                MutableState mutableState6 = this.showDialog;
                mutableState6.setValue(Boolean.FALSE);
                dialogController6.navigateBack();
                return Unit.INSTANCE;
            case 6:
                DialogController dialogController7 = this.navigator;
                MutableState mutableState7 = this.showDialog;
                mutableState7.setValue(Boolean.FALSE);
                dialogController7.navigateBack();
                return Unit.INSTANCE;
            case 7:
                DialogController dialogController8 = this.navigator;
                MutableState mutableState8 = this.showDialog;
                mutableState8.setValue(Boolean.FALSE);
                DialogController.navigate(dialogController8, "faq");
                return Unit.INSTANCE;
            case 8:
                DialogController dialogController9 = this.navigator;
                MutableState mutableState9 = this.showDialog;
                mutableState9.setValue(Boolean.FALSE);
                DialogController.navigate(dialogController9, "esde_settings");
                return Unit.INSTANCE;
            case 9:
                DialogController dialogController10 = this.navigator;
                MutableState mutableState10 = this.showDialog;
                mutableState10.setValue(Boolean.FALSE);
                DialogController.navigate(dialogController10, "marquee_press_shortcut");
                return Unit.INSTANCE;
            case 10:
                DialogController dialogController11 = this.navigator;
                MutableState mutableState11 = this.showDialog;
                mutableState11.setValue(Boolean.FALSE);
                DialogController.navigate(dialogController11, "esde_system_apps");
                return Unit.INSTANCE;
            case 11:
                DialogController dialogController12 = this.navigator;
                MutableState mutableState12 = this.showDialog;
                mutableState12.setValue(Boolean.FALSE);
                DialogController.navigate(dialogController12, "konfetti_editor");
                return Unit.INSTANCE;
            case 12:
                DialogController dialogController13 = this.navigator;
                MutableState mutableState13 = this.showDialog;
                mutableState13.setValue(Boolean.FALSE);
                DialogController.navigate(dialogController13, "landatro");
                return Unit.INSTANCE;
            case 13:
                DialogController dialogController14 = this.navigator;
                MutableState mutableState14 = this.showDialog;
                mutableState14.setValue(Boolean.FALSE);
                DialogController.navigate(dialogController14, "rom_search");
                return Unit.INSTANCE;
            case 14:
                DialogController dialogController15 = this.navigator;
                MutableState mutableState15 = this.showDialog;
                mutableState15.setValue(Boolean.FALSE);
                DialogController.navigate(dialogController15, "rss_settings");
                return Unit.INSTANCE;
            case 15:
                DialogController dialogController16 = this.navigator;
                MutableState mutableState16 = this.showDialog;
                mutableState16.setValue(Boolean.FALSE);
                DialogController.navigate(dialogController16, "tab_transition_animations");
                return Unit.INSTANCE;
            // Any kind outside 0 to 15, negative values included, also goes back.
            default:
                DialogController dialogController17 = this.navigator;
                MutableState mutableState17 = this.showDialog;
                mutableState17.setValue(Boolean.FALSE);
                dialogController17.navigateBack();
                return Unit.INSTANCE;
        }
    }
}
