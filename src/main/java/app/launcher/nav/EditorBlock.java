package app.launcher.nav;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

/**
 * This callback clears the dialog flag, then either goes back or opens a named route chosen by
 * kind. Both fields must be set before invoke.
 */
public final class EditorBlock implements Function0 {
    public NavController navigator;
    public MutableState showDialog;
    public final int kind;

    public EditorBlock(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavController dialogController = this.navigator;
                MutableState mutableState = this.showDialog;
                // The flag is cleared before navigating. This way it is already false by the time
                // navigation starts, on every kind.
                mutableState.setValue(Boolean.FALSE);
                // Kinds 0 and 12 open the same route, as do kinds 1 and 13.
                dialogController.navigate("landatro");
                return Unit.INSTANCE;
            case 1:
                NavController dialogController2 = this.navigator;
                MutableState mutableState2 = this.showDialog;
                mutableState2.setValue(Boolean.FALSE);
                dialogController2.navigate("rom_search");
                return Unit.INSTANCE;
            case 2:
                NavController dialogController3 = this.navigator;
                MutableState mutableState3 = this.showDialog;
                mutableState3.setValue(Boolean.FALSE);
                // Kinds 2 through 6 all go back instead of opening a route.
                dialogController3.popBackStack();
                return Unit.INSTANCE;
            case 3:
                NavController dialogController4 = this.navigator;
                MutableState mutableState4 = this.showDialog;
                mutableState4.setValue(Boolean.FALSE);
                dialogController4.popBackStack();
                return Unit.INSTANCE;
            case 4:
                NavController dialogController5 = this.navigator;
                MutableState mutableState5 = this.showDialog;
                mutableState5.setValue(Boolean.FALSE);
                dialogController5.popBackStack();
                return Unit.INSTANCE;
            case 5:
                NavController dialogController6 = this.navigator;
                MutableState mutableState6 = this.showDialog;
                mutableState6.setValue(Boolean.FALSE);
                dialogController6.popBackStack();
                return Unit.INSTANCE;
            case 6:
                NavController dialogController7 = this.navigator;
                MutableState mutableState7 = this.showDialog;
                mutableState7.setValue(Boolean.FALSE);
                dialogController7.popBackStack();
                return Unit.INSTANCE;
            case 7:
                NavController dialogController8 = this.navigator;
                MutableState mutableState8 = this.showDialog;
                mutableState8.setValue(Boolean.FALSE);
                dialogController8.navigate("faq");
                return Unit.INSTANCE;
            case 8:
                NavController dialogController9 = this.navigator;
                MutableState mutableState9 = this.showDialog;
                mutableState9.setValue(Boolean.FALSE);
                dialogController9.navigate("esde_settings");
                return Unit.INSTANCE;
            case 9:
                NavController dialogController10 = this.navigator;
                MutableState mutableState10 = this.showDialog;
                mutableState10.setValue(Boolean.FALSE);
                dialogController10.navigate("marquee_press_shortcut");
                return Unit.INSTANCE;
            case 10:
                NavController dialogController11 = this.navigator;
                MutableState mutableState11 = this.showDialog;
                mutableState11.setValue(Boolean.FALSE);
                dialogController11.navigate("esde_system_apps");
                return Unit.INSTANCE;
            case 11:
                NavController dialogController12 = this.navigator;
                MutableState mutableState12 = this.showDialog;
                mutableState12.setValue(Boolean.FALSE);
                dialogController12.navigate("konfetti_editor");
                return Unit.INSTANCE;
            case 12:
                NavController dialogController13 = this.navigator;
                MutableState mutableState13 = this.showDialog;
                mutableState13.setValue(Boolean.FALSE);
                dialogController13.navigate("landatro");
                return Unit.INSTANCE;
            case 13:
                NavController dialogController14 = this.navigator;
                MutableState mutableState14 = this.showDialog;
                mutableState14.setValue(Boolean.FALSE);
                dialogController14.navigate("rom_search");
                return Unit.INSTANCE;
            case 14:
                NavController dialogController15 = this.navigator;
                MutableState mutableState15 = this.showDialog;
                mutableState15.setValue(Boolean.FALSE);
                dialogController15.navigate("rss_settings");
                return Unit.INSTANCE;
            case 15:
                NavController dialogController16 = this.navigator;
                MutableState mutableState16 = this.showDialog;
                mutableState16.setValue(Boolean.FALSE);
                dialogController16.navigate("tab_transition_animations");
                return Unit.INSTANCE;
            // Any kind outside 0 to 15, negative values included, also goes back.
            default:
                NavController dialogController17 = this.navigator;
                MutableState mutableState17 = this.showDialog;
                mutableState17.setValue(Boolean.FALSE);
                dialogController17.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
