/*
 * Plain holder pairing a FolderUtils toggle target with an OnboardingState listener.
 */
package app.core2;

import app.launcher.FolderUtils;
import app.launcher.OnboardingState;

public final class CallbackHolder {
    public FolderUtils toggleTarget;
    public OnboardingState listener;
}
