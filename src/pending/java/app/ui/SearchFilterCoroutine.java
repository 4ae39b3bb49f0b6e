/*
 * A suspend lambda that updates search UI state to match the current app list in one pass. When
 * isActive is true, it keeps only the selected package names still found in selectedItems, and if
 * that list is empty it clears loading and resets index. When isActive is false, it clears the
 * selection, resets page, index and the three flags, and writes false to sheetState through
 * writeFlag. create builds a fresh instance per run, and invoke runs that instance.
 */
package app.ui;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.launcher.model2.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

public final class SearchFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction, this decides between trimming the selection and resetting all state.
     */
    public final boolean isActive;
    public final MutableIntState index;
    public final MutableState hasError;
    public final MutableIntState page;
    public final MutableState selected;
    public final MutableState sheetState;
    /**
     * Read as AppInfo elements whose package names are compared with the String entries of
     * selected.
     */
    public final List selectedItems;
    public final MutableState loading;
    public final MutableState hasResult;
    public SearchFilterCoroutine(final boolean isActive, final List selectedItems,
        final MutableState selected, final MutableIntState page,
        final MutableIntState index, final MutableState loading,
        final MutableState hasError, final MutableState hasResult,
        final MutableState sheetState, final Continuation completion) {
        super(2, completion);
        this.isActive = isActive;
        this.selectedItems = selectedItems;
        this.selected = selected;
        this.page = page;
        this.index = index;
        this.loading = loading;
        this.hasError = hasError;
        this.hasResult = hasResult;
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(final Object value,
        final Continuation completion) {
        // The new instance gets the same state objects by reference, so its writes show up in the
        // states every instance shares.
        return new SearchFilterCoroutine(this.isActive, this.selectedItems, this.selected, this.page, this.index, this.loading, this.hasError, this.hasResult, this.sheetState, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // invokeSuspend runs on the instance create just built, with Unit as the resume value, not
        // on this instance.
        return ((SearchFilterCoroutine)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(final Object result) {
        // There are no suspension points, so the body always completes in one pass and returns
        // Unit.INSTANCE.
        Object switchResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any state is
        // changed.
        ResultKt.throwOnFailure(result);
        Iterable iterator0;
        if (this.isActive) {
            // keep only the selected packages that are still in the list
            iterator0 = (Set) this.selected.getValue();
            ArrayList destination1 = new ArrayList();
            Iterator iterator1 = iterator0.iterator();
            while (iterator1.hasNext()) {
                Object data = iterator1.next();
                String str = (String)data;
                // An empty selectedItems keeps nothing, so the selection becomes empty and the
                // block below also resets loading and index.
                if (!this.selectedItems.isEmpty()) {
                    boolean flag = false;
                    Iterator iterator2 = this.selectedItems.iterator();
                    while (iterator2.hasNext()) {
                        // Names are compared with equals, so package names that differ only in
                        // case do not match.
                        if (((AppInfo) iterator2.next()).getPackageName().equals(str)) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        destination1.add(data);
                    }
                }
            }
            // toSet keeps iteration order. For example, selected {a, b, c} with items for packages
            // c and a becomes {a, c}.
            this.selected.setValue(CollectionsKt.toSet(destination1));
            if (this.selectedItems.isEmpty()) {
                this.loading.setValue(false);
                this.index.setIntValue(0);
            }
        } else {
            this.selected.setValue(EmptySet.INSTANCE);
            // page resets to 1 and index resets to 0.
            this.page.setIntValue(1);
            this.index.setIntValue(0);
            this.loading.setValue(false);
            this.hasError.setValue(false);
            this.hasResult.setValue(false);
            AppsModalContentKt.writeFlag(this.sheetState, false);
        }
        switchResult = Unit.INSTANCE;
        return switchResult;
    }
}
