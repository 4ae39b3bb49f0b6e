/*
 * Wraps an untyped state holder so callers can read and write a Boolean active flag through a
 * Compose MutableState.
 */
package app.bridge;

import androidx.compose.runtime.MutableState;

import app.theme5.ThemeRect;
import app.theme5.ThemeSource;

public final class ActionModeBridge {
    public Object state;
    public Object lock;

    public ActionModeBridge(ThemeSource themeSource, ThemeRect themeRect) {
        this.state = themeRect;
        this.lock = themeSource;
    }

    /**
     * Both accessors expect state to hold a MutableState of Boolean; any other object there fails
     * the cast when they are called.
     */
    public boolean isActive() {
        return ((Boolean) ((MutableState) this.state).getValue()).booleanValue();
    }

    public void setActive(boolean flag) {
        ((MutableState) this.state).setValue(Boolean.valueOf(flag));
    }

    public ActionModeBridge() {
    }
}
