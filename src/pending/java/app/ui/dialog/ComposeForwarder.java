/*
 * Forwards a Composer call to one of three composables, chosen by the selector fixed at
 * construction: 0 goes to PageTypeSelectionDialog, 1 to AudioMenu, and any other value to
 * ToolsMenu. Each receives the same captured onColor, onClick and modifier. Each also gets the
 * captured flags with the low bit set, passed through updateChangedFlags. The Integer argument is
 * only unboxed or null-checked, so a null there throws before anything is rendered.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.audio.JarnAudioPanelKt;
import app.dranenor.DraneNorPanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeForwarder implements Function2 {
	public Function1 onColor;
	public Function0 onClick;
	public Modifier modifier;
	public int flags;
	public final int selector;

	public ComposeForwarder(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke(Object composerArg, Object flagsArg) {
		switch (this.selector) {
			case 0: {
				Function1 onColor = this.onColor;
				Function0 onClick = this.onClick;
				Modifier modifier = this.modifier;
				int flags = this.flags;
				Composer composer = (Composer) composerArg;
				((Integer) flagsArg).getClass();
				PageTypeSelectionDialogKt.PageTypeSelectionDialog(onColor, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 1: {
				Function1 onColor = this.onColor;
				Function0 onClick = this.onClick;
				Modifier modifier = this.modifier;
				int flags = this.flags;
				Composer composer = (Composer) composerArg;
				((Integer) flagsArg).intValue();
				JarnAudioPanelKt.AudioMenu(onColor, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			default: {
				Function1 onColor = this.onColor;
				Function0 onClick = this.onClick;
				Modifier modifier = this.modifier;
				int flags = this.flags;
				Composer composer = (Composer) composerArg;
				((Integer) flagsArg).getClass();
				DraneNorPanelKt.ToolsMenu(onColor, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
