package app.refresh.indicator;

/**
 * The feel of a canvas haptic pulse, as app.canvas.HapticPulse uses it: a firm one when an item
 * is grabbed, a light tick for the other steps of a drag.
 */
public enum HapticKind {
    Grab,
    Tick
}
