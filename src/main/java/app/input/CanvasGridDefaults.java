package app.input;

import java.util.Arrays;
import java.util.List;

import app.editor.DrawerState;

/**
 * A pair of tab actions that switches between screens, as the hint bar uses it
 * ({@code JarnInputComposeKt.JarnScreenHintBar}): when both actions of a pair are bound without a
 * hint of their own, the bar shows one "tabs" caption on the pair's button.
 */
public enum CanvasGridDefaults {
    Tabs(ActionType.TabPrevious, ActionType.TabNext, DrawerState.L1R1);

    public static final List<CanvasGridDefaults> entries = Arrays.asList(values());

    public final ActionType firstAction;
    public final ActionType secondAction;
    public final DrawerState button;

    CanvasGridDefaults(ActionType firstAction, ActionType secondAction, DrawerState button) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.button = button;
    }
}
