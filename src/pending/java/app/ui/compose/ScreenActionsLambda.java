/*
 * Supplies the bodies of two column-scoped composable lambdas, chosen by kind. Kind 0 builds a
 * three-entry menu of search and refresh items, and any other kind builds a download-or-stop row
 * and a remove row for a repository. Both bodies call skipToGroupEnd when shouldExecute returns
 * false. Otherwise they emit rows whose click handlers are cached in the Composer's remembered
 * slots and rebuilt only when the captured inputs report changed. The seven public fields take a
 * different meaning for each body and must be filled before the Composer invokes the lambda.
 */
package app.ui.compose;

import app.ui.ResetStateAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;

import app.ui2.CardSurface;

import java.lang.invoke.VarHandle;

import brian.home.R;

import app.audio.JingleDownloadJob;
import app.audio.JingleRepo;

import app.actions.PlaybackController;

import app.editor.JarnRowsKt;

import app.ui.dialog.DeferredAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ScreenActionsLambda implements Function3 {
    /**
     * Kind 0: callback behind the first menu item; other kinds: the onDone callback handed to the
     * download job.
     */
    public Function0 primaryAction;
    /**
     * Kind 0: refresh callback; other kinds: a PlaybackController, so the cast in invoke throws
     * ClassCastException if any other type is stored.
     */
    public Object onSecondaryClick;
    /**
     * Kind 0: commit callback for the second item; other kinds: the JingleRepo whose downloaded
     * state picks the action label.
     */
    public Object onPrimaryClick;
    /**
     * Kind 0: a MutableState captured by all three menu actions; other kinds: the FocusRequester
     * attached to the first row.
     */
    public Object focusState;
    /**
     * Kind 0: the String query copied into both toggle contents; other kinds: the Function1 that
     * receives the repo on remove.
     */
    public Object label;
    /**
     * Kind 0: hasQuery, passed negated to the first item; other kinds: whether a download is
     * running.
     */
    public boolean selected;
    /**
     * Kind 0: isSearchOpen, copied into both toggle contents; other kinds: ORed with selected for
     * the first row.
     */
    public boolean enabled;
    // Selects which composable body invoke runs
    public final int kind;

    public ScreenActionsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        Unit result = Unit.INSTANCE;
        // Only case 0 returns inside the switch; every other kind, negatives included, leaves it
        // and runs the repo body below.
        switch (this.kind) {
            case 0: {
                boolean hasQuery = this.selected;
                Function0 onSearchOpen = this.primaryAction;
                Function0 onSearchCommit = (Function0)this.onPrimaryClick;
                Function0 onRefresh = (Function0)this.onSecondaryClick;
                MutableState searchQueryState = (MutableState)this.focusState;
                boolean isSearchOpen = this.enabled;
                String query = (String)this.label;
                ColumnScope columnScope = (ColumnScope)scope;
                Composer $composer = (Composer)composerObj;
                int $dirty = (Integer)changed;
                // The first argument to shouldExecute is false only when dirty & 0x11 equals 16:
                // dirty 16 gives false, while dirty 17 or 0 gives true.
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1281228904, $dirty, -1, "com.example.home.ui.screens.rss.RssOptionsMenu.<anonymous>.<anonymous> (RssToolbar.kt:365)");
                    }
                    // Each remember block reads the next slot with rememberedValue, so the three
                    // blocks must run in this order on every pass; a new ResetStateAction is
                    // stored only when the slot is empty or the captured callback changed.
                    boolean openChanged = $composer.changed(onSearchOpen);
                    Object openAction = $composer.rememberedValue();
                    if (openChanged || openAction == Composer.Companion.getEmpty()) {
                        ResetStateAction action = new ResetStateAction(5);
                        openAction = action;
                        action.callback = onSearchOpen;
                        action.state = searchQueryState;
                        // The fence orders the field writes before the object is published to the
                        // slot table, so whoever reads the remembered value sees callback and
                        // state already set.
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(openAction);
                    }
                    CardSurface.menuItem(TextComposables.textLambda7, (Function0)openAction, null, TextComposables.textLambda8, !hasQuery, null, null, $composer, 3078, 468);
                    // The content objects are rebuilt each pass, but rememberComposableLambda keys
                    // them by the fixed integer, so the lambda identity stays stable while
                    // searchOpen and query follow the new values.
                    RssSearchToggleContent titleContent = new RssSearchToggleContent(0);
                    titleContent.searchOpen = isSearchOpen;
                    titleContent.query = query;
                    VarHandle.storeStoreFence();
                    ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(-1034436881, true, titleContent, $composer, 54);
                    boolean commitChanged = $composer.changed(onSearchCommit);
                    Object commitAction = $composer.rememberedValue();
                    if (commitChanged || commitAction == Composer.Companion.getEmpty()) {
                        ResetStateAction action = new ResetStateAction(6);
                        commitAction = action;
                        action.callback = onSearchCommit;
                        action.state = searchQueryState;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(commitAction);
                    }
                    Function0 onCommitClick = (Function0)commitAction;
                    RssSearchToggleContent trailingContent = new RssSearchToggleContent(1);
                    trailingContent.searchOpen = isSearchOpen;
                    trailingContent.query = query;
                    VarHandle.storeStoreFence();
                    CardSurface.menuItem(title, onCommitClick, null, ComposableLambdaKt.rememberComposableLambda(65628722, true, trailingContent, $composer, 54), false, null, null, $composer, 3078, 500);
                    boolean refreshChanged = $composer.changed(onRefresh);
                    Object refreshAction = $composer.rememberedValue();
                    if (refreshChanged || refreshAction == Composer.Companion.getEmpty()) {
                        ResetStateAction action = new ResetStateAction(7);
                        refreshAction = action;
                        action.callback = onRefresh;
                        action.state = searchQueryState;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(refreshAction);
                    }
                    CardSurface.menuItem(TextComposables.textLambda9, (Function0)refreshAction, null, TextComposables.textLambda10, false, null, null, $composer, 3078, 500);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipped pass: no items are emitted, and the remembered actions keep their
                    // earlier values.
                    $composer.skipToGroupEnd();
                }
                return result;
            }
        }
        boolean downloading = this.selected;
        JingleRepo repo = (JingleRepo)this.onPrimaryClick;
        PlaybackController session = (PlaybackController)this.onSecondaryClick;
        Function0 onDone = this.primaryAction;
        FocusRequester modifier = (FocusRequester)this.focusState;
        boolean isDefault = this.enabled;
        Function1 onRemove = (Function1)this.label;
        ColumnScope columnScope = (ColumnScope)scope;
        Composer $composer = (Composer)composerObj;
        int $dirty = (Integer)changed;
        if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1128890425, $dirty, -1, "com.example.calvivio.audio.RepoActionsSheet.<anonymous> (JarnJingleReposPage.kt:206)");
            }
            // Label choice: downloading wins and gives the stop string; otherwise a downloaded
            // repo gives update and any other repo gives download. For example, downloading false
            // with getDownloaded true yields the update string.
            String actionLabel = StringResources_androidKt.stringResource(downloading ? R.string.calvivio_audio_repo_stop : (repo.getDownloaded() ? R.string.calvivio_audio_repo_update : R.string.calvivio_audio_repo_download), $composer, 0);
            // The non-short-circuit | makes every check run on each pass; with ||, a true first
            // result would skip the later checks and leave their inputs unrecorded. session is
            // compared by instance, the rest with changed.
            boolean jobChanged = $composer.changed(downloading) | $composer.changedInstance(session) | $composer.changed(repo) | $composer.changed(onDone);
            Object downloadAction = $composer.rememberedValue();
            if (jobChanged || downloadAction == Composer.Companion.getEmpty()) {
                JingleDownloadJob job = new JingleDownloadJob(0);
                downloadAction = job;
                job.downloading = downloading;
                job.session = session;
                job.repo = repo;
                job.onDone = onDone;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(downloadAction);
            }
            // The first row fills the width and carries the stored FocusRequester; its fifth
            // argument is true while downloading or when isDefault holds.
            JarnRowsKt.navigateRow(actionLabel, (Function0)downloadAction, FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), modifier), null, isDefault || downloading, true, $composer, 196608, 72);
            String removeLabel = StringResources_androidKt.stringResource(R.string.calvivio_audio_remove, $composer, 0);
            boolean removeChanged = $composer.changed(onRemove) | $composer.changed(repo);
            Object removeAction = $composer.rememberedValue();
            // The remove handler captures onRemove and repo, so it is rebuilt when either one
            // reports changed.
            if (removeChanged || removeAction == Composer.Companion.getEmpty()) {
                DeferredAction deferred = new DeferredAction(13);
                removeAction = deferred;
                deferred.callback = onRemove;
                deferred.argument = repo;
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(removeAction);
            }
            JarnRowsKt.navigateRow(removeLabel, (Function0)removeAction, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, false, false, $composer, 384, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // Both paths return the same Unit, whether or not any rows were emitted.
        return result;
    }
}
