/*
 * Composes the update-ready sheet in two levels chosen by variant. Any variant other than 0 builds
 * the sheet body: the ready message in the theme's body type and primary colour, followed by an
 * action row from a variant-0 instance passed to dataActions. Variant 0 draws that row: a
 * secondary later button bound to the controller's dismiss, and an install button running
 * DeferredAction(25) with the checker and ready state. Unlike the offer sheet, focusRequester goes
 * on install here, not on later.
 */
package app.datahost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.actions.UpdateChecker;
import app.editor.ButtonStyle;
import app.editor.JarnBasics;
import app.editor.JarnButtonKt;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.ThemeLocals;
import app.ixtelor.theme.TypeScale;
import app.ui.dialog.DeferredAction;
import app.ui.settings.FunctionRefAdapter;

import brian.home.R;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.reflect.KFunction;

import kotlin.Unit;

public final class UpdateReadySheetLambda implements Function3 {
    /**
     * Filled in by the creator before the instance is handed to the composer; invoke only reads
     * these fields.
     */
    public UpdateChecker install;
    public ReadyState model;
    public FocusRequester focusRequester;
    public final int variant;

    public UpdateReadySheetLambda(int i) {
        this.variant = i;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                UpdateChecker updateChecker = this.install;
                ReadyState readyState = this.model;
                FocusRequester focusRequester = this.focusRequester;
                RowScope dataActions = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // Merges 4 or 2 into the flags when the caller left the RowScope bits (mask 6)
                // empty, as the offer sheet's row does.
                int i = (((Number) obj3).intValue() & 6) == 0 ? ((Integer) obj3).intValue() | (composer.changed(dataActions) ? 4 : 2) : ((Number) obj3).intValue();
                // The row may be skipped only when flags & 19 equal 18; for example 2 runs.
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(238475001, i, -1, "com.example.calvivio.backup.UpdateReadySheet.<anonymous>.<anonymous> (JarnUpdateSheets.kt:150)");
                    }
                    String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_update_later, composer, 0);
                    UpdateController controller = UpdateControllerKt.controller();
                    boolean changedInstance = composer.changedInstance(controller);
                    Object rememberedValue = composer.rememberedValue();
                    // The dismiss adapter is kept across passes until the controller instance
                    // changes or the slot is still Empty.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new FunctionRefAdapter(0, controller, UpdateController.class, "dismiss", "dismiss()V", 0, 13);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) ((KFunction) rememberedValue);
                    Modifier weight = dataActions.weight(Modifier.Companion, 1.0f, true);
                    ButtonStyle buttonStyle = ButtonStyle.Secondary;
                    JarnButtonKt.JarnButton(stringResource, function0, weight, buttonStyle, false, false, false, null, composer, 3072, 496);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_update_install, composer, 0);
                    // Both checks always run through |, so the install action is rebuilt when
                    // either the checker or the ready state is a different instance.
                    boolean changedInstance2 = composer.changedInstance(updateChecker) | composer.changedInstance(readyState);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        DeferredAction DeferredAction = new DeferredAction(25);
                        DeferredAction.captured = updateChecker;
                        DeferredAction.extra = readyState;
                        rememberedValue2 = DeferredAction;
                        // The captures are written before the fence, so the action is complete
                        // when it is stored.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    Modifier weight2 = dataActions.weight(Modifier.Companion, 1.0f, true);
                    // Install takes the focusRequester and no explicit style, while later gets the
                    // Secondary style and no focus target.
                    JarnButtonKt.JarnButton(stringResource2, function02, FocusRequesterModifierKt.focusRequester(weight2, focusRequester), null, false, false, false, null, composer, 0, 504);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                UpdateChecker updateChecker2 = this.install;
                ReadyState readyState2 = this.model;
                FocusRequester focusRequester2 = this.focusRequester;
                ColumnScope jarnSheet = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                // This body never reads the ColumnScope, so no scope bits are merged. It may skip
                // only when flags & 17 equal 16: 16 may skip, while 17 (forced) runs.
                if (composer2.shouldExecute((((Number) obj3).intValue() & 17) != 16, ((Number) obj3).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-427873204, ((Number) obj3).intValue(), -1, "com.example.calvivio.backup.UpdateReadySheet.<anonymous> (JarnUpdateSheets.kt:144)");
                    }
                    String stringResource3 = StringResources_androidKt.stringResource(R.string.calvivio_update_ready_message, composer2, 0);
                    // Each theme read is wrapped in its own start and end trace pair, nested
                    // inside the body's trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                    }
                    // Reading through consume ties this body to the composition locals, so a
                    // change in type or colours recomposes it.
                    TypeScale typeScale = (TypeScale) composer2.consume(ThemeLocals.localType);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle body = typeScale.getBody();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                    }
                    ColorScheme colorScheme = (ColorScheme) composer2.consume(ThemeLocals.localColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    JarnBasics.JarnText_W72HBGU(stringResource3, body, colorScheme.getPrimary_0d7_KjU(), null, 0, 0, composer2, 0, 56);
                    // The row lambda is rebuilt on each pass, and rememberComposableLambda under
                    // key 238475001 passes the new captures to the action row.
                    UpdateReadySheetLambda updateReadySheetLambda = new UpdateReadySheetLambda(0);
                    updateReadySheetLambda.install = updateChecker2;
                    updateReadySheetLambda.model = readyState2;
                    updateReadySheetLambda.focusRequester = focusRequester2;
                    VarHandle.storeStoreFence();
                    JarnDataHostKt.dataActions(ComposableLambdaKt.rememberComposableLambda(238475001, true, updateReadySheetLambda, composer2, 54), composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
