/*
 * Routes input for a set of screens through a snapshot list of layers stacked over a fixed passive
 * base layer; each layer is tied to a screen and a dialog mode and carries hints and actions.
 * resolveAction walks the layers from the top to find which layer owns an action, or whether a
 * non-passive layer blocks it. route turns that answer into a ChipResult for a key press. Changing
 * screens resets the two callback holders and the hint builder, handing a fresh builder to the
 * topmost listener. The screen lives in snapshot MutableState, so Compose readers recompose when
 * it changes.
 */
package app.input;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Map;

import app.ui.StateLambda;

public final class JarnInputState {
    public MutableState<CompanionMode> screenState;
    /**
     * Layers are kept in stacking order: the last index is the top, and every search walks down
     * from it.
     */
    public SnapshotStateList<CanvasFolderSheets> layers;
    /**
     * Consulted for an action only after every layer on the list has been passed.
     */
    public CanvasFolderSheets baseLayer;
    public HashMap boundActions;
    public long timestamp;
    public int nextOrder;
    public boolean active;
    public ActionCallbackHolder deckState;
    public ActionCallbackHolder secondaryState;
    public InputHints hintBuilder;
    public boolean dirty;
    /**
     * Maps a tab to the screen its switch leads to, as the hint bar reads it.
     */
    public Function1 onInput;
    /** Whether the Now tab's UI is shown, as NowHiddenUiInput reports it (false when it leaves). */
    public boolean uiVisible;

    /**
     * A screen's input state as it starts: the stage's screen, no layers over the passive base
     * layer, no bound actions, both screens' callbacks at their initial state and no hints.
     */
    public JarnInputState() {
        this.screenState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(CompanionMode.Stage,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.layers = new SnapshotStateList<>();
        this.baseLayer = new CanvasFolderSheets(CompanionMode.Stage, DialogType.Passive, 0);
        this.boundActions = new HashMap();
        this.deckState = new ActionCallbackHolder();
        this.secondaryState = new ActionCallbackHolder();
        this.hintBuilder = new InputHints();
    }

    public final void setUiVisibilityFlag(boolean visible) {
        this.uiVisible = visible;
    }

    /**
     * The reset runs before the new value is stored, so findTopLayer inside it still sees the
     * outgoing screen and hands the fresh hint builder to that screen's listener. Setting the same
     * screen again resets nothing.
     */
    public final void setScreen(CompanionMode screen) {
        if (screen != getScreen()) {
            resetHints();
        }
        this.screenState.setValue(screen);
    }

    /**
     * True when the action resolves to a layer whose hints map holds the key with no label.
     * resolveAction only needs the key to be present, so an entry mapped to null counts as bound
     * without a hint, while an absent key means not bound at all.
     */
    public final boolean isBoundWithoutHint(CompanionMode screen, ActionType action) {
        BannerKind resolution = resolveAction(screen, action);
        boolean resolved = resolution instanceof ArtType;
        Integer hintRes = null;
        ArtType match;
        if (resolved) {
            match = (ArtType) resolution;
        } else {
            match = null;
        }
        if (match != null) {
            CanvasFolderSheets layer = match.layer;
            if (layer != null) {
                Map hints = (Map) layer.hints.getValue();
                if (hints != null) {
                    hintRes = (Integer) hints.get(action);
                }
            }
        }
        return hintRes == null && resolveAction(screen, action) instanceof ArtType;
    }

    /**
     * Both callback holders go back to INITIAL on every call. The builder is replaced and the
     * listener told only when one of its halves holds something, so a second reset in a row does
     * nothing more.
     */
    public final void resetHints() {
        CallbackState initial = this.deckState.state = CallbackState.INITIAL;
        this.secondaryState.state = initial;
        InputHints current = this.hintBuilder;
        if (current.first.isCleared() && current.second.isCleared()) {
            return;
        }
        this.hintBuilder = new InputHints();
        CanvasFolderSheets layer = findTopLayer();
        if (layer != null) {
            StateLambda listener = layer.resetListener;
            if (listener != null) {
                listener.invoke(this.hintBuilder);
            }
        }
    }

    public final CompanionMode getScreen() {
        return this.screenState.getValue();
    }

    /**
     * Only non-passive layers on the given screen count; an empty list gives false.
     */
    public final boolean hasActiveLayer(CompanionMode screen) {
        SnapshotStateList<CanvasFolderSheets> snapshotStateList = this.layers;
        if (snapshotStateList == null || !snapshotStateList.isEmpty()) {
            for (CanvasFolderSheets layer : snapshotStateList) {
                if (layer.screen == screen && layer.mode != DialogType.Passive) {
                    return true;
                }
            }
        }
        return false;
    }

    // Searches the layers from the top down and falls back to the base layer.
    public final BannerKind resolveAction(CompanionMode screen, ActionType action) {
        CanvasFolderSheets base = this.baseLayer;
        SnapshotStateList<CanvasFolderSheets> snapshotStateList = this.layers;
        int index = snapshotStateList.size() - 1;
        BannerContent unresolved = BannerContent.INSTANCE;
        if (index >= 0) {
            while (true) {
                int next = index - 1;
                CanvasFolderSheets layer = snapshotStateList.get(index);
                CompanionMode layerScreen = layer.screen;
                DialogType mode = layer.mode;
                if (layerScreen == screen) {
                    // A layer on the requested screen claims the action when its hints map has the
                    // key, even with a null label; layers on other screens are passed over.
                    if (((Map) layer.hints.getValue()).containsKey(action)) {
                        ArtType match = new ArtType();
                        match.layer = layer;
                        VarHandle.storeStoreFence();
                        return match;
                    }
                    // A non-passive layer without the action ends the search: a global action may
                    // still reach the base layer, and any other is blocked with that layer's mode.
                    // Passive layers let the search go on downward. For example, a passive layer
                    // above a Capture layer on the same screen passes an unknown action down,
                    // where it is blocked with Capture.
                    if (mode != DialogType.Passive) {
                        if (action.isGlobal()) {
                            if (((Map) base.hints.getValue()).containsKey(action)) {
                                ArtType match = new ArtType();
                                match.layer = base;
                                return match;
                            }
                            return unresolved;
                        }
                        JarnInputBlocked blocked = new JarnInputBlocked();
                        blocked.mode = mode;
                        VarHandle.storeStoreFence();
                        return blocked;
                    }
                }
                if (next < 0) {
                    break;
                }
                index = next;
            }
        }
        if (((Map) base.hints.getValue()).containsKey(action)) {
            ArtType match = new ArtType();
            match.layer = base;
            return match;
        }
        return unresolved;
    }

    /**
     * Yields a CompanionItem for the layer when its binding has an action and the binding's hint,
     * if present, returns true. Yields BoundsUtils when such a layer has no action and isn't
     * Capture. A blocked key gives BoundsUtils if it is consumable and the blocking mode isn't
     * Capture. An unresolved key gives ArtworkType for Back on Deck and BoundsUtils if consumable.
     * Every other case, including a hint returning false, ends in ComposeItemHolder.
     */
    public final ChipResult route(ActionType key) {
        BannerKind rendererMode = resolveAction(getScreen(), key);
        boolean resolved = rendererMode instanceof ArtType;
        Function0 noAction = null;
        if (resolved) {
            CanvasFolderSheets layer = ((ArtType) rendererMode).layer;
            KeyBinding binding = (KeyBinding) layer.actions.get(key);
            Function0 enabled;
            if (binding == null || (enabled = binding.hint) == null || (Boolean) enabled.invoke()) {
                KeyBinding binding2 = (KeyBinding) layer.actions.get(key);
                if ((binding2 != null ? binding2.action : noAction) != null) {
                    CompanionItem item = new CompanionItem();
                    item.layer = layer;
                    VarHandle.storeStoreFence();
                    return item;
                }
                if (layer.mode != DialogType.Capture) {
                    return BoundsUtils.INSTANCE;
                }
            }
        } else if (rendererMode instanceof JarnInputBlocked) {
            if (key.consumable && ((JarnInputBlocked) rendererMode).mode != DialogType.Capture) {
                return BoundsUtils.INSTANCE;
            }
        } else {
            if (!rendererMode.equals(BannerContent.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            CompanionMode screen = getScreen();
            if (key == ActionType.Back && screen == CompanionMode.Deck) {
                return ArtworkType.INSTANCE;
            }
            if (key.consumable) {
                return BoundsUtils.INSTANCE;
            }
        }
        return ComposeItemHolder.INSTANCE;
    }

    // Topmost layer on the current screen with a reset listener, unless a non-passive layer without one lies above it.
    public final CanvasFolderSheets findTopLayer() {
        SnapshotStateList<CanvasFolderSheets> snapshotStateList = this.layers;
        int index = snapshotStateList.size() - 1;
        if (index >= 0) {
            while (true) {
                int next = index - 1;
                CanvasFolderSheets layer = snapshotStateList.get(index);
                if (layer.screen == getScreen()) {
                    if (layer.resetListener != null) {
                        return layer;
                    }
                    // A passive layer without a listener is passed over, and layers on other
                    // screens are ignored.
                    if (layer.mode != DialogType.Passive) {
                        return null;
                    }
                }
                if (next < 0) {
                    return null;
                }
                index = next;
            }
        }
        return null;
    }
}
