/*
 * LazyList builder lambda that adds index$field rows. Each row is drawn by one RowItemContent that
 * carries the captured gameKey and bottomPadding.
 */
package ui.frontend;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;

public final class FloatPairComposableSetter implements Function1 {
    public float bottomPadding$field;
    public float gameKey$field;
    public int index$field;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object editorState) {
        int indexText = this.index$field;
        float gameKey = this.gameKey$field;
        float bottomPadding = this.bottomPadding$field;
        LazyListScope addRows = (LazyListScope) editorState;

        addRows.getClass();
        RowItemContent content = new RowItemContent();
        content.gameKey = gameKey;
        content.bottomPadding = bottomPadding;
        // Publishes the two fields written to content before the lambda holding it can be seen
        // from another thread.
        VarHandle.storeStoreFence();
        ComposableLambda composableImpl = ComposableLambdaKt.composableLambdaInstance(406200616, true, content);
        // index$field is the row count; with 0 no row is added. A null key keys rows by position,
        // and the contentType function returns null for each row.
        addRows.items(indexText, null, index -> null, (kotlin.jvm.functions.Function4) composableImpl);
        return Unit.INSTANCE;
    }
}
