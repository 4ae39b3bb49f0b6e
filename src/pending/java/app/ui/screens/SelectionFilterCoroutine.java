/*
 * Coroutine body that reconciles or resets app selection state held in Compose state objects.
 * invoke builds a fresh instance through create with the captured states and runs invokeSuspend
 * directly. The body has no suspension point, so it finishes inside that call. With selectAll
 * true, it prunes the selected package names against the current app list. Otherwise it clears the
 * selection and resets the step, index and flag states it holds.
 */
package app.ui.screens;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.model2.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectionFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean selectAll;
    public final List apps;
    public final MutableState selectedItems;
    public final MutableIntState stepState;
    public final MutableIntState indexState;
    public final MutableState enabled;
    public final MutableState playing;
    public final MutableState finished;
    public final MutableState visible;

    public SelectionFilterCoroutine(boolean selectAllGroups, List apps2, MutableState selectedPackages, MutableIntState stepNumber, MutableIntState highlightedIndex, MutableState isBluetoothMode, MutableState showSuccessIcon, MutableState isLoading, MutableState showDisconnectDialog, Continuation anonymousClazz) {
        super(2, anonymousClazz);
        this.selectAll = selectAllGroups;
        this.apps = apps2;
        this.selectedItems = selectedPackages;
        this.stepState = stepNumber;
        this.indexState = highlightedIndex;
        this.enabled = isBluetoothMode;
        this.playing = showSuccessIcon;
        this.finished = isLoading;
        this.visible = showDisconnectDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; only the captured states and the new completion carry
        // over to the copy.
        return new SelectionFilterCoroutine(this.selectAll, this.apps, this.selectedItems, this.stepState, this.indexState, this.enabled, this.playing, this.finished, this.visible, completion);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        SelectionFilterCoroutine coroutine = (SelectionFilterCoroutine) create(p1, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Pruning keeps only the names that equal some app's getPackageName(), in their original
        // iteration order, then collapses them into a set. For example, selection {a, b} with apps
        // a and c becomes {a}.
        if (this.selectAll) {
            MutableState mutableState = this.selectedItems;
            Iterable<String> iterable = (Iterable) mutableState.getValue();
            List linkedList = new ArrayList();
            // keep only selected entries that still match a listed app
            for (String it : iterable) {
                boolean found = false;
                // Each selected name scans the app list until it finds a match, so the cost grows
                // with the selection size times the list size.
                if (!this.apps.isEmpty()) {
                    Iterator<AppInfo> appIterator = this.apps.iterator();
                    while (appIterator.hasNext()) {
                        if (appIterator.next().getPackageName().equals(it)) {
                            found = true;
                            break;
                        }
                    }
                }
                if (found) {
                    linkedList.add(it);
                }
            }
            mutableState.setValue(CollectionsKt.toSet(linkedList));
            // With no apps, the selection has already become empty above. enabled and indexState
            // are then reset to false and 0, while stepState and the other flags keep their
            // values.
            if (this.apps.isEmpty()) {
                this.enabled.setValue(Boolean.FALSE);
                this.indexState.setIntValue(0);
            }
        } else {
            MutableState mutableState2 = this.selectedItems;
            // The reset path sets the step to 1, not 0. It sets playing and finished directly but
            // hands visible to AppsModalContent.writeFlag with false.
            mutableState2.setValue(EmptySet.INSTANCE);
            this.stepState.setIntValue(1);
            this.indexState.setIntValue(0);
            this.enabled.setValue(Boolean.FALSE);
            this.playing.setValue(Boolean.FALSE);
            this.finished.setValue(Boolean.FALSE);
            AppsModalContent.writeFlag(this.visible, false);
        }
        return Unit.INSTANCE;
    }
}
