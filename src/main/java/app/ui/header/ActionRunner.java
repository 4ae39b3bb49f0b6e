/*
 * Header action that toggles the wallpaper source. It reads the current media type from the view
 * model. For ESDE it picks media by the wallpaper toggle target held in the preferences state; for
 * any other type it switches back to ESDE. Both modes run the same logic; they differ only in how
 * the fields get filled.
 */
package app.ui.header;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import app.prefs.PrefsState;
import app.prefs.WallpaperToggleTarget;

import ui.util.ComposeUtilKt;

import kotlin.Unit;

import app.providers.AppViewModel;
import app.providers.MediaType;

public final class ActionRunner implements Function0 {
    public AppViewModel viewModel;
    public State prefsState;
    public final int mode;

    /**
     * Leaves viewModel and prefsState null; both must be assigned before invoke, which
     * dereferences each of them.
     */
    public ActionRunner() {
        this.mode = 1;
    }

    public ActionRunner(AppViewModel appViewModel, State state) {
        this.mode = 0;
        this.viewModel = appViewModel;
        this.prefsState = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                MediaType mediaType = this.viewModel.currentWallpaper().type;
                WallpaperToggleTarget wallpaperToggleTarget = ((PrefsState) this.prefsState.getValue()).wallpaperToggleTarget;
                // Only ESDE media uses the toggle target, read from the current prefs on each
                // call. Every other media type switches back to ESDE.
                if (mediaType == MediaType.ESDE) {
                    ComposeUtilKt.pickMediaByType(wallpaperToggleTarget, this.viewModel);
                } else {
                    this.viewModel.switchToEsde();
                }
                return unit;
            default:
                // Same steps as mode 0, so a change to the toggle rule has to be made in both
                // branches.
                MediaType currentMediaType = this.viewModel.currentWallpaper().type;
                WallpaperToggleTarget toggleTarget = ((PrefsState) this.prefsState.getValue()).wallpaperToggleTarget;
                if (currentMediaType == MediaType.ESDE) {
                    ComposeUtilKt.pickMediaByType(toggleTarget, this.viewModel);
                } else {
                    this.viewModel.switchToEsde();
                }
                return unit;
        }
    }
}
