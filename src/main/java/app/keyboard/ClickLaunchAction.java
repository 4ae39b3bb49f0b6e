/*
 * Runs on a click: it sets loadedState to true every time, then starts a LoadingVolumeEffect
 * coroutine in scope only while loadingState holds null and attemptedState is false. The coroutine
 * is built from onLoaded, loadingState and attemptedState, so this handler and the job share those
 * two states. Every field must be assigned before invoke runs, and both variant branches run the
 * same steps.
 */
package app.keyboard;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler that marks the content loaded and hands at most one load job to BuildersKt.launch while the
 * flags allow it.
 */
public final class ClickLaunchAction implements Function0 {

    /**
     * Chooses the switch branch; 0 and every other value behave the same.
     */
    public final int variant;
    public CoroutineScope scope;
    public MutableState loadedState;
    public MutableState loadingState;
    public MutableState attemptedState;
    public Function1 onLoaded;

    public ClickLaunchAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CoroutineScope scope = this.scope;
                MutableState loaded = this.loadedState;
                MutableState loadingId = this.loadingState;
                MutableState attempted = this.attemptedState;
                Function1 onLoaded = this.onLoaded;
                Boolean value2 = true;
                // Written before the guard, so a click marks the content loaded even when no job
                // is started.
                loaded.setValue(value2);
                // start loading only once, when nothing is loading yet
                if ((Long)loadingId.getValue() == null && !((Boolean)attempted.getValue()).booleanValue()) {
                    // Set before launch, so a click arriving before anything resets this flag
                    // fails the guard even while loadingState is still null.
                    attempted.setValue(value2);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingVolumeEffect(onLoaded, loadingId, attempted));
                }
                return Unit.INSTANCE;
            default:
                CoroutineScope scope2 = this.scope;
                MutableState loaded2 = this.loadedState;
                MutableState loadingId2 = this.loadingState;
                MutableState attempted2 = this.attemptedState;
                Function1 onLoaded2 = this.onLoaded;
                Boolean value3 = true;
                loaded2.setValue(value3);
                if ((Long)loadingId2.getValue() == null && !((Boolean)attempted2.getValue()).booleanValue()) {
                    attempted2.setValue(value3);
                    // Same flow as variant 0.
                    BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingVolumeEffect(onLoaded2, loadingId2, attempted2));
                }
                return Unit.INSTANCE;
        }
    }

}
