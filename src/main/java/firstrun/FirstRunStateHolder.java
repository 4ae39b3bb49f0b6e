/*
 * Keeps the first-run state in Compose mutable state and moves it forward. Unless skipPersist is
 * set, updateState and advance write the new step's enum name under the "first_run_step"
 * preference whenever the step changes. When advance runs out of steps, it clears the state, sets
 * offersCell to false and marks the run done in SettingsStore.
 */
package firstrun;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import app.settings3.SettingsStore;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class FirstRunStateHolder {
  // Holds the current FirstRunState, or null once the flow is over.
  public MutableState stateCell;

  public MutableState offersCell;

  // When set, step changes are not saved to the preferences.
  public boolean skipPersist;

  public SettingsStore prefs;

  public final FirstRunState currentState() {
    return (FirstRunState) this.stateCell.getValue();
  }

  /**
   * Does nothing while no state is held; transform must return a non-null state, since its step is
   * read right after.
   */
  public final void updateState(Function1 transform) {
    FirstRunState previous = this.currentState();
    if (previous != null) {
      FirstRunState next = (FirstRunState) transform.invoke(previous);
      this.stateCell.setValue(next);
      if (!this.skipPersist) {
        FirstRunStep step = next.step;
        if (step != previous.step) {
          String name = step.name();
          SharedPreferences sharedPreferences = this.prefs.prefs;
          SharedPreferences.Editor editor = sharedPreferences.edit();
          editor.putString("first_run_step", name);
          editor.apply();
        }
      }
    }
  }

  // Move to the next step the path shows, leaving out steps that need the guide or ES-DE when
  // those are not available. Ends the flow when no step is left.
  public final void advance(boolean guideUsable) {
    SettingsStore prefs = this.prefs;
    MutableState stateCell = this.stateCell;
    FirstRunState currentState = this.currentState();
    if (currentState == null) return;
    boolean offersEsde = currentState.offersEsde;
    JarnFirstRunPathKind path = currentState.path;
    FirstRunState jarnFirstRunState;
    if (currentState.confirmingSkip) {
      // Answering the skip confirmation only clears confirmingSkip (mask 61); the step stays.
      jarnFirstRunState = FirstRunState.copy(currentState, false, 0, false, 61);
    } else {
      ArrayList visible = FirstRunSteps.visibleSteps(guideUsable, path, offersEsde);
      // The step is first moved to a visible one, then the one after it is taken. For visible
      // [Ready, Look, Done] and step Look, indexOf gives 1, position is 2 and the next step is
      // Done. From Done, position 3 is past the end, getOrNull yields null and the flow ends.
      int position = visible.indexOf(currentState.withNextStep(guideUsable).step) + 1;
      FirstRunStep nextStep = (FirstRunStep) CollectionsKt.getOrNull(visible, position);
      jarnFirstRunState = nextStep == null ? null : new FirstRunState(nextStep, path, offersEsde, 14);
    }
    if (jarnFirstRunState == null) {
      stateCell.setValue(null);
      this.offersCell.setValue(Boolean.FALSE);
      // A run that skipped persistence also skips marking the run done, and the flag is cleared
      // for the next run.
      if (this.skipPersist) {
        this.skipPersist = false;
        return;
      }
      prefs.markFirstRunDone();
      return;
    }
    FirstRunState previous = this.currentState();
    if (previous != null) {
      stateCell.setValue(jarnFirstRunState);
      if (!this.skipPersist) {
        FirstRunStep step = jarnFirstRunState.step;
        if (step != previous.step) {
          String name = step.name();
          SharedPreferences sharedPreferences = prefs.prefs;
          SharedPreferences.Editor editor = sharedPreferences.edit();
          editor.putString("first_run_step", name);
          editor.apply();
        }
      }
    }
  }
}
