/*
 * Decides what a click on a game does, checking in a fixed order: Android systems launch at once,
 * then an unconfirmed game opens the showAndroidDialog prompt, then a game with any media
 * launches, and anything else opens showPromptDialog. Both dialog branches store the game in
 * selectedGame before raising the flag.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableState;

import app.setup.GameEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Click on a game entry: launches it directly or first opens one of two dialogs.
public final class ThemeSelectionAction implements Function0 {
    @Override
    public final Object invoke() {
        final MutableState selectedGame = this.selectedGame;
        final Function1 launchGame = this.launchGame;
        final GameEntry game = this.game;

        // Case-insensitive, so a system of "AndroidApps" also launches directly, ahead of every
        // other check.
        final boolean isLaunchableDirectly = StringsKt.equals(game.getSystem(), "androidgames", true) || StringsKt.equals(game.getSystem(), "androidapps", true);
        final boolean needsPlatformImagePrompt = ((Boolean) this.notConfirmed.invoke(game)).booleanValue() && !((Boolean) this.confirmed.invoke(game)).booleanValue();
        // hasMedia is called on every click, even for direct launches; the marquee and image paths
        // are consulted only when it returns false.
        final boolean hasImage = ((Boolean) this.hasMedia.invoke(game)).booleanValue() || game.getMarqueePath() != null || game.getImagePath() != null;
        final MutableState showClicked = this.showAndroidDialog;
        if (isLaunchableDirectly) {
            launchGame.invoke(game);
        } else if (needsPlatformImagePrompt != false) {
            selectedGame.setValue(game);
            showClicked.setValue(Boolean.TRUE);
        } else if (hasImage != false) {
            launchGame.invoke(game);
        } else {
            selectedGame.setValue(game);
            this.showPromptDialog.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    public Function1 notConfirmed;
    public MutableState selectedGame;
    public Function1 launchGame;
    public GameEntry game;
    public MutableState showAndroidDialog;
    public MutableState showPromptDialog;
    public Function1 confirmed;
    public Function1 hasMedia;
}
