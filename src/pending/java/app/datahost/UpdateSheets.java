/*
 * Compose functions that draw the update flow as sheets. JarnUpdateSheetContent checks the runtime
 * type of the StateAction and sends it, with the caller's UpdateChecker, to the offer, permission,
 * downloading, ready or failed sheet. UpdateDetails and UpdateVariantRow draw parts of an offer.
 * Each sheet function opens a restart group, folds per-argument change flags into real, and skips
 * its body when nothing changed. Otherwise it hands a title and a content lambda to
 * JarnDataHostKt.dataSheetFrame. Finally it closes the group and registers a lambda that can
 * re-run it with the same arguments.
 */
package app.datahost;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.actions.UpdateChecker;
import app.editor.JarnBasics;
import app.editor.JarnRowsKt;
import app.launcher.JarnHelpers;
import app.layout.SizeModifiers;
import app.options.ComposeSwitchLambda;
import app.systems2.DispatchAction;
import app.systems2.ScreenLambda;
import app.text.StringUtils;
import app.ui.ComposeScreenLambda;
import app.ui.settings.ComposableWrapper;
import app.ui2.FocusRequesterFactory;

import java.lang.invoke.VarHandle;

import brian.home.R;

import kotlin.jvm.functions.Function0;

/** Update UI helpers. */
public abstract class UpdateSheets {

    /**
     * Entry point for the update UI. It shows the sheet that matches the state's type, and nothing
     * for any other StateAction, null included.
     */
    public static final void JarnUpdateSheetContent(final StateAction state,
                                                    final UpdateChecker context,
                                                    final Composer c,
                                                    final int changed) {
        // startRestartGroup must be paired with the endRestartGroup below on every path, and both
        // the run and the skip branches reach it.
        final Composer composer = c.startRestartGroup(105028265);
        int real = changed;
        // When (changed & 6) is zero, the composer is asked whether state changed; bit 8 picks
        // changedInstance over changed. Then 4 is ORed in for a change, or 2 for none.
        if ((changed & 6) == 0) {
            real |= ((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2;
        }
        // Same scheme one slot higher for context: mask 48, selector 64, results 32 or 16.
        if ((changed & 48) == 0) {
            real |= ((changed & 64) == 0 ? composer.changed(context) : composer.changedInstance(context)) ? 32 : 16;
        }
        // 18 is 2 + 16, meaning both arguments are unchanged. For example, changed 0 with a new
        // state and the same context gives real 4 | 16 = 20, and 20 & 19 = 16, so the body runs;
        // the lowest bit, real & 1, is passed along too.
        if (composer.shouldExecute((real & 19) != 18,
            real & 1)) {
            // traceEventStart here and traceEventEnd after the branches sit behind the same check,
            // so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(105028265,
                    real, -1,
                    "com.example.calvivio.backup.JarnUpdateSheetContent (JarnUpdateSheets.kt:21)");
            }
            // Each branch opens its own replace group with a distinct key, so moving from one
            // state type to another does not reuse the previous sheet's remembered values.
            if (state instanceof UpdateOffered) {
                composer.startReplaceGroup(-2147048113);
                // The first argument is the offer, not state itself. So only the context bits,
                // real & 112, are forwarded, and UpdateOfferSheet checks the offer on its own.
                UpdateOfferSheet(((UpdateOffered) state).offer,
                    context, composer, real & 112);
                composer.endReplaceGroup();
            } else if (state instanceof UpdateNeedsPermission) {
                composer.startReplaceGroup(-2147045266);
                // Here state and context keep their slots, so both are forwarded with real & 126.
                UpdatePermissionSheet((UpdateNeedsPermission) state,
                    context, composer, real & 126);
                composer.endReplaceGroup();
            } else if (state instanceof UpdateDownloading) {
                composer.startReplaceGroup(-2147042586);
                // The downloading sheet takes no UpdateChecker, so only the state slot, real & 14,
                // is forwarded.
                UpdateDownloadingSheet((UpdateDownloading) state,
                    composer, real & 14);
                composer.endReplaceGroup();
            } else if (state instanceof ReadyState) {
                composer.startReplaceGroup(-2147040343);
                UpdateReadySheet((ReadyState) state,
                    context, composer, real & 126);
                composer.endReplaceGroup();
            } else if (state instanceof UpdateFailed) {
                composer.startReplaceGroup(-2147037974);
                UpdateFailedSheet((UpdateFailed) state,
                    context, composer, real & 126);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2147036403);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no run was forced, so the composer keeps this group's previous
            // output.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The lambda registered
        // below re-calls the function with the original arguments and the caller's original
        // changed, not real.
        final ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            final ScreenLambda sl = new ScreenLambda(7);
            sl.first = state;
            sl.second = context;
            sl.changedFlags = changed;
            // storeStoreFence keeps the field stores above from being reordered after the store
            // that hands the lambda to updateScope.
            VarHandle.storeStoreFence();
            update.updateScope(sl);
        }

    }

    /**
     * Draws the versions line from the offer's version and the given version string. Below it come
     * a prerelease label, only when offer.isPrerelease(), and the notes, only when they are not
     * blank. Both arguments are checked with changed only, never changedInstance.
     */
    public static final void UpdateDetails(final JarnUpdateOffer offer, final String version,
                                           final Composer c, final int changed) {
        final Composer composer = c.startRestartGroup(-1820503080);
        int real = changed;
        if ((changed & 6) == 0) {
            real |= composer.changed(offer) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            real |= composer.changed(version) ? 32 : 16;
        }
        if (composer.shouldExecute((real & 19) != 18,
            real & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1820503080,
                    real, -1,
                    "com.example.calvivio.backup.UpdateDetails (JarnUpdateSheets.kt:63)");
            }
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_update_versions,
                new Object[]{offer.getVersion(), version},
                composer, 0), JarnHelpers.getType(composer, 0).titleStyle,
                JarnHelpers.getColors(composer, 0).primaryText, null, 0, 0, composer, 0, 56);
            // Each optional line opens a replace group on both sides, the empty side included, so
            // toggling prerelease or notes keeps the other groups in place.
            if (offer.isPrerelease()) {
                composer.startReplaceGroup(-2054908025);
                JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_update_prerelease,
                    composer, 0), JarnHelpers.getType(composer, 0).labelStyle,
                    JarnHelpers.getColors(composer, 0).secondaryText, null, 0, 0, composer, 0, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2054720630);
                composer.endReplaceGroup();
            }
            // Notes are shown only when StringUtils.isBlank reports false for them; getNotes() is
            // called a second time to get the text.
            if (!StringUtils.isBlank(offer.getNotes())) {
                composer.startReplaceGroup(-2054683306);
                JarnBasics.JarnText_W72HBGU(offer.getNotes(), JarnHelpers.getType(composer, 0).bodyStyle,
                    JarnHelpers.getColors(composer, 0).secondaryText, null, 0, 0, composer, 0, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2054602582);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            final ScreenLambda sl = new ScreenLambda(9);
            sl.first = offer;
            sl.second = version;
            sl.changedFlags = changed;
            VarHandle.storeStoreFence();
            update.updateScope(sl);
        }

    }

    /**
     * Shows download progress in a sheet with no focus target: dataSheetFrame receives null
     * instead of a FocusRequester.
     */
    public static final void UpdateDownloadingSheet(final UpdateDownloading state,
                                                    final Composer c,
                                                    final int changed) {
        final Composer composer = c.startRestartGroup(2097656077);
        // With one argument, the change check fits in one expression: 4 if state changed and 2 if
        // not, unless the caller already set bits in 6.
        final int real = (changed & 6) == 0 ? changed | (composer.changed(state) ? 4 : 2) : changed;
        // real & 3 equal to 2 means state is unchanged and no run is forced. For example, real 2
        // skips, while real 4 or 3 runs.
        if (composer.shouldExecute((real & 3) != 2, real & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2097656077, real, -1,
                    "com.example.calvivio.backup.UpdateDownloadingSheet (JarnUpdateSheets.kt:125)");
            }
            // The Android Context comes from the LocalContext composition local and is captured
            // into the content lambda along with the progress.
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // progress is read once here, and the content lambda holds this value, so a newer
            // progress reaches it only when this function runs again.
            final Progress progress = state.progress;
            final String title = StringResources_androidKt.stringResource(R.string.calvivio_update_downloading,
                composer, 0);
            final ComposeScreenLambda content = new ComposeScreenLambda(22);
            content.captured1 = progress;
            content.captured2 = context;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda instance under its key across compositions
            // and updates it with the newly captured content.
            JarnDataHostKt.dataSheetFrame(title, null,
                ComposableLambdaKt.rememberComposableLambda(-1037915433, true,
                    content, composer, 54), composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            // Unlike the other sheets, this one's re-run lambda is a ComposeSwitchLambda that
            // holds state and the flags.
            final ComposeSwitchLambda sl = new ComposeSwitchLambda(9);
            sl.state = state;
            sl.flags = changed;
            VarHandle.storeStoreFence();
            update.updateScope(sl);
        }

    }

    /**
     * Shows the failure sheet. UpdateFailedContent(1) receives the UpdateChecker, the UpdateFailed
     * value and a FocusRequester, and dataSheetFrame gets the same FocusRequester, so frame and
     * content share one focus target.
     */
    public static final void UpdateFailedSheet(final UpdateFailed callbacks,
                                               final UpdateChecker state,
                                               final Composer c,
                                               final int changed) {
        final Composer composer = c.startRestartGroup(-258858812);
        int real = changed;
        // callbacks is checked with changed only; state, the UpdateChecker, may be checked with
        // changedInstance when bit 64 is set.
        if ((changed & 6) == 0) {
            real |= composer.changed(callbacks) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            real |= ((changed & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if (composer.shouldExecute((real & 19) != 18,
            real & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-258858812,
                    real, -1,
                    "com.example.calvivio.backup.UpdateFailedSheet (JarnUpdateSheets.kt:166)");
            }
            // When rememberedValue returns Composer.Empty, FocusRequesterFactory.create supplies
            // the FocusRequester; otherwise the remembered object is cast and reused.
            final Object cache = composer.rememberedValue();
            final FocusRequester focusRequester = (FocusRequester) (cache == Composer.Companion.getEmpty()
                ? FocusRequesterFactory.create(composer) : cache);
            final String title = StringResources_androidKt.stringResource(R.string.calvivio_update_failed_title,
                composer, 0);
            final UpdateFailedContent content = new UpdateFailedContent(1);
            content.state = state;
            content.callbacks = callbacks;
            content.focusRequester = focusRequester;
            VarHandle.storeStoreFence();
            JarnDataHostKt.dataSheetFrame(title, focusRequester,
                ComposableLambdaKt.rememberComposableLambda(1523961870, true, content, composer, 54),
                composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            final ScreenLambda sl = new ScreenLambda(12);
            sl.first = callbacks;
            sl.second = state;
            sl.changedFlags = changed;
            VarHandle.storeStoreFence();
            update.updateScope(sl);
        }

    }

    /**
     * Shows an available update. UpdateOfferSheetLambda(1) receives the offer, the UpdateChecker
     * and the FocusRequester, and dataSheetFrame gets the same FocusRequester with the
     * available-update title.
     */
    public static final void UpdateOfferSheet(final JarnUpdateOffer model,
                                              final UpdateChecker context,
                                              final Composer c,
                                              final int changed) {
        final Composer composer = c.startRestartGroup(1334933045);
        int real = changed;
        // model is compared with changed only, while context may use changedInstance when bit 64
        // is set. Results land in 4/2 and 32/16, as in JarnUpdateSheetContent.
        if ((changed & 6) == 0) {
            real |= composer.changed(model) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            real |= ((changed & 64) == 0 ? composer.changed(context) : composer.changedInstance(context)) ? 32 : 16;
        }
        if (composer.shouldExecute((real & 19) != 18,
            real & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1334933045,
                    real, -1,
                    "com.example.calvivio.backup.UpdateOfferSheet (JarnUpdateSheets.kt:33)");
            }
            final Object cache = composer.rememberedValue();
            final FocusRequester focusRequester = (FocusRequester) (cache == Composer.Companion.getEmpty()
                ? FocusRequesterFactory.create(composer) : cache);
            final String title = StringResources_androidKt.stringResource(R.string.calvivio_update_available_title,
                composer, 0);
            final UpdateOfferSheetLambda content = new UpdateOfferSheetLambda(1);
            content.model = model;
            content.context = context;
            content.focusRequester = focusRequester;
            VarHandle.storeStoreFence();
            JarnDataHostKt.dataSheetFrame(title, focusRequester,
                ComposableLambdaKt.rememberComposableLambda(933657343, true, content, composer, 54),
                composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            final ScreenLambda sl = new ScreenLambda(10);
            sl.first = model;
            sl.second = context;
            sl.changedFlags = changed;
            VarHandle.storeStoreFence();
            update.updateScope(sl);
        }

    }

    /**
     * Shows the permission sheet. UpdatePermissionContent(1) gets the UpdateChecker, the shared
     * FocusRequester and the UpdateNeedsPermission value, framed under the permission title.
     */
    public static final void UpdatePermissionSheet(final UpdateNeedsPermission callbacks,
                                                   final UpdateChecker state,
                                                   final Composer c,
                                                   final int changed) {
        final Composer composer = c.startRestartGroup(-1090747597);
        int real = changed;
        if ((changed & 6) == 0) {
            real |= composer.changed(callbacks) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            real |= ((changed & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if (composer.shouldExecute((real & 19) != 18,
            real & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1090747597, real, -1,
                    "com.example.calvivio.backup.UpdatePermissionSheet (JarnUpdateSheets.kt:100)");
            }
            final Object cache = composer.rememberedValue();
            final FocusRequester focusRequester = (FocusRequester) (cache == Composer.Companion.getEmpty()
                ? FocusRequesterFactory.create(composer) : cache);
            final String title = StringResources_androidKt.stringResource(R.string.calvivio_update_permission_title,
                composer, 0);
            final UpdatePermissionContent content = new UpdatePermissionContent(1);
            content.state = state;
            content.focusRequester = focusRequester;
            content.callbacks = callbacks;
            VarHandle.storeStoreFence();
            JarnDataHostKt.dataSheetFrame(title, focusRequester,
                ComposableLambdaKt.rememberComposableLambda(1082752041, true, content, composer, 54),
                composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            final ScreenLambda sl = new ScreenLambda(11);
            sl.first = callbacks;
            sl.second = state;
            sl.changedFlags = changed;
            VarHandle.storeStoreFence();
            update.updateScope(sl);
        }

    }

    /**
     * Shows the update-ready sheet. UpdateReadySheetLambda(1) receives the UpdateChecker in its
     * install field, along with model and the FocusRequester.
     */
    public static final void UpdateReadySheet(final ReadyState model,
                                              final UpdateChecker context,
                                              final Composer c,
                                              final int changed) {
        final Composer composer = c.startRestartGroup(-1587268990);
        int real = changed;
        if ((changed & 6) == 0) {
            // Unlike the offer sheet, both model and context may be compared with changedInstance,
            // chosen by bits 8 and 64.
            real |= ((changed & 8) == 0 ? composer.changed(model) : composer.changedInstance(model)) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            real |= ((changed & 64) == 0 ? composer.changed(context) : composer.changedInstance(context)) ? 32 : 16;
        }
        if (composer.shouldExecute((real & 19) != 18,
            real & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1587268990, real, -1,
                    "com.example.calvivio.backup.UpdateReadySheet (JarnUpdateSheets.kt:141)");
            }
            final Object cache = composer.rememberedValue();
            final FocusRequester focusRequester = (FocusRequester) (cache == Composer.Companion.getEmpty()
                ? FocusRequesterFactory.create(composer) : cache);
            final String title = StringResources_androidKt.stringResource(R.string.calvivio_update_ready_title,
                composer, 0);
            final UpdateReadySheetLambda content = new UpdateReadySheetLambda(1);
            content.install = context;
            content.model = model;
            content.focusRequester = focusRequester;
            VarHandle.storeStoreFence();
            JarnDataHostKt.dataSheetFrame(title, focusRequester,
                ComposableLambdaKt.rememberComposableLambda(-427873204, true, content, composer, 54),
                composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            final ScreenLambda sl = new ScreenLambda(8);
            sl.first = model;
            sl.second = context;
            sl.changedFlags = changed;
            VarHandle.storeStoreFence();
            update.updateScope(sl);
        }

    }

    /**
     * Draws one clickable row for a variant. The title says hidden or standard, the value is the
     * short file size, wrapped in a matching-install message when matchesInstall is set, and a
     * click runs a DispatchAction holding the UpdateChecker, offer and variant.
     */
    public static final void UpdateVariantRow(final JarnUpdateOffer model,
                                              final UpdateVariant variant,
                                              final UpdateChecker context,
                                              final Composer c,
                                              final int changed) {
        final Composer composer = c.startRestartGroup(825431078);
        int real = changed;
        if ((changed & 6) == 0) {
            real |= composer.changed(model) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            real |= composer.changed(variant) ? 32 : 16;
        }
        // Third slot, for context: mask 384 holds the caller's verdict, 512 picks changedInstance,
        // and the result is 256 for changed or 128 for unchanged.
        if ((changed & 384) == 0) {
            real |= ((changed & 512) == 0 ? composer.changed(context) : composer.changedInstance(context)) ? 256 : 128;
        }
        // 146 = 2 + 16 + 128, meaning all three arguments are unchanged. For example, a new
        // variant alone gives 2 + 32 + 128 = 162, and 162 & 147 = 130, so the row recomposes.
        if (composer.shouldExecute((real & 147) != 146,
            real & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(825431078, real, -1,
                    "com.example.calvivio.backup.UpdateVariantRow (JarnUpdateSheets.kt:82)");
            }
            // formatShortFileSize turns sizeBytes into a short, locale-formatted size, using the
            // Context read from LocalContext.
            final String label = Formatter.formatShortFileSize((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()),
                variant.sizeBytes);
            // Hidden variants get the hidden label; every other variant gets the standard one.
            final String title = StringResources_androidKt.stringResource(variant.isHidden
                    ? R.string.calvivio_update_variant_hidden
                    : R.string.calvivio_update_variant_standard,
                composer, 0);
            // Rebuild the click handler when the offer, callbacks or variant changed.
            final boolean invalidate = (real & 14) == 4
                | ((real & 896) == 256 || (real & 512) != 0 && composer.changedInstance(context))
                | (real & 112) == 32;
            // Example: a changed model alone puts 4 in the first slot, so (real & 14) == 4,
            // invalidate is true and a new DispatchAction replaces the old one. With real holding
            // 2, 16 and 128 and bit 512 clear, the cached handler is reused.
            Object cache = composer.rememberedValue();
            if (invalidate || cache == Composer.Companion.getEmpty()) {
                final DispatchAction step = new DispatchAction(6);
                step.first = context;
                step.second = model;
                step.third = variant;
                VarHandle.storeStoreFence();
                cache = step;
                // updateRememberedValue stores the new handler in the same slot, so the next
                // composition finds it through rememberedValue.
                composer.updateRememberedValue(cache);
            }
            // Cast to Function0, the type navigateRow takes for its click.
            final Function0 click = (Function0) cache;
            final Modifier modifier = SizeModifiers.fillMaxWidth(Modifier.Companion,
                1.0F);
            String value = label;
            // Both the match and no-match cases open replace groups, which keeps group positions
            // steady when matchesInstall flips. Only the match case formats label into
            // calvivio_update_variant_match.
            if (variant.matchesInstall) {
                composer.startReplaceGroup(1730027210);
                value = StringResources_androidKt.stringResource(R.string.calvivio_update_variant_match,
                    new Object[]{label}, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1730112832);
                composer.endReplaceGroup();
            }
            final String fresh = value;
            // navigateRow receives the hidden or standard label first and the size text fourth,
            // after the click handler and the full-width modifier.
            JarnRowsKt.navigateRow(title, click, modifier, fresh, false, false, composer, 384, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            // The re-run wrapper carries all three arguments, with context in its body field, plus
            // the original flags.
            final ComposableWrapper wrapper = new ComposableWrapper(7);
            wrapper.first = model;
            wrapper.second = variant;
            wrapper.body = context;
            wrapper.flags = changed;
            VarHandle.storeStoreFence();
            update.updateScope(wrapper);
        }

    }

}
