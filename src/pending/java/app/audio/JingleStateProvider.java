package app.audio;

import java.util.Set;

import brian.home.R;

import app.shell.NoticePoster;

import app.launcher4.AppComponent;

import app.actions.PlaybackController;

import kotlin.Unit;
import core.ValuePair;

import kotlin.jvm.functions.Function0;

/**
 * Reads or acts on jingle settings, chosen by mode. 0 refreshes and posts a notice, 1 returns the
 * repos and downloaded repos as a pair, 2 returns local folders, 3 returns the separate
 * landatro_prefs file, and any other mode returns the enabled flag.
 */
public final class JingleStateProvider implements Function0 {

    public final int mode;

    public PlaybackController preferenceStore;

    public JingleStateProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        PlaybackController preferenceStore = this.preferenceStore;
        switch (i) {
            case 0:
                ((AppComponent) preferenceStore.componentProvider.get()).refresh();
                NoticePoster.post(R.string.calvivio_audio_folder_refreshed);
                return unit;
            case 1:
                Set repos = preferenceStore.getStringSet("jingle_repos");
                Set downloadedRepos = preferenceStore.getStringSet("jingle_downloaded_repos");
                return new ValuePair(repos, downloadedRepos);
            case 2:
                return preferenceStore.getStringSet("jingle_local_folders");
            case 3:
                return preferenceStore.context.getSharedPreferences("landatro_prefs", 0);
            default:
                // This is true when the flag was never stored.
                return Boolean.valueOf(preferenceStore.getPreferences().getBoolean("landatro_enabled", true));
        }
    }
}
