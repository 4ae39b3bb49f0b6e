/*
 * Draws one action button labelled with the add-folder string and the add icon, passing taps to
 * onClick, inside a Compose restart group so the runtime can skip or re-run it. The changed
 * bitmask decides whether the body runs. Afterwards a restart block is registered that holds
 * onClick, the modifier and the original flags.
 */
package ui.quickdelete;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import beltelio.ActionButtonKt;
import callbacks.CallbackLambda;

import icons.AddIcon;

import brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;

public abstract class AddFolderButtonKt {
    public static final void AddFolderButton(int changed, Composer composer, Modifier modifier, Function0<Unit> onClick) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-1265381993);
        // For onClick, 4 marks it changed and 2 marks it unchanged. 0x30 is always ORed in for the
        // modifier slot.
        int dirty = ((changed & 6) == 0 ? (composerStartRestartGroup.changedInstance(onClick) ? 4 : 2) | changed : changed) | 0x30;
        // Mask 19 keeps the force bit, onClick's unchanged bit and one modifier bit. With onClick
        // unchanged, dirty & 19 is 2 | 16 = 18, so the body is skipped unless forced.
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Modifier modifier2 = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1265381993, dirty, -1, "com.example.home.ui.components.beltelio.AddFolderButton (AddFolderButton.kt:13)");
            }
            String string = StringResources_androidKt.stringResource(R.string.clean_folders_add_folder, composerStartRestartGroup, 0);
            ImageVector imageVectorA = AddIcon.get();
            int i3 = dirty << 6;
            // Shifting by 6 moves onClick's bits from slot 0 to slot 2 (0x380) and the modifier's
            // from slot 1 to slot 3 (0x1c00), matching their argument positions. 0x180000 marks
            // the seventh argument as static, and default mask 176 (bits 4, 5, 7) leaves the
            // fifth, sixth and eighth to ActionButton's defaults.
            ActionButtonKt.ActionButton(string, imageVectorA, onClick, modifier2, false, false, true, false, composerStartRestartGroup, i3 & 0x380 | 0x180000 | i3 & 0x1c00, 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The button always gets Modifier.Companion, and that value, not the caller's, is what
            // the restart block receives when the body ran.
            modifier = modifier2;
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            CallbackLambda restartLambda = new CallbackLambda(16);
            restartLambda.firstArg = onClick;
            restartLambda.secondArg = modifier;
            restartLambda.changed = changed;
            // The fence orders the field writes before the lambda is handed to updateScope.
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restartLambda);
        }
    }
}
