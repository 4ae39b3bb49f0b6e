/*
 * Undoes a focus registration when a Compose effect is disposed, using the session list for kind 0
 * and the importer's single slot for any other kind.
 */
package deck;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.focus.FocusRequester;

import app.library.EsdeImporter;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FocusRequesterEffect implements DisposableEffectResult {
    public FocusRequester requester;
    public final int kind;

    public FocusRequesterEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                List arrayList = PlaySessionHolder.INSTANCE.getSessions();
                FocusRequester focusRequester = this.requester;
                PlaySessionHolder.INSTANCE.getSessions().remove(focusRequester);
                // Publishes the last remaining requester in the list, or null once the list is
                // empty.
                PlaySessionHolder.INSTANCE.getSessionState().setValue((FocusRequester) CollectionsKt.lastOrNull(PlaySessionHolder.INSTANCE.getSessions()));
                break;
            default:
                // Compared by identity, so a requester that another effect registered later is not
                // cleared by this one.
                if (EsdeImporter.focusRequester == this.requester) {
                    EsdeImporter.focusRequester = null;
                }
                break;
        }
    }
}
