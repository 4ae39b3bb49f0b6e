/*
 * Plain holder grouping a PendingListStore, a Provider and a CoroutineScope.
 */
package app.canvas2;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class PendingStoreHolder {
   public PendingListStore store;
   public Provider provider;
   public CoroutineScope scope;
}
