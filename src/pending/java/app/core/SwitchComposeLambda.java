/*
 * Restart callback shared by eight composable call sites; kind picks which function is called
 * again. That function gets the six captures, the Composer passed as the first argument, and
 * changedBits with bit 0 set. Several kinds reorder the captures to fit the target's parameters,
 * so each call site must fill the slots in the layout its kind expects.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import jr.brian.home.MainActivity;

import app.ui.screens.TrackpadScreenKt;
import landatro.AddJingleScreenKt;
import app.core2.SettingsStore;
import app.home.AppsSortOrder;
import app.prefs.PrefsState;
import app.home.tasks.UpdateInfo;
import app.ui.components.QwertyKeyboardKt;
import app.ui.components.UpdateDialogKt;
import app.util.CoreUtils;
import c0.a1_2;
import c0.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Restartable composable lambda shared by several call sites; {@code kind} selects the function it invokes. */
public final class SwitchComposeLambda implements Function2 {
    public final int kind;
    /**
     * The captures are untyped, and each branch casts them. A slot holding the wrong type throws
     * ClassCastException only when that branch runs.
     */
    public Object capture1, capture2, capture3, capture4, capture5, capture6;
    public int changedBits; public SwitchComposeLambda(int kind) { this.kind = kind; }
    @Override public final Object invoke(Object screen, Object version) {
        switch (this.kind) {
        case 0: {
            MainActivity activity = (MainActivity)this.capture1;
            MutableSharedFlow sharedFlow = MainActivity.sharedFlow;
            // Calls an instance method on the captured MainActivity, passing captures 2 to 6 in
            // order.
            activity.AppContainer((app.esde.viewmodels.EsdeViewModel)this.capture2, (AppsSortOrder)this.capture3, (SettingsStore)this.capture4, (Function1)this.capture5, (Function1)this.capture6, (Composer)screen, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
        }
        case 1:
            // Only this branch passes the raw changedBits and the second invoke argument, cast to
            // Integer, instead of the updated flags.
            return ComposableLambdaImpl.h((ComposableLambdaImpl)this.capture1, (Object)this.capture2, (Object)this.capture3, (Object)this.capture4, (Object)this.capture5, (Object)this.capture6, this.changedBits, (Composer)screen, (Integer)version);
        case 2:
            u0_2.b((Modifier)this.capture1, (Arrangement.Horizontal)this.capture2, (Arrangement.HorizontalOrVertical)this.capture3, (Alignment.Vertical)this.capture4, (a1_2)this.capture5, (Function3)this.capture6, (Composer)screen, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
        case 3:
            // The order here is 1, 5, 6, 2, 3, 4: capture1 is the PrefsState, and captures 5 and 6
            // come before 2, 3 and 4.
            CoreUtils.VideoSectionContent((PrefsState)this.capture1, (Function1)this.capture5, (Function1)this.capture6, (Function1)this.capture2, (Function1)this.capture3, (Function1)this.capture4, (Composer)screen, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
        case 4:
            TrackpadScreenKt.TrackpadSurface((Function3)this.capture1, (Function0)this.capture2, (Function0)this.capture3, (Function0)this.capture4, (Function1)this.capture5, (Modifier)this.capture6, (Composer)screen, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
        case 5:
            // Captures 4 and 5 trade places: the Function1 sits in capture5, and the two Function0
            // values sit in capture4 and capture6.
            AddJingleScreenKt.LandatroKeyboardOverlay((String)this.capture1, (String)this.capture2, (SnapshotStateMap)this.capture3, (Function1)this.capture5, (Function0)this.capture4, (Function0)this.capture6, (Composer)screen, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
        case 6:
            // The order here is 1, 2, 5, 3, 6, 4.
            QwertyKeyboardKt.QwertyNumericKeyboard((ArrayList)this.capture1, (String)this.capture2, (Function1)this.capture5, (SnapshotStateMap)this.capture3, (Function1)this.capture6, (Function0)this.capture4, (Composer)screen, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
        default:
            // The default covers kind 7 and every other value, including negative ones, and shows
            // the update dialog.
            UpdateDialogKt.UpdateAvailableDialog((UpdateInfo)this.capture1, (String)this.capture2, (Function0)this.capture3, (Function0)this.capture4, (Function0)this.capture5, (Function0)this.capture6, (Composer)screen, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
        }
    }
}
