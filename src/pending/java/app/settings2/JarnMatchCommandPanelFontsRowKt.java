/*
 * Renders a fonts toggle row with an availability status text, plus a focus-driven live preview
 * effect. JarnMatchCommandPanelFontsRow emits nothing while availability is Idle. Otherwise it
 * remembers one interaction emitter, feeds that emitter's focus state into LiveFontPreview, picks
 * a status string from the availability variant, and passes label, state, callback, status and
 * emitter to toggleRow. Both functions follow the restart-group protocol: compute dirty bits, skip
 * when the arguments are reported unchanged, then close the group and register a restarter that
 * holds the arguments for later recomposition.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.animation3.LayoutModifiers;
import app.commandpanel.Available;
import app.commandpanel.Checking;
import app.commandpanel.FontAvailability;
import app.commandpanel.FontMatchRow;
import app.commandpanel.Idle;
import app.commandpanel.NoFonts;
import app.commandpanel.Unavailable;
import app.commandpanel.Unreadable;
import app.commandpanel.Unverified;
import app.commandpanel.Waiting;
import app.editor.JarnRowsKt;
import brian.home.R;
import kotlin.jvm.functions.Function1;
import layout.SizeModifiers;
import app.library.CommonKt;
import app.nodes.ComposeHelpers;
import app.ui.compose.ComposableRestartLambda2;
import app.state.InteractionEmitter;
import app.ixtelor.theme.JarnTheme;
import calvivio.ui.util.JarnComposeUtilKt;

public abstract class JarnMatchCommandPanelFontsRowKt {
    public static final void JarnMatchCommandPanelFontsRow(FontMatchRow fontRow, Function1 changeRow, Composer composer, int changed) {
        // getClass on fontRow, and below on changeRow, throws NullPointerException for null
        // arguments before any composer call.
        fontRow.getClass();
        boolean enabled = fontRow.enabled;
        FontAvailability availability = fontRow.availability;
        changeRow.getClass();
        Composer rowComposer = composer.startRestartGroup(-633143195);
        int dirty;
        // fontRow's slot is bits 1–3; mask 6 detects that the caller left it uncertain, and the
        // composer then marks 4 for changed or 2 for unchanged. changeRow uses bits 4–6, compared
        // by instance: 32 for changed, 16 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (rowComposer.changed(fontRow) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= rowComposer.changedInstance(changeRow) ? 32 : 16;
        }
        ScopeUpdateScope scope;
        MatchCommandPanelCardLambda restarter;
        // Both the Idle early exit and the normal end break out of this block into shared code
        // that fills the restarter with the arguments and registers it; only the restarter's kind
        // differs, 0 or 1.
        restart: {
            // The body is skipped only when dirty & 19 equals 18: fontRow unchanged (2), changeRow
            // unchanged (16) and force bit 0 clear.
            if (rowComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-633143195, dirty, -1,
                            "com.example.calvivio.settings.JarnMatchCommandPanelFontsRow (JarnMatchCommandPanelFontsRow.kt:28)");
                }
                Idle idle = Idle.INSTANCE;
                // The row stays hidden until the availability check has started
                if (availability.equals(idle)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // The restart group is closed before returning, so the group structure stays
                    // balanced even though nothing was emitted.
                    scope = rowComposer.endRestartGroup();
                    if (scope != null) {
                        restarter = new MatchCommandPanelCardLambda(0);
                        break restart;
                    }
                    return;
                }
                // One emitter is created on first composition and kept for this call site. The
                // focus reader and toggleRow share it, so the focus tracked here is the toggle's
                // own focus.
                Object remembered = rowComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = CommonKt.createEventChannel();
                    rowComposer.updateRememberedValue(remembered);
                }
                InteractionEmitter interactionEmitter = (InteractionEmitter) remembered;
                // The preview is enabled only when the row is focused, the toggle is off and fonts
                // are Available. Turning the toggle on, losing focus or any other availability
                // passes false.
                LiveFontPreview((Boolean) JarnComposeUtilKt.rememberFocusedState(interactionEmitter, rowComposer, 6).getValue()
                        && !enabled && availability instanceof Available, rowComposer, 0);
                String label = StringResources_androidKt.stringResource(R.string.calvivio_look_match_cp_fonts, rowComposer, 0);
                boolean on = fontRow.enabled;
                Modifier weight = SizeModifiers.fillWidth(Modifier.Companion, 1.0f);
                // Keeps only fontRow's bits (mask 14) for the status trace event.
                int statusChanged = dirty & 14;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1442410468, statusChanged, -1,
                            "com.example.calvivio.settings.fontMatchStatus (JarnMatchCommandPanelFontsRow.kt:56)");
                }
                String stringResource;
                // Idle has already returned above, so the else branch is reached only for
                // Checking.
                if (!availability.equals(idle) && !availability.equals(Checking.INSTANCE)) {
                    if (availability.equals(Waiting.INSTANCE)) {
                        stringResource = ComposeHelpers.groupedStringResource(rowComposer, -1117968263, R.string.calvivio_look_match_cp_waiting, rowComposer, 0);
                    } else if (availability instanceof Available) {
                        rowComposer.startReplaceGroup(-1117965193);
                        String name = ((Available) availability).getLookName();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1719124239, 0, -1,
                                    "com.example.calvivio.settings.availableStatus (JarnMatchCommandPanelFontsRow.kt:69)");
                        }
                        if (enabled && name != null) {
                            rowComposer.startReplaceGroup(-1484011723);
                            stringResource = StringResources_androidKt.stringResource(R.string.calvivio_look_match_cp_fonts_on_named,
                                    new Object[]{name}, rowComposer, 0);
                            rowComposer.endReplaceGroup();
                        } else if (enabled) {
                            stringResource = ComposeHelpers.groupedStringResource(rowComposer, -1484008987, R.string.calvivio_look_match_cp_fonts_on, rowComposer, 0);
                        } else if (name != null) {
                            rowComposer.startReplaceGroup(-1484006436);
                            stringResource = StringResources_androidKt.stringResource(R.string.calvivio_look_match_cp_fonts_available_named,
                                    new Object[]{name}, rowComposer, 0);
                            rowComposer.endReplaceGroup();
                        } else {
                            stringResource = ComposeHelpers.groupedStringResource(rowComposer, -1484003572, R.string.calvivio_look_match_cp_fonts_available, rowComposer, 0);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        rowComposer.endReplaceGroup();
                    } else if (availability instanceof NoFonts) {
                        rowComposer.startReplaceGroup(-1117962264);
                        String name2 = ((NoFonts) availability).getLookName();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(259191601, 0, -1,
                                    "com.example.calvivio.settings.noFontsStatus (JarnMatchCommandPanelFontsRow.kt:78)");
                        }
                        if (name2 != null) {
                            rowComposer.startReplaceGroup(-774137671);
                            stringResource = StringResources_androidKt.stringResource(R.string.calvivio_look_match_cp_fonts_none_named,
                                    new Object[]{name2}, rowComposer, 0);
                            rowComposer.endReplaceGroup();
                        } else {
                            stringResource = ComposeHelpers.groupedStringResource(rowComposer, -774044919, R.string.calvivio_look_match_cp_fonts_none, rowComposer, 0);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        rowComposer.endReplaceGroup();
                    } else if (availability.equals(Unavailable.INSTANCE)) {
                        stringResource = ComposeHelpers.groupedStringResource(rowComposer, -1117959875, R.string.calvivio_look_match_cp_unavailable, rowComposer, 0);
                    } else if (availability.equals(Unverified.INSTANCE)) {
                        stringResource = ComposeHelpers.groupedStringResource(rowComposer, -1117956740, R.string.calvivio_look_match_cp_unverified, rowComposer, 0);
                    } else {
                        // Any availability that is not handled above and is not Unreadable ends in
                        // a thrown exception, so a new FontAvailability variant needs its own
                        // branch here.
                        if (!availability.equals(Unreadable.INSTANCE)) {
                            throw ComposeHelpers.startReplaceGroupAndCreate(rowComposer, -1117974429);
                        }
                        stringResource = ComposeHelpers.groupedStringResource(rowComposer, -1117953630, R.string.calvivio_look_match_cp_fonts_unreadable, rowComposer, 0);
                    }
                } else {
                    stringResource = ComposeHelpers.groupedStringResource(rowComposer, -1117971206, R.string.calvivio_look_match_cp_checking, rowComposer, 0);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The toggle is enabled while it is on or while fonts are Available, so an enabled
                // row can still be switched off after availability changes. (dirty << 3) & 896
                // moves changeRow's bits from 4–6 to 7–9, the slot of toggleRow's third parameter.
                JarnRowsKt.toggleRow(label, on, changeRow, weight, stringResource, enabled || availability instanceof Available, true,
                        interactionEmitter, rowComposer, (dirty << 3) & 896 | 0xd80c00, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                rowComposer.skipToGroupEnd();
            }
            scope = rowComposer.endRestartGroup();
            if (scope == null) {
                return;
            }
            restarter = new MatchCommandPanelCardLambda(1);
        }
        // The restarter receives the original changed bits rather than dirty, so a rerun makes the
        // comparisons above again.
        restarter.state = fontRow;
        restarter.content = changeRow;
        restarter.changed = changed;
        // The fence orders the field stores before the restarter is published to the scope.
        VarHandle.storeStoreFence();
        scope.updateScope(restarter);
    }

    /**
     * Runs a DisposableEffect keyed on whether the live preview may run. The reduced-motion setting
     * is read only while the preview is enabled, and the key is true only when that setting is off.
     */
    public static final void LiveFontPreview(boolean previewEnabled, Composer composer, int changed) {
        Composer previewComposer = composer.startRestartGroup(-560904245);
        int i;
        // previewEnabled uses bits 1–2: a caller-supplied value is kept, otherwise the composer
        // compares the value, giving 4 for changed and 2 for unchanged.
        if ((changed & 6) == 0) {
            i = (previewComposer.changed(previewEnabled) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // The body is skipped only when the bits report previewEnabled unchanged and force bit 0
        // is clear.
        if (previewComposer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-560904245, i, -1,
                        "com.example.calvivio.settings.LiveFontPreview (JarnMatchCommandPanelFontsRow.kt:47)");
            }
            boolean reduceMotion;
            // Each branch has its own replace-group key, so the composer keeps the branch that
            // consumes the local separate from the one that does not.
            if (previewEnabled) {
                previewComposer.startReplaceGroup(2136902738);
                // The variable is named reduceMotion but holds the negated setting, so true here
                // means reduced motion is off.
                reduceMotion = !(Boolean) previewComposer.consume(JarnTheme.LocalReducedMotion);
                previewComposer.endReplaceGroup();
            } else {
                previewComposer.startReplaceGroup(1819476675);
                previewComposer.endReplaceGroup();
                reduceMotion = false;
            }
            Boolean effectKey = reduceMotion;
            boolean keyChanged = previewComposer.changed(reduceMotion);
            Object remembered = previewComposer.rememberedValue();
            // A new callback carrying the current key is built only on first composition or when
            // the key changes, so the remembered callback matches effectKey.
            if (keyChanged || remembered == Composer.Companion.getEmpty()) {
                FontPreviewEcho echo = new FontPreviewEcho(15);
                remembered = echo;
                echo.value = reduceMotion;
                // The fence makes the stored value visible before the callback is remembered and
                // later run.
                VarHandle.storeStoreFence();
                previewComposer.updateRememberedValue(remembered);
            }
            // When effectKey flips, DisposableEffect disposes the previous run and starts the
            // remembered callback; equal keys leave the current run in place.
            EffectsKt.DisposableEffect(effectKey, (Function1) remembered, previewComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            previewComposer.skipToGroupEnd();
        }
        // A restarter holding previewEnabled and the original changed bits lets the composer rerun
        // this function on its own.
        ScopeUpdateScope scope = previewComposer.endRestartGroup();
        if (scope != null) {
            ComposableRestartLambda2 restarter = new ComposableRestartLambda2(1);
            restarter.flag = previewEnabled;
            restarter.changedBits = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restarter);
        }
    }
}
