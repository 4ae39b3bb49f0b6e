package app.library3;

import app.json.JsonCodec;
import app.net.TokenSource;

public final class ScrapeDependencies {
    public final TokenSource tokenSource;
    public final JsonCodec httpClient;
    public final ChipResult screenScraperKinds;
    public final ChipResult steamGridDbKinds;
    public final ScrapeValidator validator;
    public final CredentialsStore credentials;

    /**
     * Stored as given with no null checks. Both kind fields are ChipResult, so swapping
     * screenScraperKinds and steamGridDbKinds compiles silently.
     */
    public ScrapeDependencies(TokenSource tokenSource, JsonCodec httpClient, ChipResult screenScraperKinds, ChipResult steamGridDbKinds, ScrapeValidator validator, CredentialsStore credentials) {
        this.tokenSource = tokenSource;
        this.httpClient = httpClient;
        this.screenScraperKinds = screenScraperKinds;
        this.steamGridDbKinds = steamGridDbKinds;
        this.validator = validator;
        this.credentials = credentials;
    }

}
