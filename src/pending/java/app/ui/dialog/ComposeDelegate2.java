/*
 * Adapts a composable call to the Function2 shape, which takes a Composer and an Integer of change
 * flags. Selector 0 renders CustomIconDialog.actionButton, and any other selector renders
 * DisplayChooserDialog.DisplayChoiceCard. Both get the same captured modifier, icon, label and
 * click callback. The flags argument is only checked for null; instead, the captured flags field
 * has its low bit set and goes through updateChangedFlags.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate2 implements Function2 {
	public final int selector;
	public Modifier modifier;
	public String label;
	public ImageVector icon;
	public Function0 onClick;
	public int flags;

	/**
	 * The selector is fixed here. The other fields are assigned afterwards and read on every
	 * invoke.
	 */
	public ComposeDelegate2(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke(Object composerArg, Object flagsArg) {
		switch (this.selector) {
			case 0: {
				String label = this.label;
				ImageVector icon = this.icon;
				Function0 onClick = this.onClick;
				Modifier modifier = this.modifier;
				int flags = this.flags;
				Composer composer = (Composer) composerArg;
				((Integer) flagsArg).getClass();
				CustomIconDialog.actionButton(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, modifier, icon, label, onClick);
				break;
			}
			default: {
				Modifier modifier = this.modifier;
				String label = this.label;
				ImageVector icon = this.icon;
				Function0 onClick = this.onClick;
				int flags = this.flags;
				Composer composer = (Composer) composerArg;
				((Integer) flagsArg).getClass();
				DisplayChooserDialog.DisplayChoiceCard(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, modifier, icon, label, onClick);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
