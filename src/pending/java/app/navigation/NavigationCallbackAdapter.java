/*
 * Forwards each ChooserViewModel callback to the receiver in handler: active, stop and cancel go
 * to the matching hooks, and an event is first wrapped in a BackEventInfo.
 */
package app.navigation;

import backpress.BackEventInfo;

import navevent.CardLayout;
import navevent.ChooserViewModel;

public final class NavigationCallbackAdapter extends ChooserViewModel {

  /**
   * Must be set before any callback arrives. The NavigationReceiver(CommonKt) constructor sets it.
   */
  public NavigationReceiver handler;

  public NavigationCallbackAdapter() {
  }

  @Override
  public void handleActive() {
    handler.onActive();
  }

  @Override
  public void handleStop() {
    handler.onStop();
  }

  @Override
  public void handleEvent(CardLayout navigationEvent) {
    handler.onEvent(new BackEventInfo(navigationEvent));
  }

  @Override
  public void handleCancel(CardLayout navigationEvent) {
    NavigationReceiver navigationHandler = handler;
    navigationHandler.onCancel();
  }
}
