/*
 * Applies one settings change, chosen by caseIndex, using the argument to invoke as the new value.
 * The volume cases write the stored volume and update the live player. The folder cases turn a
 * picked Uri into a storage path, store it, and reload roms or media. The image cases replace one
 * field of the PrefsState held in settings.dispatcher, save the same value to SharedPreferences,
 * and reload media. settings and owner must be set before invoke is called.
 */
package app.ui;

import android.content.SharedPreferences;
import android.net.Uri;

import app.launcher.SettingsLoader;
import app.music.JarnUtils;
import app.prefs.PrefsState;
import app.prefs.SystemImageType;
import app.pritenex.ComposableSpecHolder;
import config.AppHelpers;
import app.esde2.AppUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Settings callbacks: {@code caseIndex} selects which preference is updated from the argument.
 */
public final class PreferenceUpdater2 implements Function1 {
    /**
     * Source of both the in-memory preference state, through its dispatcher flow, and the
     * SharedPreferences store written in case 5 and the default case.
     */
    public SettingsLoader settings;
    /**
     * Receives the follow-up actions: the player volume change, the rom reload, or the media
     * reload.
     */
    public ComposableSpecHolder owner;
    public final int caseIndex;

    public PreferenceUpdater2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 4 behave the same, and any index outside 0 to 5 is treated as the
        // random-image toggle, whose argument must be a Boolean.
        switch (this.caseIndex) {
            case 0:
                int volume = ((Integer) obj).intValue();
                JarnUtils.setMusicVolume(this.settings, volume);
                // The player receives the stored volume divided by 100, so 75 becomes 0.75f.
                this.owner.musicPlayer.setVolume(volume / 100.0f);
                break;
            case 1:
                Uri romUri = (Uri) obj;
                // A null Uri, or one with no resolvable storage path, leaves settings untouched
                // and skips the reload.
                if (romUri != null) {
                    String romPath = AppHelpers.uriToStoragePath(romUri);
                    if (romPath != null) {
                        AppUtils.addRomPath(this.settings, romPath);
                        // Only a stored rom path triggers the rom reload; media and logo paths
                        // trigger a media reload instead.
                        this.owner.reloadRoms();
                    }
                    break;
                }
                break;
            case 2:
                Uri mediaUri = (Uri) obj;
                if (mediaUri != null) {
                    String mediaPath = AppHelpers.uriToStoragePath(mediaUri);
                    if (mediaPath != null) {
                        AppUtils.setCustomMediaPath(this.settings, mediaPath);
                        this.owner.reloadMedia();
                    }
                    break;
                }
                break;
            case 3:
                Uri logosUri = (Uri) obj;
                if (logosUri != null) {
                    String logosPath = AppHelpers.uriToStoragePath(logosUri);
                    if (logosPath != null) {
                        AppUtils.setCustomSystemLogosPath(this.settings, logosPath);
                        this.owner.reloadMedia();
                    }
                    break;
                }
                break;
            case 4:
                int musicVolume = ((Integer) obj).intValue();
                JarnUtils.setMusicVolume(this.settings, musicVolume);
                this.owner.musicPlayer.setVolume(musicVolume / 100.0f);
                break;
            case 5:
                SettingsLoader settingsLoader = this.settings;
                ComposableSpecHolder imageOwner = this.owner;
                SystemImageType imageType = (SystemImageType) obj;
                // getClass() dereferences the argument, so a null image type throws before any
                // state or preference changes.
                imageType.getClass();
                MutableStateFlow stateFlow = settingsLoader.dispatcher;
                // The new state is built from the current one through copy$default, with imageType
                // in its slot, and the flow is updated before the preference is written.
                stateFlow.setValue(PrefsState.copy$default((PrefsState) stateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, imageType, null, false, null, 0.0F, 0.0F, false, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -65537, -1, -1, -1, 15, null));
                SharedPreferences.Editor editor = settingsLoader.preferences.edit();
                // Stored as the enum constant's name; apply() updates the in-memory preferences at
                // once and writes to disk asynchronously.
                editor.putString("system_image_type", imageType.name());
                editor.apply();
                // Reload runs last, after both the state flow and the stored preference hold the
                // new type.
                imageOwner.reloadMedia();
                break;
            default:
                // Mirrors case 5 for the random-system-image boolean, in the same order: state
                // flow, then preferences, then media reload.
                SettingsLoader randomSettings = this.settings;
                ComposableSpecHolder randomOwner = this.owner;
                boolean randomImage = ((Boolean) obj).booleanValue();
                MutableStateFlow randomStateFlow = randomSettings.dispatcher;
                randomStateFlow.setValue(PrefsState.copy$default((PrefsState) randomStateFlow.getValue(), null, 0, 0.0F, 0, 0, 0, 0, 0, false, 0, false, null, false, null, null, null, null, null, false, null, 0.0F, 0.0F, randomImage, false, false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false, null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null, false, false, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, false, 0, false, null, null, 0, false, false, false, false, null, null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F, 0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null, null, null, false, null, null, 0, -4194305, -1, -1, -1, 15, null));
                SharedPreferences.Editor randomEditor = randomSettings.preferences.edit();
                // Saved under its own key, separate from system_image_type, so the two settings
                // are stored independently.
                randomEditor.putBoolean("random_system_image", randomImage);
                randomEditor.apply();
                randomOwner.reloadMedia();
                break;
        }
        return Unit.INSTANCE;
    }
}
