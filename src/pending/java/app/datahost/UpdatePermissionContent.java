/*
 * Builds the update-permission sheet body as a Compose lambda, with classId picking the part
 * drawn. A nonzero id draws the explanatory message in the theme's body text and primary color,
 * then hands ChipResult.show an action row. That row is a new id-0 instance carrying the same
 * checker, requester and slots. It shows an open button, which is the focus target and is driven
 * by a HomeCallback over the checker, and a secondary continue button whose DialogCallback holds
 * both the checker and the slots.
 */
package app.datahost;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.actions.UpdateChecker;
import app.dialog.DialogCallback;
import app.editor.ButtonStyle;
import app.editor.JarnBasics;
import app.editor.JarnButtonKt;
import app.home.HomeCallback;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnThemeLocals;
import app.ixtelor.theme.TypeScale;

import brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;

public final class UpdatePermissionContent implements Function3 {
    /**
     * 0 draws the action row, and any other id draws the message column that contains it.
     */
    public final int classId;
    public UpdateChecker checker;
    public FocusRequester requester;
    public ContentSlots slots;

    public UpdatePermissionContent(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                RowScope $this$ActionRow = (RowScope) obj;
                Composer $composer = (Composer) obj2;
                int $dirty = (Integer) obj3;
                // When stability is unknown because both bits are clear, the row scope is
                // compared: a change sets 4, an equal scope sets 2.
                if (($dirty & 6) == 0) {
                    $dirty |= $composer.changed($this$ActionRow) ? 4 : 2;
                }
                // For example, $dirty 18 masks to 18, so the row may be skipped unless bit 0
                // forces it, while 20, a changed scope, masks to 16 and is drawn.
                if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(551256540, $dirty, -1, "jr.brian.calvivio.backup.UpdatePermissionSheet.<anonymous>.<anonymous> (JarnUpdateSheets.kt:109)");
                    }
                    // Only the open button is attached to the requester, so requesting focus
                    // through it lands on open rather than continue.
                    Modifier focusRequester = FocusRequesterModifierKt.focusRequester($this$ActionRow.weight(Modifier.Companion, 1.0f, true), this.requester);
                    String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_update_permission_open, $composer, 0);
                    UpdateChecker state$iv$iv = this.checker;
                    // The open callback depends on the checker alone, so a change in slots does
                    // not rebuild it.
                    boolean invalid$iv$iv = $composer.changedInstance(state$iv$iv);
                    Object it$iv = $composer.rememberedValue();
                    if (invalid$iv$iv || it$iv == Composer.Companion.getEmpty()) {
                        HomeCallback function0 = new HomeCallback(21);
                        function0.receiver = state$iv$iv;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(function0);
                        it$iv = function0;
                    }
                    JarnButtonKt.JarnButton(stringResource, (Function0) it$iv, focusRequester, null, false, false, false, null, $composer, 0, 504);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_update_permission_continue, $composer, 0);
                    // Continue also captures slots, so its remembered callback is replaced when
                    // either the checker instance or slots differ, or on the first pass while the
                    // slot is empty.
                    boolean invalid$iv$iv2 = $composer.changedInstance(state$iv$iv) | $composer.changed(this.slots);
                    Object it$iv2 = $composer.rememberedValue();
                    if (invalid$iv$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                        DialogCallback function02 = new DialogCallback(26);
                        function02.receiver = state$iv$iv;
                        function02.argument = this.slots;
                        // Makes receiver and argument visible before the callback enters the slot
                        // table.
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(function02);
                        it$iv2 = function02;
                    }
                    // Equal weight keeps the row split in half, and ButtonStyle.Secondary sets
                    // continue apart from open's default style.
                    JarnButtonKt.JarnButton(stringResource2, (Function0) it$iv2, $this$ActionRow.weight(Modifier.Companion, 1.0f, true), ButtonStyle.Secondary, false, false, false, null, $composer, 3072, 496);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope $this$SheetColumn = (ColumnScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $changed = (Integer) obj3;
                // Skips only when $changed masks to 16 with bit 0 clear; a value of 17 forces the
                // message and row to be drawn.
                if ($composer2.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1082752041, $changed, -1, "jr.brian.calvivio.backup.UpdatePermissionSheet.<anonymous> (JarnUpdateSheets.kt:103)");
                    }
                    String message = StringResources_androidKt.stringResource(R.string.calvivio_update_permission_message, $composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1278874834, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                    }
                    // Consuming the type and color locals subscribes this column to the theme
                    // providers, so a new theme recomposes the message.
                    TypeScale type = (TypeScale) $composer2.consume(JarnThemeLocals.LocalType);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle body = type.getBody();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(151045560, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                    }
                    ColorScheme colors = (ColorScheme) $composer2.consume(JarnThemeLocals.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    JarnBasics.JarnText_W72HBGU(message, body, colors.getPrimary_0d7_KjU(), null, 0, 0, $composer2, 0, 56);
                    // Rebuilt on each pass. rememberComposableLambda stores one lambda under the
                    // key that case 0 also traces with and swaps in this block, so the row reads
                    // the latest checker, requester and slots.
                    UpdatePermissionContent content = new UpdatePermissionContent(0);
                    content.checker = this.checker;
                    content.requester = this.requester;
                    content.slots = this.slots;
                    VarHandle.storeStoreFence();
                    ChipResult.show(ComposableLambdaKt.rememberComposableLambda(551256540, true, content, $composer2, 54), $composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the message and buttons from the last pass.
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
