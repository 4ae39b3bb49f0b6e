package app.dranenor;

import java.util.ArrayList;

import app.nodes.ComposeHelpers;

/**
 * Accumulated touch gesture state for a single pointer.
 */
public final class TouchPoint {

    public long id;
    public boolean pressed;
    public TouchSample current;
    public ArrayList history;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TouchPoint)) return false;

        TouchPoint other = (TouchPoint) obj;
        // current and history must be non-null here and in hashCode, or the call throws
        // NullPointerException. history is compared element by element through List.equals.
        return id == other.id
                && pressed == other.pressed
                && current.equals(other.current)
                && history.equals(other.history);
    }

    @Override
    public int hashCode() {
        // The id hash times 31 is combined with pressed, and then current and history are folded
        // in the same way.
        int result = ComposeHelpers.combineBooleanHash(Long.hashCode(id) * 31, 31, pressed);
        result = (current.hashCode() + result) * 31;
        return history.hashCode() + result;
    }

    @Override
    public String toString() {
        return "JarnTouchPoint(id=" + id
                + ", pressed=" + pressed
                + ", current=" + current
                + ", history=" + history + ")";
    }
}
