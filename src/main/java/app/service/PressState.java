/*
 * Press flags that PressTimeoutRunnable reads, sets and clears when a timeout fires.
 */
package app.service;

public final class PressState {
    public boolean longPressPending;
    public boolean singlePressPending;
    public boolean longPressFired;
}
