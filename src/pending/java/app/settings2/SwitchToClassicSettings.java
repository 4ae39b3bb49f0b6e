/*
 * Draws a full-width settings row whose action is a DispatchAction bound to the current Activity
 * and a SettingsHolder obtained from the Context. Both values are remembered per Context. If
 * either is null, the function closes its restart group early and draws nothing. Every exit closes
 * the trace section when tracing and hands the restart scope a SettingsScreenLambda carrying
 * changed.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.actions.SettingsHolder;
import app.editor.JarnRowsKt;
import app.layout.SizeModifiers;
import app.shell.util.ComposeUiHelpers;
import app.ui.compose2.DispatchAction;
import brian.home.R;
import kotlin.jvm.functions.Function0;

public abstract class SwitchToClassicSettings {
    public static final void SwitchToClassicRow(Composer composer, int changed) {
        Composer unboxedRemember;
        Composer startRestartGroup = composer.startRestartGroup(-1692214297);
        // Runs the body only when shouldExecute reports work for this changed mask. Otherwise the
        // old output stays and control goes to the shared endRestartGroup.
        if (!startRestartGroup.shouldExecute(changed != 0, changed & 1)) {
            startRestartGroup.skipToGroupEnd();
            unboxedRemember = startRestartGroup;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1692214297, changed, -1, "com.example.calvivio.settings.JarnSwitchToClassicRow (JarnSwitchToClassicRow.kt:16)");
            }
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Keyed on the Context: a new Context recomputes and stores the value, while the same
            // one reuses the remembered result.
            boolean inserting = startRestartGroup.changed(context);
            Object key = startRestartGroup.rememberedValue();
            if (inserting || key == Composer.Companion.getEmpty()) {
                Object rem = android.support.v4.media.session.b_2.D(context);
                startRestartGroup.updateRememberedValue(rem);
                key = rem;
            }
            SettingsHolder otherExperienceSwitch = (SettingsHolder) key;
            // No SettingsHolder means no row. The group is still ended here so start and end stay
            // paired, with case 15 as the restart lambda.
            if (otherExperienceSwitch == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    SettingsScreenLambda updaterScope = new SettingsScreenLambda(15);
                    updaterScope.changed = changed;
                    endRestartGroup.updateScope(updaterScope);
                    return;
                }
                return;
            }
            // Remember slots are matched by call order, so this second lookup, which caches the
            // Activity found from the Context, must keep its place after the first.
            boolean inserting2 = startRestartGroup.changed(context);
            Object key2 = startRestartGroup.rememberedValue();
            if (inserting2 || key2 == Composer.Companion.getEmpty()) {
                key2 = ComposeUiHelpers.findActivity(context);
                startRestartGroup.updateRememberedValue(key2);
            }
            Activity activity = (Activity) key2;
            // Same early exit as above, using case 16, when no Activity is found.
            if (activity == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup2 = startRestartGroup.endRestartGroup();
                if (endRestartGroup2 != null) {
                    SettingsScreenLambda updaterScope2 = new SettingsScreenLambda(16);
                    updaterScope2.changed = changed;
                    endRestartGroup2.updateScope(updaterScope2);
                    return;
                }
                return;
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_switch_classic_title, startRestartGroup, 0);
            // A single | makes both changedInstance checks run each time, so the composer's slot
            // reads stay in step. The action is rebuilt when either instance differs.
            boolean changedInstance = startRestartGroup.changedInstance(activity) | startRestartGroup.changedInstance(otherExperienceSwitch);
            Object key3 = startRestartGroup.rememberedValue();
            if (changedInstance || key3 == Composer.Companion.getEmpty()) {
                var switchClassic = new DispatchAction(22);
                key3 = switchClassic;
                switchClassic.setTarget(activity);
                switchClassic.setArgument(otherExperienceSwitch);
                startRestartGroup.updateRememberedValue(key3);
            }
            unboxedRemember = startRestartGroup;
            // Title and hint come from string resources, and the remembered action is passed as
            // the row's Function0.
            JarnRowsKt.navigateRow(stringResource, (Function0) key3, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), StringResources_androidKt.stringResource(R.string.calvivio_switch_classic_hint, unboxedRemember, 0), false, false, unboxedRemember, 384, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Reached by both the normal and the skipped paths; registers case 17 with the original
        // changed mask.
        ScopeUpdateScope endRestartGroup3 = unboxedRemember.endRestartGroup();
        if (endRestartGroup3 != null) {
            SettingsScreenLambda updaterScope3 = new SettingsScreenLambda(17);
            updaterScope3.changed = changed;
            endRestartGroup3.updateScope(updaterScope3);
        }
    }
}
