/*
 * Callback for a picked Uri. When one arrives, it packs the captured repository, name, mode,
 * label, callbacks, context and path together with the Uri into a LaunchCoroutine and passes it
 * with scope to BuildersKt.launch, returning without waiting for that work.
 */
package app.ui.dialog;

import android.content.Context;
import android.net.Uri;

import app.emulator.LaunchCoroutine;
import app.launcher4.BackgroundStorageHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UriPickedHandler implements Function1 {
    public CoroutineScope scope;
    public BackgroundStorageHost repository;
    public String name;
    public int mode;
    public String label;
    public Function2 onDone;
    public Function0 onFail;
    public Context context;
    public String path;

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // A null Uri launches nothing, and neither onDone nor onFail is called.
        if (uri != null) {
            CoroutineScope coroutineScope = this.scope;
            BackgroundStorageHost repository = this.repository;
            String name = this.name;
            int mode = this.mode;
            String label = this.label;
            Function2 onDone = this.onDone;
            Function0 onFail = this.onFail;
            Context context = this.context;
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchCoroutine(repository, name, uri, mode, label, onDone, onFail, context, this.path, null));
        }
        return Unit.INSTANCE;
    }
}
