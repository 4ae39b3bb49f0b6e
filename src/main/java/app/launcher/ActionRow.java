package app.launcher;

/**
 * The what's-new row OnboardingState holds beside the update checker. No file reads a member of
 * it, so it has none.
 */
public final class ActionRow {
}
