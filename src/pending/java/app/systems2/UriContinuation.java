/*
 * Suspension state for checkFolder, keeping repository, uri and folderPath along with the resume
 * result across a suspension.
 */
package app.systems2;

import android.net.Uri;
import app.emulator.GameFolderRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UriContinuation extends ContinuationImpl {
    public GameFolderRepository repository;
    public Uri uri;
    public String folderPath;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells checkFolder this object is resuming, so it picks up from its saved
        // label and fields instead of beginning a new call.
        this.label |= Integer.MIN_VALUE;
        return SystemStorageRows.checkFolder(null, null, null, this);
    }

    public UriContinuation(Continuation $completion) {
        super($completion);
    }
}
