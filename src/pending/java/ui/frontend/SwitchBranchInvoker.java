/*
 * One Function1 class serving many small lambdas that each capture a single boolean. variant picks
 * what that boolean is applied to: an Integer, an immutable state object that is copied with one
 * field replaced, or a Compose receiver. The Compose receivers are focus properties, semantics, a
 * graphics layer or a disposable-effect scope. State objects come back as new copies, and
 * receivers are changed in place with Unit returned.
 */
package ui.frontend;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchBranchInvoker implements Function1 {
    /**
     * The only captured value. Each case reads it under its own local name.
     */
    public boolean flag;
    public final int variant;

    public SwitchBranchInvoker(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0: {
                boolean negated = flag;
                int value = (int) o;

                // True keeps the input and false negates it. For example, 3 gives 3 when flag is
                // true and -3 when false.
                return negated ? value : -value;
            }
            case 1: {
                boolean pixelating = flag;
                app.settings3.SettingsState state = (app.settings3.SettingsState) o;
                state.getClass();
                // Mask -536870913 has every bit set except bit 29. So only the thirtieth field
                // takes pixelating and the others keep their current values. The second mask, 255,
                // keeps all eight remaining fields.
                return app.settings3.SettingsState.copy$default(state, 0.0F, 0.0F, false, false, null, false, false, null, null, null, null, false, false, false, false, false, false, false, false, false, null, false, false, false, null, false, null, null, null, pixelating, null, null, null, null, false, null, false, false, false, false, -536870913, 255, null);
            }
            case 2: {
                boolean focusable = flag;
                androidx.compose.ui.focus.FocusProperties props = (androidx.compose.ui.focus.FocusProperties) o;
                props.getClass();
                // Cases 2, 11 and 13 all set canFocus to the flag this same way.
                props.setCanFocus(focusable);

                return Unit.INSTANCE;
            }
            case 3: {
                boolean selected = flag;
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) o;
                receiver.getClass();
                // Marks the node's selected semantics from the flag.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setSelected(receiver, selected);

                return Unit.INSTANCE;
            }
            case 4: {
                boolean collapsed = flag;
                app.theme5.Shelf shelf = (app.theme5.Shelf) o;
                shelf.getClass();
                // Mask 262079 is the 18-bit all-ones value with bit 6 cleared, so only the seventh
                // field takes collapsed.
                return app.theme5.Shelf.copy$default(shelf, null, null, null, 0, 0, 0.0F, collapsed, null, null, null, null, null, null, null, null, false, null, null, 262079, null);
            }
            case 5: {
                boolean collapsed = flag;
                app.theme5.Grid grid = (app.theme5.Grid) o;
                grid.getClass();

                // Mask 4063 is 4095 with bit 5 cleared, so of twelve fields only the sixth takes
                // collapsed.
                return app.theme5.Grid.copy$default(grid, null, null, 0, 0.0F, 0.0F, collapsed, null, null, null, null, null, false, 4063, null);
            }
            case 6: {
                boolean showOverlay = flag;
                app.theme5.ViewSpec spec = (app.theme5.ViewSpec) o;
                spec.getClass();
                // Mask 3 keeps the first two fields and replaces the third. It becomes a patch
                // built with all default fields when the flag is true, or null when false.
                return app.theme5.ViewSpec.copy$default(spec, null, null, showOverlay ? new app.theme5.ThemeViewPatch(new app.theme5.ThemePrimaryPatch(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null), null, null, 6, null) : null, 3, null);
            }
            case 7: {
                boolean enable = flag;
                androidx.compose.ui.semantics.SemanticsPropertyReceiver ctx = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) o;
                ctx.getClass();
                // Disabled semantics is added only when the flag is false; true leaves the node
                // unchanged.
                if (!enable) {
                    androidx.compose.ui.semantics.SemanticsPropertiesKt.disabled(ctx);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                boolean junkShown = flag;
                firstrun.FirstRunState s = (firstrun.FirstRunState) o;
                s.getClass();
                // While a skip is being confirmed, going back only returns the adjusted copy and
                // does not move to another step.
                boolean succeed = s.confirmingSkip;
                if (succeed) {
                    return firstrun.FirstRunState.copy(s, false, 0, false, 61);
                }
                boolean offersEsde = s.offersEsde;
                firstrun.JarnFirstRunPathKind chosenPath = s.path;
                firstrun.FirstRunSteps firstRunSteps = firstrun.FirstRunSteps.INSTANCE;
                firstRunSteps.getClass();
                // Builds the visible step list from the flag, the chosen path and offersEsde, so
                // this works with the same list the forward path uses.
                java.util.ArrayList steps = firstrun.FirstRunSteps.visibleSteps(junkShown, chosenPath, offersEsde);
                // Finds where the next-step state would land.
                int idx = steps.indexOf(s.withNextStep(junkShown).step);
                // Steps one position back from that step. For example, in steps [A, B, C] with a
                // next step of C at index 2, the result is at B. An index of 0 or -1 cannot go
                // back, so a copy with true as its first argument is returned instead.
                return idx > 0 ? new firstrun.FirstRunState((firstrun.FirstRunStep) steps.get(idx - 1), chosenPath, offersEsde, 14) : firstrun.FirstRunState.copy(s, true, 0, false, 61);
            }
            case 9: {
                boolean junkShown = flag;
                firstrun.FirstRunState state = (firstrun.FirstRunState) o;
                state.getClass();
                // Only a finished Arrival path is redirected. Any other state is returned as it
                // is.
                if (state.path == firstrun.JarnFirstRunPathKind.Arrival && state.step == firstrun.FirstRunStep.Done) {
                    firstrun.FirstRunSteps firstRunSteps = firstrun.FirstRunSteps.INSTANCE;
                    firstrun.JarnFirstRunPathKind path = firstrun.JarnFirstRunPathKind.ArrivalLessons;
                    firstRunSteps.getClass();
                    // Lists steps for the ArrivalLessons path with offersEsde false, regardless of
                    // the state's own value.
                    java.util.ArrayList steps = firstrun.FirstRunSteps.visibleSteps(junkShown, path, false);
                    // Jumps to the step right after Look. If Look is not in the list, indexOf
                    // gives -1 and this picks the first step.
                    firstrun.FirstRunStep next = (firstrun.FirstRunStep) steps.get(steps.indexOf(firstrun.FirstRunStep.Look) + 1);
                    state = new firstrun.FirstRunState(next, path, state.offersEsde, 14);
                }
                return state;
            }
            case 10: {
                boolean available = flag;
                androidx.compose.ui.graphics.GraphicsLayerScope scope = (androidx.compose.ui.graphics.GraphicsLayerScope) o;
                scope.getClass();
                // Full opacity when the flag is true, 0.35 alpha when false.
                scope.setAlpha(available ? 1.0f : 0.35f);
                return Unit.INSTANCE;
            }
            case 11: {
                boolean focusable = flag;
                androidx.compose.ui.focus.FocusProperties props = (androidx.compose.ui.focus.FocusProperties) o;
                props.getClass();
                props.setCanFocus(focusable);

                return Unit.INSTANCE;
            }
            case 12: {
                boolean showText = flag;
                androidx.compose.ui.graphics.GraphicsLayerScope scope = (androidx.compose.ui.graphics.GraphicsLayerScope) o;
                scope.getClass();
                // Same pattern as case 10 with a lighter fade: 0.7 alpha when the flag is false.
                scope.setAlpha(showText ? 1.0f : 0.7f);
                return Unit.INSTANCE;
            }
            case 13: {
                boolean focusable = flag;
                androidx.compose.ui.focus.FocusProperties callback = (androidx.compose.ui.focus.FocusProperties) o;
                callback.getClass();
                callback.setCanFocus(focusable);
                return Unit.INSTANCE;
            }
            // Every variant above 13 or below 0 lands here.
            default: {
                boolean expanded = flag;
                androidx.compose.runtime.DisposableEffectScope scope = (androidx.compose.runtime.DisposableEffectScope) o;
                scope.getClass();
                app.library5.TransientFlags flags = app.library5.TransientFlags.INSTANCE;
                androidx.compose.runtime.MutableState pending = app.library5.TransientFlags.INSTANCE.getPending();

                Boolean value = expanded;
                // pending always mirrors the flag.
                pending.setValue(value);
                // visible is cleared only when the flag is false; a true flag leaves it as it was.
                if (!expanded) {
                    androidx.compose.runtime.MutableState visible = app.library5.TransientFlags.INSTANCE.getVisible();
                    visible.setValue(false);
                }
                // Returns the disposer that Compose runs when this effect leaves composition.
                return new app.library5.EffectDisposer(3);
            }
        }
    }
}
