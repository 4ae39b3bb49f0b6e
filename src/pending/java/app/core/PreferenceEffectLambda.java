/*
 * One callback class whose kind picks one of four settings actions on the owning
 * SettingsViewModel. Kind 0 returns a new IAppKey bound to owner, and kind 1 saves a display name
 * to both a state flow and SharedPreferences. Kind 2 removes one key from three state flows, and
 * any other kind moves a key from one map flow into a set flow. Kinds 1 and above dereference
 * owner, so it must be set before invoke.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.DisposableEffectScope;

import java.lang.invoke.VarHandle;
import java.util.Map;
import java.util.Set;

import jr.brian.home.MainActivity;

import app.locals.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class PreferenceEffectLambda implements Function1 {
    public SettingsViewModel owner;
    public final int kind;
    public PreferenceEffectLambda(int kind) { this.kind = kind; }
    @Override public final Object invoke(Object arg) {
        switch (this.kind) {
        case 0: {
            DisposableEffectScope scope = (DisposableEffectScope) arg;
            MutableSharedFlow sharedFlow = MainActivity.sharedFlow;
            // A new object is created on each invocation with owner as its target. The fence keeps
            // that write ordered before the object is returned.
            IAppKey disposer = new IAppKey(0);
            disposer.target = (Object) this.owner;
            VarHandle.storeStoreFence();
            return disposer;
        }
        case 1: {
            String input = (String) arg;
            SettingsViewModel viewModel = owner;
            // The state changes before the preference write, so observers see the new name at
            // once. apply() writes in the background and reports no failure.
            viewModel.pingDisplayName.setValue(input);
            SharedPreferences sp = viewModel.context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("ping_display_name", input);
            editor.apply();
            return Unit.INSTANCE;
        }
        case 2: {
            String emulatorKey = (String) arg;
            SettingsViewModel viewModel = owner;
            // Each update retries until the state flow accepts the new value.
            MutableStateFlow marqueeMap = viewModel.marqueeMap;
            Object mapValue;
            // compareAndSet must be handed a value recomputed from the freshly read one on each pass. The
            // three flows are updated one after another, not together, so an observer can see one
            // changed and the others not yet.
            while (!marqueeMap.compareAndSet(mapValue = marqueeMap.getValue(), MapsKt.minus((Map) mapValue, emulatorKey))) {}
            // Example: removing "snes" from the map {snes=a, nes=b} leaves {nes=b}. A key that is
            // absent leaves each collection's contents unchanged.
            MutableStateFlow hiddenSet = viewModel.hiddenSet;
            Object setValue;
            while (!hiddenSet.compareAndSet(setValue = hiddenSet.getValue(), SetsKt.minus((Set) setValue, emulatorKey))) {}
            MutableStateFlow effectMap = viewModel.effectMap;
            Object effectValue;
            while (!effectMap.compareAndSet(effectValue = effectMap.getValue(), MapsKt.minus((Map) effectValue, emulatorKey))) {}
            return Unit.INSTANCE;
        }
        default: {
            String key = (String) arg;
            SettingsViewModel viewModel = owner;
            // Each update retries until the state flow accepts the new value.
            MutableStateFlow effectMap = viewModel.effectMap;
            Object map;
            // The key is removed from effectMap before it is added to effectSet, so an observer
            // can briefly see it in neither. Adding a key that is already in the set leaves it
            // there once.
            while (!effectMap.compareAndSet(map = effectMap.getValue(), MapsKt.minus((Map) map, key))) {}
            MutableStateFlow effectSet = viewModel.effectSet;
            Object set;
            while (!effectSet.compareAndSet(set = effectSet.getValue(), SetsKt.plus((Set) set, key))) {}
            return Unit.INSTANCE;
        }
        }
    }
}
