/*
 * Runs one of six list-scroll actions chosen by kind, each reading the list state in item and
 * launching a ClearSemanticsBlock coroutine in the scope held in title. Kinds 0 and 1 launch only
 * when the list holds at least one item and return Unit. Kinds 2 to 5 launch only when the list
 * can scroll backward (2, 4) or forward (3 and any other value) and return that check as a
 * Boolean.
 */
package app.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import scrolling.DefaultListStateSpec;
import scrolling.ListStateSpec;

/**
 * Launches a scroll of the list state in the given scope when the list allows it.
 */
public final class ListStateAction implements Function0 {
    public final int kind;
    public ListStateSpec item;
    public CoroutineScope title;

    /**
     * Leaves item and title null, so both must be assigned before invoke() or the list-state read
     * throws NullPointerException.
     */
    public ListStateAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ListStateSpec listState = this.item;
                CoroutineScope listCoroutineScope = this.title;
                // An empty list, item count 0, launches nothing and still returns Unit.
                if (listState.getItemCount() > 0) {
                    // A mask of 3 marks the first two parameters, context and start, as defaulted,
                    // so the two nulls are ignored and the block runs in the scope's own context
                    // with the default start mode.
                    BuildersKt.launch$default(listCoroutineScope, null, null, new ClearSemanticsBlock(0, listState, null), 3, null);
                    break;
                }
                break;
            case 1:
                ListStateSpec listState2 = this.item;
                CoroutineScope listCoroutineScope2 = this.title;
                if (listState2.getItemCount() > 0) {
                    BuildersKt.launch$default(listCoroutineScope2, null, null, new ClearSemanticsBlock(1, listState2, null), 3, null);
                    break;
                }
                break;
            case 2:
                ListStateSpec listState3 = this.item;
                CoroutineScope listCoroutineScope3 = this.title;
                boolean canScroll = listState3.canScrollBackward();
                if (canScroll) {
                    BuildersKt.launch$default(listCoroutineScope3, null, null, new ClearSemanticsBlock(3, listState3, null), 3, null);
                }
                // The Boolean reports whether a scroll was started; it is computed before launch
                // and does not wait on the coroutine.
                return Boolean.valueOf(canScroll);
            case 3:
                ListStateSpec listState4 = this.item;
                CoroutineScope listCoroutineScope4 = this.title;
                boolean canScroll2 = listState4.canScrollForward();
                if (canScroll2) {
                    BuildersKt.launch$default(listCoroutineScope4, null, null, new ClearSemanticsBlock(4, listState4, null), 3, null);
                }
                return Boolean.valueOf(canScroll2);
            // Kinds 4 and 5 repeat kinds 2 and 3, passing the same block indexes 3 and 4.
            case 4:
                ListStateSpec listState5 = this.item;
                CoroutineScope state = this.title;
                boolean viewModel = listState5.canScrollBackward();
                if (viewModel) {
                    BuildersKt.launch$default(state, null, null, new ClearSemanticsBlock(3, listState5, null), 3, null);
                }
                return Boolean.valueOf(viewModel);
            default:
                ListStateSpec listState6 = this.item;
                CoroutineScope state2 = this.title;
                boolean viewModel2 = listState6.canScrollForward();
                if (viewModel2) {
                    BuildersKt.launch$default(state2, null, null, new ClearSemanticsBlock(4, listState6, null), 3, null);
                }
                return Boolean.valueOf(viewModel2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills both fields at once, storing the DefaultListStateSpec argument in the ListStateSpec
     * field.
     */
    public ListStateAction(int i, DefaultListStateSpec listState, CoroutineScope listCoroutineScope) {
        this.kind = i;
        this.item = listState;
        this.title = listCoroutineScope;
    }
}
