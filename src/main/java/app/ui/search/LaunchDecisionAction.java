/*
 * Decides how one game is started when invoked. It either calls onLaunch at once, or stores the
 * game in selectedItem and raises one of two dialog flags so a core or an emulator can be chosen
 * first. All three predicate functions are called on the item before the choice is made, and every
 * field must be set beforehand.
 */
package app.ui.search;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableState;

import app.emulator.LaunchTarget;
import app.prefs.GameInfo;
import app.systems.SystemTypes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Launches a game directly or opens the core or emulator picker first.
 */
public final class LaunchDecisionAction implements Function0 {
    public GameInfo item;
    public Function1 needsCore;
    public Function1 hasCore;
    public Function1 hasEmulator;
    public Function1 onLaunch;
    public MutableState selectedItem;
    public MutableState showCoreDialog;
    public MutableState showEmulatorDialog;

    @Override
    public Object invoke() {
        GameInfo item = this.item;
        Function1 needsCore = this.needsCore;
        Function1 hasCore = this.hasCore;
        Function1 hasEmulator = this.hasEmulator;
        Function1 onLaunch = this.onLaunch;
        MutableState selectedItem = this.selectedItem;
        MutableState showCoreDialog = this.showCoreDialog;
        MutableState showEmulatorDialog = this.showEmulatorDialog;
        boolean directLaunch = SystemTypes.isDirectLaunchSystem(item.getSystemName());
        boolean coreRequired = (Boolean) needsCore.invoke(item);
        boolean coreAvailable = (Boolean) hasCore.invoke(item);
        // canLaunch is 0 only when hasEmulator returns false and the game has neither a launch
        // command nor an emulator package. Any one of the three makes it 1.
        int canLaunch = !((Boolean) hasEmulator.invoke(item)).booleanValue() && item.getLaunchCommand() == null
                && item.getEmulatorPackage() == null ? 0 : 1;
        // The checks apply in order. A direct-launch system always launches. Otherwise a required
        // but missing core opens the core picker, and otherwise a launchable game launches while
        // the rest open the emulator picker. Example: a game that needs a core and has an emulator
        // package but no core gets PickCore.
        LaunchTarget target = directLaunch ? LaunchTarget.Launch
                : coreRequired && !coreAvailable ? LaunchTarget.PickCore
                : canLaunch != 0 ? LaunchTarget.Launch : LaunchTarget.PickEmulator;
        switch (target) {
            case Launch:
                onLaunch.invoke(item);
                break;
            case PickCore:
                selectedItem.setValue(item);
                showCoreDialog.setValue(Boolean.TRUE);
                break;
            case PickEmulator:
                selectedItem.setValue(item);
                showEmulatorDialog.setValue(Boolean.TRUE);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
