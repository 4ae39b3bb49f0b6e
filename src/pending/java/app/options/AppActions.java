/*
 * Operations the app options UI calls on a single app. They read its option state, load icons and
 * previews, rename the app or reset its name, save an icon, and set label, pinned, hidden and
 * top-display flags. Others open app info, a dialog or a menu. Most calls identify the app by a
 * string such as its package name.
 */
package app.options;

import app.launcher4.DisplayTarget;
import app.coroutines.SwitchingFlowCollector;
import app.library.ActionContinuation;
import app.ui.SuspendTask2;

import android.app.Activity;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

public interface AppActions {
    /**
     * Returns the options snapshot that the menu keeps in its MutableState.
     */
    JarnAppOptions getAppState(String packageName);

    /**
     * Methods taking a Continuation are Kotlin suspend functions seen from Java; they return
     * either the result or the coroutine suspension marker.
     */
    Object loadIcon(String str, Continuation continuation);

    Object loadPreview(String str, Continuation continuation);

    void openAppInfo(Activity activity, String str);

    Serializable readBackup(Continuation continuation);

    Object renameApp(String str, String str2, String str3, Continuation continuation);

    Object resetName(String str, String str2, Continuation continuation);

    Object saveIcon(String str, String str2, SuspendTask2 suspendTask2);

    void setAppLabel(String str, String str2);

    void setDisplayTop(String str, boolean z);

    void setHidden(String str, boolean z);

    void setPinned(String str, boolean z);

    void showDialog(Activity activity, String str, DisplayTarget displayTarget);

    void showMenu(String str, DisplayTarget displayTarget);

    Object fetchDetails(String str, ActionContinuation actionContinuation);

    /**
     * Exposes the icon flow collector used when icons are loaded.
     */
    SwitchingFlowCollector getIconCache();
}
