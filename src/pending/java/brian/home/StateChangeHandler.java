/*
 * Boolean-driven suspend lambdas that share one class. Most variants return the incoming Boolean
 * as is or negated. Variant 3 switches the home layout to Deck and saves the settings when its
 * captured flag is true. Each invoke goes through create, which builds a fresh instance, then runs
 * that instance's body once without suspending.
 */
package brian.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import layout.HomeLayout;
import persistence.SettingsSaver;
import settings.FeatureFlags;
import settings.SettingsEditor;
import storage.SettingsStore;

// Several small suspend lambdas share this class; variant picks the body that runs.
public final class StateChangeHandler extends SuspendLambda implements Function2 {
    public final int variant;
    public boolean label;

    /**
     * Used for variant 3, whose flag is captured here instead of being passed to invoke.
     */
    public StateChangeHandler(boolean value, Continuation continuation) {
        super(2, continuation);
        variant = 3;
        label = value;
    }

    public StateChangeHandler(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Variant 3 ignores the argument, which is a CoroutineScope, and copies its captured flag.
        if (variant == 3) {
            return new StateChangeHandler(label, continuation);
        }
        StateChangeHandler stateChangeHandler;
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                stateChangeHandler = new StateChangeHandler(2, variant, continuation);
                break;
            // Any variant outside 0 to 10 becomes 11, which takes the default case of
            // invokeSuspend.
            default:
                stateChangeHandler = new StateChangeHandler(2, 11, continuation);
                break;
        }
        // The argument must be a Boolean, or the cast throws.
        stateChangeHandler.label = ((Boolean) obj).booleanValue();
        return stateChangeHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.variant == 3) {
            StateChangeHandler stateChangeHandler = (StateChangeHandler) create((CoroutineScope) obj, (Continuation) obj2);
            stateChangeHandler.invokeSuspend(Unit.INSTANCE);
            // Variant 3 always returns Unit, whatever its body returned.
            return Unit.INSTANCE;
        }
        return ((StateChangeHandler) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        switch (this.variant) {
            case 0:
            case 4:
            case 9:
                // Negates the flag: variant 4 given true returns false.
                return Boolean.valueOf(!this.label);
            case 3:
                if (this.label) {
                    SettingsEditor editor = FeatureFlags.editor;
                    // Marks the editor as modified before setting the Deck layout and saving it to
                    // the editor's store.
                    editor.modified = true;
                    editor.setSettings(editor.getSettings().withLayout(HomeLayout.Deck));
                    SettingsSaver.save(editor, (SettingsStore) editor.store);
                }
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(this.label);
        }
    }
}
