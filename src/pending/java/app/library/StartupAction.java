/*
 * Context-bound launcher actions selected by kind. They open system settings screens, build Coil
 * memory and disk caches, return named SharedPreferences, list bundled logo assets, enqueue a
 * library scrape, mark a tour as seen and report whether a settings store allows a feature. The
 * Context constructor picks kind 18. The int constructor leaves context null, so callers assign it
 * before invoke, as MediaStorage does.
 */
package app.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.async.TaskScope;
import androidx.work.OneTimeWorkRequest;
import app.seldeto.SeldeToStore;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.input.CompanionMode;
import kotlin.io.FilesKt;
import app.launcher.FrontendUtils;
import app.navigation.DisplayStyle;
import app.navigation.FeatureFlags;
import app.navigation.Screen;
import app.navigation.SearchStageState;
import app.navigation.SettingsEditor;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.theme.ViewModelStoreHelper;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;
import app.ui.dialog.NotificationAccessDialogKt;
import app.ui2.FocusRequesterFactory;
import app.util2.CommonUtils;

import coil.decode.ImageSources;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import java.util.List;

import brirevan.helpers.HomeUtils;

import jr.brian.frontend.scrape.ScrapeWorker;
import jr.brian.home.service.HomeInterceptorService;

/**
 * One function object whose behaviour is picked by kind. Each case is a small launcher action or
 * factory that needs only a Context, and returns Unit when it has nothing else to return.
 */
public final class StartupAction implements Function0 {
    /**
     * Values 0 through 22 each have a case in invoke; any other value builds a navigation state
     * through FrontendUtils.
     */
    public final int kind;
    public Context context;

    public StartupAction(Context context) {
        this.kind = 18;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            Context context = this.context;
            int kind = this.kind;
            switch (kind) {
                case 0:
                    return ViewModelStoreHelper.resolveMediaRoot(context);
                case 1:
                    // AssetManager.list can throw IOException, which leaves invoke through
                    // rethrow; a null array yields an empty list.
                    String[] logoNames = context.getAssets().list("system_logos");
                    if (logoNames == null) {
                        return EmptyList.INSTANCE;
                    }
                    List logos = ArraysKt.toList(logoNames);
                    if (logos == null) {
                        return EmptyList.INSTANCE;
                    }
                    return logos;
                case 2:
                    // Cases 2 and 21 open the same usage access screen, and cases 3 and 18 make
                    // the same app settings call.
                    context.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                    return unit;
                case 3:
                    NotificationAccessDialogKt.openAppSettings(context);
                    return unit;
                case 4:
                    // Caps the memory cache at 30 percent of the memory Coil treats as available
                    // to the app.
                    return new MemoryCache.Builder(context).maxSizePercent(0.3d).build();
                case 5:
                    // The disk cache lives in esde_image_cache under the app cache directory and
                    // is capped at 104857600 bytes, which is 100 × 1024 × 1024, or 100 MiB.
                    return new DiskCache.Builder().directory(FilesKt.resolve(context.getCacheDir(), "esde_image_cache")).maxSizeBytes(104857600L).build();
                case 6:
                    return ImageSources.a(context);
                case 7:
                    return ImageSources.b(context);
                case 8:
                    // Cases 8, 15 and 16 each return a named private preferences file.
                    return context.getSharedPreferences("jarn_favorites_pending", 0);
                case 9:
                    context.startActivity(new Intent("android.settings.panel.action.WIFI").addFlags(268435456));
                    return unit;
                case 10:
                    context.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS").addFlags(268435456));
                    return unit;
                case 11:
                    context.startActivity(new Intent("android.settings.SETTINGS").addFlags(268435456));
                    return unit;
                case 12:
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                    // The package URI scopes the unknown-sources screen to this app.
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    return unit;
                case 13:
                    MutableState tourState = SeldeToStore.INSTANCE.getCachedState();
                    SettingsEditor editor = FeatureFlags.editor;
                    // Marks the tour store as seen and sets modified before replacing the editor
                    // state. The new state moves to the Library screen, passes Deck and Canvas,
                    // and negates state.active. persist then saves it on the editor's host scope.
                    SeldeToStore.getStore(context).markSeen();
                    editor.modified = true;
                    SearchStageState state = editor.getState();
                    editor.setState(SearchStageState.copy(state.withScreen(Screen.Library), CompanionMode.Deck, null, null, DisplayStyle.Canvas, false, !state.active, null, false, false, false, null, null, null, false, 14294));
                    FocusRequesterFactory.persist(editor, (TaskScope) editor.host);
                    return unit;
                case 14:
                    // Only an Activity context opens the all-files access screen; any other
                    // context makes this case do nothing and return Unit.
                    final Activity activity = context instanceof Activity ? (Activity) context : null;
                    if (activity != null) {
                        final Intent intent2 = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
                        try {
                            activity.startActivity(intent2);
                        } catch (Throwable failure) {
                            // A failure to start the activity is caught here and handed to
                            // HomeUtils.wrapFailure.
                            HomeUtils.wrapFailure(failure);
                        }
                    }
                    return unit;
                case 15:
                    return context.getSharedPreferences("jarn_play_stats_pending", 0);
                case 16:
                    return context.getSharedPreferences("jarn_play_session", 0);
                case 17:
                    // Returns true unless a store exists and its current state is present and not
                    // enabled, so a missing store or a null state counts as allowed.
                    boolean blocked = false;
                    SettingsStore store = HomeUtils.getJarnLookStore(context);
                    if (store != null) {
                        SettingsState settingsState = store.current();
                        if (settingsState != null && !settingsState.enabled) {
                            blocked = true;
                        }
                    }
                    return Boolean.valueOf(!blocked);
                case 18:
                    NotificationAccessDialogKt.openAppSettings(context);
                    return unit;
                case 19:
                    try {
                        Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=moe.shizuku.privileged.api"));
                        intent3.addFlags(268435456);
                        // A failure to open the store listing is caught here and handed to
                        // HomeUtils.wrapFailure.
                        context.startActivity(intent3);
                    } catch (Throwable failure) {
                        HomeUtils.wrapFailure(failure);
                    }
                    return unit;
                case 20:
                    int serviceState = HomeInterceptorService.serviceState;
                    Intent flags = new Intent("android.settings.ACCESSIBILITY_SETTINGS").addFlags(268435456);
                    context.startActivity(flags);
                    return unit;
                case 21:
                    context.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                    return unit;
                case 22:
                    Context applicationContext = context.getApplicationContext();
                    // KEEP, as GameRepository enqueues the same unique scrape: a pending or running
                    // "frontend_scrape_all" job stays and this request is dropped.
                    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ScrapeWorker.class).build();
                    WorkManager workManager = WorkManager.getInstance(applicationContext);
                    workManager.enqueueUniqueWork("frontend_scrape_all", ExistingWorkPolicy.KEEP, CommonUtils.singletonListOf(request));
                    return unit;
                default:
                    return FrontendUtils.createNavigationState(context);
            }
        } catch (Throwable thrown) {
            // Failures caught in cases 14 and 19 do not reach here; everything else leaves invoke
            // exactly as thrown.
            throw rethrow(thrown);
        }
    }

    /**
     * context stays null until a caller assigns it.
     */
    public StartupAction(int kind) {
        this.kind = kind;
    }

    // Passes checked exceptions (such as IOException from AssetManager.list) through without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked at runtime, and the declared RuntimeException
        // return is never produced.
        throw (T) thrown;
    }
}
