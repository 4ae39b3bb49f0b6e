/*
 * Handles a picked image Uri for one of four media slots of a game. The final kind, set at
 * construction, selects a slot label and a StateUpdater variant. Every branch then passes the
 * scope, the result callback, the label, the Uri and that updater to
 * EditGameInfoDialogKt.openUriInScope. The constructor does not set the three public fields, so
 * the creator must fill them before invoke runs.
 */
package app.ui.search;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.settings2.StateUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;

/**
 * Acts as a one-argument function whose argument must be a non-null Uri; every branch returns
 * Unit.
 */
public final class CoverPickerCallback implements Function1 {
    public MutableState coverState;
    public CoroutineScope viewModel;
    public Function3 onResult;
    /**
     * Value 0 picks cover, 1 picks screenshot and 2 picks fanart; any other value falls to the
     * marquee branch.
     */
    public final int kind;

    public CoverPickerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    MutableState coverState = this.coverState;
                    CoroutineScope viewModel = this.viewModel;
                    Function3 onResult = this.onResult;
                    Uri uri = (Uri) value;
                    // Calling getClass on the cast Uri throws NullPointerException when no Uri was
                    // delivered, so this fails before any updater is built.
                    uri.getClass();
                    StateUpdater updater = new StateUpdater(16);
                    updater.state = coverState;
                    // Orders the store to updater.state before the updater is handed to
                    // openUriInScope, so a reader on another thread does not see the field unset.
                    VarHandle.storeStoreFence();
                    EditGameInfoDialogKt.openUriInScope(viewModel, onResult, "cover", uri, updater);
                    return unit;
                }
            case 1:
                {
                    MutableState coverState = this.coverState;
                    CoroutineScope viewModel = this.viewModel;
                    Function3 onResult = this.onResult;
                    Uri uri = (Uri) value;
                    uri.getClass();
                    StateUpdater updater = new StateUpdater(17);
                    updater.state = coverState;
                    VarHandle.storeStoreFence();
                    EditGameInfoDialogKt.openUriInScope(viewModel, onResult, "screenshot", uri, updater);
                    return unit;
                }
            case 2:
                {
                    MutableState coverState = this.coverState;
                    CoroutineScope viewModel = this.viewModel;
                    Function3 onResult = this.onResult;
                    Uri uri = (Uri) value;
                    uri.getClass();
                    StateUpdater updater = new StateUpdater(14);
                    updater.state = coverState;
                    VarHandle.storeStoreFence();
                    EditGameInfoDialogKt.openUriInScope(viewModel, onResult, "fanart", uri, updater);
                    return unit;
                }
            default:
                {
                    MutableState coverState = this.coverState;
                    CoroutineScope viewModel = this.viewModel;
                    Function3 onResult = this.onResult;
                    Uri uri = (Uri) value;
                    uri.getClass();
                    // The default branch covers every kind other than 0 to 2; for example, both 3
                    // and 7 land here and use the marquee label.
                    StateUpdater updater = new StateUpdater(15);
                    updater.state = coverState;
                    VarHandle.storeStoreFence();
                    EditGameInfoDialogKt.openUriInScope(viewModel, onResult, "marquee", uri, updater);
                    return unit;
                }
        }
    }
}
