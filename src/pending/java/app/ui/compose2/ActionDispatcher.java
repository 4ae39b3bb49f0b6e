/*
 * No-argument callback that forwards to a ReorderableListState's callbacks, with kind choosing the
 * action. Kinds 0 to 2 report a click on one of three INSTANCE objects. Kind 3 runs beforeChange
 * and then onDone. Any other kind reports a click with null. owner must be set before the first
 * call.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {

    public ReorderableListState owner;

    public final int kind;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final ReorderableListState list = this.owner;
                list.onItemClick.invoke(EsdeImporter.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                final ReorderableListState group = this.owner;
                group.onItemClick.invoke(LayoutUtils.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                final ReorderableListState state = this.owner;
                state.onItemClick.invoke(ChipState.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                final ReorderableListState group = this.owner;
                group.beforeChange.invoke();
                group.onDone.invoke();
                return Unit.INSTANCE;
            }
            default: {
                final ReorderableListState adapter = this.owner;
                // A null argument sets this click apart from the three object cases, so
                // onItemClick has to accept null.
                adapter.onItemClick.invoke(null);
                return Unit.INSTANCE;
            }
        }
    }
}
