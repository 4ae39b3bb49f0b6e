/*
 * Draws the crash log list screen as a composable lambda body whose behaviour is picked by
 * classId. Instance 0 chooses between a loading message, an empty message and the list. For the
 * list it creates an instance 1 carrying the same six fields and hands it to
 * BringIntoViewKt.revealLazyItems as the content. Instance 1 lays out a full-size LazyColumn
 * driven by the shared LazyListState, with item content supplied by a remembered ActionHandler2.
 * invoke reads every field directly, so the creator must fill them before the lambda runs.
 */
package app.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.ui.ActionHandler2;

import ui.lazy.Dimensions;
import app.ixtelor.theme.JarnTheme;

import app.refresh.indicator.BringIntoViewKt;

import java.util.List;

import brian.home.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;

public final class CrashLogListContent implements Function2 {
    public LazyListState lazyState;
    public List crashLogs;
    public Function1 onSelect;
    public Function0 onDismiss;
    public FocusRequester listFocusRequester;
    public FocusRequester focusRequester;
    /**
     * Chooses the branch in invoke: 0 runs the outer loading, empty or list switch, and any other
     * value runs the list layout.
     */
    public final int classId;

    public CrashLogListContent(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                java.util.List crashLogs = this.crashLogs;
                LazyListState lazyState = this.lazyState;
                Function1 onSelect = this.onSelect;
                Function0 onDismiss = this.onDismiss;
                FocusRequester listFocusRequester = this.listFocusRequester;
                FocusRequester focusRequester = this.focusRequester;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low two flag bits equal to 2 mean the caller reported no change, which lets the
                // composer skip the body, and bit 0 is passed as the force argument; e.g. flags 2
                // give (2 & 3) == 2 so the body may be skipped, while flags 3 give 3 and it runs.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Trace start and end calls are made only while a trace is recording and must pair
                // up, so the skip return above has to come before this point.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-536041473, intValue, -1, "dev.sample.calvivio.utilities.CrashLogList.<anonymous> (JarnCrashLogsPanel.kt:126)");
                }
                // A null list means the logs are still loading; it is tested before isEmpty so the
                // empty check never sees null.
                if (crashLogs == null) {
                    // Each of the three branches opens a replace group with its own key, so
                    // switching between loading, empty and list replaces the old content instead
                    // of reusing its slots.
                    composer.startReplaceGroup(260221493);
                    JarnCrashLogsPanelKt.CrashLogsMessage(R.string.calvivio_utilities_loading, R.string.calvivio_utilities_crashes, composer, 0);
                    composer.endReplaceGroup();
                } else if (crashLogs.isEmpty()) {
                    composer.startReplaceGroup(260225306);
                    JarnCrashLogsPanelKt.CrashLogsMessage(R.string.calvivio_utilities_crash_empty_title, R.string.calvivio_utilities_crash_empty_message, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(260232087);
                    // The child lambda gets every field reference, so the list layout sees the
                    // same scroll state, callbacks and focus requesters as this outer body.
                    CrashLogListContent crashLogListContent = new CrashLogListContent(1);
                    crashLogListContent.lazyState = lazyState;
                    crashLogListContent.crashLogs = crashLogs;
                    crashLogListContent.onSelect = onSelect;
                    crashLogListContent.onDismiss = onDismiss;
                    crashLogListContent.listFocusRequester = listFocusRequester;
                    crashLogListContent.focusRequester = focusRequester;
                    // rememberComposableLambda keeps one lambda for this key across recompositions
                    // and swaps in the new instance as its body rather than creating a new
                    // composable each time.
                    BringIntoViewKt.revealLazyItems(lazyState, ComposableLambdaKt.rememberComposableLambda(-256285058, true, crashLogListContent, composer, 54), composer, 48);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            default:
                LazyListState lazyState2 = this.lazyState;
                java.util.List crashLogs2 = this.crashLogs;
                Function1 onSelect2 = this.onSelect;
                Function0 onDismiss2 = this.onDismiss;
                FocusRequester listFocusRequester2 = this.listFocusRequester;
                FocusRequester focusRequester2 = this.focusRequester;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-256285058, intValue2, -1, "dev.sample.calvivio.utilities.CrashLogList.<anonymous>.<anonymous> (JarnCrashLogsPanel.kt:133)");
                }
                // Fills the parent and pads all four sides by the theme's standard spacing, read
                // from JarnTheme.LocalDimens.
                Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.sample.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                }
                ProvidableCompositionLocal localDimens = JarnTheme.LocalDimens;
                Object consume = composer2.consume(localDimens);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                float f = ((Dimensions) consume).standard;
                PaddingValues contentPadding = PaddingKt.PaddingValues_a9UjIt4(f, f, f, f);
                Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.sample.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                }
                // The dimensions are read a second time for the micro spacing placed between rows.
                Object consume2 = composer2.consume(localDimens);
                float f2 = ((Dimensions) consume2).micro;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(f2);
                // The item builder is rebuilt when the log list instance or the onSelect,
                // onDismiss or listFocusRequester references change; bitwise | keeps every changed
                // call running, since each one records its value in the slot table.
                boolean changedInstance = composer2.changedInstance(crashLogs2) | composer2.changed(onSelect2) | composer2.changed(onDismiss2) | composer2.changed(listFocusRequester2);
                Object rememberedValue = composer2.rememberedValue();
                // The Empty sentinel marks the first composition, when nothing has been stored in
                // this slot yet.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    ActionHandler2 actionHandler2 = new ActionHandler2(22);
                    rememberedValue = actionHandler2;
                    actionHandler2.crashLogs = crashLogs2;
                    actionHandler2.focusRequester = focusRequester2;
                    actionHandler2.onSelect = onSelect2;
                    actionHandler2.onDismiss = onDismiss2;
                    actionHandler2.listFocusRequester = listFocusRequester2;
                    composer2.updateRememberedValue(rememberedValue);
                }
                // Flags 6 and 488 are fixed bit patterns for the LazyColumn arguments; the
                // remembered ActionHandler2 is cast to the Function1 that builds the list items.
                LazyDslKt.LazyColumn(modifier, lazyState2, contentPadding, false, verticalArrangement, null, null, false, null, (Function1) rememberedValue, composer2, 6, 488);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
        }
    }
}
