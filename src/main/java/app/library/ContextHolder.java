package app.library;

import android.content.Context;

import app.library3.HttpSource;
import app.library3.MediaScraper;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds one Context for its whole lifetime; the field is never replaced.
 */
public final class ContextHolder {
    public final Context context;
    /** The library scraper's run state, ScreenScraper's source and the scraper whose SteamGridDB client GameRepository asks for its key. */
    public StateFlow status;
    public HttpSource primary;
    public MediaScraper secondary;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
