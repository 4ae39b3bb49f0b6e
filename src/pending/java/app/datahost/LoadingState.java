/*
 * Carries a SafTreeScanner request as an UpdateStatus; equality is identity.
 */
package app.datahost;

import app.bridge.SafTreeScanner;

public final class LoadingState implements UpdateStatus {

    public SafTreeScanner request;

}
