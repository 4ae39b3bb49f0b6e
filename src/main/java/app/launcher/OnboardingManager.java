/*
 * Keeps onboarding flags; the canvas walkthrough flag is loaded from prefs into a flow on first
 * access, and marking it done writes true to prefs and to that same flow.
 */
package app.launcher;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the onboarding wizard state.
 */
public final class OnboardingManager {
	public SharedPreferences prefs;

	public MutableStateFlow showWizardState;

	public StateFlow showWizard;

	private MutableStateFlow<Boolean> canvasOnboardingCompleted;

	/** Whether the canvas page's walkthrough is done, as stored in prefs. */
	public StateFlow<Boolean> getCanvasOnboardingCompleted() {
		// Created on the first call only; markCanvasOnboardingCompleted goes through this getter,
		// so the flow exists before its value is set.
		if (canvasOnboardingCompleted == null) {
			canvasOnboardingCompleted = StateFlowKt.MutableStateFlow(prefs.getBoolean("canvas_onboarding_completed", false));
		}
		return canvasOnboardingCompleted;
	}

	public void markCanvasOnboardingCompleted() {
		prefs.edit().putBoolean("canvas_onboarding_completed", true).apply();
		((MutableStateFlow<Boolean>) getCanvasOnboardingCompleted()).setValue(Boolean.TRUE);
	}
}
