/*
 * Zero-argument callback that forwards to one WidgetViewModel action chosen by kind: toggling the
 * widget controller, moving to the next or previous item, refreshing, or clearing one field of the
 * feed state. Several kinds share an action; for example 1, 7, 10, 13 and 16 all call onNext, and
 * any kind above 16 or below 0 falls to the default onPrevious. target must be assigned before
 * invoke.
 */
package app.ui;

import app.coroutines.WidgetViewModel;
import app.result.RssUIState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionRunner4 implements Function0 {

    public final int kind;
    public WidgetViewModel target;

    public ActionRunner4(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.widgetController.toggle();
                return Unit.INSTANCE;
            case 1:
                this.target.onNext();
                return Unit.INSTANCE;
            case 2:
                this.target.onPrevious();
                return Unit.INSTANCE;
            case 3:
                MutableStateFlow mutableStateFlow = this.target.feedStateFlow;
                // Mask 239 is 255 with only bit 4 cleared, the slot of the fifth argument (null);
                // under Kotlin's copy$default convention the set bits keep the current values, so
                // only that one field becomes null and the whole new state object replaces the old
                // one in the flow.
                mutableStateFlow.setValue(RssUIState.copy$default((RssUIState) mutableStateFlow.getValue(), null, null, false, false, null, null, false, false, 239, null));
                return Unit.INSTANCE;
            case 4:
                this.target.refresh();
                return Unit.INSTANCE;
            case 5:
                this.target.refresh();
                return Unit.INSTANCE;
            case 6:
                this.target.widgetController.toggle();
                return Unit.INSTANCE;
            case 7:
                this.target.onNext();
                return Unit.INSTANCE;
            case 8:
                this.target.onPrevious();
                return Unit.INSTANCE;
            case 9:
                this.target.widgetController.toggle();
                return Unit.INSTANCE;
            case 10:
                this.target.onNext();
                return Unit.INSTANCE;
            case 11:
                this.target.onPrevious();
                return Unit.INSTANCE;
            case 12:
                this.target.refresh();
                return Unit.INSTANCE;
            case 13:
                this.target.onNext();
                return Unit.INSTANCE;
            case 14:
                this.target.onPrevious();
                return Unit.INSTANCE;
            case 15:
                this.target.widgetController.toggle();
                return Unit.INSTANCE;
            case 16:
                this.target.onNext();
                return Unit.INSTANCE;
            default:
                this.target.onPrevious();
                return Unit.INSTANCE;
        }
    }
}
