/*
 * Renders an options alert dialog for one AppInfo and reports back through the passed callbacks.
 * AppOptionsDialog first records, for each parameter, whether Compose saw it change. It then
 * either skips its body, or fills in defaults and builds the icon and content lambdas for the
 * Material3 AlertDialog, shown with a 24dp rounded shape and the OLED card color. The content
 * object receives the resolved arguments plus one remembered action. After the group ends, a
 * FullDialogWrapper gets the same values so Compose can re-run only this call.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import app.theme5.SerializerFactory;
import app.launcher.ActionEvent;
import app.model2.AppInfo;
import app.theme.ThemeColors;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;

public abstract class AppOptionsDialogKt {
    /**
     * flagsOne and flagsTwo hold a three-bit slot per parameter, with bit 0 as a force flag:
     * appInfo uses bits 1-3, options bits 4-6, and so on, until actionOne fills bits 28-30 of the
     * first word. In kind, bits 64, 128 and 256 mark threshold, onChange and showIcon as omitted
     * by the caller.
     */
    public static final void AppOptionsDialog(AppInfo appInfo, ActionEvent options, Function0 primaryAction, Function0 secondaryAction, Function1 onSelect, boolean enabled, float threshold, Function1 onChange, boolean showIcon, Function0 actionOne, Function0 actionTwo, Function0 actionThree, Function0 actionFour, Composer _composer, int flagsOne, int flagsTwo, int kind) {
        // Calling getClass() throws NullPointerException at once if any of these four is null;
        // appInfo, onChange and the four action callbacks get no such check.
        options.getClass();
        primaryAction.getClass();
        secondaryAction.getClass();
        onSelect.getClass();
        // Opens the restart group that endRestartGroup closes below, so everything emitted in
        // between can be recomposed as one unit.
        Composer $composer = _composer.startRestartGroup(-1618997835);
        int flags12;
        // A zero slot means the caller left the comparison to this call: the composer's check
        // against the last value puts 4 (changed) or 2 (same) in the slot, shifted into place. A
        // non-zero slot from the caller is kept as given.
        if ((flagsOne & 6) == 0) {
            flags12 = ($composer.changedInstance(appInfo) ? 4 : 2) | flagsOne;
        } else {
            flags12 = flagsOne;
        }
        if ((flagsOne & 48) == 0) {
            // options is compared by enum ordinal, giving 32 when it differs from last time and 16
            // when it matches.
            flags12 |= $composer.changed(options.ordinal()) ? 32 : 16;
        }
        if ((flagsOne & 384) == 0) {
            flags12 |= $composer.changedInstance(primaryAction) ? 256 : 128;
        }
        if ((flagsOne & 3072) == 0) {
            flags12 |= $composer.changedInstance(secondaryAction) ? 2048 : 1024;
        }
        if ((flagsOne & 24576) == 0) {
            flags12 |= $composer.changedInstance(onSelect) ? 16384 : 8192;
        }
        if ((flagsOne & 196608) == 0) {
            flags12 |= $composer.changed(enabled) ? 131072 : 65536;
        }
        // A defaulted parameter gets binary 110 in its slot, so it always reads as static; for
        // example 1572864 is 6 shifted left by 18. The caller's value is then replaced inside the
        // body.
        int thresholdDefault = kind & 64;
        if (thresholdDefault != 0) {
            flags12 |= 1572864;
        } else if ((flagsOne & 1572864) == 0) {
            flags12 |= $composer.changed(threshold) ? 1048576 : 524288;
        }
        int onChangeDefault = kind & 128;
        if (onChangeDefault != 0) {
            flags12 |= 12582912;
        } else if ((flagsOne & 12582912) == 0) {
            flags12 |= $composer.changedInstance(onChange) ? 8388608 : 4194304;
        }
        int showIconDefault = kind & 256;
        if (showIconDefault != 0) {
            flags12 |= 100663296;
        } else if ((flagsOne & 100663296) == 0) {
            flags12 |= $composer.changed(showIcon) ? 67108864 : 33554432;
        }
        if ((flagsOne & 805306368) == 0) {
            flags12 |= $composer.changedInstance(actionOne) ? 536870912 : 268435456;
        }
        int flags22;
        if ((flagsTwo & 6) == 0) {
            flags22 = flagsTwo | ($composer.changedInstance(actionTwo) ? 4 : 2);
        } else {
            flags22 = flagsTwo;
        }
        // OR-ing 3456 (384 | 3072) sets slots two and three of the second word to binary 110, so
        // actionFour's slot always reads as static.
        int flags4 = ((flagsTwo & 48) == 0 ? flags22 | ($composer.changedInstance(actionThree) ? 32 : 16) : flags22) | 3456;
        Function0 actionFour2;
        // 306783378 has only the 'same' bit of every slot set, and the mask adds bit 0. The body
        // therefore runs unless every slot reports same or static and no force bit is set.
        // Example: if options changed, its slot holds 32, bit 4 is clear, the masked value differs
        // and the body runs.
        if ($composer.shouldExecute((flags12 & 306783379) != 306783378 || (flags4 & 1171) != 1170, flags12 & 1)) {
            // Defaults are filled only on the running path: threshold becomes 64.0f and showIcon
            // becomes false.
            if (thresholdDefault != 0) {
                threshold = 64.0f;
            }
            if (onChangeDefault != 0) {
                // The default onChange is remembered, so every recomposition reuses the same
                // w.y1(18) instance.
                Object it$iv = $composer.rememberedValue();
                if (it$iv == Composer.Companion.getEmpty()) {
                    it$iv = new w.y1(18);
                    $composer.updateRememberedValue(it$iv);
                }
                onChange = (Function1) it$iv;
            }
            if (showIconDefault != 0) {
                showIcon = false;
            }
            // While the body runs, the actionFour argument is not used; this
            // SerializerFactory(15), created on first composition and reused afterwards, takes its
            // place in the content and in the restart wrapper.
            Object it$iv2 = $composer.rememberedValue();
            if (it$iv2 == Composer.Companion.getEmpty()) {
                it$iv2 = new SerializerFactory(15);
                $composer.updateRememberedValue(it$iv2);
            }
            Function0 actionSix = (Function0) it$iv2;
            // Tracing runs only while a trace is being recorded; traceEventEnd below closes this
            // event on the same path.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1618997835, flags12, flags4, "jr.brian.home.ui.components.dialog.AppOptionsDialog (AppOptionsDialog.kt:45)");
            }
            long cardColor = ThemeColors.getOledCardColor($composer);
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24));
            ComposableLambda titleContent = ComposableLambdas.firstContent;
            // The icon lambda captures primaryAction and appInfo. storeStoreFence orders these
            // field writes before the object is handed on.
            androidx.compose.runtime.e_2 iconLambda = new androidx.compose.runtime.e_2(5);
            iconLambda.c = primaryAction;
            iconLambda.d = appInfo;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda per call site under this key and swaps in
            // the new block, so the slot passed to the dialog stays the same object across
            // recompositions.
            ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-176483351, true, iconLambda, $composer, 54);
            AppOptionsDialogContent content = new AppOptionsDialogContent();
            content.showIcon = showIcon;
            content.appInfo = appInfo;
            content.options = options;
            content.enabled = enabled;
            content.threshold = threshold;
            content.primaryAction = primaryAction;
            content.secondaryAction = secondaryAction;
            content.onSelect = onSelect;
            content.onChange = onChange;
            content.actionOne = actionOne;
            content.actionTwo = actionTwo;
            content.actionThree = actionThree;
            // actionFour2 records the remembered action, so a restart re-invokes with that
            // instance.
            actionFour2 = content.actionFour = actionSix;
            VarHandle.storeStoreFence();
            // primaryAction fills AlertDialog's first parameter, the dismiss request. The
            // expression (flags12 >> 6) & 14 moves primaryAction's slot down to slot 0, so a
            // changed primaryAction's 256 becomes 4; 1769520 sets the flags for the other
            // arguments.
            AndroidAlertDialog_androidKt.AlertDialog_Oix01E0(primaryAction, titleContent, null, null, null, lambda, ComposableLambdaKt.rememberComposableLambda(-347322808, true, content, $composer, 54), shape, cardColor, 0L, 0L, 0L, 0.0f, null, $composer, ((flags12 >> 6) & 14) | 1769520, 0, 15900);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skipping path the previous output is kept and the caller's actionFour is
            // passed on unchanged.
            $composer.skipToGroupEnd();
            actionFour2 = actionFour;
        }
        // A non-null scope lets Compose re-invoke this call by itself. The wrapper keeps the
        // original flag words and default mask, so defaults are resolved again on that call.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            FullDialogWrapper wrapper = new FullDialogWrapper();
            wrapper.appInfo = appInfo;
            wrapper.options = options;
            wrapper.primaryAction = primaryAction;
            wrapper.secondaryAction = secondaryAction;
            wrapper.onSelect = onSelect;
            wrapper.enabled = enabled;
            wrapper.threshold = threshold;
            wrapper.onChange = onChange;
            wrapper.showIcon = showIcon;
            wrapper.actionOne = actionOne;
            wrapper.actionTwo = actionTwo;
            wrapper.actionThree = actionThree;
            wrapper.actionFour = actionFour2;
            wrapper.flagsOne = flagsOne;
            wrapper.flagsTwo = flagsTwo;
            wrapper.kind = kind;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(wrapper);
        }
    }
}
