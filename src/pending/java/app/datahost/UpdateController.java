/*
 * Drives the app-update flow through one state value held in a Compose MutableState, which
 * composables can observe. A null state means idle, while WorkingMessage and UpdateDownloading
 * count as busy; while busy, reset and startInstall do nothing. beginPending starts a check only
 * from idle. startInstall either asks for install permission or launches a download coroutine on
 * the held scope, and openUrl opens the release page. The state and scope fields are used
 * directly, so they must be set before any method runs.
 */
package app.datahost;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import java.lang.invoke.VarHandle;

import brian.home.R;

import app.actions.UpdateChecker;
import app.systems2.TextHighlightLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateController {
    public FocusRequester focusRequester;
    public CoroutineScope scope;
    public MutableState state;

    /**
     * Returns false whenever any state is set, not only a busy one, so a message or offer still
     * shown also blocks a new check until reset.
     */
    public final boolean beginPending(final FocusRequester requester, final int checkingMessage) {
        StateAction value = getState();
        if (value != null) {
            return false;
        }
        this.focusRequester = requester;
        setState(new WorkingMessage(checkingMessage));
        return true;
    }

    public final void reset() {
        if (!isBusy()) {
            setState(null);
        }
    }

    public final void startInstall(final UpdateChecker updateChecker, final JarnUpdateOffer offer, final UpdateVariant variant) {
        if (isBusy()) {
            return;
        }
        // Without permission to install packages, ask for it before downloading
        if (!updateChecker.context.getPackageManager().canRequestPackageInstalls()) {
            UpdateNeedsPermission needsPermission = new UpdateNeedsPermission(offer, variant);
            VarHandle.storeStoreFence();
            setState(needsPermission);
        } else {
            // The downloading state is set before the coroutine launches, so isBusy is already
            // true and a second call returns early.
            setState(new UpdateDownloading(offer, variant, null));
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextHighlightLambda(updateChecker, variant, this, offer, null, 5));
        }
    }

    public final StateAction getState() {
        return (StateAction) this.state.getValue();
    }

    public final boolean isBusy() {
        return getState() instanceof WorkingMessage || (getState() instanceof UpdateDownloading);
    }

    public final void openUrl(final UpdateChecker updateChecker, final JarnUpdateOffer offer) {
        try {
            Intent intentAddFlags = new Intent("android.intent.action.VIEW", Uri.parse(offer.getReleasePageUrl())).addFlags(268435456);
            updateChecker.context.startActivity(intentAddFlags);
            setState(null);
        } catch (ActivityNotFoundException | IllegalArgumentException unused) {
            setState(new UserMessage(R.string.calvivio_update_no_browser_title, R.string.calvivio_update_no_browser_message));
        }
    }

    public final void setState(StateAction stateAction) {
        this.state.setValue(stateAction);
    }
}
