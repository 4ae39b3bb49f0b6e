package brirevan.helpers;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.hardware.display.DisplayManager;
import android.view.Display;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

import app.launcher2.ScreenAssignment;
import app.launcher4.ScreenAssignmentStore;
import app.settings3.SettingsStore;
import jr.brian.home.esde.ui.FrontEndActivity;
import routing.ColorSlot;

/**
 * Shared helpers for the compiled coroutine and comparator code: Result failures and their
 * rethrow, null-aware comparison and comparator chaining.
 */
public final class HomeUtils {

    private HomeUtils() {
    }

    /** Rethrows the exception when result is a Result failure; any other value passes. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Same as {@link #throwIfFailure}. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A Result value that holds exception as its failure. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Same as {@link #createFailure}. */
    public static Object wrapFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Same as {@link #createFailure}. */
    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** A Json built from the default one with the given configuration applied. */
    public static Json createJsonWriter(Function1<? super JsonBuilder, kotlin.Unit> builderAction) {
        return JsonKt.Json$default(null, builderAction, 1, null);
    }

    /** Compares two values where null sorts before any other value. */
    public static <T extends Comparable<?>> int compareNullable(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** Orders by first, and by then where first finds two items equal. */
    public static <T> Comparator<T> comparatorChain(Comparator<T> first, Comparator<? super T> then) {
        return ComparisonsKt.then(first, then);
    }

    /** An immutable set holding only element. */
    /**
     * The name a game gets from its file: the file name without its folders, and without its
     * extension when that is one of the system's (given lowercase, without the dot). A null path
     * gives an empty name.
     */
    public static String resolveDisplayName(String path, Set<String> extensions) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot > 0 && extensions.contains(name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT))) {
            return name.substring(0, dot);
        }
        return name;
    }

    public static <T> Set<T> singletonSet(T element) {
        return SetsKt.setOf(element);
    }

    /** The id of the first display other than the default one, or null when there is none. */
    public static Integer findSecondaryDisplayId(Context context) {
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        if (displayManager == null) {
            return null;
        }
        for (Display display : displayManager.getDisplays()) {
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                return display.getDisplayId();
            }
        }
        return null;
    }

    /** The stored screen assignment (which screen shows the front end) the router builds its targets from. */
    public static ScreenAssignment loadThemeConfig(Context context) {
        return new ScreenAssignmentStore(context).getAssignment();
    }

    /** Starts each target in order, on its display where it names one. */
    public static void launchTargets(Activity activity, List<ColorSlot> slots) {
        for (ColorSlot slot : slots) {
            Intent intent = new Intent(activity, slot.getActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Integer displayId = slot.getDisplayId();
            if (displayId == null) {
                activity.startActivity(intent);
            } else {
                activity.startActivity(intent, ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle());
            }
        }
    }

    /** Starts the front end on the display displayId, in a task of its own. */
    public static void launchFrontEndOnDisplay(Context context, int displayId) {
        Intent intent = new Intent(context, FrontEndActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle());
    }

    private static volatile SettingsStore jarnLookStore;

    /**
     * The one SettingsStore of the process, made on first use from the jarn_look_prefs file. Its
     * flows are seeded once, so every caller must share this instance to see the others' changes.
     */
    public static SettingsStore getJarnLookStore(Context context) {
        SettingsStore store = jarnLookStore;
        if (store == null) {
            synchronized (HomeUtils.class) {
                store = jarnLookStore;
                if (store == null) {
                    store = new SettingsStore(context.getApplicationContext().getSharedPreferences("jarn_look_prefs", Context.MODE_PRIVATE));
                    jarnLookStore = store;
                }
            }
        }
        return store;
    }

    /** Tells equalizer apps that music plays on audio session sessionId of this package. */
    public static void openAudioEffectControl(Context context, int sessionId) {
        sendAudioEffectControl(context, AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION, sessionId);
    }

    /** Tells equalizer apps that audio session sessionId of this package has ended. */
    public static void closeAudioEffectControl(Context context, int sessionId) {
        sendAudioEffectControl(context, AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION, sessionId);
    }

    private static void sendAudioEffectControl(Context context, String action, int sessionId) {
        Intent intent = new Intent(action);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, sessionId);
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.getPackageName());
        intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC);
        context.sendBroadcast(intent);
    }
    /**
     * Why name can't name a collection among collections (the one with excludeId aside): empty, or another's
     * name, case aside; null when it can (CollectionStore's create and rename).
     */
    public static app.backup.CollectionResult checkNameAvailability(String name, List<app.library2.CollectionEntity> collections, Long excludeId) {
        if (name.isEmpty()) return app.backup.BlankName.INSTANCE;
        for (app.library2.CollectionEntity collection : collections) {
            if ((excludeId == null || collection.getId() != excludeId) && collection.getName().equalsIgnoreCase(name)) return app.backup.DuplicateName.INSTANCE;
        }
        return null;
    }

    /** A scraper setup wizard at its first step over the saved status's selection (calvivio.scraper.scraperSheet). */
    public static calvivio.scraper.ScraperWizard createWizard(calvivio.scraper.ScraperStatus config) {
        calvivio.scraper.ScraperSelection selection = new calvivio.scraper.ScraperSelection(
                config.screenScraperKinds, config.steamGridDbKinds, config.screenScraperEnabled, config.steamGridDbEnabled);
        return new calvivio.scraper.ScraperWizard(calvivio.scraper.ScraperStep.Source, false, null, null, null,
                config.screenScraperKinds, config.steamGridDbKinds, config.screenScraperEnabled, config.steamGridDbEnabled, selection);
    }
}
