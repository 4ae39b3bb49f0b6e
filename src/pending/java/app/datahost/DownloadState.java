/*
 * Carries a SafTreeScanner request as a StateAction; equality is identity.
 */
package app.datahost;

import app.bridge.SafTreeScanner;

public final class DownloadState implements StateAction {

    public SafTreeScanner request;

}
