/*
 * Composable lambda that takes a scope, an image source, a modifier and two actions, and records
 * which of them changed. It then draws through CanvasArtLayersKt.showArtImage, adding the captured
 * contentScale as the third argument. When nothing changed and the call is not forced, it skips to
 * the end of its group.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function7;
import androidx.compose.foundation.layout.BoxScope;

public final class CanvasLayeredArtContent implements Function7 {
	public ContentScale contentScale;

	@Override
	public Object invoke(Object scopeArg, Object sourceArg, Object modifierArg, Object firstActionArg,
			Object secondActionArg, Object composerArg, Object changedArg) {
		ContentScale contentScale = this.contentScale;
		BoxScope scope = (BoxScope) scopeArg;
		String source = (String) sourceArg;
		Modifier modifier = (Modifier) modifierArg;
		Function0 firstAction = (Function0) firstActionArg;
		Function0 secondAction = (Function0) secondActionArg;
		Composer composer = (Composer) composerArg;
		int changed = ((Integer) changedArg).intValue();
		// Each getClass call throws NullPointerException for a null argument before any
		// composition work starts.
		scope.getClass();
		source.getClass();
		modifier.getClass();
		firstAction.getClass();
		secondAction.getClass();
		int dirty = changed;
		// Each parameter owns a 3-bit slot starting at bit 1. A slot the caller left empty is
		// filled with 4 if the composer sees a change and with 2 if it does not.
		if ((changed & 6) == 0) {
			int bit = composer.changed(scope) ? 4 : 2;
			dirty |= bit;
		}
		if ((changed & 48) == 0) {
			int bit = composer.changed(source) ? 32 : 16;
			dirty |= bit;
		}
		if ((changed & 384) == 0) {
			int bit = composer.changed(modifier) ? 256 : 128;
			dirty |= bit;
		}
		if ((changed & 3072) == 0) {
			int bit = composer.changedInstance(firstAction) ? 2048 : 1024;
			dirty |= bit;
		}
		if ((changed & 24576) == 0) {
			int bit = composer.changedInstance(secondAction) ? 16384 : 8192;
			dirty |= bit;
		}
		// The body is skipped only when the masked bits equal 74898, which means every checked
		// slot holds its unchanged bit and the force bit 0 is clear.
		if (composer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1062421142, dirty, -1, "jr.brian.calvivio.canvas.CanvasLayeredArt.<anonymous> (CanvasArtLayers.kt:84)");
			}
			// The flags are remapped for the callee. Scope and source keep bits 1 to 6, the
			// contentScale slot at bits 7 to 9 stays zero, and the modifier and both actions shift
			// left by 3 into bits 10 to 18.
			CanvasArtLayersKt.showArtImage(scope, source, contentScale, modifier, firstAction, secondAction, composer,
					dirty & 126 | (dirty << 3) & 7168 | (57344 & (dirty << 3)) | (458752 & (dirty << 3)));
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
