/*
 * Draws the update-failed sheet as a Compose lambda whose role is picked by classId. Any id other
 * than 0 renders the column: the failure message in the theme's body style and primary color,
 * followed by an action row. That row is a second instance, built with id 0, that shares this
 * instance's checker, state and requester. It lays out a retry button, which holds the focus
 * requester, and an open-release button, each wired to an UpdateFailedAction carrying checker and
 * state.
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
import app.editor.ButtonStyle;
import app.editor.JarnBasics;
import app.editor.JarnButtonKt;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnThemeLocals;
import app.ixtelor.theme.TypeScale;

import brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;

public final class UpdateFailedContent implements Function3 {
    /**
     * 0 draws the button row, and every other value draws the message column that embeds it.
     */
    public final int classId;
    public UpdateChecker checker;
    public UpdateFailed state;
    public FocusRequester requester;

    public UpdateFailedContent(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                RowScope $this$ActionRow = (RowScope) obj;
                Composer $composer = (Composer) obj2;
                int $dirty = (Integer) obj3;
                // When both low bits are clear, nothing is known yet about the row scope, so the
                // composer compares it: 4 marks it changed, 2 unchanged.
                if (($dirty & 6) == 0) {
                    $dirty |= $composer.changed($this$ActionRow) ? 4 : 2;
                }
                // The body runs unless the bits masked by 0x13 equal 18 and bit 0 does not force a
                // pass. For example, $dirty 18 may skip, while 20 masks to 16 and runs.
                if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1934459771, $dirty, -1, "jr.brian.calvivio.backup.UpdateFailedSheet.<anonymous>.<anonymous> (JarnUpdateSheets.kt:175)");
                    }
                    // Both buttons use weight 1 with fill, so they split the row evenly. Only the
                    // retry button carries the focus requester, which makes it the target when
                    // focus is requested through it.
                    Modifier focusRequester = FocusRequesterModifierKt.focusRequester($this$ActionRow.weight(Modifier.Companion, 1.0f, true), this.requester);
                    String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_update_retry, $composer, 0);
                    UpdateChecker vm = this.checker;
                    // The retry callback is rebuilt only when the checker instance or the failed
                    // state changes, or when the slot is still empty. Otherwise the stored
                    // instance is reused, so JarnButton receives the same callback object.
                    boolean invalid$iv$iv = $composer.changedInstance(vm);
                    UpdateFailed state$iv$iv = this.state;
                    boolean invalid$iv7 = invalid$iv$iv | $composer.changed(state$iv$iv);
                    Object it$iv = $composer.rememberedValue();
                    if (invalid$iv7 || it$iv == Composer.Companion.getEmpty()) {
                        UpdateFailedAction function0 = new UpdateFailedAction(0);
                        function0.checker = vm;
                        function0.state = state$iv$iv;
                        // Orders the checker and state writes before the callback is stored, so
                        // whatever reads the remembered slot sees both fields set.
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(function0);
                        it$iv = function0;
                    }
                    JarnButtonKt.JarnButton(stringResource, (Function0) it$iv, focusRequester, null, false, false, false, null, $composer, 0, 504);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_update_open_release, $composer, 0);
                    // Each rememberedValue call reads the next slot in sequence, so the two
                    // remember blocks are matched to their buttons by order alone.
                    boolean invalid$iv72 = $composer.changedInstance(vm) | $composer.changed(state$iv$iv);
                    Object it$iv2 = $composer.rememberedValue();
                    if (invalid$iv72 || it$iv2 == Composer.Companion.getEmpty()) {
                        UpdateFailedAction function02 = new UpdateFailedAction(1);
                        function02.checker = vm;
                        function02.state = state$iv$iv;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(function02);
                        it$iv2 = function02;
                    }
                    JarnButtonKt.JarnButton(stringResource2, (Function0) it$iv2, $this$ActionRow.weight(Modifier.Companion, 1.0f, true), ButtonStyle.Secondary, false, false, false, null, $composer, 3072, 496);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the buttons from the previous pass in place.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope $this$SheetColumn = (ColumnScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $changed = (Integer) obj3;
                // Bits 16 and 0 decide skipping: a $changed of 16 may skip, and 17 forces the
                // column to run.
                if ($composer2.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1523961870, $changed, -1, "jr.brian.calvivio.backup.UpdateFailedSheet.<anonymous> (JarnUpdateSheets.kt:169)");
                    }
                    String message = StringResources_androidKt.stringResource(R.string.calvivio_update_failed_message, $composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1278874834, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                    }
                    // Reading typography and colors from composition locals ties this column to
                    // the theme providers, so the message is restyled when they change.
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
                    // A new id-0 instance is built on each pass. rememberComposableLambda keeps
                    // one stored lambda under the same key as case 0's trace and swaps in this
                    // block, so the row sees the current checker, state and requester.
                    UpdateFailedContent content = new UpdateFailedContent(0);
                    content.checker = this.checker;
                    content.state = this.state;
                    content.requester = this.requester;
                    VarHandle.storeStoreFence();
                    ChipResult.show(ComposableLambdaKt.rememberComposableLambda(1934459771, true, content, $composer2, 54), $composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
