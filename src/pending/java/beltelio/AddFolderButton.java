/*
 * Shows the add-folder action by passing the localized add-folder label, the filled
 * create-new-folder icon and the caller's onClick to ActionButton. Like the other composables
 * here, it builds a dirty mask, runs or skips the body, then registers a restart block holding its
 * arguments.
 */
package beltelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CreateNewFolderKt;

import jr.brian.home.R;

import ui.components.dialog.ComposableWrapper;

public abstract class AddFolderButton {
    public static final void Content(final int $changed, Composer $composer, Modifier modifier, final Function0 onClick) {
        Modifier modifier2;
        Composer $composer2 = $composer.startRestartGroup(-1265381993);
        // Only onClick is compared, setting 4 if it changed or 2 if it is the same, and only when
        // the caller left slot 0 uncertain; 48 marks the modifier slot as static. For example, an
        // unchanged onClick with $changed 0 gives 50, and 50 & 19 = 18, which permits a skip.
        int $dirty = (($changed & 6) == 0 ? ($composer2.changedInstance(onClick) ? 4 : 2) | $changed : $changed) | 48;
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            // The modifier is always taken as its default here
            modifier2 = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1265381993, $dirty, -1, "jr.brian.home.ui.components.beltelio.AddFolderButton (AddFolderButton.kt:13)");
            }
            // Shifting $dirty left by 6 moves onClick's bits into ActionButton's slot 2 (mask 896)
            // and the modifier's static bits into slot 3 (mask 7168). 1572864 is 3 at bit 19,
            // marking the literal true in slot 6 as static, and default mask 176 sets bits 4, 5
            // and 7.
            ActionButtonKt.ActionButton(StringResources_androidKt.stringResource(R.string.clean_folders_add_folder, $composer2, 0), CreateNewFolderKt.getCreateNewFolder(Icons.Filled.INSTANCE), onClick, modifier2, false, false, true, false, $composer2, (($dirty << 6) & 896) | 1572864 | (($dirty << 6) & 7168), 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
            // When the body is skipped, the caller's modifier is what the restart block keeps.
            modifier2 = modifier;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = $composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposableWrapper restart = new ComposableWrapper(2);
            restart.content = onClick;
            restart.modifier = modifier2;
            restart.changedFlags = $changed;
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }
}
