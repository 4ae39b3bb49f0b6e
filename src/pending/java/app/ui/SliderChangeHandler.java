/*
 * Turns a slider change, given as a float value, a float index and a long, into a
 * MouseMoveCoroutine launched on the IO dispatcher in the captured scope. The coroutine also gets
 * the controller, the range bounds and the two float states. invoke returns Unit at once and does
 * not wait for the coroutine.
 */
package app.ui;

import androidx.compose.runtime.MutableFloatState;

import app.update.ScreenInfo;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SliderChangeHandler implements Function3 {
    public CoroutineScope scope;
    public ScreenInfo controller;
    public float minValue;
    public float maxValue;
    public MutableFloatState sliderValue;
    public MutableFloatState sliderStep;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope scope = this.scope;
        ScreenInfo controller = this.controller;
        float minValue = this.minValue;
        float maxValue = this.maxValue;
        MutableFloatState sliderValue = this.sliderValue;
        MutableFloatState sliderStep = this.sliderStep;
        // The unboxing casts throw NullPointerException on a null argument and ClassCastException
        // on a wrong type, before anything is launched.
        float selectedValue = (Float) obj;
        float index = (Float) obj2;
        long currentX = (Long) obj3;

        // Read only so that the dispatcher holder is initialized before launching.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The returned Job is discarded, so the work can be cancelled only through scope.
        // CoroutineStart.DEFAULT schedules it immediately.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MouseMoveCoroutine(controller, selectedValue, index, currentX, minValue, maxValue, sliderValue, sliderStep, null));
        return Unit.INSTANCE;
    }
}
