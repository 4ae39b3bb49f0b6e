/*
 * Runs a dialog button action chosen by an integer kind: every branch first sets showDialog to
 * false and then either sends the NavController to a route string or pops its back stack. Callers
 * construct it with a kind, assign navigator and showDialog, and pass it on as a no-argument
 * callback; ScreenContentLambda, for example, remembers new EditorBlock(6) as the back action of
 * the marquee screen. Both fields must be set before invoke runs, because neither is checked for
 * null.
 */
package app.launcher.nav;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 12 both open "landatro", and kinds 1 and 13 both open "rom_search". Kinds 2 through
 * 6, and every kind outside 0..15, pop the back stack.
 */
public final class EditorBlock implements Function0 {
    public NavController navigator;
    public MutableState showDialog;
    /**
     * Fixed at construction; it selects the single branch taken on every call to invoke.
     */
    public final int kind;

    public EditorBlock(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        // Example: kind 9 hides the dialog and then navigates to "marquee_press_shortcut". Kind 16
        // or any negative kind falls to the default branch and pops the back stack.
        switch (this.kind) {
            case 0:
                NavController dialogController = this.navigator;
                // Each branch clears the dialog flag before navigating, so a navigate call that
                // throws still leaves the dialog hidden. A null showDialog throws here, before any
                // navigation happens.
                this.showDialog.setValue(Boolean.FALSE);
                dialogController.navigate("landatro");
                // Unit.INSTANCE is returned because the Kotlin Function0 interface expects an
                // Object result, even from a callback that has no value.
                return Unit.INSTANCE;
            case 1:
                NavController dialogController2 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController2.navigate("rom_search");
                return Unit.INSTANCE;
            case 2:
                NavController dialogController3 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                // The boolean result of popBackStack is discarded; the dialog is already hidden
                // whether or not a destination was popped.
                dialogController3.popBackStack();
                return Unit.INSTANCE;
            case 3:
                NavController dialogController4 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController4.popBackStack();
                return Unit.INSTANCE;
            case 4:
                NavController dialogController5 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController5.popBackStack();
                return Unit.INSTANCE;
            case 5:
                NavController dialogController6 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController6.popBackStack();
                return Unit.INSTANCE;
            case 6:
                NavController dialogController7 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController7.popBackStack();
                return Unit.INSTANCE;
            case 7:
                NavController dialogController8 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController8.navigate("faq");
                return Unit.INSTANCE;
            case 8:
                NavController dialogController9 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController9.navigate("esde_settings");
                return Unit.INSTANCE;
            case 9:
                NavController dialogController10 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController10.navigate("marquee_press_shortcut");
                return Unit.INSTANCE;
            case 10:
                NavController dialogController11 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController11.navigate("esde_system_apps");
                return Unit.INSTANCE;
            case 11:
                NavController dialogController12 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController12.navigate("konfetti_editor");
                return Unit.INSTANCE;
            case 12:
                NavController dialogController13 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController13.navigate("landatro");
                return Unit.INSTANCE;
            case 13:
                NavController dialogController14 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController14.navigate("rom_search");
                return Unit.INSTANCE;
            case 14:
                NavController dialogController15 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController15.navigate("rss_settings");
                return Unit.INSTANCE;
            case 15:
                NavController dialogController16 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController16.navigate("tab_transition_animations");
                return Unit.INSTANCE;
            default:
                NavController dialogController17 = this.navigator;
                this.showDialog.setValue(Boolean.FALSE);
                dialogController17.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
