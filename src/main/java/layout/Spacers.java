package layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The Spacer composable under the name the compiled layout code calls it by.
 */
public final class Spacers {

    private Spacers() {
    }

    /** The Spacer composable: takes the size of modifier and draws nothing. */
    public static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
