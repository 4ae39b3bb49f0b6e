package app.launcher;

import android.content.SharedPreferences;

import h9.e0_2;
import h9.s0_2;

/**
 * Holds the onboarding wizard state.
 */
public final class OnboardingManager {
	public SharedPreferences prefs;

	public s0_2 showWizardState;

	/**
	 * This class only holds fields; it has no logic of its own.
	 */
	public e0_2 showWizard;
}
