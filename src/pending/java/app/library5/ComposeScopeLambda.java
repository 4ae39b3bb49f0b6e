/*
 * Replays a LibraryFocusGrid call from values held in its fields, taking only the composer from
 * invoke, so recomposition can repeat the call with the same arguments. Every field is read once
 * at the start of each invoke; any left unset reaches LibraryFocusGrid as null, zero or false.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.refresh.indicator.GlideState;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class ComposeScopeLambda implements Function2 {
    public List items;
    public Function1 onSelect;
    public String title;
    public Function1 onDismiss;
    public LibraryGridGeometry cardFile;
    public Modifier modifier;
    public int selectedIndex;
    public int columns;
    public Function2 content;
    public LibraryJump slot;
    public Function1 onLongPress;
    public Function1 onClick;
    public boolean enabled;
    public Function1 onValueChange;
    public GlideState style;
    public boolean visible;
    public Function4 layout;
    /**
     * These three flag words go to the grid call: flagsA and flagsB pass through
     * updateChangedFlags, while flagsC is forwarded unchanged.
     */
    public int flagsA;
    public int flagsB;
    public int flagsC;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = this.items;
        Function1 function1 = this.onSelect;
        String str = this.title;
        Function1 function12 = this.onDismiss;
        LibraryGridGeometry libraryGridGeometry = this.cardFile;
        Modifier modifier = this.modifier;
        int i = this.selectedIndex;
        int i2 = this.columns;
        Function2 function2 = this.content;
        LibraryJump libraryJump = this.slot;
        Function1 function13 = this.onLongPress;
        Function1 function14 = this.onClick;
        boolean z = this.enabled;
        Function1 function15 = this.onValueChange;
        GlideState glideState = this.style;
        boolean z2 = this.visible;
        Function4 function4 = this.layout;
        int i3 = this.flagsA;
        int i4 = this.flagsB;
        int i5 = this.flagsC;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the first flag word before it is updated. The int argument of
        // invoke is touched only by getClass, which throws on null; its value is ignored.
        LibraryFocusGridKt.LibraryFocusGrid(list, function1, str, function12, libraryGridGeometry, modifier, i, i2, function2, libraryJump, function13, function14, z, function15, glideState, z2, function4, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), RecomposeScopeImplKt.updateChangedFlags(i4), i5);
        return Unit.INSTANCE;
    }
}
