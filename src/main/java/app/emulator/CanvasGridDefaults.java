package app.emulator;

/**
 * The result of looking up an emulator for a system and label: a {@link FoundChoice}, or one of
 * the failure results {@link LaunchResolver#resolveLaunch} turns into skips.
 */
public interface CanvasGridDefaults {
}
