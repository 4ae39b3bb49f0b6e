/*
 * Runs one of four actions chosen by kind, using three untyped fields whose types change with
 * kind: kind 0 treats target as a GameEntry, kinds 1 and 2 treat it as a SettingsViewModel, and
 * other kinds treat it as a Function2. A field set with the wrong type for the kind fails with
 * ClassCastException when invoked.
 */
package app.ui.compose3;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import app.locals.SettingsViewModel;
import app.setup.GameEntry;
import app.theme.ColorStyleSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// Kind 0 opens a game, kinds 1 and 2 apply a theme, other kinds pass a theme's colors on.
public final class ThemeActionRunner implements Function0 {
    public final int kind;
    public ThemeActionRunner(int k) { this.kind = k; }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final GameEntry game = (GameEntry) this.target;
                final String platform = game.getSystem();
                // Case-insensitive match on three system names, plain "games" included; matches go
                // to callback, and any other game is stored in state.
                final boolean isAndroid = (StringsKt.equals(platform, "androidgames", true) || StringsKt.equals(platform, "androidapps", true) || StringsKt.equals(platform, "games", true));
                if (isAndroid) {
                    ((Function1) this.callback).invoke(game);
                } else {
                    ((MutableState) this.state).setValue((Object) game);
                }
                break;
            }
            // Applies the ColorStyleSpec held in state, then passes false to callback.
            case 1: {
                ((SettingsViewModel) this.target).setTheme((ColorStyleSpec) this.state);
                ((Function1) this.callback).invoke(Boolean.FALSE);
                break;
            }
            // Here callback holds the ColorStyleSpec and state holds the Context; the theme is
            // saved before it is applied, then a toast confirms it.
            case 2: {
                ((SettingsViewModel) this.target).saveTheme((ColorStyleSpec) this.callback);
                ((SettingsViewModel) this.target).setTheme((ColorStyleSpec) this.callback);
                Toast.makeText((Context) this.state, "Applied Theme", 0).show();
                break;
            }
            default: {
                final Function2 onThemeSelected = (Function2) this.target;
                onThemeSelected.invoke((String) this.callback, ((ColorStyleSpec) this.state).colors);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public Object target;
    public Object state;
    public Object callback;
}
