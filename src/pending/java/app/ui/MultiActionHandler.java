/*
 * Holds two loosely typed objects, target and argument, and performs one UI or settings action
 * when invoked, with kind deciding what both must be. Many kinds just pass argument, or one field
 * of it, to target used as a Function1. The rest launch a view-model coroutine, open a folder
 * through a chain of intents, toggle a value in a set held in a state flow, store an animation
 * choice, drive an HTTP/2 frame-read loop, or drop a system app entry. Before invoke, both fields
 * must hold the types the chosen kind casts to.
 */
package app.ui;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.coroutines.AppSearchViewModel;
import app.coroutines.ClearFolderLambda;
import app.compose.lambdas2.AnimationPreset;
import app.faq.JarnCrashEntry;
import app.faq.RecentApp;
import app.dranenor.AppKind;
import app.jingle.model.ButtonType;
import app.jingle.model.FileExtensionInfo;
import app.jingle.model.GitHubRepoResult;
import app.jingle.model.IconPack;
import app.launcher.SettingsLoader;
import app.launcher.model2.RecentAppInfo;
import app.launcher4.AppDrawerSettings;
import app.launcher4.Item;
import app.prefs.LaunchTrigger;
import app.prefs.PrefsState;
import app.result.QuickDeleteUIState;
import app.pritenex.ComposableSpecHolder;
import app.text.HashCombinerKt;
import app.ui.compose2.FeedSelected;
import app.ui.compose2.HistoryState;
import app.ui.compose2.RssItem;

import dock.DockApp;

import calvivio.ui.util.JarnComposeUtilKt;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Reader;
import org.json.JSONArray;

import widget.model.WidgetWithCategory;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MultiActionHandler implements Function0 {
    public Object target;
    public Object argument;
    /**
     * Chooses the branch; any value above 21 or below 0 takes the default widget branch.
     */
    public final int kind;

    public MultiActionHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 4, 7 to 11 and 15 to 22 only forward argument, or its id, key, full name,
            // package name or widget, to the target callback.
            case 0:
                ((Function1) this.target).invoke(((Item) this.argument).id);
                return Unit.INSTANCE;
            // A null package name fails before the launch. The clearing runs in the view model's
            // scope, so it is cancelled with the view model, and invoke does not wait for it.
            case 1:
                AppSearchViewModel appSearchViewModel = (AppSearchViewModel) this.target;
                String packageName = (String) this.argument;
                packageName.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(appSearchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearFolderLambda(appSearchViewModel, packageName, null, 1));
                return Unit.INSTANCE;
            // Tries three ways in turn to open path as a folder, moving on only when startActivity
            // throws: first the BROWSE action, then VIEW with the directory document type, then
            // the documents UI's own launch intent.
            case 2:
                Context context = (Context) this.target;
                String path = (String) this.argument;
                try {
                    Uri parse = Uri.parse(path);
                    ActivityOptions makeBasic = ActivityOptions.makeBasic();
                    // Every attempt reuses these options, so all three ask for display 0.
                    makeBasic.setLaunchDisplayId(0);
                    try {
                        Intent intent = new Intent("android.provider.action.BROWSE");
                        intent.setData(parse);
                        // FLAG_ACTIVITY_NEW_TASK is needed when context is not an activity, and
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiver read the URI.
                        intent.addFlags(268435456);
                        intent.addFlags(1);
                        intent.addCategory("android.intent.category.DEFAULT");
                        context.startActivity(intent, makeBasic.toBundle());
                    } catch (Exception e) {
                        try {
                            Intent intent2 = new Intent("android.intent.action.VIEW");
                            intent2.setData(parse);
                            intent2.setType("vnd.android.document/directory");
                            intent2.addFlags(268435456);
                            intent2.addFlags(1);
                            context.startActivity(intent2, makeBasic.toBundle());
                        } catch (Exception e2) {
                            // Last resort: open the system documents UI directly
                            try {
                                Intent launchIntent = context.getPackageManager()
                                        .getLaunchIntentForPackage("com.android.documentsui");
                                // When the package has no launch intent, nothing is started and
                                // nothing is logged.
                                if (launchIntent != null) {
                                    launchIntent.setData(parse);
                                    launchIntent.addFlags(268435456);
                                    context.startActivity(launchIntent, makeBasic.toBundle());
                                }
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e4) {
                    // Failures outside the intent attempts end here. Every error is only printed,
                    // and the action still returns Unit.
                    e4.printStackTrace();
                }
                return Unit.INSTANCE;
            // Toggles extension in the selected set: present means removed and absent means added.
            // For example, {jpg} with png gives {jpg, png}, and {jpg} with jpg gives {}.
            case 3:
                AppSearchViewModel appSearchViewModel2 = (AppSearchViewModel) this.target;
                String extension = ((FileExtensionInfo) this.argument).getExtension();
                extension.getClass();
                MutableStateFlow mutableStateFlow = appSearchViewModel2.indexState;
                // Compare-and-set retry loop. If another writer changes the state between getValue
                // and compareAndSet, the copy is rebuilt from the newer value, so no concurrent
                // update is lost and the toggle applies once.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    QuickDeleteUIState quickDeleteUIState = (QuickDeleteUIState) value;
                    Set selectedExtensions = quickDeleteUIState.getSelectedExtensions();
                    // Only the rebuilt set is a real argument. The other null, false and zero
                    // slots are placeholders that copy$default fills from the current state
                    // according to its mask.
                    if (mutableStateFlow.compareAndSet(value, QuickDeleteUIState.copy$default(quickDeleteUIState, null, null, selectedExtensions.contains(extension) ? SetsKt.minus(selectedExtensions, extension) : SetsKt.plus(selectedExtensions, extension), false, false, false, false, false, 0, false, null, null, 4091, null))) {
                        return Unit.INSTANCE;
                    }
                }
            case 4:
                ((Function1) this.target).invoke(((SectionInfo) this.argument).getKey());
                return Unit.INSTANCE;
            // The preset named None is stored as an empty string. The in-memory state is set
            // first, and the same string is then saved under tab_transition_animation.
            case 5:
                AnimationPreset animationPreset = (AnimationPreset) this.target;
                String str = animationPreset.name;
                if (str.equals("None")) {
                    str = "";
                }
                AppDrawerSettings appDrawerSettings = (AppDrawerSettings) this.argument;
                appDrawerSettings.tabTransitionState.setValue(str);
                HashCombinerKt.putString(appDrawerSettings.prefs, "tab_transition_animation", str);
                return Unit.INSTANCE;
            case 6:
                Http2Connection handler = (Http2Connection) this.argument;
                Http2Reader reader = (Http2Reader) this.target;
                // The first read must succeed as the preface; after that, reads repeat until
                // nextFrame returns false. Each outcome reports its own codes to handler, and
                // ud.b_2.c(reader) runs on every path.
                try {
                    // Passing true requires the first frame to be the settings preface. A false
                    // result is turned into an IOException so that it takes the protocol-error
                    // path.
                    if (!reader.nextFrame(true, handler.getReaderRunnable())) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Each nextFrame call hands its frame to the reader runnable, so the loop
                    // needs no body; it ends once nextFrame returns false.
                    while (reader.nextFrame(false, handler.getReaderRunnable())) {
                    }
                } catch (IOException e3) {
                    // An I/O failure closes the connection and its streams with PROTOCOL_ERROR and
                    // returns normally, without rethrowing.
                    handler.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e3);
                    ud.b_2.c(reader);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any other throwable closes with INTERNAL_ERROR and is rethrown after
                    // cleanup.
                    handler.close$okhttp(ErrorCode.INTERNAL_ERROR, ErrorCode.INTERNAL_ERROR, null);
                    ud.b_2.c(reader);
                    throw th;
                }
                // Reached when the frames end without error: the connection closes with NO_ERROR,
                // and open streams with CANCEL.
                handler.close$okhttp(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null);
                ud.b_2.c(reader);
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.target).invoke((RecentAppInfo) this.argument);
                return Unit.INSTANCE;
            case 8:
                ((Function1) this.target).invoke((RssItem) this.argument);
                return Unit.INSTANCE;
            case 9:
                ((Function1) this.target).invoke((HistoryState) this.argument);
                return Unit.INSTANCE;
            case 10:
                ((Function1) this.target).invoke((FeedSelected) this.argument);
                return Unit.INSTANCE;
            case 11:
                ((Function1) this.target).invoke((ButtonType) this.argument);
                return Unit.INSTANCE;
            case 12:
                // Toggles key in the top-screen set and writes the new PrefsState back. It then
                // mirrors the set to preferences: an empty set removes system_top_screen, and
                // otherwise the set is saved as a JSON array string, so keys a and b give
                // ["a","b"].
                SettingsLoader settingsLoader = (SettingsLoader) this.target;
                String key = (String) ((Map.Entry) this.argument).getKey();
                key.getClass();
                MutableStateFlow mutableStateFlow2 = settingsLoader.dispatcher;
                Set topScreenSet = ((PrefsState) mutableStateFlow2.getValue()).systemTopScreenSet;
                LinkedHashSet updatedSet = topScreenSet.contains(key) ? (LinkedHashSet) SetsKt.minus(topScreenSet, key) : (LinkedHashSet) SetsKt.plus(topScreenSet, key);
                // Only updatedSet is a real argument. Every other slot is a placeholder that
                // copy$default fills from the current state according to its masks.
                mutableStateFlow2.setValue(PrefsState.copy$default((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, updatedSet, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -1, -1, -65, -1, 15, null));
                if (updatedSet.isEmpty()) {
                    HashCombinerKt.removeKey(settingsLoader.preferences, "system_top_screen");
                } else {
                    SharedPreferences.Editor edit = settingsLoader.preferences.edit();
                    // The set keeps insertion order through plus and minus, and toList preserves
                    // it, so the saved array lists keys in the order they were added.
                    edit.putString("system_top_screen", new JSONArray(CollectionsKt.toList(updatedSet)).toString());
                    edit.apply();
                }
                return Unit.INSTANCE;
            // Here target is the map entry and argument the state, the reverse of the branch
            // above; the entry's key becomes the state's value.
            case 13:
                ((MutableState) this.argument).setValue((String) ((Map.Entry) this.target).getKey());
                return Unit.INSTANCE;
            // Removes key from a fresh copy of the system app map, so the map held in the state is
            // left unchanged. It saves that copy, then resets the key's launch trigger to
            // NoAction.
            case 14:
                ComposableSpecHolder composableSpecHolder = (ComposableSpecHolder) this.target;
                String key2 = (String) ((Map.Entry) this.argument).getKey();
                key2.getClass();
                SettingsLoader settingsLoader2 = composableSpecHolder.settingsLoader;
                Map systemAppMap = ((PrefsState) settingsLoader2.scope.getValue()).systemAppMap;
                LinkedHashMap map = new LinkedHashMap<>(systemAppMap);
                map.remove(key2);
                JarnComposeUtilKt.saveSystemAppMap(settingsLoader2, map);
                JarnComposeUtilKt.saveSystemLaunchTrigger(settingsLoader2, key2, LaunchTrigger.NoAction);
                return Unit.INSTANCE;
            case 15:
                ((Function1) this.target).invoke((IconPack) this.argument);
                return Unit.INSTANCE;
            case 16:
                ((Function1) this.target).invoke((Drawable) this.argument);
                return Unit.INSTANCE;
            case 17:
                ((Function1) this.target).invoke(((GitHubRepoResult) this.argument).getFullName());
                return Unit.INSTANCE;
            case 18:
                ((Function1) this.target).invoke(((DockApp) this.argument).packageName);
                return Unit.INSTANCE;
            case 19:
                ((Function1) this.target).invoke((AppKind) this.argument);
                return Unit.INSTANCE;
            case 20:
                ((Function1) this.target).invoke((JarnCrashEntry) this.argument);
                return Unit.INSTANCE;
            case 21:
                ((Function1) this.target).invoke((RecentApp) this.argument);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(((WidgetWithCategory) this.argument).getWidget());
                return Unit.INSTANCE;
        }
    }
}
