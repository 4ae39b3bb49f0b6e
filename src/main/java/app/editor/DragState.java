package app.editor;

/**
 * What a press of button A came to on key up: a tap, a hold, or nothing (the hold already fired
 * while the key was down, or no down was seen).
 */
public enum DragState {
    Tap,
    Hold,
    None
}
