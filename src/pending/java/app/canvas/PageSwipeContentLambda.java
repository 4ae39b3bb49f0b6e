/*
 * Restart block for CanvasRomPickerFlow: whichever $id it was built with, invoke copies the
 * captured repository, resolver, flags, selection and callbacks into locals and replays the
 * composable with them. The composer passes itself and a boxed Integer; the Integer is only
 * null-checked and its value is not read. All fields must be set before the block is registered.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Set;

import app.canvas2.LauncherRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageSwipeContentLambda implements Function2 {
    public Set selection;
    public Function0 onDismiss;
    public int changedFlags;
    public Function1 onChange;
    public PageResolver layout;
    public LauncherRepository scrollState;
    public int flags;
    public final int $id;

    /**
     * $id is fixed at construction and selects the switch branch in invoke.
     */
    public PageSwipeContentLambda(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($id) {
            case 0:

                LauncherRepository repository = scrollState;
                PageResolver resolver = layout;
                int pageFlags = flags;
                Set selected = selection;
                Function1 changeCallback = onChange;
                Function0 dismissCallback = onDismiss;
                int changed = changedFlags;
                Composer composer = (Composer) p1;
                Integer changedArg = (Integer) p2;
                // Throws NullPointerException on a null Integer before any composition starts.
                changedArg.getClass();
                // OR-ing 1 into the stored changedFlags forces the replay, and the result goes
                // through updateChangedFlags before being passed to the call.
                CanvasRomPickerKt.CanvasRomPickerFlow(repository, resolver, pageFlags, selected, changeCallback, dismissCallback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));


                return Unit.INSTANCE;
            default:

                repository = scrollState;
                resolver = layout;
                pageFlags = flags;
                selected = selection;
                changeCallback = onChange;
                dismissCallback = onDismiss;
                changed = changedFlags;
                composer = (Composer) p1;
                changedArg = (Integer) p2;
                changedArg.getClass();
                // Makes the same call as the $id 0 branch, with the same argument order.
                CanvasRomPickerKt.CanvasRomPickerFlow(repository, resolver, pageFlags, selected, changeCallback, dismissCallback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));

                return Unit.INSTANCE;
        }
    }
}
