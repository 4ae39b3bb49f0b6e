/*
 * Gives content an adjusted motion value from the theme. The composable reads
 * JarnTheme.LocalAnimatorScale, remembers JarnMotion.adjust of that value until the value changes,
 * and provides the result to content. When the body is skipped, nothing is read, and the restart
 * lambda re-invokes the composable with the same content and argumentCount.
 */
package app.motion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.i_2;

import java.lang.invoke.VarHandle;

import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;
import kotlin.jvm.functions.Function2;

public abstract class TilePressMotion {

public static final void TilePress(Composer composer, int argumentCount, Function2 content) {
	content.getClass();
	Composer composerCompose = composer.startRestartGroup(1874986089);
	int dirty;
	// When neither bit 2 nor bit 4 of argumentCount is set, content is checked here: 4 marks it as
	// changed and 2 as unchanged.
	if ((argumentCount & 6) == 0) {
		dirty = (composerCompose.changedInstance(content) ? 4 : 2) | argumentCount;
	} else {
		dirty = argumentCount;
	}
	// The body is skipped only when content is known to be unchanged (the low bits equal 2) and
	// the composer allows skipping.
	if (composerCompose.shouldExecute((dirty & 3) != 2, dirty & 1)) {
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(1874986089, dirty, -1, "com.example.core.ui.motion.JarnTilePress (JarnTileMotion.kt:17)");
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-102479118, 6, -1, "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
		}
		ProvidableCompositionLocal providableCompositionLocal = JarnTheme.LocalAnimatorScale;
		JarnMotion motion = (JarnMotion) composerCompose.consume(providableCompositionLocal);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		boolean changed = composerCompose.changed(motion);
		Object pressMotion = composerCompose.rememberedValue();
		if (changed || pressMotion == Composer.Companion.getEmpty()) {
			pressMotion = JarnMotion.adjust(motion, 23);
			composerCompose.updateRememberedValue(pressMotion);
		}
		ProvidedValue providedValue_getStableValue = providableCompositionLocal.provides((JarnMotion) pressMotion);
		// Shifting dirty left by 3 and masking with 112 moves content's change bits into the slot
		// for CompositionLocalProvider's second parameter; for example, dirty 4 becomes 32.
		CompositionLocalKt.CompositionLocalProvider(providedValue_getStableValue, content, composerCompose, ((dirty << 3) & 112) | ProvidedValue.$stable);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
	} else {
		composerCompose.skipToGroupEnd();
	}
	ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerCompose.endRestartGroup();
	if (scopeUpdateScopeEndRestartGroup != null) {
		i_2 restartLambda = new i_2(11);
		restartLambda.c = content;
		restartLambda.d = argumentCount;
		VarHandle.storeStoreFence();
		scopeUpdateScopeEndRestartGroup.updateScope(restartLambda);
	}
}

}
