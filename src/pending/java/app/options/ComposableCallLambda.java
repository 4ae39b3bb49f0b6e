/*
 * Restart callback that replays one of three composables with values held in generic slots: kind 0
 * calls rowContent, kind 1 calls lanesContent, and any other kind calls nowShortcutHeader. Each
 * kind reads first to fourth as different types, so the slots must hold the types that kind casts
 * to.
 */
package app.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import java.util.ArrayList;
import java.util.List;

import app.bridge.IndexState;
import app.library5.FocusController;
import app.library5.ItemMarker;
import app.library5.LibraryLanes;
import app.library5.NowShortcutHeaderKt;
import app.theme5.Lanes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallLambda implements Function2 {
    public final int kind;
    /**
     * Untyped slot whose meaning depends on kind: an AppsSection, a List, or a Function0.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public boolean flag;
    /**
     * The int slots go to different parameter positions for each kind; for nowShortcutHeader they
     * lead the argument list.
     */
    public int firstInt;
    public int secondInt;
    public int changed;

    public ComposableCallLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // A slot of the wrong type throws ClassCastException here, when the call is
                // replayed rather than when the slot is filled.
                AppsSectionContent.rowContent((AppsSection) this.first, this.firstInt, this.secondInt, this.flag, (FocusRegistry) this.second, (Function1) this.third, (Function1) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                LibraryLanes.lanesContent((List) this.first, this.firstInt, (ArrayList) this.second, (Lanes) this.third, this.flag, this.secondInt, (IndexState) this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                NowShortcutHeaderKt.nowShortcutHeader(this.firstInt, this.secondInt, (Function0) this.first, (FocusRequester) this.second, (ItemMarker) this.third, (FocusController) this.fourth, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
