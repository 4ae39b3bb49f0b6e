/*
 * Suspend mapper that turns five settings values, an enabled flag and two shortcut targets each
 * paired with an app package, into a JarnBackShortcuts. invoke stores the unboxed arguments on a
 * new instance tied to the continuation and runs invokeSuspend straight away, so the result comes
 * back without suspending. VideoCacheManager hands an instance to FlagFlowFactory.combine as the
 * combiner for five settings flows.
 */
package app.actions;

import app.coroutine.SuspendLambda2;
import kotlin.coroutines.Continuation;
import app.functions.SixArgComposable;
import app.dranenor.AppKind;
import app.dranenor.JarnBackShortcuts;
import app.jingle.model.ShortcutTarget;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import brirevan.helpers.HomeUtils;

public final class TrackPreferenceMapper extends SuspendLambda2 implements SixArgComposable {

    public boolean enabled;
    public ShortcutTarget primary;
    public String primaryApp;
    public ShortcutTarget secondary;
    public String secondaryApp;

    public TrackPreferenceMapper(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object enabledArg, Object primaryArg, Object primaryAppArg, Object secondaryArg, Object secondaryAppArg, Object continuationArg) {
        // A null enabled flag fails here at unboxing. The package strings may be null and pass
        // through unchanged.
        boolean booleanValue = ((Boolean) enabledArg).booleanValue();
        ShortcutTarget primaryTarget = (ShortcutTarget) primaryArg;
        String primaryPackage = (String) primaryAppArg;
        ShortcutTarget secondaryTarget = (ShortcutTarget) secondaryArg;
        String secondaryPackage = (String) secondaryAppArg;
        Continuation continuation = (Continuation) continuationArg;
        TrackPreferenceMapper mapper = new TrackPreferenceMapper(continuation);
        mapper.enabled = booleanValue;
        mapper.primary = primaryTarget;
        mapper.primaryApp = primaryPackage;
        mapper.secondary = secondaryTarget;
        mapper.secondaryApp = secondaryPackage;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean isEnabled = this.enabled;
        ShortcutTarget primaryTarget = this.primary;
        String primaryPackage = this.primaryApp;
        ShortcutTarget secondaryTarget = this.secondary;
        String secondaryPackage = this.secondaryApp;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeUtils.throwIfFailure(result);
        // Throws NullPointerException on a null target before its name is read.
        primaryTarget.getClass();
        // The conversion is by constant name, so every ShortcutTarget name must also exist in
        // AppKind. A name absent from AppKind makes valueOf throw IllegalArgumentException.
        AppKind shortcutOption = AppKind.valueOf(primaryTarget.name());
        secondaryTarget.getClass();
        return new JarnBackShortcuts(isEnabled, shortcutOption, primaryPackage, AppKind.valueOf(secondaryTarget.name()), secondaryPackage);
    }
}
