/*
 * A MotionDurationScale whose scale factor is 1.0, so animations that read it from their coroutine
 * context run at their nominal duration. Every CoroutineContext method delegates to the
 * interface's DefaultImpls, which gives standard single-element context behavior.
 */
package input.pointer;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public final class DefaultMotionDurationScale implements MotionDurationScale {
    @Override
    public final Object fold(Object obj, Function2 function2) {
        return DefaultImpls.fold(this, obj, function2);
    }

    @Override
    public final Element get(Key key) {
        return DefaultImpls.get(this, key);
    }

    @Override
    public final float getScaleFactor() {
        return 1.0f;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return DefaultImpls.plus(this, coroutineContext);
    }
}
