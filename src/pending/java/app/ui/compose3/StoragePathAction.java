/*
 * Sets one fixed default path on an app.library.ContextHolder, then signals completion: kind 0
 * sets the scripts path, and any other kind sets the downloaded-media path.
 */
package app.ui.compose3;

import app.core2.CompletionCallback;
import app.library.ContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind is fixed at construction; pathSetter and callback are public and must be assigned before
 * invoke.
 */
public final class StoragePathAction implements Function0 {
    public ContextHolder pathSetter;
    public CompletionCallback callback;
    public final int kind;

    public StoragePathAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ContextHolder setter = this.pathSetter;
                    CompletionCallback done = this.callback;
                    // The path is set before onComplete is called; a null setter or callback
                    // throws at its first use.
                    setter.setScriptsPath("/storage/emulated/0/ES-DE/scripts");
                    done.onComplete();
                    break;
                }
            default:
                {
                    ContextHolder setter = this.pathSetter;
                    CompletionCallback done = this.callback;
                    setter.setDownloadedMediaPath("/storage/emulated/0/ES-DE/downloaded_media");
                    done.onComplete();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
