/*
 * Invoking an ActionLambda runs one of sixteen actions selected by id, using the untyped fields
 * target and argument as inputs. Several branches forward argument, or a key read from it, to a
 * Function1 held in target. Others toggle persisted settings, update view-model state, drive an
 * HTTP/2 frame reader, start a coroutine or launch an activity. Both fields must hold the types
 * the chosen branch casts to, or the cast throws ClassCastException.
 */
package app.talvivo.settings;

import okhttp3.internal.http2.Http2Reader;
import okhttp3.internal.http2.Http2Connection;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.core2.SettingsStore;
import app.delete.result.QuickDeleteUiState;
import app.home.PackageListViewModel;
import app.home.PageFetchJob;
import app.launcher.AppsSettings;
import app.launcher.ComposeUtils;
import app.launcher.NotificationItem;
import helpers.ComposeNodeHelpers;
import app.model.FileExtensionInfo;
import app.model.GitHubRepoResult;
import app.model.IconPack;
import app.model2.RecentAppInfo;
import app.prefs.LaunchTrigger;
import app.prefs.PrefsState;
import app.ui.animation.AnimationPreset;
import app.ui.screens.SectionInfo;
import app.ui.selection.ItemSelection;
import app.viewmodel.ContentState;


import kotlin.collections.SetsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionLambda implements Function0 {
    public final int id;
    /**
     * The receiver of the action, whose type depends on id: for example a Function1, a
     * SettingsStore or a Context.
     */
    public Object target;
    /**
     * For ids 5 and 14 this holds the object being updated (a MutableState or AppsSettings), while
     * target holds the source of the value.
     */
    public Object argument;

    public ActionLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                Function1 function1 = (Function1) this.target;
                ComposeNodeHelpers composeNodeHelpers = (ComposeNodeHelpers) this.argument;
                function1.invoke(composeNodeHelpers);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke((IconPack) this.argument);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke((Drawable) this.argument);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.target).invoke(((GitHubRepoResult) this.argument).getFullName());
                return Unit.INSTANCE;
            case 4: {
                // Toggles the entry in the top-screen set and persists the result.
                SettingsStore settingsStore = (SettingsStore) this.target;
                String key = (String) ((Map.Entry) this.argument).getKey();
                MutableStateFlow state = settingsStore.state;
                Set current = ((PrefsState) state.getValue()).systemTopScreenApps;
                // plus and minus build a new set and leave the current one untouched. The cast
                // holds because both return a LinkedHashSet, which keeps insertion order. Example:
                // from {a, b}, key b gives {a} and key c gives {a, b, c}.
                LinkedHashSet set = current.contains(key) ? (LinkedHashSet) SetsKt.minus(current, key) : (LinkedHashSet) SetsKt.plus(current, key);
                // The flow's state is replaced before anything is written to preferences, so
                // observers see the new set first.
                state.setValue(PrefsState.copy((PrefsState) state.getValue(), null, 0, 0.0F, 0, 0, 0, false, 0, false, null, false, null,
                        null, null, null, null, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null,
                        null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false,
                        false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null,
                        false, false, null, null, null, null, set, false, false, null, null, null, null, false,
                        null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0,
                        false, -1, -1, 1073741791));
                boolean empty = set.isEmpty();
                SharedPreferences prefs = settingsStore.prefs;
                // An empty set deletes the preference key instead of storing an empty JSON array.
                // Otherwise the keys are written in set order, so {a, c} is stored as ["a","c"].
                if (empty) {
                    ComposeUtils.removePreference(prefs, "system_top_screen");
                } else {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("system_top_screen", new JSONArray(CollectionsKt.toList(set)).toString());
                    editor.apply();
                }
                return Unit.INSTANCE;
            }
            case 5:
                ((MutableState) this.argument).setValue((String) ((Map.Entry) this.target).getKey());
                return Unit.INSTANCE;
            case 6: {
                // Drops the stored launch action for the entry and resets it to no action.
                ContentState contentState = (ContentState) this.target;
                String key = (String) ((Map.Entry) this.argument).getKey();
                SettingsStore settingsStore = contentState.settingsStore;
                Map launchActions = ((PrefsState) settingsStore.repository.state.getValue()).launchActions;
                // The map is copied before removal, so the map inside the current state is not
                // modified. Removing a key that is absent leaves the copy equal to the original.
                LinkedHashMap map = new LinkedHashMap<>(launchActions);
                map.remove(key);
                settingsStore.setLaunchActions(map);
                settingsStore.setLaunchAction(key, LaunchTrigger.NoAction);
                return Unit.INSTANCE;
            }
            case 7:
                // Reads frames until the stream ends, then closes with a code matching the outcome.
                Http2Connection http2Stream = (Http2Connection) this.argument;
                Http2Reader http2Reader = (Http2Reader) this.target;
                try {
                    // The first read passes true and must return true. If it returns false, the
                    // IOException thrown here is caught just below, so a missing first frame ends
                    // on the same path as a read error.
                    if (!http2Reader.nextFrame(true, http2Stream.getReaderRunnable())) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // The loop body is empty; all the work happens inside nextFrame.
                    while (http2Reader.nextFrame(false, http2Stream.getReaderRunnable())) {
                    }
                } catch (IOException e) {
                    // The IOException is not propagated. After a and then b are called, invoke
                    // returns Unit normally.
                    http2Stream.a(2, 2, e);
                    ea.b_2.b(http2Reader);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any other Throwable goes through the same two calls with different numbers
                    // and is then rethrown to the caller.
                    http2Stream.a(3, 3, null);
                    ea.b_2.b(http2Reader);
                    throw th;
                }
                // Reached only when the loop ends without an exception.
                http2Stream.a(1, 9, null);
                ea.b_2.b(http2Reader);
                return Unit.INSTANCE;
            case 8:
                ((Function1) this.target).invoke(((ItemSelection) this.argument).item);
                return Unit.INSTANCE;
            case 9:
                ((Function1) this.target).invoke(((NotificationItem) this.argument).getKey());
                return Unit.INSTANCE;
            case 10:
                PackageListViewModel packageListViewModel = (PackageListViewModel) this.target;
                // launch returns at once. The fetch runs later in the view model's scope, which
                // cancels it if the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(packageListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageFetchJob(packageListViewModel, (String) this.argument, null, 1));
                return Unit.INSTANCE;
            case 11:
                // Opens the folder, falling back from the document browser to a plain view intent
                // and finally to the documents app itself.
                try {
                    Uri uri = Uri.parse((String) this.argument);
                    ActivityOptions options = ActivityOptions.makeBasic();
                    // Display 0 is the default display, so the folder opens there whichever
                    // display the caller is on.
                    options.setLaunchDisplayId(0);
                    try {
                        Intent intent = new Intent("android.provider.action.BROWSE");
                        intent.setData(uri);
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which a non-Activity context
                        // needs to start an activity. 1 is FLAG_GRANT_READ_URI_PERMISSION, so the
                        // opened app can read the uri.
                        intent.addFlags(268435456);
                        intent.addFlags(1);
                        intent.addCategory("android.intent.category.DEFAULT");
                        ((Context) this.target).startActivity(intent, options.toBundle());
                    } catch (Exception browseFailure) {
                        try {
                            Intent viewIntent = new Intent("android.intent.action.VIEW");
                            viewIntent.setData(uri);
                            viewIntent.setType("vnd.android.document/directory");
                            viewIntent.addFlags(268435456);
                            viewIntent.addFlags(1);
                            ((Context) this.target).startActivity(viewIntent, options.toBundle());
                        } catch (Exception viewFailure) {
                            try {
                                // If the documents app has no launch intent, nothing is started
                                // and no error is reported.
                                Intent launchIntentForPackage = ((Context) this.target).getPackageManager().getLaunchIntentForPackage("com.android.documentsui");
                                if (launchIntentForPackage != null) {
                                    launchIntentForPackage.setData(uri);
                                    launchIntentForPackage.addFlags(268435456);
                                }
                                if (launchIntentForPackage != null) {
                                    ((Context) this.target).startActivity(launchIntentForPackage, options.toBundle());
                                }
                            } catch (Exception launchFailure) {
                                launchFailure.printStackTrace();
                            }
                        }
                    }
                } catch (Exception parseFailure) {
                    // Failures in parsing the uri or building the options are printed here, and
                    // invoke still returns Unit.
                    parseFailure.printStackTrace();
                }
                return Unit.INSTANCE;
            case 12: {
                // Toggles the extension in the selection, retrying until the state update succeeds.
                PackageListViewModel viewModel = (PackageListViewModel) this.target;
                String extension = ((FileExtensionInfo) this.argument).getExtension();
                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                QuickDeleteUiState state;
                boolean contains;
                Set selected;
                // Each pass reads the state again and builds the toggled copy from that snapshot.
                // Whenever g returns false, the loop repeats with a fresh read.
                do {
                    current = uiState.getValue();
                    state = (QuickDeleteUiState) current;
                    contains = state.selectedExtensions.contains(extension);
                    selected = state.selectedExtensions;
                } while (!uiState.g(current,
                        QuickDeleteUiState.copy(state, null, null, contains ? SetsKt.minus(selected, extension) : SetsKt.plus(selected, extension), false, false, false,
                        false, false, 0, false, null, null, 4091)));
                return Unit.INSTANCE;
            }
            case 13:
                ((Function1) this.target).invoke(((SectionInfo) this.argument).getKey());
                return Unit.INSTANCE;
            case 14:
                String name = ((AnimationPreset) this.target).name;
                // The preset named "None" is stored as an empty string in both the state and the
                // preferences. Every other name is stored as it is.
                if (name.equals("None")) {
                    name = "";
                }
                AppsSettings appsSettings = (AppsSettings) this.argument;
                // The state is set before the preference write, and apply writes asynchronously,
                // so the UI sees the new value before it reaches disk.
                appsSettings.tabTransitionAnimation.setValue(name);
                SharedPreferences.Editor edit = appsSettings.prefs.edit();
                edit.putString("tab_transition_animation", name);
                edit.apply();
                return Unit.INSTANCE;
            // Any id above 14, or a negative id, lands here and forwards argument as a
            // RecentAppInfo.
            default:
                ((Function1) this.target).invoke((RecentAppInfo) this.argument);
                return Unit.INSTANCE;
        }
    }
}
