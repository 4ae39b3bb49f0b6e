/*
 * Static credential check built on StringChecks.isBlank, applied to two literal strings.
 */
package app.library3;

import app.text.StringChecks;

public final class ScrapeValidator {
    public static boolean hasCredentials() {
        return !StringChecks.isBlank("") && !StringChecks.isBlank("");
    }
}
