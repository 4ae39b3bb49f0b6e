/*
 * Implements a one-argument function whose behavior is fixed by switchIndex at construction, so
 * one class serves many small callbacks: size counts, Json builder settings, navigation argument
 * setup, fade transitions, SQL reads into entity lists, and LibraryState getters. invoke casts the
 * argument to the type each case expects, so the wrong type for an index throws
 * ClassCastException. Indices with no case of their own, such as 19, 26 or 29, fall to the default
 * branch, which treats the argument as a String and returns it. Every Throwable raised inside
 * invoke is rethrown unchanged through sneakyThrow.
 */
package config;

import app.entity.CustomIconEntity;
import app.entity.RssFeedEntity;
import app.entity.RssItemEntity;
import app.game.flow.JarnAppOption;
import app.library5.JarnLibraryGame;
import app.library5.LibraryState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.AnimatedContentTransitionScopeImpl;
import kotlinx.serialization.json.JsonBuilder;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavType;
import androidx.navigation.compose.ComposeNavigator.Destination;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.util.SQLiteStatementUtil;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.navigation.compose.BackStackEntryIdViewModel;

public final class SwitchSelector implements Function1 {
    /**
     * Chosen once per instance and selects the case that every invoke call runs.
     */
    public final int switchIndex;
    
    public SwitchSelector(int switchIndex) {
        super();
        this.switchIndex = switchIndex;
    }
    
    @Override
    public final Object invoke(Object parameter) {
        try {
            int index = this.switchIndex;
            // Argument type shared by cases 15, 17 and 18.
            NavType argumentType = NavType.StringType;
            // Returned by the cases that only configure or check their argument.
            Unit unit = Unit.INSTANCE;
            switch (index) {
                case 0: {
                    List list = (List) parameter;
                    // Calling getClass() here and in later cases forces a NullPointerException for
                    // a null argument before any other work.
                    list.getClass();
                    return Integer.valueOf(list.size());
                }
                case 1: {
                    Set set = (Set) parameter;
                    set.getClass();
                    return Integer.valueOf(set.size());
                }
                case 2: {
                    JarnArtChoicesConfig choices = (JarnArtChoicesConfig) parameter;
                    choices.getClass();
                    // Adds the sizes of the four collections, so sizes 2, 0, 3 and 1 give 6.
                    return Integer.valueOf(choices.getTopBySystem().size() + choices.getBottomBySystem().size() + choices.getTopByGame().size() + choices.getBottomByGame().size());
                }
                case 3: {
                    JsonBuilder builder = (JsonBuilder) parameter;
                    builder.getClass();
                    // Unknown JSON keys are skipped, output is indented, and default-valued
                    // elements are written; a Json built this way also makes the config
                    // serializers in this package write their null fields.
                    builder.setIgnoreUnknownKeys(true);
                    builder.setPrettyPrint(true);
                    builder.setEncodeDefaults(true);
                    return unit;
                }
                case 4: {
                    JarnAppOption option = (JarnAppOption) parameter;
                    option.getClass();
                    // Maps the option to its label.
                    return option.getLabel();
                }
                case 5: {
                    CreationExtras extras = (CreationExtras) parameter;
                    // Builds a SavedStateHandle from the creation extras and wraps it in a new
                    // BackStackEntryIdViewModel.
                    return new BackStackEntryIdViewModel(SavedStateHandleSupport.createSavedStateHandle(extras));
                }
                case 6:
                    return ((NavBackStackEntry) parameter).getId();
                case 7:
                    // Fades in over 700 ms with no delay and FastOutSlowIn easing; the $default
                    // call leaves the initial alpha at the library default.
                    return EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween(700, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null);
                case 8:
                    // Same timing and easing as case 7, fading out to the library's default target
                    // alpha.
                    return EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween(700, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null);
                case 9: {
                    NavDestination destination = ((NavBackStackEntry) ((AnimatedContentTransitionScopeImpl) (AnimatedContentTransitionScope) parameter).getTargetState()).getDestination();
                    destination.getClass();
                    Destination composeDestination = (Destination) destination;
                    NavDestination.Companion ignoredField = NavDestination.Companion;
                    // Walks the destination hierarchy without using the result.
                    for (Iterator iterator = NavDestination.Companion.getHierarchy(composeDestination).iterator(); iterator.hasNext();) {
                        NavDestination node = (NavDestination) iterator.next();
                    }
                    return null;
                }
                case 10: {
                    SQLiteConnection connection = (SQLiteConnection) parameter;
                    connection.getClass();
                    // Has no ORDER BY, so rows come in whatever order SQLite returns them.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM custom_icons");
                    ArrayList list;
                    try {
                        // Column positions are looked up once by name; a missing column throws
                        // here, and the finally block still closes the statement.
                        int packageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
                        int customIconPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "customIconPath");
                        list = new ArrayList<>();
                        // step() moves to the next row and returns false after the last, so an
                        // empty table yields an empty list.
                        while (statement.step()) {
                            String packageName = statement.getText(packageNameIndex);
                            String customIconPath = statement.getText(customIconPathIndex);
                            list.add(new CustomIconEntity(packageName, customIconPath));
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return list;
                }
                case 11: {
                    SQLiteConnection connection = (SQLiteConnection) parameter;
                    connection.getClass();
                    // Feeds come back sorted by sortOrder, lowest first.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM rss_feeds ORDER BY sortOrder ASC");
                    ArrayList list;
                    try {
                        int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                        int refreshIntervalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "refreshIntervalMinutes");
                        int lastRefreshedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastRefreshedAt");
                        int sortOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sortOrder");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String url = statement.getText(urlIndex);
                            String title = statement.getText(titleIndex);
                            String description = statement.getText(descriptionIndex);
                            // The long columns are narrowed with an int cast that keeps only the
                            // low 32 bits, so 4294967297 would become 1; lastRefreshedAt stays a
                            // long.
                            int refreshIntervalMinutes = (int) statement.getLong(refreshIntervalIndex);
                            long lastRefreshedAt = statement.getLong(lastRefreshedIndex);
                            int sortOrder = (int) statement.getLong(sortOrderIndex);
                            list.add(new RssFeedEntity(url, title, description, refreshIntervalMinutes, lastRefreshedAt, sortOrder));
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return list;
                }
                case 12: {
                    SQLiteConnection connection = (SQLiteConnection) parameter;
                    connection.getClass();
                    // Runs the same query and row mapping as case 11.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM rss_feeds ORDER BY sortOrder ASC");
                    ArrayList list;
                    try {
                        int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                        int refreshIntervalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "refreshIntervalMinutes");
                        int lastRefreshedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastRefreshedAt");
                        int sortOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sortOrder");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String url = statement.getText(urlIndex);
                            String title = statement.getText(titleIndex);
                            String description = statement.getText(descriptionIndex);
                            int refreshIntervalMinutes = (int) statement.getLong(refreshIntervalIndex);
                            long lastRefreshedAt = statement.getLong(lastRefreshedIndex);
                            int sortOrder = (int) statement.getLong(sortOrderIndex);
                            list.add(new RssFeedEntity(url, title, description, refreshIntervalMinutes, lastRefreshedAt, sortOrder));
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return list;
                }
                case 13: {
                    SQLiteConnection connection = (SQLiteConnection) parameter;
                    connection.getClass();
                    // Items come newest first by numeric timestamp, with the pubDate text breaking
                    // ties.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM rss_items ORDER BY pubDateTimestamp DESC, pubDate DESC");
                    ArrayList list;
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int feedUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feedUrl");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int linkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "link");
                        int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                        int pubDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pubDate");
                        int pubDateTimestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pubDateTimestamp");
                        int imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imageUrl");
                        int videoUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "videoUrl");
                        int audioUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audioUrl");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String itemId = statement.getText(idIndex);
                            String feedUrl = statement.getText(feedUrlIndex);
                            String title = statement.getText(titleIndex);
                            String link = statement.getText(linkIndex);
                            String description = statement.getText(descriptionIndex);
                            String pubDate = statement.getText(pubDateIndex);
                            long pubDateTimestamp = statement.getLong(pubDateTimestampIndex);
                            String imageUrl = statement.getText(imageUrlIndex);
                            String videoUrl = statement.getText(videoUrlIndex);
                            String audioUrl = statement.getText(audioUrlIndex);
                            // Each row becomes one RssItemEntity built from its ten columns in
                            // this order.
                            list.add(new RssItemEntity(itemId, feedUrl, title, link, description, pubDate, pubDateTimestamp, imageUrl, videoUrl, audioUrl));
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return list;
                }
                case 14: {
                    NavArgumentBuilder argumentBuilder = (NavArgumentBuilder) parameter;
                    argumentBuilder.getClass();
                    NavArgumentBuilder builder = argumentBuilder;
                    builder.getClass();
                    // Declares the navigation argument as an Int, with no default value set.
                    builder.setType(NavType.IntType);
                    return unit;
                }
                case 15: {
                    NavArgumentBuilder argumentBuilder = (NavArgumentBuilder) parameter;
                    argumentBuilder.getClass();
                    NavArgumentBuilder builder = argumentBuilder;
                    builder.getClass();
                    // Declares the argument as a String through the shared StringType value, with
                    // no default.
                    builder.setType(argumentType);
                    return unit;
                }
                case 16: {
                    NavArgumentBuilder argumentBuilder = (NavArgumentBuilder) parameter;
                    argumentBuilder.getClass();
                    NavArgumentBuilder builder = argumentBuilder;
                    builder.getClass();
                    builder.setType(NavType.BoolType);
                    // Sets FALSE as the default value, together with type BoolType.
                    builder.setDefaultValue(Boolean.FALSE);
                    return unit;
                }
                case 17: {
                    NavArgumentBuilder argumentBuilder = (NavArgumentBuilder) parameter;
                    argumentBuilder.getClass();
                    NavArgumentBuilder builder = argumentBuilder;
                    builder.getClass();
                    builder.setType(argumentType);
                    // Sets an empty string as the default value with the shared argument type; case 18 does
                    // exactly the same.
                    builder.setDefaultValue("");
                    return unit;
                }
                case 18: {
                    NavArgumentBuilder argumentBuilder = (NavArgumentBuilder) parameter;
                    argumentBuilder.getClass();
                    NavArgumentBuilder builder = argumentBuilder;
                    builder.getClass();
                    builder.setType(argumentType);
                    builder.setDefaultValue("");
                    return unit;
                }
                case 20:
                    // Cases 20 to 24 each return one LibraryState field unchanged.
                    return ((LibraryState) parameter).getSystems();
                case 21:
                    return ((LibraryState) parameter).getFavorites();
                case 22:
                    return ((LibraryState) parameter).getRecent();
                case 23:
                    return ((LibraryState) parameter).getCollections();
                case 24:
                    return ((LibraryState) parameter).getAllGames();
                // Only rejects a null game, then returns Unit.
                case 25: {
                    ((JarnLibraryGame) parameter).getClass();
                    return unit;
                }
                case 27: {
                    String text = (String) parameter;
                    text.getClass();
                    // Behaves exactly like the default branch.
                    return text;
                }
                // Only rejects a null string, then returns Unit.
                case 28: {
                    ((String) parameter).getClass();
                    return unit;
                }
                default: {
                    // Reached by 19, 26 and any index outside 0 to 28.
                    String text = (String) parameter;
                    text.getClass();
                    return text;
                }
            }
        }
        catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original exception, including checked
            // exceptions that invoke does not declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...), and the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
