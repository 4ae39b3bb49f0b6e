/*
 * A callback whose variant picks one of four ping-related actions on the ItemProvider held in
 * viewModel, which must be set before invoke runs. Variant 0 updates and saves the display name.
 * Variant 1 drops an id from three state flows, and variant 2 moves an id from the name map into
 * the id set. Any other variant builds the disposer for a DisposableEffect.
 */
package app.list;

import androidx.compose.runtime.DisposableEffectScope;

import app.ui.DisposeDispatcher;
import app.providers.ItemProvider;

import java.lang.invoke.VarHandle;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import brian.home.MainActivity;

import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PingSettingsAction implements Function1 {
    public final int variant;
    /**
     * Assigned after construction; every branch reads it, and the getClass call in variant 0
     * throws if it is still null.
     */
    public ItemProvider viewModel;

    public PingSettingsAction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ItemProvider viewModel = this.viewModel;
                String name = (String) obj;
                viewModel.getClass();
                viewModel.pingDisplayName.setValue(name);
                // Mode 0 is Context.MODE_PRIVATE. apply writes the name to disk asynchronously,
                // while the state flow above already holds the new value.
                viewModel.context.getSharedPreferences("gaming_launcher_prefs", 0)
                        .edit()
                        .putString("ping_display_name", name)
                        .apply();
                return unit;
            case 1:
                ItemProvider viewModel2 = this.viewModel;
                String id = (String) obj;
                // Each update retries until the state flow accepts the new value.
                MutableStateFlow mutableStateFlow = viewModel2.pingTargets;
                Object value;
                // Example: with targets {"h1":x,"h2":y} and id "h1", the new map is {"h2":y}. An
                // unknown id gives an equal map, and the loop still ends once the swap succeeds.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), MapsKt.minus((Map) value, id))) {}
                MutableStateFlow mutableStateFlow2 = viewModel2.pingHostIds;
                Object value2;
                // The three flows are updated one after another rather than together, so an
                // observer can briefly see the id gone from one flow but still present in the
                // others.
                while (!mutableStateFlow2.compareAndSet(value2 = mutableStateFlow2.getValue(), SetsKt.minus((Set) value2, id))) {}
                MutableStateFlow mutableStateFlow3 = viewModel2.pingNames;
                Object value3;
                while (!mutableStateFlow3.compareAndSet(value3 = mutableStateFlow3.getValue(), MapsKt.minus((Map) value3, id))) {}
                return unit;
            case 2:
                ItemProvider viewModel3 = this.viewModel;
                String id2 = (String) obj;
                MutableStateFlow mutableStateFlow4 = viewModel3.pingNames;
                Object value4;
                while (!mutableStateFlow4.compareAndSet(value4 = mutableStateFlow4.getValue(), MapsKt.minus((Map) value4, id2))) {}
                MutableStateFlow mutableStateFlow5 = viewModel3.pingIds;
                Object value5;
                // Adding an id that is already in the set leaves it unchanged.
                while (!mutableStateFlow5.compareAndSet(value5 = mutableStateFlow5.getValue(), SetsKt.plus((Set) value5, id2))) {}
                return unit;
            default:
                ItemProvider viewModel4 = this.viewModel;
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
                MutableSharedFlow eventFlow = MainActivity.gameLaunchSignals;
                DisposeDispatcher disposeDispatcher = new DisposeDispatcher(14);
                disposeDispatcher.target = viewModel4;
                // Orders the target write before the dispatcher is returned, so another thread
                // that receives the dispatcher sees the view model already set.
                VarHandle.storeStoreFence();
                return disposeDispatcher;
        }
    }
}
