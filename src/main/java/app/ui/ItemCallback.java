/*
 * Adapts a one-argument callback to an item list or to a single captured object, with the branch
 * fixed by kind at construction. Most kinds read the argument as a Number index, fetch that
 * element from items and pass it to itemRenderer, cast to one of several one-argument function
 * types, then return whatever that call returns. Kind 12 reads the argument as a Boolean and
 * forwards it with a DockApp's packageName, and kind 16 saves a LaunchTrigger under a Map.Entry
 * key; both of these return Unit. items and itemRenderer are set after construction and must match
 * kind, or a cast throws ClassCastException.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.emulator.DispatchFunction;
import app.launcher.SettingsLoader;
import app.library.SwitchFunction;
import app.prefs.LaunchTrigger;
import app.ui.search.SearchActionLambda;
import app.windowing.Mapper1;
import dock.DockApp;
import calvivio.ui.util.JarnComposeUtilKt;
import kotlin.Unit;
import ui.components.apps.LambdaDispatcher;

public final class ItemCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Holds a List for the index kinds, a DockApp for kind 12, a Map.Entry with a String key for
     * kind 16 and an ArrayList for kind 24.
     */
    public Object items;
    public Object itemRenderer;
    /**
     * Kinds with no case of their own, such as 1, 7 or 25, fall to the default branch, which
     * treats itemRenderer as a SearchActionLambda.
     */
    public final int kind;

    public ItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rawIndex) {
        switch (kind) {
            case 0: {
                // The index is truncated to an int, and one outside the list makes List.get throw,
                // so callers must pass positions within items, e.g. 0 to 2 for three items.
                int index = ((Number) rawIndex).intValue();
                return ((Mapper1) itemRenderer).invoke(((List) items).get(index));
            }
            case 2: {
                int index = ((Number) rawIndex).intValue();
                return ((Mapper1) itemRenderer).invoke(((List) items).get(index));
            }
            case 3: {
                int index = ((Number) rawIndex).intValue();
                return ((Mapper1) itemRenderer).invoke(((List) items).get(index));
            }
            case 4: {
                int index = ((Number) rawIndex).intValue();
                return ((Mapper1) itemRenderer).invoke(((List) items).get(index));
            }
            case 5: {
                int index = ((Number) rawIndex).intValue();
                return ((SwitchFunction) itemRenderer).invoke(((List) items).get(index));
            }
            case 6: {
                int index = ((Number) rawIndex).intValue();
                return ((Mapper1) itemRenderer).invoke(((List) items).get(index));
            }
            case 11: {
                int index = ((Number) rawIndex).intValue();
                return ((DispatchFunction) itemRenderer).invoke(((List) items).get(index));
            }
            case 12: {
                Boolean flag = (Boolean) rawIndex;
                ((kotlin.jvm.functions.Function2) itemRenderer).invoke(((DockApp) items).packageName, flag);
                return Unit.INSTANCE;
            }
            case 14: {
                int index = ((Number) rawIndex).intValue();
                return ((LambdaDispatcher) itemRenderer).invoke(((List) items).get(index));
            }
            case 16: {
                LaunchTrigger trigger = (LaunchTrigger) rawIndex;
                JarnComposeUtilKt.saveSystemLaunchTrigger((SettingsLoader) itemRenderer, (String) ((Map.Entry) items).getKey(), trigger);
                return Unit.INSTANCE;
            }
            case 17: {
                int index = ((Number) rawIndex).intValue();
                return ((SearchActionLambda) itemRenderer).invoke(((List) items).get(index));
            }
            case 20: {
                int index = ((Number) rawIndex).intValue();
                return ((SearchActionLambda) itemRenderer).invoke(((List) items).get(index));
            }
            case 21: {
                int index = ((Number) rawIndex).intValue();
                return ((SearchActionLambda) itemRenderer).invoke(((List) items).get(index));
            }
            case 22: {
                int index = ((Number) rawIndex).intValue();
                return ((SearchActionLambda) itemRenderer).invoke(((List) items).get(index));
            }
            case 24: {
                int index = ((Number) rawIndex).intValue();
                // items must be an ArrayList here, so any other List type fails this cast even
                // though the other index kinds accept it.
                return ((SearchActionLambda) itemRenderer).invoke(((ArrayList) items).get(index));
            }
            default: {
                int index = ((Number) rawIndex).intValue();
                return ((SearchActionLambda) itemRenderer).invoke(((List) items).get(index));
            }
        }
    }

}
