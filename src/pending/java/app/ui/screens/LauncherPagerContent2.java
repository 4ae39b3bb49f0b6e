/*
 * Composes page content that fills the available size and delegates to
 * DerivedSuggestionsState.render. It feeds render the unfiltered app list and loading flag from an
 * AppDrawerUiState, the Boolean in enabledState, the page index and the retry callback. A
 * FocusStateHandler holding selectionState is remembered once and passed as the edge-press
 * callback.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnScope;

public final class LauncherPagerContent2 implements Function3 {
    public final List items;
    public final int pageIndex;
    public final Function0 onRetry;
    public final State filterState;
    public final State enabledState;
    public final MutableState selectionState;

    public LauncherPagerContent2(List items, int pageIndex, Function0 onRetry, State filterState, State enabledState, MutableState selectionState) {
        this.items = items;
        this.pageIndex = pageIndex;
        this.onRetry = onRetry;
        this.filterState = filterState;
        this.enabledState = enabledState;
        this.selectionState = selectionState;
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        final ColumnScope scope = (ColumnScope) boxScope;
        final Composer currentComposer = (Composer) composer;
        // changed holds Compose change flags; when bit 16 is set without bit 1 the composer may
        // skip, otherwise the body runs.
        int changedFlags = ((Integer) changed).intValue();
        // getClass serves as a null check on the scope.
        scope.getClass();
        if (currentComposer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1789955506, changedFlags, -1, "com.example.home.ui.screens.LauncherPagerScreen.<anonymous>.<anonymous> (LauncherPagerScreen.kt:550)");
            }
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            final State currentFilterState = this.filterState;
            // filterState must hold an AppDrawerUiState and enabledState a Boolean, or the casts
            // throw ClassCastException; reading their values during composition subscribes this
            // content to their changes.
            List allApps = ((AppDrawerUiState) currentFilterState.getValue()).allAppsUnfiltered;
            boolean isLoading = ((AppDrawerUiState) currentFilterState.getValue()).isLoading;
            List drawerOpen = ((AppDrawerUiState) currentFilterState.getValue()).allAppsUnfiltered;
            boolean edge = ((Boolean) this.enabledState.getValue()).booleanValue();

            // The handler is built on first composition only and reused afterwards; the fence
            // makes its selectionState write visible before the composer stores it.
            Object focusHandler = currentComposer.rememberedValue();
            if (focusHandler == Composer.Companion.getEmpty()) {
                FocusStateHandler focusStateHandler = new FocusStateHandler(0);
                focusHandler = focusStateHandler;
                focusStateHandler.selectionState = this.selectionState;
                VarHandle.storeStoreFence();
                currentComposer.updateRememberedValue(focusHandler);
            }
            Function1 onEdgePress = (Function1) focusHandler;

            DerivedSuggestionsState.render(modifier, this.items, allApps, isLoading, false, drawerOpen, this.pageIndex, edge, false, onEdgePress, this.onRetry, this.onRetry, currentComposer, 805330950, 0, 256);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously composed output for this group.
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
