package app.canvas2;

import javax.inject.Provider;

/**
 * Holds the pending-list store, a provider and a scope; it has no behaviour of its own.
 */
public final class PendingStoreHolder {
   public PendingListStore store;
   public Provider provider;
   public uc.y_2 scope;
}
