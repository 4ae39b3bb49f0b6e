package app.input;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The default content of {@code JarnInputComposeKt.JarnInputLayer}: a layer given no content
 * shows nothing.
 */
public final class AppDrawerFabContentLambda implements Function2<Composer, Integer, Unit> {

    public static final AppDrawerFabContentLambda INSTANCE = new AppDrawerFabContentLambda();

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}
