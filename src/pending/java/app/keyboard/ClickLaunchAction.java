package app.keyboard;

import androidx.compose.runtime.MutableState;

import uc.a0_2;
import uc.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Click handler that marks the content loaded and hands at most one load job to a0_2.A while the
 * flags allow it.
 */
public final class ClickLaunchAction implements Function0 {

    public final int variant;
    public y_2 scope;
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
                y_2 scope = this.scope;
                MutableState loaded = this.loadedState;
                MutableState loadingId = this.loadingState;
                MutableState attempted = this.attemptedState;
                Function1 onLoaded = this.onLoaded;
                Boolean value2 = true;
                // Set to true on every click, even when no new load starts.
                loaded.setValue(value2);
                // start loading only once, when nothing is loading yet
                if ((Long)loadingId.getValue() == null && !((Boolean)attempted.getValue()).booleanValue()) {
                    // Marked before the job is handed off, so a second click that arrives before
                    // the job runs cannot start another load.
                    attempted.setValue(value2);
                    a0_2.A(scope, null, null, new LoadingVolumeEffect(onLoaded, loadingId, attempted, null, 1), 3);
                }
                return Unit.INSTANCE;
            default:
                y_2 scope2 = this.scope;
                MutableState loaded2 = this.loadedState;
                MutableState loadingId2 = this.loadingState;
                MutableState attempted2 = this.attemptedState;
                Function1 onLoaded2 = this.onLoaded;
                Boolean value3 = true;
                loaded2.setValue(value3);
                if ((Long)loadingId2.getValue() == null && !((Boolean)attempted2.getValue()).booleanValue()) {
                    attempted2.setValue(value3);
                    // Same flow as variant 0. Only the last LoadingVolumeEffect argument differs:
                    // 0 here instead of 1.
                    a0_2.A(scope2, null, null, new LoadingVolumeEffect(onLoaded2, loadingId2, attempted2, null, 0), 3);
                }
                return Unit.INSTANCE;
        }
    }

}
