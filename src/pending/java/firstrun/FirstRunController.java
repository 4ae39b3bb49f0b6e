/*
 * Connects the first-run state holder to the home screen host. onStepFinished and goBack advance
 * the holder and call completeRun once its state becomes null. requestSwitch applies a step's
 * switch as a state transform, and restartFlow restarts the tutorial. completeRun returns the host
 * to the Systems section of the library stage and saves focus.
 */
package firstrun;

import actions.JarnFirstRunActions;
import async.TaskScope;
import callbacks.BooleanCallback;
import focus.HeroHints;
import home.HomeNodeRootStore;
import home.HomeSection;
import home.SearchStageState;
import app.library5.ContinuePlaying;
import app.library5.LibraryThemeListDefaults;
import app.library5.ShelfViewState;
import app.ui2.FocusRequesterFactory;
import stage.StageStates;

import java.lang.invoke.VarHandle;

// Moves the first-run flow between steps and finishes it.
public final class FirstRunController {
  public JarnFirstRunActions actions;
  public HomeNodeRootStore host;
  public FirstRunStateHolder store;
  // Asked on the Esde step; when it returns true the press is consumed.
  public BooleanCallback dismissIfBlank;

  public final void onStepFinished(FirstRunStep step) {
    FirstRunStateHolder store = this.store;
    boolean tutorialAvailable = this.host.state().isTutorialAvailable();
    FirstRunState currentState = store.currentState();
    // Only the current step moves the flow, so a finish reported for another step is ignored; the
    // completion check below still runs either way.
    if ((currentState != null ? currentState.step : null) == step) {
      store.advance(tutorialAvailable);
    }
    if (store.currentState() == null) {
      this.completeRun();
    }
  }

  public final void completeRun() {
    HeroHints.placementHint.setValue(null);
    HomeNodeRootStore host = this.host;
    host.changed = true;
    SearchStageState current = host.state();
    host.setState(SearchStageState.copy(StageStates.withStageLibrary(current), null, null, HomeSection.Systems, null, false, false, null, false, false, false, null, null, null, false, 16379));
    FocusRequesterFactory.save(host, (TaskScope) host.scope);
    ShelfViewState shelves = LibraryThemeListDefaults.defaults;
    // The continue row is shown only when the focused shelf entity is a ContinuePlaying item.
    if (shelves.current().focusedEntity() instanceof ContinuePlaying) {
      shelves.continueVisible.setValue(Boolean.TRUE);
    }
  }

  // Starts the switch the current step teaches, unless a skip is being confirmed.
  public final void requestSwitch(FirstRunEntry entry, int direction) {
    FirstRunStateHolder store = this.store;
    FirstRunState currentState = store.currentState();
    if (currentState == null) {
      return;
    }
    FirstRunStep step = currentState.step;
    if (step.entry != entry) {
      return;
    }
    boolean confirmingSkip = currentState.confirmingSkip;
    if (confirmingSkip) {
      return;
    }
    // For SwitchScreen, an unpracticed step first restarts the tutorial through restartFlow, then
    // the switch is applied below.
    if (entry == FirstRunEntry.SwitchScreen) {
      boolean practiced = currentState.practiced;
      if (!practiced) {
        this.restartFlow();
      }
    }
    androidx.compose.runtime.snapshots.d_2 transform = new androidx.compose.runtime.snapshots.d_2(8);
    transform.d = entry;
    transform.c = direction;
    // The fence keeps the writes to transform's fields ordered before the stores that follow, so
    // code reading the published transform sees entry and direction.
    VarHandle.storeStoreFence();
    store.updateState(transform);
  }

  // Runs the current step's switch if it has not been practiced yet, otherwise advances the flow.
  // On the Esde step the press is consumed when dismissIfBlank returns true.
  public final void goBack() {
    FirstRunStateHolder store = this.store;
    FirstRunState currentState = store.currentState();
    if (currentState == null) {
      return;
    }
    boolean confirmingSkip = currentState.confirmingSkip;
    FirstRunStep step = currentState.step;
    // dismissIfBlank is not consulted while a skip is being confirmed.
    if (step == FirstRunStep.Esde) {
      if (!confirmingSkip) {
        boolean flag = (Boolean) this.dismissIfBlank.invoke();
        if (flag) {
          return;
        }
      }
    }
    FirstRunEntry entry = step.entry;
    // On an unpracticed step, a back press runs the step's switch forward (direction 1) instead of
    // leaving the step.
    if (!confirmingSkip && entry != null) {
      boolean practiced = currentState.practiced;
      if (!practiced) {
        this.requestSwitch(entry, 1);
        return;
      }
    }
    boolean tutorialAvailable = this.host.state().isTutorialAvailable();
    // When confirmingSkip is set, advance only clears it, so the state stays non-null and
    // completeRun is not called.
    store.advance(tutorialAvailable);
    if (store.currentState() == null) {
      this.completeRun();
    }
  }

  public final void restartFlow() {
    HomeNodeRootStore host = this.host;
    // Does nothing when the tutorial is unavailable.
    if (host.state().isTutorialAvailable()) {
      host.changed = true;
      SearchStageState current = host.state();
      host.setState(current.restartTutorial());
      FocusRequesterFactory.save(host, (TaskScope) host.scope);
    }
  }
}
