/*
 * Turns saved preferences and stored credentials into a ScraperStatus for the UI, both as a
 * deduplicated flow and on demand, and runs one metadata fetch per scraper source. The flow and
 * currentState both go through buildState, so they derive every field the same way. fetchMetadata
 * picks a branch by the ScraperService ordinal and fills missing request credentials from the
 * stored snapshot. It returns a ScraperResult at once when scraping is unavailable or an account
 * is missing, and otherwise hands the work to the IO dispatcher.
 */
package app.accounts;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import app.prefs.PrefsState;
import kotlin.text.StringsKt;
import request.MetadataRequest;
import app.library3.ArtKind;
import app.library3.ChipResult;
import app.library3.CredentialsSnapshot;
import app.library3.CredentialsStore;
import app.library3.ScrapeDependencies;
import app.library3.ScrapeValidator;
import app.library3.ScraperResult;
import app.launcher.SettingsLoader;
import calvivio.scraper.ScraperService;
import calvivio.scraper.ScraperStatus;
import kotlin.jvm.functions.Function3;
import app.nav.RemoteTaskSupplier;
import app.systems2.DispatchAction;
import app.systems2.TextHighlightLambda;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Set;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

/**
 * Observes settings, computes UI capabilities and executes scraping.
 */
public final class AccountRepository {

    public final SettingsLoader repository;
    public final CredentialsStore settings;
    public final ScrapeValidator capabilities;
    public final ScrapeDependencies sources;
    /**
     * Emits a fresh ScraperStatus whenever either the preferences source or the credentials flow
     * emits, and drops a status equal to the previous one.
     */
    public final Flow state;

    /**
     * The status flow is wired here but stays cold, so buildState runs only once a collector
     * subscribes, and again on each later emission of either source.
     */
    public AccountRepository(SettingsLoader repository,
                             CredentialsStore settings,
                             ScrapeValidator capabilities,
                             ScrapeDependencies sources) {
        this.repository = repository;
        this.settings = settings;
        this.capabilities = capabilities;
        this.sources = sources;

        // Combine preferences with saved credentials so the UI gets a
        // single reactive status snapshot.
        this.state = FlowKt.distinctUntilChanged(FlowKt.combine(
                repository.scope,
                settings.credentialsFlow,
                (Function3) (prefs, secrets, continuation) -> buildState((PrefsState) prefs, (CredentialsSnapshot) secrets)));
    }

    /**
     * Keeps each ArtKind entry whose name() is in names, in the order of ArtKind.entries; a stored
     * name that matches no entry is dropped, and an empty input gives an empty set.
     */
    public static Set<ArtKind> filterByNames(Set<String> names) {
        Iterable<ArtKind> source = ArtKind.entries;
        ArrayList<ArtKind> result = new ArrayList<>();
        for (ArtKind kind : source) {
            if (names.contains(kind.name())) {
                result.add(kind);
            }
        }
        return CollectionsKt.toSet(result);
    }

    /**
     * Returns the latest cached scraper status derived from current settings.
     */
    public final ScraperStatus currentState() {
        // Rebuilds the status on every call from the current values of the two sources instead of
        // reading the state flow, so it does not depend on anything collecting that flow.
        PrefsState prefs = (PrefsState) repository.scope.getValue();
        CredentialsSnapshot credentials = (CredentialsSnapshot) settings.credentialsFlow.getValue();
        return buildState(prefs, credentials);
    }

    public final ScraperStatus buildState(PrefsState prefs, CredentialsSnapshot secrets) {
        // Availability comes from the static ScrapeValidator check and does not depend on prefs or
        // secrets, unlike the other flags.
        boolean canScrape = ScrapeValidator.hasCredentials();
        boolean ssSaved = secrets.hasCredentials();
        boolean ssEnabled = prefs.screenScraperEnabled;
        Set<ArtKind> ssTypes = filterByNames(prefs.screenScraperMediaTypes);

        // A key made only of whitespace counts as not saved; for example "  " gives sgSaved false.
        boolean sgSaved = !StringsKt.isBlank(secrets.steamGridDbApiKey);
        boolean sgEnabled = prefs.steamGridDbEnabled;
        Set<ArtKind> sgTypes = filterByNames(prefs.steamGridDbMediaTypes);

        ScraperStatus status = new ScraperStatus();
        status.screenScraperAvailable = canScrape;
        status.screenScraperSaved = ssSaved;
        status.screenScraperEnabled = ssEnabled;
        status.screenScraperKinds = ssTypes;
        status.steamGridDbSaved = sgSaved;
        status.steamGridDbEnabled = sgEnabled;
        status.steamGridDbKinds = sgTypes;
        // Orders the field stores above before the status object is returned and possibly read on
        // another thread.
        VarHandle.storeStoreFence();
        return status;
    }

    /**
     * Runs one scraper request for the given source.
     */
    public final Object fetchMetadata(ScraperService kind,
                                      MetadataRequest request,
                                      Continuation<? super ScraperResult> continuation) {
        // The branch is chosen by enum position: ordinal 0 takes the username and password path,
        // ordinal 1 the API key path, and any other ordinal throws NoWhenBranchMatchedException.
        int index = kind.ordinal();
        ScrapeDependencies sources = this.sources;
        if (index == 0) {
            String username = request.userId;
            String password = request.password;
            CredentialsStore credentials = sources.credentials;
            // This check runs before any credential lookup, so NotAvailable is returned even when
            // an account is saved.
            if (!ScrapeValidator.hasCredentials()) {
                return ScraperResult.NotAvailable;
            }
            // Only a null request field falls back to the stored snapshot; a non-null blank one is
            // kept, so passing "" as userId gives MissingAccount even when a stored user id
            // exists.
            if (username == null) {
                username = ((CredentialsSnapshot) credentials.credentialsFlow.getValue()).ssUserId;
            }
            if (password == null) {
                password = ((CredentialsSnapshot) credentials.credentialsFlow.getValue()).ssUserPassword;
            }
            if (StringsKt.isBlank(username) || StringsKt.isBlank(password)) {
                return ScraperResult.MissingAccount;
            }
            ChipResult mediaTypes = sources.screenScraperKinds;
            Function1 validator = body -> sources.screenScraperBodyIsValid((String) body);
            // The task carries the dependencies plus the resolved username and password, and the
            // fence orders these stores before the task is handed to another thread.
            DispatchAction task = new DispatchAction(8);
            task.first = sources;
            task.second = username;
            task.third = password;
            VarHandle.storeStoreFence();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Suspends the caller while TextHighlightLambda runs on the IO dispatcher with the
            // task, media kinds and body validator; called from Java, it returns either the result
            // or the coroutine suspension marker.
            return BuildersKt.withContext(Dispatchers.getIO(),
                    new TextHighlightLambda(sources, task, mediaTypes, validator, null),
                    continuation);
        }
        if (index == 1) {
            String key = request.apiKey;
            // Same fallback rule as the other branch: only a null key reads the stored
            // steamGridDbApiKey.
            if (key == null) {
                key = ((CredentialsSnapshot) sources.credentials.credentialsFlow.getValue()).steamGridDbApiKey;
            }
            if (StringsKt.isBlank(key)) {
                return ScraperResult.MissingAccount;
            }
            ChipResult mediaTypes = sources.steamGridDbKinds;
            Function1 validator = body -> sources.steamGridDbBodyIsValid((String) body);
            // Here the task carries only the resolved key.
            RemoteTaskSupplier task = new RemoteTaskSupplier(1);
            task.argument = key;
            VarHandle.storeStoreFence();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            return BuildersKt.withContext(Dispatchers.getIO(),
                    new TextHighlightLambda(sources, task, mediaTypes, validator, null),
                    continuation);
        }
        throw new NoWhenBranchMatchedException();
    }
}
