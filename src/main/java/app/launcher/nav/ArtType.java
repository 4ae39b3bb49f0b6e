/*
 * Routes a launcher menu action to its effect. Most actions set one of the caller's Compose
 * MutableState flags to TRUE so an overlay appears, some navigate the NavController to a named
 * route, one toggles the view model, and one opens a video URL on a display that the repository
 * picks. The method never sets any flag back to FALSE.
 */
package app.launcher.nav;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;

import display.DisplayLaunchKt;

import app.coroutines.ToggleViewModel;

import app.model.BackButtonShortcut;

import app.launcher4.AppRepository;

import androidx.navigation.NavController;

public abstract class ArtType {

    /**
     * Static and stateless, so every effect goes through the passed states, controller, view model
     * or context. menuAction must be non-null because its ordinal is read before anything else.
     */
    public static final void handleMenuAction(
            NavController dialogs, ToggleViewModel toggleModel,
            MutableState showVideoPlayer, MutableState showMusicPlayer, MutableState showApps,
            MutableState showAchievements, MutableState showEmulation, MutableState showWifi,
            Context context, AppRepository repository, BackButtonShortcut menuAction, String videoUrl) {
        // Dispatches on the enum's declaration order. Reordering or inserting BackButtonShortcut constants
        // silently changes which branch each action takes.
        switch (menuAction.ordinal()) {
            case 0: showVideoPlayer.setValue(Boolean.TRUE); break;
            case 1: dialogs.navigate("settings"); break;
            case 2: showMusicPlayer.setValue(Boolean.TRUE); break;
            case 3: dialogs.navigate("rom_search"); break;
            case 4: toggleModel.toggle(); break;
            case 5: showApps.setValue(Boolean.TRUE); break;
            case 6: showAchievements.setValue(Boolean.TRUE); break;
            case 7: showEmulation.setValue(Boolean.TRUE); break;
            case 8: showWifi.setValue(Boolean.TRUE); break;
            case 9: dialogs.navigate("volume_controls"); break;
            case 10: dialogs.navigate("recent_apps"); break;
            case 11:
                // Action 11 needs a URL: with a null URL it breaks out as a no-op instead of
                // throwing.
                if (videoUrl != null) {
                    // The display target is looked up per URL, so this one action can open
                    // different URLs on different displays.
                    DisplayLaunchKt.startActivityOnDisplay(context,videoUrl,repository.getDisplayTarget(videoUrl),null);
                    break;
                } else {
                    break;
                }
            // Ordinals past 11 throw NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
