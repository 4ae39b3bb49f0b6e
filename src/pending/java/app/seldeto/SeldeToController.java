/*
 * Drives a tour by keeping the current SeldeToState in a Compose MutableState and replacing it on
 * each action. A null state means no tour is showing. next, apply and advance each derive a new
 * state from the current one through setState. markSeen creates the store's file and then installs
 * a fresh state.
 */
package app.seldeto;

import androidx.compose.runtime.MutableState;

import brirevan.helpers.HomeUtils;

public final class SeldeToController {
    public MapFileStore file;
    public MutableState state;

    public final SeldeToState getState() {
        return (SeldeToState) this.state.getValue();
    }

    public final void next() {
        SeldeToState current = getState();
        // When the state is null, next, apply and advance change nothing.
        if (current != null) {
            // At Done, next clears the state and ends the tour. On any step other than Intro that
            // is not practiced yet, it sends a Confirm input instead of moving on. Only Intro or a
            // practiced step goes straight to nextStep.
            if (current.getStep() == TourStep.Done) {
                this.setState(null);
            } else if (current.getStep() != TourStep.Intro && !current.getPracticed()) {
                this.apply(ArrowDirection.Confirm, false);
            } else {
                this.setState(current.nextStep());
            }
        }
    }

    public final void apply(ArrowDirection input, boolean fromScreen) {
        SeldeToState current = getState();
        SeldeToState state;
        if (current != null) {
            // Passes fromScreen to onInput unchanged.
            state = current.onInput(input, fromScreen);
        } else {
            state = null;
        }

        this.setState(state);
    }

    public final void advance() {
        SeldeToState current = getState();
        if (current != null) {
            TourStep step = current.getStep();
            // Replays only steps that have inputs and are not practiced yet; otherwise the state
            // is left as it is.
            if (!step.inputs.isEmpty() && !current.getPracticed()) {
                Iterable inputs = step.inputs;
                // Replays the step's inputs on a fresh state for that step.
                SeldeToState replayed = new SeldeToState(step, 30);
                // Applies each input in list order, with each onInput result feeding the next.
                for (ArrowDirection input : (Iterable<ArrowDirection>) inputs) {
                    replayed = replayed.onInput(input, false);
                }

                this.setState(replayed);
            }
        }
    }

    public final void setState(SeldeToState state) {
        this.state.setValue(state);
    }

    public final void markSeen() {
        MapFileStore store = this.file;

        try {
            // Any throwable from creating the file goes to HomeUtils.wrapFailure, and the state
            // below is still replaced.
            store.file.createNewFile();
        } catch (Throwable e) {
            HomeUtils.wrapFailure(e);
        }

        this.setState(new SeldeToState(null, 31));
    }
}
