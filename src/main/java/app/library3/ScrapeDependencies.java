/*
 * Bundles the collaborators a scrape needs and decides from the raw response text whether a login
 * or key check succeeded. Each check parses the body as JSON and maps any parse failure to false
 * instead of throwing.
 */
package app.library3;

import app.json.JsonCodec;
import app.net.TokenSource;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScrapeDependencies {
    public final TokenSource tokenSource;
    public final JsonCodec httpClient;
    public final ChipResult screenScraperKinds;
    public final ChipResult steamGridDbKinds;
    public final ScrapeValidator validator;
    public final CredentialsStore credentials;

    public ScrapeDependencies(TokenSource tokenSource, JsonCodec httpClient, ChipResult screenScraperKinds, ChipResult steamGridDbKinds, ScrapeValidator validator, CredentialsStore credentials) {
        this.tokenSource = tokenSource;
        this.httpClient = httpClient;
        this.screenScraperKinds = screenScraperKinds;
        this.steamGridDbKinds = steamGridDbKinds;
        this.validator = validator;
        this.credentials = credentials;
    }

    /** ScreenScraper's answer to a valid login names the user: response.ssuser. */
    public final boolean screenScraperBodyIsValid(String body) {
        // Example: {"response":{"ssuser":{}}} is valid, while {"response":{}} is not, and neither
        // is a body whose response is not an object.
        try {
            JSONObject response = new JSONObject(body).optJSONObject("response");
            return response != null && response.optJSONObject("ssuser") != null;
        } catch (JSONException e) {
            return false;
        }
    }

    /** SteamGridDB's answer to a valid key says success. */
    public final boolean steamGridDbBodyIsValid(String body) {
        try {
            // optBoolean gives false when success is absent, so a body of {} fails.
            return new JSONObject(body).optBoolean("success");
        } catch (JSONException e) {
            return false;
        }
    }
}
