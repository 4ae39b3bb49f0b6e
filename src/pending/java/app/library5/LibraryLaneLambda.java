/*
 * A composable callback that calls AppUtils.stacksJump with the captured jump, alpha state, two
 * ints, state holder and three callbacks. It then passes the Composer and a flag word built from
 * attachmentBytesMaximum with bit 0 set, and returns Unit.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util3.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LibraryLaneLambda implements Function2 {
    public MutableStateHolder mapProtocolToIsyEnum;

    public int scope;

    public int url;

    public LibraryJump uriString;

    public TransitionAlphaState param;

    public Function1 provider;

    public Function1 contextProvider;

    public Function1 dataSource;

    public int attachmentBytesMaximum;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LibraryJump libraryJump = this.uriString;
        TransitionAlphaState details = this.param;
        int i = this.scope;
        int i2 = this.url;
        MutableStateHolder external = this.mapProtocolToIsyEnum;
        Function1 transition = this.provider;
        Function1 newLabel = this.contextProvider;
        Function1 onDispose = this.dataSource;
        // Despite its name, this field carries the changed-flag bits for the forwarded call.
        int changedFlags = this.attachmentBytesMaximum;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order differs from field order: uriString and param come first, then scope, url
        // and mapProtocolToIsyEnum, then provider, contextProvider and dataSource.
        AppUtils.stacksJump(libraryJump, details, i, i2, external, transition, newLabel, onDispose, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
