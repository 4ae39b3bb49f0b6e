/*
 * Runs as a one-argument suspend block that loads the stored play anchor from the store's anchor
 * preferences. It keeps the anchor only if it names no covered screen yet, belongs to the current
 * boot and began at most 30000 ms before the captured uptime. It then commits a copy carrying the
 * captured covered screen. The store, screen and uptime are captured at construction and copied
 * into every instance that create makes.
 */
package app.tallara;

import android.content.SharedPreferences;

import brirevan.helpers.HomeUtils;

import app.session.AnchorRules;

import compose.lambda.ImportJob;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/** Stamps the covered screen onto a still-fresh stored anchor and writes it back. */
public final class SaveSessionAction extends SuspendLambda implements Function1<Object, Object> {
    public final PlaySessionStore this$0;
    public final String $coveredScreen;
    public final long $nowUptimeMs;

    public SaveSessionAction(PlaySessionStore playSessionStore, String coveredScreen, long nowUptimeMs, Continuation continuation) {
        super(1, continuation);
        this.this$0 = playSessionStore;
        this.$coveredScreen = coveredScreen;
        this.$nowUptimeMs = nowUptimeMs;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new SaveSessionAction(this.this$0, this.$coveredScreen, this.$nowUptimeMs, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the given continuation before running the
        // body, so each run has its own continuation state.
        return ((SaveSessionAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Checks the resumed value with throwIfFailure before any preference is read.
        HomeUtils.throwIfFailure(obj);
        PlaySessionStore store = this.this$0;
        ImportJob anchorPrefs = store.getAnchorPrefs();
        PlayAnchor anchor = anchorPrefs.loadAnchor();
        if (anchor != null) {
            // The boot count is read once here and handed to AnchorRules.isFromCurrentBoot below.
            Integer bootCount = store.getBootCount().invoke();
            PlayAnchor updatedAnchor = null;
            if (anchor.getCoveredScreen() == null) {
                // Example: an anchor started at 10000 ms with now at 45000 ms gives 35000, which
                // is above 30000, so it is dropped. A gap of exactly 30000 still passes.
                long nowUptimeMs = this.$nowUptimeMs;
                // Only anchors from this boot started less than 30 seconds ago are kept
                if (!AnchorRules.isFromCurrentBoot(anchor, nowUptimeMs, bootCount) || nowUptimeMs - anchor.getStartedUptimeMs() > 30000L) {
                    anchor = null;
                }
            } else {
                // An anchor that already names a covered screen is left as stored, not
                // overwritten.
                anchor = null;
            }
            if (anchor != null) {
                updatedAnchor = new PlayAnchor(anchor.getSessionId(), anchor.getStartedUptimeMs(), anchor.getBootCount(), this.$coveredScreen);
            }
            if (updatedAnchor != null) {
                SharedPreferences.Editor editor = anchorPrefs.getPrefs().edit().putLong("session_id", updatedAnchor.getSessionId())
                        .putLong("started_uptime_ms", updatedAnchor.getStartedUptimeMs());
                Integer savedBootCount = updatedAnchor.getBootCount();
                // A null boot count is stored as -1. commit writes synchronously, before the block
                // returns Unit.
                editor.putInt("boot_count", savedBootCount != null ? savedBootCount.intValue() : -1).putString("covered_screen", updatedAnchor.getCoveredScreen()).commit();
            }
        }
        return Unit.INSTANCE;
    }
}
