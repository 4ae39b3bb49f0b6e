package app.ui;

import androidx.compose.runtime.MutableFloatState;

import app.update.ScreenInfo;
import bd.d_2;
import bd.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import uc.a0_2;
import uc.k0_2;
import uc.y_2;

/**
 * Slider callback that takes a Float, a Float and a Long. It starts one coroutine per call and
 * returns at once.
 */
public final class SliderChangeHandler implements Function3 {
    public y_2 scope;
    public ScreenInfo controller;
    public float minValue;
    public float maxValue;
    public MutableFloatState sliderValue;
    public MutableFloatState sliderStep;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y_2 scope = this.scope;
        ScreenInfo controller = this.controller;
        float minValue = this.minValue;
        float maxValue = this.maxValue;
        MutableFloatState sliderValue = this.sliderValue;
        MutableFloatState sliderStep = this.sliderStep;
        float selectedValue = (Float) obj;
        float index = (Float) obj2;
        long currentX = (Long) obj3;

        // Read only so that the dispatcher holder is initialized before launching.
        e_2 dispatcher = k0_2.a;
        // Each call launches a separate coroutine, and none started earlier is cancelled here. The
        // min and max are copied as values, while both MutableFloatState objects are passed as
        // shared references.
        a0_2.A(scope, d_2.b, null, new MouseMoveCoroutine(controller, selectedValue, index, currentX, minValue, maxValue, sliderValue, sliderStep, null), 2);
        return Unit.INSTANCE;
    }
}
