/*
 * Replays a composable call from captured arguments so the Compose runtime can run it again when
 * its restart scope is invalidated. The kind value picks one of ten target composables. The
 * generic fields first, second, firstInt, secondInt and flag hold that target's arguments, and
 * their meaning depends on kind, so the creator must fill the fields that match its kind. Every
 * branch discards the int the runtime passes in and instead sends its stored changed flags with
 * bit 0 set.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.editor.ButtonStyle;
import app.editor.DrawerState;
import app.editor.JarnNavigationKt;
import app.library5.LibraryCardConfig;
import app.library5.LibraryCardFileDrawerGrid;
import app.library5.LibraryShelf;
import app.library5.LibraryShelfPartsKt;
import app.library5.Location;
import app.library5.TransitionAlphaState;
import app.themeeditor.ListItemState;
import app.themeeditor.ThemeEditorColorsTabKt;
import app.themeeditor.ThemeEditorState2;
import app.themeeditor.ThemeEditorToolsKt;
import app.util3.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;

/**
 * Composable forwarder that invokes the target component with captured arguments.
 */
public final class ComposeInvokeAdapter implements Function2 {
	/**
	 * Fixed at construction: values 0 to 8 each have their own branch, and every other value goes
	 * to the default branch.
	 */
	public final int kind;
	/**
	 * Both objects are cast to the type that the kind's branch expects, so an argument of the
	 * wrong type for that kind throws ClassCastException inside invoke.
	 */
	public Object first, second;
	/**
	 * Depending on kind, firstInt is either an index argument or the changed flags, and secondInt
	 * is either the changed flags or a defaults bitmask that is passed to the target unchanged.
	 */
	public int firstInt, secondInt;
	public boolean flag;

	public ComposeInvokeAdapter(int kind) {
		this.kind = kind;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		switch (this.kind) {
			case 0: {
				int index = this.firstInt;
				boolean flag = this.flag;
				ButtonStyle style = (ButtonStyle) this.first;
				Function0 action = (Function0) this.second;
				int changed = this.secondInt;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				// Setting bit 0 with changed | 1 marks the call as forced, so the restarted
				// composable runs instead of skipping; the result then goes through
				// updateChangedFlags before the call.
				CanvasPagesSheetKt.CanvasPageAction(index, flag, style, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 1: {
				DrawerState state = (DrawerState) this.first;
				Modifier modifier = (Modifier) this.second;
				boolean flag = this.flag;
				// Here firstInt carries the changed flags and secondInt the defaults mask, which
				// differs from kinds 0, 2, 4, 5, 6 and 8, where firstInt is an index.
				int changed = this.firstInt;
				int defaults = this.secondInt;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				JarnNavigationKt.JarnKeyCap(state, modifier, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
				break;
			}
			case 2: {
				ListItemState item = (ListItemState) this.first;
				int index = this.firstInt;
				boolean flag = this.flag;
				Function0 action = (Function0) this.second;
				int changed = this.secondInt;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				ThemeEditorColorsTabKt.NamedColorRow(item, index, flag, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 3: {
				ThemeEditorState2 state = (ThemeEditorState2) this.first;
				Modifier modifier = (Modifier) this.second;
				boolean flag = this.flag;
				// As in kind 1, firstInt holds the changed flags and secondInt the defaults mask
				// that ThemeEditorTools receives as its last argument.
				int changed = this.firstInt;
				int defaults = this.secondInt;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				ThemeEditorToolsKt.ThemeEditorTools(state, modifier, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
				break;
			}
			case 4: {
				String text = (String) this.first;
				int index = this.firstInt;
				boolean flag = this.flag;
				Modifier modifier = (Modifier) this.second;
				int changed = this.secondInt;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				LibraryCardFileDrawerGrid.CardFileDrawerCell(text, index, flag, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 5: {
				String text = (String) this.first;
				int index = this.firstInt;
				boolean flag = this.flag;
				Function0 action = (Function0) this.second;
				int changed = this.secondInt;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				LibraryShelf.takeFocus(text, index, flag, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 6: {
				// In this kind, first holds the receiver scope, which becomes the badge's first
				// argument, and second holds the text.
				BoxScope scope = (BoxScope) this.first;
				String text = (String) this.second;
				int index = this.firstInt;
				boolean flag = this.flag;
				int changed = this.secondInt;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				LibraryShelfPartsKt.LibraryShelfBadge(scope, text, index, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			case 7: {
				LibraryCardConfig config = (LibraryCardConfig) this.first;
				boolean flag = this.flag;
				Function3 content = (Function3) this.second;
				// Kind 7 carries no index: firstInt is the changed flags and secondInt the
				// defaults mask.
				int changed = this.firstInt;
				int defaults = this.secondInt;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				LibraryShelfPartsKt.LibraryShelfCard(config, flag, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
				break;
			}
			case 8: {
				int index = this.firstInt;
				TransitionAlphaState state = (TransitionAlphaState) this.first;
				boolean flag = this.flag;
				Function1 callback = (Function1) this.second;
				int changed = this.secondInt;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				AppUtils.stacksRapid(index, state, flag, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
			// Reached for kind 9 and for any value not matched above, so an unexpected kind is
			// treated as a stacksFollowsCenter call and its casts may fail.
			default: {
				TransitionAlphaState state = (TransitionAlphaState) this.first;
				int index = this.firstInt;
				Location location = (Location) this.second;
				boolean flag = this.flag;
				int changed = this.secondInt;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				AppUtils.stacksFollowsCenter(state, index, location, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				break;
			}
		}
		// The composable is called only for its effect on the composition, so the result is always
		// Unit.
		return Unit.INSTANCE;
	}
}
