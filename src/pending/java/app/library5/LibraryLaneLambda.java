package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util3.AppUtils;
import kotlin.Unit;

public final class LibraryLaneLambda implements jc.e_2 {
    public MutableStateHolder mapProtocolToIsyEnum;

    public int scope;

    public int url;

    public LibraryJump uriString;

    public TransitionAlphaState param;

    public jc.c_2 provider;

    public jc.c_2 contextProvider;

    public jc.c_2 dataSource;

    public int attachmentBytesMaximum;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LibraryJump libraryJump = this.uriString;
        TransitionAlphaState details = this.param;
        int i = this.scope;
        int i2 = this.url;
        MutableStateHolder external = this.mapProtocolToIsyEnum;
        jc.c_2 transition = this.provider;
        jc.c_2 newLabel = this.contextProvider;
        jc.c_2 onDispose = this.dataSource;
        int changedFlags = this.attachmentBytesMaximum;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AppUtils.stacksJump(libraryJump, details, i, i2, external, transition, newLabel, onDispose, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
