/*
 * Function1 that turns one settings event into a store update and a view model refresh. Branches 0
 * to 2 take a document-tree Uri, convert it to a path and save it as a ROM folder, a media folder
 * or a system-logo folder. Branches 3 and 4 replace the in-memory PrefsState and persist one key,
 * and branch 5 and any other value set the music volume. settings and viewModel must be assigned
 * before invoke.
 */
package app.ui.compose3;

import android.content.SharedPreferences;
import android.net.Uri;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.prefs.PrefsState;
import app.prefs.SystemImageType;

import app.core2.SettingsStore;

import animation.AndroidUtils;

import app.viewmodel.ContentState;

// Applies one preference change, selected by branch, and notifies the view model.
public final class PreferenceChangeHandler implements Function1 {
    public SettingsStore settings;
    public ContentState viewModel;
    public final int branch;

    public PreferenceChangeHandler(int i10) {
        this.branch = i10;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri, or one that treeUriToPath cannot turn into a path, leaves settings
                // unchanged and skips the reload.
                if (uri != null) {
                    String strTreeUriToPath = AndroidUtils.treeUriToPath(uri);
                    if (strTreeUriToPath != null) {
                        this.settings.addRomPath(strTreeUriToPath);
                        // Only the ROM branch calls reloadRoms; the two folder branches below call
                        // reload instead.
                        this.viewModel.reloadRoms();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    String strTreeUriToPath2 = AndroidUtils.treeUriToPath(uri2);
                    if (strTreeUriToPath2 != null) {
                        this.settings.setCustomMediaPath(strTreeUriToPath2);
                        this.viewModel.reload();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Uri uri3 = (Uri) obj;
                if (uri3 != null) {
                    String strTreeUriToPath3 = AndroidUtils.treeUriToPath(uri3);
                    if (strTreeUriToPath3 != null) {
                        this.settings.setCustomSystemLogosPath(strTreeUriToPath3);
                        this.viewModel.reload();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                SystemImageType systemImageType = (SystemImageType) obj;
                MutableStateFlow stateFlow = this.settings.stateHolder;
                // The state flow is updated before SharedPreferences, so collectors see the new
                // image type at once, while apply() writes the stored copy asynchronously.
                stateFlow.setValue(PrefsState.copy((PrefsState) stateFlow.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, systemImageType, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -65537, -1, 1073741823));
                SharedPreferences.Editor editor = this.settings.prefs.edit();
                // The enum constant's name is what gets stored, so renaming a SystemImageType
                // constant changes the saved string.
                editor.putString("system_image_type", systemImageType.name());
                editor.apply();
                this.viewModel.reload();
                return Unit.INSTANCE;
            case 4:
                // The argument must be a Boolean; unboxing a null throws NullPointerException.
                boolean z10 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow2 = this.settings.stateHolder;
                // Same order as branch 3: the memory state first, then the random_system_image
                // key, then a reload.
                mutableStateFlow2.setValue(PrefsState.copy((PrefsState) mutableStateFlow2.getValue(), null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, null, 0.0f, 0.0f, z10, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null, null, null, null, false, null, null, false, false, false, false, null, false, false, false, 0, false, null, null, 0, false, -4194305, -1, 1073741823));
                SharedPreferences.Editor editorEdit = this.settings.prefs.edit();
                editorEdit.putBoolean("random_system_image", z10);
                editorEdit.apply();
                this.viewModel.reload();
                return Unit.INSTANCE;
            case 5:
                // Any Number is accepted, and intValue truncates it to an int.
                int iIntValue = ((Number) obj).intValue();
                this.settings.setMusicVolume(iIntValue);
                // The player takes a fraction of 100: a stored volume of 75 becomes 0.75f, and 100
                // becomes 1.0f.
                this.viewModel.musicPlayer.setVolume(((float) iIntValue) / 100.0f);
                return Unit.INSTANCE;
            default:
                int iIntValue2 = ((Number) obj).intValue();
                this.settings.setMusicVolume(iIntValue2);
                this.viewModel.musicPlayer.setVolume(((float) iIntValue2) / 100.0f);
                return Unit.INSTANCE;
        }
    }
}
