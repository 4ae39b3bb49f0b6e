/*
 * Adds the item's package name to the selected set, then launches a SelectionSaveEffect carrying
 * the new set, the request values, onDone and result. It clears result without waiting for that
 * coroutine to run.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableState;

import java.util.LinkedHashSet;
import java.util.Set;

import app.model2.AppInfo;
import app.launcher.AppTools;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddSelectionAction implements Function0 {
    public AppInfo item;
    public CoroutineScope scope;
    public MutableState selected;
    public AppTools request;
    public int index;
    public String title;
    public String subtitle;
    public Function0 onDone;
    public MutableState result;

    @Override
    public final Object invoke() {
        AppInfo appInfo = this.item;
        CoroutineScope coroutineScope = this.scope;
        MutableState mutableState = this.selected;
        AppTools appTools = this.request;
        int index = this.index;
        String s = this.title;
        String s2 = this.subtitle;
        Function0 function0 = this.onDone;
        MutableState mutableState2 = this.result;

        // SetsKt.plus builds a new LinkedHashSet and leaves the old one as it was, and the new set
        // is what gets stored. Adding a package name that is already present gives a set with the
        // same contents.
        LinkedHashSet set = (LinkedHashSet) SetsKt.plus((Set) mutableState.getValue(), appInfo.getPackageName());
        mutableState.setValue(set);

        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionSaveEffect(set, appTools, index, s, s2, function0, mutableState2, null));

        // Runs as soon as launch returns, without waiting for the save coroutine.
        mutableState2.setValue(null);
        return Unit.INSTANCE;
    }
}
