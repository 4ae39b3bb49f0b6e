/*
 * One Function0 class whose caseIndex selects among unrelated actions. Each action reads the
 * untyped primary and secondary fields with its own casts and uses count as an int argument, which
 * can be a page bound, an index, a size or a stored value. Cases 1 and 2 start coroutines and
 * return immediately, case 3 returns a descriptor array, case 8 returns a new view object, and
 * every other case returns Unit. The field types must match the case, or invoke throws
 * ClassCastException.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.canvas.Column3;
import app.editor.ActionClosure;
import app.editor.SelectionState;
import app.library5.CardFileDrawerView;
import app.library5.RowBinding;
import app.library5.SectionIndex;
import app.ui.compose2.FeedRemoveRequest;
import app.ui.compose2.PlayerEffects;
import app.ui.compose2.ReorderableListState;
import app.ui.compose2.RssFeed;
import app.util2.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import androidx.compose.foundation.pager.PagerState;

public final class LaunchTaskLambda implements Function0 {
    /**
     * Only cases 1 to 8 are named, so 0 and anything above 8 run the default branch.
     */
    public final int caseIndex;
    public Object primary;
    public int count;
    public Object secondary;

    /**
     * Fixes case 1. count is the bound checked against state.getCurrentPage().
     */
    public LaunchTaskLambda(int i, PagerState state, CoroutineScope coroutineScope) {
        this.caseIndex = 1;
        this.primary = state;
        this.count = i;
        this.secondary = coroutineScope;
    }

    /**
     * The creator must fill primary, secondary and count before invoke.
     */
    public LaunchTaskLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 1: {
                PagerState state = (PagerState) this.primary;
                CoroutineScope scope = (CoroutineScope) this.secondary;
                // Proceeds only while state.getCurrentPage() is below count - 1. With a count of 5, that means
                // values 0 to 3.
                if (state.getCurrentPage() < this.count - 1) {
                    // The scroll runs in a new coroutine on the given scope, so invoke returns
                    // before it finishes.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollPagerLambda(2, state, null));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ReorderableListState listState = (ReorderableListState) this.secondary;
                RssFeed feed = (RssFeed) this.primary;
                // This starts the PlayerEffects coroutine on the list state's scope and then,
                // without waiting for it, reports removal of the feed's url through onItemClick.
                BuildersKt.launch(listState.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerEffects(listState, feed, this.count, null, 0));
                Function1 onItemClick = listState.onItemClick;
                String url = feed.url;
                onItemClick.invoke(new FeedRemoveRequest(url));
                return Unit.INSTANCE;
            }
            case 3: {
                String serialName = (String) this.secondary;
                PluginGeneratedSerialDescriptor descriptor = (EnumDescriptor) this.primary;
                // One descriptor per element, named "<serialName>.<element>".
                SerialDescriptor[] elementDescriptors = new SerialDescriptor[this.count];
                for (int i = 0; i < this.count; i++) {
                    elementDescriptors[i] = SerialDescriptorsKt.buildSerialDescriptor(serialName + "." + descriptor.e[i], StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                }
                return elementDescriptors;
            }
            case 4:
                ((MutableState) this.secondary).setValue(null);
                ((MutableState) this.primary).setValue(this.count);
                return Unit.INSTANCE;
            case 5: {
                List source = (List) this.secondary;
                MutableState overlayState = (MutableState) this.primary;
                // The result of CommonUtils.indicesOf is copied into a new list, so later changes
                // to source do not alter order.
                List order = CollectionsKt.toList(CommonUtils.indicesOf(source));
                Column3 overlay = new Column3();
                overlay.originY = this.count;
                overlay.order = order;
                // The fence orders the Column3 field writes before the object becomes visible
                // through the state.
                VarHandle.storeStoreFence();
                overlayState.setValue(overlay);
                return Unit.INSTANCE;
            }
            case 6: {
                ActionClosure data = (ActionClosure) this.secondary;
                String value = (String) this.primary;
                ((String[]) data.value)[0] = value;
                ((Function1) data.clearAction).invoke(this.count);
                return Unit.INSTANCE;
            }
            case 7:
                ((SelectionState) this.secondary).beginSelection(this.count, ((List) ((ActionClosure) this.primary).items).size());
                return Unit.INSTANCE;
            case 8: {
                SectionIndex sectionIndex = (SectionIndex) this.secondary;
                // primary holds a State whose value is a Function0. It is called on every invoke,
                // so total reflects the value at the moment of the call.
                int total = ((Number) ((Function0) ((State) this.primary).getValue()).invoke()).intValue();
                CardFileDrawerView collapsedContent = new CardFileDrawerView();
                collapsedContent.letters = sectionIndex;
                collapsedContent.count = total;
                collapsedContent.index = this.count;
                VarHandle.storeStoreFence();
                return collapsedContent;
            }
            default: {
                RowBinding row = (RowBinding) this.secondary;
                List rows = (List) this.primary;
                // count indexes rows, so it must be within 0 to size - 1, or get throws.
                row.getOnSelect().invoke(rows.get(this.count));
                return Unit.INSTANCE;
            }
        }
    }
}
