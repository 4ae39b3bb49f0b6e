package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.model2.AppInfo;
import app.launcher4.DisplayTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Restart callback for SearchAppOptions. It passes the nine stored arguments back by position,
 * adds the force bit 1 to the stored flags and ignores p1. The two Function1 callbacks sit at
 * positions five and nine.
 */
public final class ItemWrapperLambda implements Function2 {
    public AppInfo app;
    public DisplayTarget displayChoices;
    public Function0 onFirst;
    public Function0 onSecond;
    public Function1 onThird;
    public Function0 onFourth;
    public boolean hasOptions;
    public boolean hasContacts;
    public Function1 onFifth;
    public int changedFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        SearchAppOptionsDialogKt.SearchAppOptionsDialog(
                this.app,
                this.displayChoices,
                this.onFirst,
                this.onSecond,
                this.onThird,
                this.onFourth,
                this.hasOptions,
                this.hasContacts,
                this.onFifth,
                (Composer) p0,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
