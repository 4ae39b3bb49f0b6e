/*
 * Serves two unrelated jobs, chosen by the variant passed to the constructor. Variant 0 fills a
 * LazyListScope with a fixed sequence of option rows. Any other variant runs as a DisposableEffect
 * body that launches a stats job. The creator sets the public fields before invoke, and each
 * variant reads them in its own roles, so one field can be a MutableState in one job and a
 * CpuHistory, MutableIntState or MutableFloatState in the other. A field whose runtime type does
 * not match the chosen variant fails with ClassCastException at the casts at the top of that
 * branch.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.core.DisposeAction;
import app.glyph.GameKonfettiConfig;
import app.home.tasks.CpuHistory;
import app.launcher.ConfettiListener;
import app.ui.compose.ComposeLambda3;
import app.ui.compose3.ComposeContentLambda;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import kotlinx.coroutines.CoroutineScope;
import coroutines.LaunchedJob;
import dispatchers.CoroutineContextKey;
import dispatchers.DefaultDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class HomeScreenContent implements Function1 {
    /**
     * 0 selects the list builder, and every other value selects the effect.
     */
    public final int variant;
    public MutableState uiState;
    public Context context;
    /**
     * A MutableState in variant 0 and a CpuHistory in the effect.
     */
    public Object viewModel;
    public MutableState likedState;
    public Object sectionList;
    /**
     * A MutableIntState in variant 0 and a MutableFloatState in the effect.
     */
    public MutableState volumeState;
    public MutableState queueState;
    public MutableState historyState;
    public MutableState favoritesState;
    public MutableState searchState;
    public MutableState settingsState;
    /**
     * Holds the ConfettiListener in variant 0 and the CoroutineScope in the effect.
     */
    public Object item;

    public HomeScreenContent(int i) {
        variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                ConfettiListener confettiListener = (ConfettiListener) item;
                MutableState mutableState = uiState;
                MutableState mutableState2 = (MutableState)viewModel;
                List list = (List)sectionList;
                Context context = this.context;
                MutableState mutableState3 = likedState;
                MutableIntState mutableIntState = (MutableIntState) volumeState;
                MutableState mutableState4 = queueState;
                MutableState mutableState5 = historyState;
                MutableState mutableState6 = favoritesState;
                MutableState mutableState7 = searchState;
                MutableState mutableState8 = settingsState;

                LazyListScope composableHost = (LazyListScope) obj;
                // Null check on the scope: a null argument throws NullPointerException here.
                composableHost.getClass();

                // The first and last items are shared static contents. Every item here passes a
                // null key, so the list tells items apart by position, and the two conditional
                // rows shift every row after them when they appear or vanish.
                LazyListScope.item$default(composableHost, (Object)null, null, EsdeCleanupRunner.topContent, 3, null);

                // Row holding the listener and the config state.
                ComposeLambda3 composeLambda3 = new ComposeLambda3(15);
                composeLambda3.captured = confettiListener;
                composeLambda3.extra = mutableState;
                VarHandle.storeStoreFence();
                LazyListScope.item$default(composableHost, (Object)null, null, ComposableLambdaKt.composableLambdaInstance(-1027774117, true, composeLambda3), 3, null);

                // The option rows share one pattern: a state to check, the listener as change
                // handler and the config state as selection. Here that checked state is the
                // viewModel field.
                KonfettiOptionContent konfettiOptionContent = new KonfettiOptionContent(2);
                konfettiOptionContent.checkedState = mutableState2;
                konfettiOptionContent.onChange = confettiListener;
                konfettiOptionContent.selectedState = mutableState;
                VarHandle.storeStoreFence();
                LazyListScope.item$default(composableHost, (Object)null, null, ComposableLambdaKt.composableLambdaInstance(-683210758, true, konfettiOptionContent), 3, null);

                // This row bundles the section list, the context, the listener, likedState,
                // volumeState as an int state, the config state and queueState.
                ComposeContentLambda composeContentLambda = new ComposeContentLambda(4);
                composeContentLambda.data = list;
                composeContentLambda.context = context;
                composeContentLambda.model = confettiListener;
                composeContentLambda.state = mutableState3;
                composeContentLambda.action = mutableIntState;
                composeContentLambda.stateHolder = mutableState;
                composeContentLambda.flow = mutableState4;
                VarHandle.storeStoreFence();
                LazyListScope.item$default(composableHost, (Object)null, null, ComposableLambdaKt.composableLambdaInstance(-338647399, true, composeContentLambda), 3, null);

                KonfettiOptionContent konfettiOptionContent2 = new KonfettiOptionContent(3);
                konfettiOptionContent2.checkedState = mutableState5;
                konfettiOptionContent2.onChange = confettiListener;
                konfettiOptionContent2.selectedState = mutableState;
                VarHandle.storeStoreFence();
                LazyListScope.item$default(composableHost, (Object)null, null, ComposableLambdaKt.composableLambdaInstance(5915960, true, konfettiOptionContent2), 3, null);

                // The config state must hold a GameKonfettiConfig. The favorites row appears only
                // when the config is not using a preset.
                if (!((GameKonfettiConfig) mutableState.getValue()).getUsePreset()) {
                    KonfettiOptionContent konfettiOptionContent3 = new KonfettiOptionContent(4);
                    konfettiOptionContent3.checkedState = mutableState6;
                    konfettiOptionContent3.onChange = confettiListener;
                    konfettiOptionContent3.selectedState = mutableState;
                    VarHandle.storeStoreFence();
                    LazyListScope.item$default(composableHost, (Object)null, null, ComposableLambdaKt.composableLambdaInstance(210030007, true, konfettiOptionContent3), 3, null);
                }

                // The search row appears in every case.
                KonfettiOptionContent konfettiOptionContent4 = new KonfettiOptionContent(0);
                konfettiOptionContent4.checkedState = mutableState7;
                konfettiOptionContent4.onChange = confettiListener;
                konfettiOptionContent4.selectedState = mutableState;
                VarHandle.storeStoreFence();
                LazyListScope.item$default(composableHost, (Object)null, null, ComposableLambdaKt.composableLambdaInstance(350479319, true, konfettiOptionContent4), 3, null);

                // The config is read again here, and the settings row appears only in letter-burst
                // mode.
                if (((GameKonfettiConfig) mutableState.getValue()).isLetterBurst()) {
                    KonfettiOptionContent konfettiOptionContent5 = new KonfettiOptionContent(1);
                    konfettiOptionContent5.checkedState = mutableState8;
                    konfettiOptionContent5.onChange = confettiListener;
                    konfettiOptionContent5.selectedState = mutableState;
                    VarHandle.storeStoreFence();
                    LazyListScope.item$default(composableHost, (Object)null, null, ComposableLambdaKt.composableLambdaInstance(-892937824, true, konfettiOptionContent5), 3, null);
                }

                // The closing static item always comes last.
                LazyListScope.item$default(composableHost, (Object)null, null, EsdeCleanupRunner.bottomContent, 3, null);
                return Unit.INSTANCE;
            default:
                // Effect variant: the fields are read in the roles the stats collector needs.
                CoroutineScope coroutineScope = (CoroutineScope) item;
                Context context2 = this.context;
                CpuHistory cpuHistory = (CpuHistory) viewModel;
                MutableFloatState mutableFloatState = (MutableFloatState) likedState;
                MutableFloatState mutableFloatState3 = (MutableFloatState) queueState;
                MutableFloatState mutableFloatState4 = (MutableFloatState) historyState;
                MutableFloatState mutableFloatState2 = (MutableFloatState) favoritesState;
                MutableFloatState mutableFloatState8 = (MutableFloatState) searchState;
                MutableState mutableState_ = uiState;
                MutableFloatState mutableFloatState5 = (MutableFloatState) settingsState;
                MutableFloatState mutableFloatState6 = (MutableFloatState) sectionList;
                MutableFloatState mutableFloatState7 = (MutableFloatState) volumeState;
                ((DisposableEffectScope) obj).getClass();
                // read only for its side effect of initializing the dispatchers
                CoroutineContextKey coroutineContextKey = CoroutineDispatchers.defaultDispatcher;

                // Runs the collector within the given scope on the default dispatcher. Its
                // arguments are positional, so after the context and history the order must stay
                // likedState, queueState, historyState, favoritesState, searchState, uiState,
                // settingsState, sectionList, volumeState.
                LaunchedJob job = CoroutineBuilders.launch(coroutineScope, DefaultDispatcher.instance,
                        new SystemStatsCollector(
                                context2,
                                cpuHistory,
                                mutableFloatState,
                                mutableFloatState3,
                                mutableFloatState4,
                                mutableFloatState2,
                                mutableFloatState8,
                                mutableState_,
                                mutableFloatState5,
                                mutableFloatState6,
                                mutableFloatState7,
                                null), 2);
                // The returned object becomes the effect's dispose result and carries the launched
                // job. Compose runs that result when the effect leaves the composition or
                // restarts.
                DisposeAction disposeAction = new DisposeAction(12);
                disposeAction.job = job;
                VarHandle.storeStoreFence();
                return disposeAction;
        }
    }
}
