/*
 * Turns a received Uri into either a restore or a backup job, chosen by classId: 0 restores, and
 * any other value backs up. The caller sets safeCall and requester before invoking. invoke reads
 * both, asks the shared UpdateController to beginPending with a status string, and launches the
 * coroutine task in the controller's scope only when that call returns true.
 */
package app.datahost;

import android.net.Uri;

import androidx.compose.ui.focus.FocusRequester;

import app.actions.SafeCall;
import app.compare.DataHostCompareTask;
import app.network.FolderRemovalEffect;

import brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DecorLayerLookup implements Function1 {
    /**
     * Fixed at construction and used only to pick the branch in invoke, so an id that is not 0
     * falls through to the backup branch.
     */
    public final int classId;
    public SafeCall safeCall;
    public FocusRequester requester;

    public DecorLayerLookup(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Uri uriData = (Uri) obj;
        switch (this.classId) {
            case 0:
                SafeCall scope$iv$iv = this.safeCall;
                FocusRequester requester = this.requester;
                // A null Uri does nothing and still returns Unit.
                if (uriData != null) {
                    UpdateController results = UpdateControllerKt.controller();
                    // getClass() throws NullPointerException if controller() returned null, so a
                    // missing controller fails before any pending state is begun.
                    results.getClass();
                    if (results.beginPending(requester, R.string.calvivio_restore_checking)) {
                        // Runs the restore of the picked file in the controller's scope
                        BuildersKt.launch(results.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DataHostCompareTask(results, scope$iv$iv, uriData, null, 6));
                    }
                }
                return Unit.INSTANCE;
            default:
                SafeCall scope$iv$iv2 = this.safeCall;
                FocusRequester requester2 = this.requester;
                if (uriData != null) {
                    UpdateController results2 = UpdateControllerKt.controller();
                    results2.getClass();
                    if (results2.beginPending(requester2, R.string.calvivio_backup_saving)) {
                        // Writes the backup to the picked file in the controller's scope
                        BuildersKt.launch(results2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderRemovalEffect(scope$iv$iv2, uriData, results2, null, 29));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
