/*
 * Holds a Context and button settings and builds two combined flows at construction. trackFlow
 * comes from three InputHolder flows with FlagsFactory. stateFlow comes from five settings flows
 * mapped through TrackPreferenceMapper into shortcut settings.
 */
package app.actions;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import app.coroutines.SwitchingFlowCollector;
import app.flow.CombinedFlow;
import app.flow.FlagFlowFactory;
import app.launcher4.ButtonStores;
import input.shizuku.InputHolder;

public final class VideoCacheManager {

    public final Context context;
    public final ButtonStores settings;
    public final AtomicBoolean started;
    public final SwitchingFlowCollector trackFlow;

    public final CombinedFlow stateFlow;

    public VideoCacheManager(Context context, ButtonStores settings) {
        // A null context or settings fails here with NullPointerException, before any field is
        // assigned.
        context.getClass();
        settings.getClass();
        this.context = context;
        this.settings = settings;
        this.started = new AtomicBoolean(false);
        this.trackFlow = FlagFlowFactory.combine(InputHolder.firstFlow, InputHolder.secondFlow, InputHolder.thirdFlow, FlagsFactory.INSTANCE);
        // The mapper's null continuation is not used for mapping: its invoke creates a fresh
        // instance with the real continuation for each combination.
        this.stateFlow = FlagFlowFactory.combine(settings.enabledFlow, settings.primaryTargetFlow, settings.primaryAppFlow, settings.secondaryTargetFlow, settings.secondaryAppFlow, new TrackPreferenceMapper(null));
    }

}
