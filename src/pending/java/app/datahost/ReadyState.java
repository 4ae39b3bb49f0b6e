/*
 * Carries a MapFileStore outcome as a StateAction; equality is identity.
 */
package app.datahost;

import app.seldeto.MapFileStore;

/** Update ready state. */
public final class ReadyState implements StateAction {

    public MapFileStore outcome;

}
