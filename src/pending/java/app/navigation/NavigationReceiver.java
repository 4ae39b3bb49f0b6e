/*
 * Base whose two Object fields change meaning with the constructor used. The CommonKt form puts an
 * ActionCallbackHolder in receiverState and a disabled NavigationCallbackAdapter in host, for back
 * handling. The Context form keeps the context in receiverState for menu wrapping, and host later
 * becomes a Measurable2 cache. The Color2 form keeps it in host for broadcast registration, and
 * receiverState later holds a CommandPanelReceiver. isReady, register, unregister and wrapMenuItem
 * cast the fields to the types of one role, so calling them on another role fails those casts.
 */
package app.navigation;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import app.collect.Measurable2;
import app.commandpanel.CommandPanelReceiver;
import app.compat.Color2;
import app.library.CommonKt;
import app.nodes.LetterTab;

import backpress.ActionCallbackHolder;
import backpress.BackEventInfo;

import java.lang.invoke.VarHandle;

import menu.AppDrawerFabContentLambda;

/**
 * Shared base for back handling, broadcast receiver registration and menu item wrapping.
 * The two state fields hold whatever the role chosen by the constructor needs.
 */
public abstract class NavigationReceiver {

  public Object receiverState;
  public Object host;

  /**
   * True only when both the holder and the adapter are enabled. The adapter starts disabled in the
   * CommonKt constructor.
   */
  public boolean isReady() {
    return ((ActionCallbackHolder) receiverState).enabled && ((NavigationCallbackAdapter) host).enabled;
  }

  public void onActive() {
  }

  public void onEvent(BackEventInfo action) {
  }

  public abstract void onStop();

  public void onCancel() {
  }

  public abstract int getPriority();

  public abstract void onDestroy();

  /*
   * Actions the receiver listens for; an empty filter skips registration.
   */

  public abstract IntentFilter createIntentFilter();

  public void register() {
    // Dropping any earlier registration first means a repeated register replaces it. An empty
    // filter therefore leaves nothing registered at all.
    unregister();
    IntentFilter filter = createIntentFilter();
    if (filter.countActions() == 0) {
      return;
    }

    // unregister has just nulled this field, so a new receiver is made for each registration.
    if (receiverState == null) {
      receiverState = new CommandPanelReceiver(this, 2);
    }
    ((Color2) host).context.registerReceiver((CommandPanelReceiver) receiverState, filter);
  }

  public void unregister() {
    CommandPanelReceiver receiver = (CommandPanelReceiver) receiverState;
    if (receiver != null) {
      try {
        ((Color2) host).context.unregisterReceiver(receiver);
      } catch (IllegalArgumentException e) {
        // Ignore - receiver was not registered
      }
      // Nulling the field makes a second unregister a no-op and forces register to create a new
      // receiver.
      receiverState = null;
    }
  }

  /**
   * Only AppDrawerFabContentLambda items are wrapped. The cache in host is keyed by the original
   * item, so the same item always returns the same wrapper. Any other item is returned unchanged.
   */
  public MenuItem wrapMenuItem(MenuItem original) {
    if (original instanceof AppDrawerFabContentLambda) {
      AppDrawerFabContentLambda composeDrawerMenuItem = (AppDrawerFabContentLambda) original;
      if (host == null) {
        host = new Measurable2(0);
      }
      MenuItem wrapper = (MenuItem) ((Measurable2) host).get(composeDrawerMenuItem);
      if (wrapper == null) {
        wrapper = new LetterTab((Context) receiverState, composeDrawerMenuItem);
        ((Measurable2) host).put(composeDrawerMenuItem, wrapper);
      }
      return wrapper;
    }

    return original;
  }

  public NavigationReceiver(CommonKt owner) {
    this.receiverState = new ActionCallbackHolder(this, 1);

    NavigationCallbackAdapter navigationCallbackAdapter = new NavigationCallbackAdapter();
    navigationCallbackAdapter.handler = this;
    navigationCallbackAdapter.owner = owner;
    navigationCallbackAdapter.enabled = false;

    // The adapter's fields are written before the fence, so a thread that reads host sees the
    // adapter fully initialised.
    VarHandle.storeStoreFence();

    this.host = navigationCallbackAdapter;
  }

  public NavigationReceiver(Context context) {
    receiverState = context;
  }

  public NavigationReceiver(Color2 disposable) {
    this.host = disposable;
  }
}
