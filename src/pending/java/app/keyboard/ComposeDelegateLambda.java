/*
 * Re-runs one of two preview layouts from a stored two-argument function. Mode 0 calls
 * LayoutPreviewKt.WideLayout and any other mode calls TallLayout. The mode is fixed by the
 * constructor, but content, height, action and flags are public fields that invoke reads directly,
 * so they must be set before the function is called.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.preview.PreviewContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeDelegateLambda implements Function2 {

    public final int mode;

    public PreviewContent content;
    public float height;
    public Function0 action;
    public int flags;

    public ComposeDelegateLambda(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, as the Composer, and the second is ignored. In both
        // branches the lowest bit is OR-ed into flags before updateChangedFlags, so the layout is
        // asked to run its body instead of skipping it.
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                LayoutPreviewKt.WideLayout(
                        this.content,
                        this.height,
                        this.action,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
                );
                break;
            }

            default: {
                Composer composer = (Composer) obj;
                LayoutPreviewKt.TallLayout(
                        this.content,
                        this.height,
                        this.action,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
                );
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
