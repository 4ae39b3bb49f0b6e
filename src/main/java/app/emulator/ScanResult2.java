package app.emulator;

/**
 * Why a ROM scan could not use a game: emulator not installed, unreadable ROM, or an unknown error.
 */
public interface ScanResult2 {
}
