/*
 * There is no selector field: the interface being called decides how b to e are cast. Each field
 * means something different per entry point. For example, b is a SubscribeCallback in accept, a
 * ControllerInfo in apply, a MediaControllerImplBase in the remote run and a
 * MediaSessionLegacyStub in the legacy run. A caller must fill the fields for the one interface it
 * will use.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class l_2 implements Consumer, MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask, AsyncFunction {
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object argument) {
        MediaBrowserImplLegacy.SubscribeCallback.a((MediaBrowserImplLegacy.SubscribeCallback) this.b, (String) this.c, (List) this.d, (MediaLibraryService.LibraryParams) this.e, (MediaBrowser.Listener) argument);
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object argument) {
        // The field order is swapped here: d, the library session, goes before c, the String. The
        // LibraryResult from the previous future is passed last.
        return MediaLibraryService.MediaLibrarySession.Callback.b((MediaSession.ControllerInfo) this.b, (MediaLibraryService.MediaLibrarySession) this.d, (String) this.c, (MediaLibraryService.LibraryParams) this.e, (LibraryResult) argument);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iSession, int sequence) throws RemoteException {
        MediaControllerImplBase.t0((MediaControllerImplBase) this.b, (MediaController.ProgressListener) this.c, (SessionCommand) this.d, (Bundle) this.e, iSession, sequence);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controller) {
        MediaSessionLegacyStub.n((MediaSessionLegacyStub) this.b, (SessionCommand) this.c, (Bundle) this.d, (ResultReceiver) this.e, controller);
    }
}
