/*
 * Handles one step of a key press in a list whose selection is kept as a key string in
 * selectedKey. The argument is the step, and a positive step means forward. The press kind comes
 * from the classifier when useClassifier is set, or is ComposeLambdaFactory2.Step otherwise, and
 * its ordinal picks the action. Ordinal 0 moves by the step. Ordinal 1 jumps to the index that
 * LauncherUtils.findRunBoundary returns for a RunPredicate built from the config, items and
 * selector. Ordinal 2 changes nothing.
 */
package app.library5;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;
import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import app.launcher.LauncherUtils;
import properties.PropertyGetter;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class KeyEventHandler implements kotlin.jvm.functions.Function1 {
    public KeyEvent event;
    public boolean useClassifier;
    public KeyPressClassifier classifier;
    public LibraryListConfig config;
    public List items;
    public int index;
    public MutableState selectedKey;
    public kotlin.jvm.functions.Function1 selector;

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = this.event;
        boolean z = this.useClassifier;
        KeyPressClassifier keyPressClassifier = this.classifier;
        LibraryListConfig libraryListConfig = this.config;
        List list = this.items;
        int i = this.index;
        MutableState mutableState = this.selectedKey;
        kotlin.jvm.functions.Function1 function1 = this.selector;
        // An argument that isn't an Integer throws here, and a null one throws on unboxing.
        int step = (Integer) obj;
        float f = LibraryListKt.rowHeight;
        switch ((z ? keyPressClassifier.classify(keyEvent) : ComposeLambdaFactory2.Step).ordinal()) {
            case 0:
                // Wraps around for four or more items, clamps to the ends otherwise.
                PropertyGetter keyProperty = libraryListConfig.getKeyProperty();
                int size = list.size();
                // Example: with size 5, index 4 and step 1, floorMod(5, 5) gives 0 and the
                // selection wraps to the start; with size 3, index 2 and step 1, coerceIn(3, 0, 2)
                // gives 2 and the selection stays put.
                mutableState.setValue((String) keyProperty.get(list.get(size > 0 ? size >= 4 ? Math.floorMod(i + step, size) : RangesKt.coerceIn(i + step, 0, size - 1) : 0)));
                break;
            case 1:
                int size2 = list.size();
                // A step of zero or less searches backward.
                boolean z2 = step > 0;
                RunPredicate runPredicate = new RunPredicate(0);
                runPredicate.config = libraryListConfig;
                runPredicate.items = list;
                runPredicate.selector = function1;
                // The fence orders the predicate's field writes before it is passed to the
                // boundary search.
                VarHandle.storeStoreFence();
                Number number = LauncherUtils.findRunBoundary(size2, i, z2, runPredicate);
                // A null boundary leaves selectedKey unchanged.
                if (number != null) {
                    mutableState.setValue((String) libraryListConfig.getKeyProperty().get(list.get(number.intValue())));
                }
                break;
            case 2:
                break;
            default:
                // Any ordinal above 2 throws.
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
