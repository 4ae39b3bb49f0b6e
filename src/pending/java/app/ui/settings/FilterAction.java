/*
 * Click action that, unless expanded is set, starts a sync over the games whose system name
 * matches query. When neither screenScraperEnabled nor steamGridDbEnabled is on in the current
 * prefs, it only sets loadingState to true and starts nothing. Otherwise it packs scope,
 * imageLoader, listener and query into an ActionLambda of kind 8 and passes it with the filtered
 * games to viewModel.startSync.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

import app.options.ActionLambda;
import app.prefs.GameInfo;
import app.prefs.PrefsState;
import app.pritenex.EditorViewModel;
import app.pritenex.PriteNexViewModel;

import coil.ImageLoader;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import text.TextKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class FilterAction implements Function0 {
    public boolean expanded;
    public EditorViewModel viewModel;
    public String query;
    public MutableState loadingState;
    public CoroutineScope scope;
    public ImageLoader imageLoader;
    public PriteNexViewModel listener;

    @Override
    public final Object invoke() {
        boolean expanded = this.expanded;
        EditorViewModel viewModel = this.viewModel;
        String query = this.query;
        MutableState loadingState = this.loadingState;
        CoroutineScope scope = this.scope;
        ImageLoader imageLoader = this.imageLoader;
        PriteNexViewModel listener = this.listener;
        if (!expanded) {
            PrefsState prefs = (PrefsState) viewModel.repository.scope.getValue();
            if (!prefs.screenScraperEnabled && !prefs.steamGridDbEnabled) {
                loadingState.setValue(Boolean.TRUE);
            } else {
                ActionLambda action = new ActionLambda(8);
                action.firstArg = scope;
                action.secondArg = imageLoader;
                action.thirdArg = listener;
                action.fourthArg = query;
                // Orders the four field writes above before any later store that publishes the
                // action, so a reader on another thread sees them filled.
                VarHandle.storeStoreFence();
                Iterable games = (Iterable) viewModel.preferences.state.getValue();
                ArrayList matching = new ArrayList();
                for (Object game : games) {
                    // matching starts as a new empty list, so when no game matches, startSync
                    // still runs with an empty list.
                    if (TextKt.matches(((GameInfo) game).getSystemName(), query, true)) {
                        matching.add(game);
                    }
                }
                viewModel.startSync(matching, action);
            }
        }
        return Unit.INSTANCE;
    }
}
