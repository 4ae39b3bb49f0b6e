/*
 * Runs one of two actions chosen by a boolean flag. For ids 0 and 1 it hides or unhides an app at
 * an index through an AppMoreContextMenu. For other ids it calls one of two GameCallbacks
 * callbacks. The untyped target and item fields are cast according to id, so their contents must
 * match the chosen id.
 */
package app.ui;

import app.launcher.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import library.GameCallbacks;
import app.library5.JarnLibraryGame;
import prefs.AppMoreContextMenu;

public final class BooleanDispatchAction implements Function0 {
    public final int id;
    public boolean flag;
    public Object target;
    public int index;
    public Object item;

    /**
     * Only ids 0 and 1 fit this constructor, because any other id makes invoke cast target to
     * GameCallbacks and item to JarnLibraryGame.
     */
    public BooleanDispatchAction(boolean flag, AppMoreContextMenu appMoreContextMenu, int index, AppInfo appInfo, int id) {
        this.id = id;
        this.flag = flag;
        this.target = appMoreContextMenu;
        this.index = index;
        this.item = appInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                // A true flag calls unhideApp and false calls hideApp, and both get the index and
                // the app's package name.
                boolean hidden = this.flag;
                AppMoreContextMenu appMoreContextMenu = (AppMoreContextMenu) this.target;
                int index = this.index;
                String packageName = ((AppInfo) this.item).getPackageName();
                if (hidden) {
                    appMoreContextMenu.unhideApp(index, packageName);
                } else {
                    appMoreContextMenu.hideApp(index, packageName);
                }
                return unit;
            }
            // Same work as case 0.
            case 1: {
                boolean hidden = this.flag;
                AppMoreContextMenu appMoreContextMenu = (AppMoreContextMenu) this.target;
                int index = this.index;
                String packageName = ((AppInfo) this.item).getPackageName();
                if (hidden) {
                    appMoreContextMenu.unhideApp(index, packageName);
                } else {
                    appMoreContextMenu.hideApp(index, packageName);
                }
                return unit;
            }
            default: {
                // True passes the game object to tertiaryCallback; false passes only the boxed
                // index to primaryCallback.
                boolean useGame = this.flag;
                GameCallbacks callbacks = (GameCallbacks) this.target;
                JarnLibraryGame libraryGame = (JarnLibraryGame) this.item;
                int index = this.index;
                if (useGame) {
                    callbacks.tertiaryCallback.invoke(libraryGame);
                } else {
                    callbacks.primaryCallback.invoke(Integer.valueOf(index));
                }
                return unit;
            }
        }
    }

    /**
     * Sets id 2 and leaves flag false and the other fields unset, so target and item must be
     * assigned before invoke reaches the default branch.
     */
    public BooleanDispatchAction() {
        this.id = 2;
    }
}
