/*
 * Serves two roles selected by kind, reusing loosely typed fields whose meaning depends on that
 * kind. Kind 0 builds a LazyListScope: it adds a header, a fixed run of editor items for a
 * ConfettiConfigStore and its config state, two items that depend on the config, and a footer. Any
 * other kind launches a SystemStatsLoader coroutine on the IO scheduler with the context, an
 * ApkStateHolder and a set of float states, and returns a DisposeDispatcher holding the launched
 * job. Callers must fill the fields with the types the chosen kind casts them to.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.confetti.ConfettiConfig;
import app.launcher4.ConfettiConfigStore;
import app.update.ApkStateHolder;
import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import scheduling.DefaultScheduler;
import scheduling.IoScheduler;
import androidx.compose.foundation.lazy.LazyListScope;

public final class ScreenEffectLambda implements kotlin.jvm.functions.Function1 {
    public Context context;
    public final int kind;
    /**
     * Kind 0: the MutableState holding the ConfettiConfig that every editor item shares; other
     * kinds: a state passed to the loader among the float states.
     */
    public MutableState state;
    /**
     * Kind 0: the ConfettiConfigStore; other kinds: the CoroutineScope to launch in.
     */
    public Object data;
    /**
     * Kind 0: a MutableState for one editor item; other kinds: an ApkStateHolder.
     */
    public Object source;
    public MutableState gState;
    public MutableState hState;
    public MutableState iState;
    public MutableState jState;
    public MutableState kState;
    public MutableState lState;
    /**
     * Kind 0: the List of strings; other kinds: a MutableFloatState.
     */
    public Object entries;
    /**
     * Kind 0 casts this to MutableIntState and other kinds to MutableFloatState; a wrong type
     * fails with ClassCastException at the cast.
     */
    public MutableState nState;


    public ScreenEffectLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object data) {
        // Any kind other than 0 takes the default branch.
        switch (kind) {
            case 0:{
                final ConfettiConfigStore confettiConfigStore = (ConfettiConfigStore) this.data;
                MutableState mutableState = this.state;
                MutableState mutableState2 = (MutableState) this.source;
                List<String> list = (List) this.entries;
                Context context = this.context;
                MutableState mutableState3 = this.gState;
                MutableIntState mutableIntState = (MutableIntState) this.nState;
                MutableState mutableState4 = this.hState;
                MutableState mutableState5 = this.iState;
                MutableState mutableState6 = this.jState;
                MutableState mutableState7 = this.kState;
                MutableState mutableState8 = this.lState;
                // The argument must be the LazyListScope being built; each item call below appends
                // one entry, in order.
                LazyListScope scope = (LazyListScope) data;
                LazyListScope.item$default(scope, null, null, ComposeLambdas.headerLambda, 3, null);
                // ComposeScreenLambda(2) and every ComposeLambda3 get the same store and shared
                // config state, so their items edit one config.
                ComposeScreenLambda composeScreenLambda = new ComposeScreenLambda(2);

                composeScreenLambda.captured1 = confettiConfigStore;
                composeScreenLambda.captured2 = mutableState;
                VarHandle.storeStoreFence();
                LazyListScope.item$default(scope, null, null, ComposableLambdaKt.composableLambdaInstance(-1027774117, true, composeScreenLambda), 3, null);
                ComposeLambda3 composeLambda3 = new ComposeLambda3(2);
                composeLambda3.first = mutableState2;
                composeLambda3.second = confettiConfigStore;
                composeLambda3.third = mutableState;
                VarHandle.storeStoreFence();
                LazyListScope.item$default(scope, null, null, ComposableLambdaKt.composableLambdaInstance(-683210758, true, composeLambda3), 3, null);


                // The widest item gets the string list, the context, the int state and two more
                // states besides the store and config.
                ComposeLambda2 composeLambda2 = new ComposeLambda2(0);
                composeLambda2.captured5 = list;
                composeLambda2.captured1 = context;
                composeLambda2.captured6 = confettiConfigStore;
                composeLambda2.captured2 = mutableState3;
                composeLambda2.captured7 = mutableIntState;
                composeLambda2.captured3 = mutableState;
                composeLambda2.captured4 = mutableState4;
                VarHandle.storeStoreFence();
                LazyListScope.item$default(scope, null, null, ComposableLambdaKt.composableLambdaInstance(-338647399, true, composeLambda2), 3, null);
                ComposeLambda3 composeLambda32 = new ComposeLambda3(3);
                composeLambda32.first = mutableState5;
                composeLambda32.second = confettiConfigStore;
                composeLambda32.third = mutableState;
                VarHandle.storeStoreFence();
                LazyListScope.item$default(scope, null, null, ComposableLambdaKt.composableLambdaInstance(5915960, true, composeLambda32), 3, null);
                // simpleMode and isAdvanced are read from the config value at the moment this
                // builder runs, so the item count is fixed per build. A simple, not advanced
                // config gives 7 items; a non-simple, advanced one gives 9.
                if (!((ConfettiConfig) mutableState.getValue()).simpleMode) {
                    ComposeLambda3 composeLambda33 = new ComposeLambda3(4);
                    composeLambda33.first = mutableState6;
                    composeLambda33.second = confettiConfigStore;
                    composeLambda33.third = mutableState;
                    VarHandle.storeStoreFence();
                    LazyListScope.item$default(scope, null, null, ComposableLambdaKt.composableLambdaInstance(210030007, true, composeLambda33), 3, null);
                }
                ComposeLambda3 composeLambda34 = new ComposeLambda3(0);
                composeLambda34.first = mutableState7;
                composeLambda34.second = confettiConfigStore;
                composeLambda34.third = mutableState;
                VarHandle.storeStoreFence();
                LazyListScope.item$default(scope, null, null, ComposableLambdaKt.composableLambdaInstance(350479319, true, composeLambda34), 3, null);
                if (((ConfettiConfig) mutableState.getValue()).isAdvanced()) {
                    ComposeLambda3 composeLambda35 = new ComposeLambda3(1);
                    composeLambda35.first = mutableState8;
                    composeLambda35.second = confettiConfigStore;
                    composeLambda35.third = mutableState;
                    VarHandle.storeStoreFence();
                    LazyListScope.item$default(scope, null, null, ComposableLambdaKt.composableLambdaInstance(-892937824, true, composeLambda35), 3, null);
                }
                // The footer item always comes last, after any optional items.
                LazyListScope.item$default(scope, null, null, ComposeLambdas.listLambda, 3, null);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Each field is cast to the type SystemStatsLoader takes in that position, so a
                // field filled with another type fails here with ClassCastException.
                CoroutineScope coroutineScope = (CoroutineScope) this.data;
                Context context2 = this.context;
                ApkStateHolder updateState = (ApkStateHolder) this.source;
                MutableFloatState mutableFloatState = (MutableFloatState) this.gState;
                MutableFloatState mutableFloatState2 = (MutableFloatState) this.hState;
                MutableFloatState mutableFloatState3 = (MutableFloatState) this.iState;
                MutableFloatState mutableFloatState4 = (MutableFloatState) this.jState;
                MutableFloatState mutableFloatState5 = (MutableFloatState) this.kState;
                MutableState mutableState9 = this.state;
                MutableFloatState mutableFloatState6 = (MutableFloatState) this.lState;
                MutableFloatState mutableFloatState7 = (MutableFloatState) this.entries;
                MutableFloatState mutableFloatState8 = (MutableFloatState) this.nState;
                // Unused; the read of the default dispatcher is kept as is.
                DefaultScheduler defaultScheduler = Dispatchers.defaultDispatcher;
                // The loader is started in the given scope on IoScheduler.instance. Its
                // constructor takes the context, the update holder and the states in this fixed
                // order, so reordering them changes which state receives which value.
                CoroutineJob job = CoroutineLauncher.launch(coroutineScope, IoScheduler.instance, null, new SystemStatsLoader(context2, updateState, mutableFloatState, mutableFloatState2, mutableFloatState3, mutableFloatState4, mutableFloatState5, mutableState9, mutableFloatState6, mutableFloatState7, mutableFloatState8, null), 2);
                DisposeDispatcher disposer = new DisposeDispatcher(0);
                disposer.job = job;
                VarHandle.storeStoreFence();
                // Returns the DisposeDispatcher instead of Unit, so whoever runs this effect gets
                // the object tied to the launched job.
                return disposer;
        }
    }
}
