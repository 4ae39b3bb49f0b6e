/*
 * Suspend function of four values that packs an app label size, a dock visibility flag, a dock app
 * list and a maximum dock app count into a LauncherPrefs. invoke unboxes the arguments, stores
 * them on a new instance tied to the given continuation and runs its invokeSuspend at once with
 * Unit. Since the body never suspends, the value returned from invoke is the LauncherPrefs itself.
 */
package app.actions;

import java.util.List;

import app.coroutine.SuspendLambda2;
import kotlin.coroutines.Continuation;
import app.functions.FiveArgAction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import brirevan.helpers.HomeUtils;
import app.settings2.LauncherPrefs;

public final class CombineLambda extends SuspendLambda2 implements FiveArgAction {
    public int appLabelSize;
    public boolean dockVisible;
    public List dockApps;
    public int maxDockApps;

    public CombineLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object labelSizeArg, Object dockVisibleArg, Object dockAppsArg, Object maxDockAppsArg, Object continuationArg) {
        // A null or wrongly typed number or boolean fails here with NullPointerException or
        // ClassCastException, before any instance is created.
        int labelSize = ((Number) labelSizeArg).intValue();
        boolean visible = ((Boolean) dockVisibleArg).booleanValue();
        List list = (List) dockAppsArg;
        int maxApps = ((Number) maxDockAppsArg).intValue();
        Continuation continuation = (Continuation) continuationArg;
        CombineLambda lambda = new CombineLambda(5, continuation);
        lambda.appLabelSize = labelSize;
        lambda.dockVisible = visible;
        lambda.dockApps = list;
        lambda.maxDockApps = maxApps;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int labelSize = this.appLabelSize;
        boolean visible = this.dockVisible;
        List list = this.dockApps;
        int maxApps = this.maxDockApps;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeUtils.throwIfFailure(result);
        // Values reach LauncherPrefs in field order. The list is passed as given, with no copy and
        // no trimming to maxApps at this point.
        return new LauncherPrefs(labelSize, visible, list, maxApps);
    }
}
