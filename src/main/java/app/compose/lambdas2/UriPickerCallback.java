/*
 * Handles a picked Uri in three steps. It keeps persistent read access to the Uri, stores the
 * Uri's string form as one image or logo path chosen by the selector, and refreshes content.
 * Selectors 0 to 3 pick the single system image, custom system images, single system logo and
 * single game image, and any other value picks the single game logo. Context, settings and
 * refresher must be assigned before invoke.
 */
package app.compose.lambdas2;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;

import app.core2.SettingsStore;
import app.viewmodel.ContentState;

import kotlin.jvm.functions.Function1;

public final class UriPickerCallback implements Function1 {
    public final int selector;
    public Context context;
    public SettingsStore settings;
    public ContentState refresher;

    public UriPickerCallback(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                Context context = this.context;
                SettingsStore settingsStore = this.settings;
                ContentState contentState = this.refresher;
                Uri uri = (Uri) obj;
                // A null Uri skips all three steps, leaving the stored path and the content as
                // they were.
                if (uri != null) {
                    // Flag 1 is the read-grant flag, and persisting it keeps read access after the
                    // app restarts. The call throws if the provider offered no persistable grant.
                    context.getContentResolver().takePersistableUriPermission(uri, 1);
                    // The path is stored only after the permission is taken, so a throw from that
                    // call leaves the old path in place.
                    settingsStore.setSingleSystemImagePath(uri.toString());
                    contentState.refresh();
                }
                return Unit.INSTANCE;
            case 1:
                Context context2 = this.context;
                SettingsStore settingsStore2 = this.settings;
                ContentState contentState2 = this.refresher;
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    context2.getContentResolver().takePersistableUriPermission(uri2, 1);
                    settingsStore2.setCustomSystemImagesPath(uri2.toString());
                    contentState2.refresh();
                }
                return Unit.INSTANCE;
            case 2:
                Context context3 = this.context;
                SettingsStore settingsStore3 = this.settings;
                ContentState contentState3 = this.refresher;
                Uri uri3 = (Uri) obj;
                if (uri3 != null) {
                    context3.getContentResolver().takePersistableUriPermission(uri3, 1);
                    settingsStore3.setSingleSystemLogoPath(uri3.toString());
                    contentState3.refresh();
                }
                return Unit.INSTANCE;
            case 3:
                Context context4 = this.context;
                SettingsStore settingsStore4 = this.settings;
                ContentState contentState4 = this.refresher;
                Uri uri4 = (Uri) obj;
                if (uri4 != null) {
                    context4.getContentResolver().takePersistableUriPermission(uri4, 1);
                    settingsStore4.setSingleGameImagePath(uri4.toString());
                    contentState4.refresh();
                }
                return Unit.INSTANCE;
            // Any selector other than 0 to 3 lands here.
            default:
                Context context5 = this.context;
                SettingsStore settingsStore5 = this.settings;
                ContentState contentState5 = this.refresher;
                Uri uri5 = (Uri) obj;
                if (uri5 != null) {
                    context5.getContentResolver().takePersistableUriPermission(uri5, 1);
                    settingsStore5.setSingleGameLogoPath(uri5.toString());
                    contentState5.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
