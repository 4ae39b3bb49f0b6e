package app.input;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Map;

import app.ui.StateLambda;
import kotlin.collections.MapsKt;

/**
 * One input layer: the screen it routes for, how it treats keys it does not bind (mode), and its
 * priority in JarnInputState's layer stack, where order breaks ties by arrival. attachOwner takes
 * the layer's actions and hints from a KeyBindingRegistry. A layer is active from its creation
 * until it is disposed.
 */
public final class CanvasFolderSheets {
    public final CompanionMode screen;
    public final DialogType mode;
    public final int priority;
    public int order;
    public boolean registered;
    public boolean active = true;
    public Map actions = MapsKt.emptyMap();
    public final MutableState hints = SnapshotStateKt.mutableStateOf(MapsKt.emptyMap(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState tabHints = SnapshotStateKt.mutableStateOf(MapsKt.emptyMap(), SnapshotStateKt.structuralEqualityPolicy());
    public StateLambda resetListener;

    public CanvasFolderSheets(CompanionMode screen, DialogType mode, int priority) {
        this.screen = screen;
        this.mode = mode;
        this.priority = priority;
    }

    /**
     * Binds the registry's actions; every bound action gets a hint entry (null when it shows no
     * hint), and the actions with a hold hint a tab hint entry.
     */
    public final void attachOwner(KeyBindingRegistry owner) {
        this.actions = owner.bindings;
        this.hints.setValue(owner.codes);
        this.tabHints.setValue(owner.pressCodes);
    }
}
