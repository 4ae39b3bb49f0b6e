/*
 * Renders the edit widget options dialog as a restartable composable. It packs the change state of
 * each parameter into a dirty bitmask, skips the body when none of them changed, and otherwise
 * builds a full-width dialog scaffold with rounded corners and the card color. The header lambda
 * captures onDismiss and widget, and the content lambda captures the remaining callbacks and row.
 * At the end it registers a restart block holding all the arguments, so the composer can call the
 * dialog again by itself.
 */
package ui.components.dialog;

import search.ComposeLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableContentLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.ui.compose2.ConfigurableComposableLambda;

import java.lang.invoke.VarHandle;

public abstract class EditWidgetOptionsContent {
    public static void EditWidgetOptionsDialog(widgets.PlacedWidget widget, int row, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function1 onLongPress, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onRestoreDefaults, Composer composer, int changed) {
        // getClass is used only for its null check. It throws a NullPointerException if a callback
        // is null, and widget is not checked this way.
        onDismiss.getClass();
        onConfirm.getClass();
        onLongPress.getClass();
        onClick.getClass();
        onRestoreDefaults.getClass();
        int flag;
        int i;
        byte rowFlag;
        Composer restartComposer = composer.startRestartGroup(1793047259);
        // Each parameter has a three-bit slot in changed: 6 for widget, 48 for row, and so on up
        // to 1572864. When a slot is empty, the composer is asked about the parameter, and the
        // upper value (4, 32, 256…) marks it changed while the lower value (2, 16, 128…) marks it
        // the same.
        if ((changed & 6) == 0) {
            if (restartComposer.changedInstance(widget)) {
                i = 4;
            } else {
                i = 2;
            }

            i |= changed;
        } else {
            i = changed;
        }

        if ((changed & 48) == 0) {
            if (restartComposer.changed(row)) {
                rowFlag = 32;
            } else {
                rowFlag = 16;
            }

            i |= rowFlag;
        }

        if ((changed & 384) == 0) {
            i |= restartComposer.changedInstance(onDismiss) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            i |= restartComposer.changedInstance(onConfirm) ? 2048 : 1024;
        }

        if ((changed & 24576) == 0) {
            i |= restartComposer.changedInstance(onLongPress) ? 16384 : 8192;
        }

        if ((changed & 196608) == 0) {
            if (restartComposer.changedInstance(onClick)) {
                flag = 131072;
            } else {
                flag = 65536;
            }

            i |= flag;
        }

        if ((changed & 1572864) == 0) {
            if (restartComposer.changedInstance(onRestoreDefaults)) {
                flag = 1048576;
            } else {
                flag = 524288;
            }

            i |= flag;
        }

        // 599186 is the sum of every "same" value: 2+16+128+1024+8192+65536+524288. The masked
        // bits equal it only when all seven parameters are unchanged and bit 0 is clear. Only then
        // does the first argument become false, which lets the group skip.
        if (restartComposer.shouldExecute((599187 & i) != 599186, i & 1)) {
            int dirty = i;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1793047259, i, -1, "com.example.home.ui.components.dialog.EditWidgetOptionsDialog (EditWidgetOptionsDialog.kt:50)");
            }

            Modifier modifier = layout.SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F);

            long backgroundColor = app.theme.ThemeColors.getOledCardColor(restartComposer);
            app.ui.shape.BorderStroke border = app.ui.shape.CornerShapes.allCorners(Dp.constructor_impl(24));

            ComposableLambda staticContent = EditWidgetOptionsSingletons.contentLambda;

            ComposeLambda headerBlock = new ComposeLambda(6);
            headerBlock.first = onDismiss;
            headerBlock.second = widget;
            // The fence orders the field writes above before the block is handed to the composer.
            // The same pattern comes before each later hand-off.
            VarHandle.storeStoreFence();

            ComposableLambda headerLambda = ComposableLambdaKt.rememberComposableLambda(
                    -642813401,
                    true,
                    headerBlock,
                    restartComposer,
                    54
            );

            ComposableContentLambda contentBlock = new ComposableContentLambda(8);
            contentBlock.first = onClick;
            contentBlock.second = onRestoreDefaults;
            contentBlock.third = onConfirm;
            contentBlock.number = row;
            contentBlock.fourth = onLongPress;
            VarHandle.storeStoreFence();

            // dirty >> 6 & 0xe moves the three-bit slot for onDismiss (bits 7–9) into the first
            // slot (bits 1–3), because onDismiss is the Scaffold's first parameter. The other bits
            // are fixed constants.
            material.Dialogs.Scaffold(
                    onDismiss, staticContent, modifier, null,
                    headerLambda,
                    ComposableLambdaKt.rememberComposableLambda(1956130536, true, contentBlock, restartComposer, 54),
                    border, backgroundColor, 0L, 0L,
                    0L, 0.0F, null, restartComposer,
                    dirty >> 6 & 0xe | 0x1b01b0, 0, 15896
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the group is skipped, the output from the previous composition is kept as it
            // is.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();

        // A null scope means nothing read in this group needs a restart, so no block is
        // registered. Otherwise the block stores the original changed value and not the computed
        // dirty mask.
        if (scope != null) {
            ConfigurableComposableLambda restartBlock = new ConfigurableComposableLambda(1);

            restartBlock.first = widget;

            restartBlock.second = row;

            restartBlock.third = onDismiss;

            restartBlock.fourth = onConfirm;

            restartBlock.fifth = onLongPress;

            restartBlock.sixth = onClick;

            restartBlock.seventh = onRestoreDefaults;

            restartBlock.extraFlags = changed;

            VarHandle.storeStoreFence();
            scope.updateScope(restartBlock);
        }

    }
}
