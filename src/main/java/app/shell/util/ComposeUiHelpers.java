package app.shell.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.compose.PredictiveBackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavGraphBuilder;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import app.theme5.ThemeRect;
import app.themeeditor.PieceEdges;
import androidx.sqlite.SQLiteStatement;
import kotlin.io.TextStreamsKt;
import kotlin.coroutines.Continuation;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Shared helpers: routes of the navigation graphs, the predictive back handler, the activity
 * behind a context, reading a
 * whole text stream, and dropping the FTS sync triggers of a database.
 */
public final class ComposeUiHelpers {

    private ComposeUiHelpers() {
    }

    /**
     * Adds a composable destination for route to the graph. mask is Kotlin's default mask of
     * composable(): a set bit leaves that argument (bit 1 arguments, 2 deep links, 3-7 the
     * transitions) at its default.
     */
    public static void addRoute(NavGraphBuilder builder, String route, List arguments, Function4 content, int mask) {
        NavGraphBuilderKt.composable$default(builder, route, arguments, null, null, null, null, null, null, content, mask, null);
    }

    /**
     * activity-compose's PredictiveBackHandler: while enabled, onBack collects the progress of a
     * predictive back gesture.
     */
    public static void PredictiveBackHandler(boolean enabled, Function2 onBack, Composer composer, int changed) {
        PredictiveBackHandlerKt.PredictiveBackHandler(enabled, onBack, composer, changed, 0);
    }

    /** The activity that context is or wraps, or null when it wraps none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Runs block on a connection of db and suspends until it is done: readOnly takes a reader
     * connection, inTransaction wraps the block in a transaction.
     */
    public static Object runInTransactionWithFlags(RoomDatabase db, Function1 block, Continuation continuation, boolean readOnly, boolean inTransaction) {
        return DBUtil.performSuspending(db, readOnly, inTransaction, block, continuation);
    }

    /** Everything left in reader, as one string. */
    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    /** Drops every FTS content sync trigger (named room_fts_content_sync_...) of the database. */
    public static void dropFtsSyncTriggers(SQLiteConnection connection) {
        List<String> triggers = new ArrayList<>();
        SQLiteStatement cursor = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.step()) {
                triggers.add(cursor.getText(0));
            }
        } finally {
            AutoCloseableKt.closeFinally(cursor, null);
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                SQLiteStatement drop = connection.prepare("DROP TRIGGER IF EXISTS " + trigger);
                try {
                    drop.step();
                } finally {
                    AutoCloseableKt.closeFinally(drop, null);
                }
            }
        }
    }

    /**
     * The piece's rect moved and sized to edges; its origin stays as it was.
     */
    public static ThemeRect transformBy(ThemeRect target, PieceEdges edges) {
        return new ThemeRect(edges.left, edges.top, edges.width, edges.height, target.originX, target.originY);
    }
}
