/*
 * Composes the update-offer sheet in two levels chosen by variant. Any variant other than 0 builds
 * the sheet column: a weighted readPane with a header, one UpdateVariantRow per offer variant, and
 * a full-width open-release button only when the offer has no variants. It then hands a variant-0
 * instance to dataActions. Variant 0 draws that action row: a later button bound to the
 * controller's dismiss, and a skip button running UpdateActionLambda(1). Each new instance has its
 * fields filled before it is published.
 */
package app.datahost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.actions.UpdateChecker;
import app.editor.ButtonStyle;
import app.editor.JarnButtonKt;
import app.ui.ComposeScreenLambda;
import app.ui.settings.FunctionRefAdapter;

import brian.home.R;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.reflect.KFunction;

import kotlin.Unit;

public final class UpdateOfferSheetLambda implements Function3 {
    /**
     * Set by the creator before the instance reaches the composer; invoke only reads these fields.
     */
    public JarnUpdateOffer model;
    public UpdateChecker context;
    public FocusRequester focusRequester;
    public final int variant;

    public UpdateOfferSheetLambda(int i) {
        this.variant = i;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                FocusRequester focusRequester = this.focusRequester;
                UpdateChecker updateChecker = this.context;
                JarnUpdateOffer jarnUpdateOffer = this.model;
                RowScope dataActions = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // When the caller left the RowScope bits (mask 6) empty, the scope is compared
                // here and 4 (changed) or 2 (same) is merged in. For example, flags 0 with an
                // unchanged scope become 2.
                int i = (((Number) obj3).intValue() & 6) == 0 ? ((Integer) obj3).intValue() | (composer.changed(dataActions) ? 4 : 2) : ((Number) obj3).intValue();
                // Skipping is allowed only when the masked flags equal 18: i = 2 gives 2 & 19 = 2
                // and runs, while i = 18 may skip.
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(285148972, i, -1, "com.example.calvivio.backup.UpdateOfferSheet.<anonymous>.<anonymous> (JarnUpdateSheets.kt:46)");
                    }
                    String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_update_later, composer, 0);
                    UpdateController controller = UpdateControllerKt.controller();
                    boolean changedInstance = composer.changedInstance(controller);
                    Object rememberedValue = composer.rememberedValue();
                    // The dismiss adapter is rebuilt only on first composition, when the slot is
                    // Empty, or when the controller instance changes; otherwise the remembered one
                    // is reused.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new FunctionRefAdapter(0, controller, UpdateController.class, "dismiss", "dismiss()V", 0, 12);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) ((KFunction) rememberedValue);
                    Modifier weight = dataActions.weight(Modifier.Companion, 1.0f, true);
                    ButtonStyle buttonStyle = ButtonStyle.Secondary;
                    // The sheet's focusRequester is attached to the later button, so a focus
                    // request on it lands there rather than on skip.
                    JarnButtonKt.JarnButton(stringResource, function0, FocusRequesterModifierKt.focusRequester(weight, focusRequester), buttonStyle, false, false, false, null, composer, 3072, 496);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_update_skip, composer, 0);
                    // Non-short-circuit | makes both changed checks run on every pass, keeping the
                    // composer's slot reads in the same order.
                    boolean changed = composer.changedInstance(updateChecker) | composer.changed(jarnUpdateOffer);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                        UpdateActionLambda UpdateActionLambda = new UpdateActionLambda(1);
                        UpdateActionLambda.context = updateChecker;
                        UpdateActionLambda.item = jarnUpdateOffer;
                        rememberedValue2 = UpdateActionLambda;
                        // The fence orders the field writes before the lambda is stored in the
                        // composer, so a reader never sees it half filled.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    JarnButtonKt.JarnButton(stringResource2, (Function0) rememberedValue2, dataActions.weight(Modifier.Companion, 1.0f, true), buttonStyle, false, false, false, null, composer, 3072, 496);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                JarnUpdateOffer jarnUpdateOffer2 = this.model;
                // The variant list decides both how many rows are drawn and whether the fallback
                // button appears.
                ArrayList arrayList = jarnUpdateOffer2.getVariants();
                UpdateChecker updateChecker2 = this.context;
                FocusRequester focusRequester2 = this.focusRequester;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                // This is the same scope-bit merge as the row body, but the result is written back
                // into obj3 as a boxed Integer, which the later casts read.
                if ((((Number) obj3).intValue() & 6) == 0) {
                    obj3 = ((Integer) obj3).intValue() | (composer2.changed(columnScope) ? 4 : 2);
                }
                if (composer2.shouldExecute((((Number) obj3).intValue() & 19) != 18, ((Number) obj3).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(933657343, ((Number) obj3).intValue(), -1, "com.example.calvivio.backup.UpdateOfferSheet.<anonymous> (JarnUpdateSheets.kt:36)");
                    }
                    // Weight 1 with fill false lets the pane take the leftover height without
                    // being forced to fill it.
                    Modifier weight2 = ((ColumnScopeInstance) columnScope).weight(Modifier.Companion, 1.0f, false);
                    ComposeScreenLambda headerLambda = new ComposeScreenLambda(21);
                    headerLambda.captured = jarnUpdateOffer2;
                    headerLambda.extra = updateChecker2;
                    VarHandle.storeStoreFence();
                    JarnDataHostKt.readPane(weight2, ComposableLambdaKt.rememberComposableLambda(216810510, true, headerLambda, composer2, 54), composer2, 48);
                    // The loop sits in one replace group, so a change in the number of variant
                    // rows stays inside this group.
                    composer2.startReplaceGroup(-403454017);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        UpdateSheets.UpdateVariantRow(jarnUpdateOffer2, (UpdateVariant) it.next(), updateChecker2, composer2, 0);
                    }
                    composer2.endReplaceGroup();
                    // With an empty list, the offer is still actionable through an open-release
                    // button running UpdateActionLambda(0); two variants, for example, give two
                    // rows and no button.
                    if (arrayList.isEmpty()) {
                        composer2.startReplaceGroup(377935429);
                        String stringResource3 = StringResources_androidKt.stringResource(R.string.calvivio_update_open_release, composer2, 0);
                        boolean changed2 = composer2.changedInstance(updateChecker2) | composer2.changed(jarnUpdateOffer2);
                        Object rememberedValue3 = composer2.rememberedValue();
                        if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            UpdateActionLambda openLambda = new UpdateActionLambda(0);
                            openLambda.context = updateChecker2;
                            openLambda.item = jarnUpdateOffer2;
                            rememberedValue3 = openLambda;
                            VarHandle.storeStoreFence();
                            composer2.updateRememberedValue(rememberedValue3);
                        }
                        JarnButtonKt.JarnButton(stringResource3, (Function0) rememberedValue3, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, false, false, false, null, composer2, 384, 504);
                        composer2.endReplaceGroup();
                    } else {
                        // An empty group with its own key keeps the non-empty branch's structure
                        // distinct from the button branch.
                        composer2.startReplaceGroup(378179523);
                        composer2.endReplaceGroup();
                    }
                    // A fresh row lambda is built on each pass. rememberComposableLambda under key
                    // 285148972, the same key its body traces, carries the latest captures into
                    // the action row.
                    UpdateOfferSheetLambda updateOfferSheetLambda2 = new UpdateOfferSheetLambda(0);
                    updateOfferSheetLambda2.focusRequester = focusRequester2;
                    updateOfferSheetLambda2.context = updateChecker2;
                    updateOfferSheetLambda2.model = jarnUpdateOffer2;
                    VarHandle.storeStoreFence();
                    JarnDataHostKt.dataActions(ComposableLambdaKt.rememberComposableLambda(285148972, true, updateOfferSheetLambda2, composer2, 54), composer2, 6);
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
