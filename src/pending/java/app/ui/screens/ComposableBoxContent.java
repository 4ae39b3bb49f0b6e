/*
 * Composable content block that renders SystemSection.Content from the enabled flag, the six click
 * callbacks held in its fields and a Function0 remembered in the composition. The fields must be
 * filled before the block is composed.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.lambdas2.SystemSection;
import app.theme5.SerializerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableBoxContent implements Function3 {
    public boolean enabled;
    public Function0 onClick1, onClick2, onClick3;
    public Function0 onClick4, onClick5, onClick6;

    public ComposableBoxContent() {
    }

    @Override
	public Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        int i11 = intValue & 17;
        // Masking with 17 keeps bit 0 and bit 4; a result of exactly 16 reports no relevant
        // change, so the composer may skip the body; for example 16 gives shouldExecute(false, 0).
        if (!composer.shouldExecute(i11 != 16, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2064382197, intValue, -1,
                        "com.example.home.ui.screens.SettingsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:563)");
            }
            Object rememberedValue = composer.rememberedValue();
            // The empty sentinel means nothing is remembered yet, so the SerializerFactory is
            // built and stored once and later recompositions reuse that same instance.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SerializerFactory(15);
                composer.updateRememberedValue(rememberedValue);
            }
            SystemSection.Content((Function0) rememberedValue, enabled, onClick1, onClick2, onClick3, onClick4, onClick5, onClick6, composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
