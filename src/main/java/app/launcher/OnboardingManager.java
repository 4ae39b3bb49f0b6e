package app.launcher;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Holds the onboarding wizard state.
 */
public final class OnboardingManager {
	public SharedPreferences prefs;

	public MutableStateFlow showWizardState;

	/**
	 * This class only holds fields; it has no logic of its own.
	 */
	public StateFlow showWizard;
}
