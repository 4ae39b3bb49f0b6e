package app.ui.screens;

import android.content.Context;
import android.content.Intent;

import jr.brian.home.esde.ui.PriteNexResultsActivity;

import app.flow.AnimationStateKt;
import flow.StateFlowHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.launcher.ActionConsumer;
import app.launcher.ActionEvent;
import app.jalvotec.PinnedRomInfo;
import app.viewmodel.UpdateDialogViewModel;

/**
 * Records the chosen rom as recent and opens the search results for its key.
 *
 * @param host holds the recent roms state.
 * @param context used to start the results activity.
 * @param resolveDisplay when true the display is resolved from the rom key, otherwise the current display is used.
 * @param displayResolver resolves which display the results open on.
 */
public final class SearchLauncher implements Function1 {
    public final int kind;

    public final UpdateDialogViewModel host;
    public final Context context;
    public final boolean resolveDisplay;
    public final ActionConsumer displayResolver;

    public SearchLauncher(
            final UpdateDialogViewModel updateDialogViewModel,
            final Context context,
            final boolean resolveDisplay,
            final ActionConsumer actionConsumer,
            int kind
    ) {
        this.kind = kind;
        this.host = updateDialogViewModel;
        this.context = context;
        this.resolveDisplay = resolveDisplay;
        this.displayResolver = actionConsumer;
    }

    @Override
    public final Object invoke(Object priteNexResult) {
        // The argument must be a PinnedRomInfo, or the cast throws ClassCastException. Both kinds
        // run the same steps.
        PinnedRomInfo rom = (PinnedRomInfo) priteNexResult;
        switch (this.kind) {
            case 0: {
                final String romKey = rom.getKey();
                StateFlowHolder roms = this.host.recentRoms.roms;
                // The rom is recorded as recent before the activity starts, so the update stands
                // even if the launch throws.
                roms.setValue(rom);

                Context context = this.context;
                // FLAG_ACTIVITY_NEW_TASK, added below, lets the start work even when context is
                // not an Activity.
                Intent intent = new Intent(context, PriteNexResultsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_REORDER_TO_FRONT
                intent.addFlags(268566528);

                // displayResolver is only called when resolveDisplay is true, so it is not
                // dereferenced otherwise.
                AnimationStateKt.startOnDisplay(context, romKey, resolveDisplay ? displayResolver.resolve(romKey) : ActionEvent.CURRENT_DISPLAY, intent);
                break;
            }
            default: {
                String str = rom.getKey();
                StateFlowHolder roms = this.host.recentRoms.roms;
                roms.setValue(rom);
                Context context = this.context;
                Intent intent = new Intent(context, PriteNexResultsActivity.class);
                intent.addFlags(268566528);
                AnimationStateKt.startOnDisplay(context, str, resolveDisplay ? displayResolver.resolve(str) : ActionEvent.CURRENT_DISPLAY, intent);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
