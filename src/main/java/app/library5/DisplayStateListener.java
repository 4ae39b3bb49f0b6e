/*
 * Mirrors whether the display showing a view is switched on into a Compose state. It updates the
 * state only on change events for that view's own display and ignores add and remove events.
 */
package app.library5;

import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;

import androidx.compose.runtime.MutableState;

public final class DisplayStateListener implements DisplayManager.DisplayListener {
  public View view;

  public MutableState displayState;

  @Override
  public final void onDisplayAdded(int displayId) {}

  @Override
  public final void onDisplayChanged(int displayId) {
    // view must be non-null when events arrive; a detached view has no display, so the event is
    // skipped.
    final var dispatch = this.view;
    final var display = dispatch.getDisplay();

    if (display != null && displayId == display.getDisplayId()) {
      // The display is read a second time, and a null result here stores false.
      final Display current = dispatch.getDisplay();
      // 2 is Display.STATE_ON
      this.displayState.setValue(current != null && current.getState() == 2);
    }
  }

  @Override
  public final void onDisplayRemoved(int displayId) {}
}
