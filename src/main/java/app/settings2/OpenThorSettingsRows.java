/*
 * Draws one settings row with a title, a hint chosen by the flag z, and a remembered click action
 * built from the Android Context and z. JarnRowsKt.navigateRow renders the row at full width. When
 * the group ends, the function registers a restart object so the Compose runtime can call the row
 * again with the same arguments.
 */
package app.settings2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import layout.SizeModifiers;

import java.lang.invoke.VarHandle;

import app.editor.JarnRowsKt;
import brian.home.R;
import kotlin.jvm.functions.Function0;

public abstract class OpenThorSettingsRows {
    public static final void OpenThorSettingsRow(int i, androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier, boolean z) {
        boolean changed;
        int i4;
        Object remembered;
        Composer startRestartGroup = composer.startRestartGroup(436615611);
        // If the caller's flags hold no change state for z (bits 1–2 clear), the composer is
        // asked: 4 marks z as changed and 2 as unchanged. For example, i = 0 with the same z as
        // last time gives i4 = 2.
        if ((i & 6) == 0) {
            i4 = i | (startRestartGroup.changed(z) ? 4 : 2);
        } else {
            i4 = i;
        }
        // 48 fills the modifier's slot, so only z's state and the force bit 0 decide skipping.
        // With i4 = 2, i5 = 50 and i5 & 19 = 18, so the body may be skipped.
        int i5 = i4 | 48;
        if (startRestartGroup.shouldExecute((i5 & 19) != 18, i5 & 1)) {
            // The modifier argument is always treated as defaulted.
            modifier = Modifier.Companion;
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(436615611, i5, -1, "com.example.calvivio.settings.OpenThorSettingsRow (JarnThorSettingsRow.kt:22)");
            }
            Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            int i6 = z ? R.string.calvivio_esde_script_open_thor_hint_top : R.string.calvivio_esde_script_open_thor_hint;
            String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.calvivio_esde_script_open_thor, startRestartGroup, 0);
            // The action is rebuilt when the Context instance differs or z's slot reads 4
            // (changed). Otherwise the cached action is reused.
            changed = startRestartGroup.changedInstance(context) | ((i5 & 14) == 4);
            remembered = startRestartGroup.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionLambda(0);
                ((ActionLambda) remembered).target = context;
                ((ActionLambda) remembered).flag = z;
                // The fence orders both field writes before the object is stored in the slot
                // table, so a later reader of the remembered value sees them set.
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(remembered);
            }
            JarnRowsKt.navigateRow(strStringResource, (Function0) remembered, SizeModifiers.fillWidth(modifier, 1.0f), androidx.compose.ui.res.StringResources_androidKt.stringResource(i6, startRestartGroup, 0), false, false, startRestartGroup, 0, 112);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A non-null scope means the runtime may redraw this row later. It receives an object
        // carrying z, the replaced modifier and the caller's original flags i, not i5.
        ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            ComposableAdapter restartLambda = new ComposableAdapter(0);
            restartLambda.enabled = z;
            restartLambda.modifier = modifier;
            restartLambda.changed = i;
            VarHandle.storeStoreFence();
            scope.updateScope(restartLambda);
        }
    }
}
