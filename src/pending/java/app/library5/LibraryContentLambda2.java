/*
 * A composable callback that re-invokes MediaListDb with the nineteen captured fields in a fixed
 * order. It takes the Composer from its first argument, builds the flag words from the captured
 * ints and returns Unit. Every field must be filled before invoke runs, because each one is read
 * on each call.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class LibraryContentLambda2 implements Function2 {
    public List addressListAdapter;

    public RowBinding baseHeaderRv2Adapter;

    public String value;

    public Function1 setter;

    public Modifier parent;

    public int imagePayloadSetter;

    public int defaultsParamCount;

    public LibraryJump osJump;

    public Function1 osAppJump;

    public boolean subjectsEnabled;

    public Function1 viewEmitter;

    public boolean symbolPainter;

    public int food;

    public boolean rating;

    public Function4 shelfAdapter;

    public boolean recordFileNaming;

    /**
     * The first changed-flag word; invoke ORs in bit 0 before passing it through
     * updateChangedFlags.
     */
    public int meta;

    /**
     * The second changed-flag word, passed through updateChangedFlags without bit 0 being set.
     */
    public int isIconMono;

    /**
     * Passed to MediaListDb as its last argument without going through updateChangedFlags.
     */
    public int colorFilterSource;

    public final int variant;

    public LibraryContentLambda2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The only use of variant is to pick between the two branches below, which make the same
        // call.
        int i = this.variant;
        // Both variants render the same content.
        if (i != 0) {
            List list = this.addressListAdapter;
            RowBinding rowBinding = this.baseHeaderRv2Adapter;
            String str = this.value;
            Function1 function1 = this.setter;
            Modifier modifier = this.parent;
            int i2 = this.imagePayloadSetter;
            int i3 = this.defaultsParamCount;
            LibraryJump libraryJump = this.osJump;
            Function1 function12 = this.osAppJump;
            boolean z = this.subjectsEnabled;
            Function1 function13 = this.viewEmitter;
            boolean z2 = this.symbolPainter;
            int i4 = this.food;
            boolean z3 = this.rating;
            Function4 function4 = this.shelfAdapter;
            boolean z4 = this.recordFileNaming;
            int i5 = this.meta;
            int i6 = this.isIconMono;
            int i7 = this.colorFilterSource;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // Setting bit 0 of the first flag word tells Compose to run the call rather than skip
            // it as unchanged.
            MediaListDbKt.MediaListDb(
                    list, rowBinding, str, function1, modifier, i2, i3, libraryJump, function12, z, function13, z2, i4, z3, function4,
                    z4, composer, RecomposeScopeImplKt.updateChangedFlags(i5 | 1), RecomposeScopeImplKt.updateChangedFlags(i6), i7);
        } else {
            List list3 = this.addressListAdapter;
            RowBinding rowBinding3 = this.baseHeaderRv2Adapter;
            String str3 = this.value;
            Function1 function14 = this.setter;
            Modifier modifier2 = this.parent;
            int i8 = this.imagePayloadSetter;
            int i9 = this.defaultsParamCount;
            LibraryJump libraryJump2 = this.osJump;
            Function1 function15 = this.osAppJump;
            boolean z6 = this.subjectsEnabled;
            Function1 function16 = this.viewEmitter;
            boolean z7 = this.symbolPainter;
            int i10 = this.food;
            boolean z8 = this.rating;
            Function4 function42 = this.shelfAdapter;
            boolean z9 = this.recordFileNaming;
            int i11 = this.meta;
            int i12 = this.isIconMono;
            int i13 = this.colorFilterSource;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            MediaListDbKt.MediaListDb(
                    list3, rowBinding3, str3, function14, modifier2, i8, i9, libraryJump2, function15, z6, function16, z7, i10, z8, function42,
                    z9, composer, RecomposeScopeImplKt.updateChangedFlags(i11 | 1), RecomposeScopeImplKt.updateChangedFlags(i12), i13);
        }
        return Unit.INSTANCE;
    }
}
