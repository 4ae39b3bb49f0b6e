/*
 * Starts and resets artwork scrapes for the game library. applyFilter drops games of hidden
 * systems and passes the rest to startSync, which builds a ScrapeRequest from the current settings
 * and launches an ArtworkDownloadJob on the artwork repository's scope. The repository's events
 * flow is the shared state: startSync refuses to run while it holds ScrapeProgress and sets a
 * fresh progress before launching, and resetState returns it to Idle after a finished or cancelled
 * scrape.
 */
package app.pritenex;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.artwork2.ArtworkDownloadJob;
import app.artwork2.ArtworkRepository;
import app.artwork2.Credentials;
import app.artwork2.Scraper;
import app.artwork2.ScraperSource;
import app.launcher.ButtonState;
import app.launcher.SettingsLoader;
import app.library3.ArtKind;
import app.prefs.GameInfo;
import app.prefs.PrefsState;
import app.scraper.ScrapeCancelled;
import app.scraper.ScrapeFinished;
import app.scraper.ScrapeIdle;
import app.scraper.ScrapeProgress;
import app.scraper.ScrapeRequest;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;


import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class EditorViewModel extends ViewModel {

  public SettingsLoader repository;
  public ButtonState preferences;
  public Scraper cache;
  public MutableStateFlow uiState;
  public ScraperSource scope;
  public ArtworkRepository syncManager;

  public StateFlow emitJob;
  public StateFlow loadJob;
  public MutableStateFlow itemsState;
  public StateFlow refreshJob;
  public StateFlow syncJob;
  public MutableStateFlow errorState;

  /** The scrape's state as the artwork repository publishes it: ScrapeProgress while a scrape runs. */
  public final StateFlow getScraperState() {
    return this.syncManager.getPublicEvents();
  }

  /** Reset back to Idle state. */
  public final void resetState() {
    ArtworkRepository repo = this.syncManager;
    MutableStateFlow stateFlow = repo.events;
    // Only the two end states go back to Idle; a ScrapeProgress is left as is, so resetting the
    // screen during a running scrape does not hide its progress.
    if ((stateFlow.getValue() instanceof ScrapeFinished)
        || (stateFlow.getValue() instanceof ScrapeCancelled)) {
      stateFlow.setValue(ScrapeIdle.INSTANCE);
    }
    this.uiState.setValue(null);
    this.itemsState.setValue(null);
  }

  /** Scrapes every known game whose system is not hidden. */
  public final void applyFilter(Function0 onDone) {
    // Membership is tested against GameInfo.getSystemName; for example, with hidden systems {"a"},
    // games of systems "a" and "b" yield a list holding only the "b" game.
    Set hiddenSystems = this.repository.getSettings().getValue().hiddenSystems;
    Iterable games = (Iterable) this.preferences.results.getValue();
    ArrayList visibleGames = new ArrayList();
    for (Object game : games) {
      if (!hiddenSystems.contains(((GameInfo) game).getSystemName())) {
        visibleGames.add(game);
      }
    }
    // If every game is hidden the list is empty, and startSync returns at once without launching a
    // job, so onDone is not called.
    startSync(visibleGames, onDone);
  }

  /**
   * Kick off a scrape for the given games, using the media types and credentials from the
   * current preferences. Does nothing while a scrape is already in progress.
   */
  public final void startSync(List<GameInfo> gameList, Function0 viewModel) {
    if (gameList.isEmpty()) return;
    SettingsLoader settingsLoader = this.repository;
    PrefsState value = settingsLoader.getSettings().getValue();
    // Each stored media type name is mapped through ArtKind.helpers.findActionByName; a name with
    // no match gives null and is dropped without error.
    Iterable iterable = (Iterable) value.screenScraperMediaTypes;
    ArrayList mediaTypesSGList = new ArrayList();
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      ArtKind found = ArtKind.helpers.findActionByName((String) it.next());
      if (found != null) mediaTypesSGList.add(found);
    }
    Set mediaTypesSS = CollectionsKt.toSet((List) mediaTypesSGList);
    Iterable iterable2 = (Iterable) value.steamGridDbMediaTypes;
    ArrayList mediaTypesSGList2 = new ArrayList();
    Iterator it2 = iterable2.iterator();
    while (it2.hasNext()) {
      ArtKind found = ArtKind.helpers.findActionByName((String) it2.next());
      if (found != null) mediaTypesSGList2.add(found);
    }
    Set mediaTypesSS2 = CollectionsKt.toSet((List) mediaTypesSGList2);
    boolean isScreenScraperEnabled = value.screenScraperEnabled;
    boolean isSteamGridDbEnabled = value.steamGridDbEnabled;
    ScrapeRequest req = new ScrapeRequest();
    req.games = gameList;
    req.mediaTypesScreenScraper = mediaTypesSS;
    req.mediaTypesSteamGridDb = mediaTypesSS2;
    req.screenScraperEnabled = isScreenScraperEnabled;
    req.steamGridDbEnabled = isSteamGridDbEnabled;
    // The store-store fence keeps the writes to req's fields ordered before later stores, so the
    // job that receives req on another thread sees them filled in.
    VarHandle.storeStoreFence();
    Credentials creds = null;
    // Credentials exist only when ScreenScraper is enabled, and the SteamGridDB key only when
    // SteamGridDB is enabled; otherwise the job receives null for them.
    if (isScreenScraperEnabled) {
      String devId = value.screenScraperDevId;
      String devPassword = value.screenScraperDevPassword;
      String userId = value.screenScraperUserId;
      String userPassword = value.screenScraperUserPassword;
      creds = new Credentials(devId, devPassword, userId, userPassword);
    }
    String sgApiKey = isSteamGridDbEnabled ? value.steamGridDbApiKey : null;
    ArtworkRepository repo = this.syncManager;
    MutableStateFlow stateFlow = repo.events;
    // This check runs after the request is built; while a scrape runs, the built request is
    // dropped and repo.job still refers to the running job.
    if (stateFlow.getValue() instanceof ScrapeProgress) return;
    int total = gameList.size();
    EmptyList errorTail = EmptyList.INSTANCE;
    // Publishing progress before launching means a second call arriving before the job starts
    // already sees ScrapeProgress and stops; for 12 games this is ScrapeProgress(0, 12, 0, 0,
    // null, empty list).
    stateFlow.setValue(new ScrapeProgress(0, total, 0, 0, null, errorTail));
    repo.job = BuildersKt.launch(
      repo.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
      new ArtworkDownloadJob(req, repo, total, creds, sgApiKey, viewModel, null));
  }
}
