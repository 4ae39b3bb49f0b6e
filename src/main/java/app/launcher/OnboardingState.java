/*
 * Holds an update checker and an action row, nothing more.
 */
package app.launcher;

import app.actions.UpdateChecker;

public final class OnboardingState {
  public UpdateChecker appUpdateManager;
  public ActionRow whatsNew;
  }
