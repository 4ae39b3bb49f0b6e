/*
 * Receiver lambda that a lazy-grid builder calls with its LazyGridScope. Each call creates a new
 * GridItemContent holding the captured height and wraps it in a composable lambda.
 */
package ui.frontend;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

/**
 * Adds one lazy-grid entry whose content draws at the captured height. The captured region id is
 * passed through to LazyGridScope.s.
 */
public final class ComposableLambdaSetter implements Function1 {
    public float height$field;
    public int regionId$field;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object editorState) {

        int regionIdText = this.regionId$field;
        float height = this.height$field;

        LazyGridScope addLazyGridItemComposable = (LazyGridScope) editorState;
        addLazyGridItemComposable.getClass();
        GridItemContent content = new GridItemContent();
        content.height = height;
        // Publishes the height written to content before the lambda object that holds it can be
        // seen from another thread.
        VarHandle.storeStoreFence();
        ComposableLambda composableImpl = ComposableLambdaKt.composableLambdaInstance(-1075353872, true, content);
        // Mask 6 leaves span and contentType at their defaults, while regionId is passed as the
        // item key.
        LazyGridScope.item$default(addLazyGridItemComposable, regionIdText, null, null, composableImpl, 6, null);
        return Unit.INSTANCE;
    }
}
