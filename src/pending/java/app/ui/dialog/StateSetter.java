/*
 * Writes incoming callback values into one MutableState. The selector, fixed at construction,
 * chooses how each value is checked or converted. Many selectors store the value as is after a
 * null check. Several hand focus changes to LayoutModifiers.updateFocusState. Others wrap or
 * filter the value, or merge it into a copy of the current SystemsNav.
 */
package app.ui.dialog;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.animation3.LayoutModifiers;
import app.audio.FolderSheetState;
import app.audio.JingleRepoRemoval;
import app.audio.ScreenKind;
import app.options.JarnIconPack;
import app.options.PackIcon;
import app.prefs.GameInfo;
import app.systems2.AddChoose;
import app.systems2.ChoiceState;
import app.systems2.EditorPage;
import app.systems2.EditorSection;
import app.systems2.SystemsNav;

import coil.compose.AsyncImagePainter;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {
	public final int selector;
	public MutableState state;

	public StateSetter(MutableState mutableState, int selector) {
		this.selector = selector;
		this.state = mutableState;
	}

	@Override
	public final Object invoke(Object value) {
		int selector = this.selector;
		Unit unit = Unit.INSTANCE;
		MutableState mutableState = this.state;
		switch (selector) {
			case 0:
				// Selectors 0, 6, 8, 10 to 13, 24 and 25 all route the FocusState and the state
				// through the same helper.
				LayoutModifiers.updateFocusState((FocusState) value, mutableState);
				return unit;
			case 1: {
				JarnIconPack iconPack = (JarnIconPack) value;
				// A null pack leaves the state unchanged. Otherwise a new PackIcon wraps the pack
				// and is published after the fence.
				if (iconPack != null) {
					PackIcon packIcon = new PackIcon();
					packIcon.pack = iconPack;
					VarHandle.storeStoreFence();
					mutableState.setValue(packIcon);
				}
				return unit;
			}
			case 2: {
				String text = (String) value;
				text.getClass();
				mutableState.setValue(text);
				return unit;
			}
			case 3: {
				String text = (String) value;
				text.getClass();
				mutableState.setValue(text);
				return unit;
			}
			case 4:
				// Selectors 4 and 20 store the value without a null check, so null can be written
				// into the state.
				mutableState.setValue((GameInfo) value);
				return unit;
			case 5: {
				AsyncImagePainter.State painterState = (AsyncImagePainter.State) value;
				painterState.getClass();
				// Only an Error state writes TRUE. Other painter states never reset it, so once
				// TRUE is set, this selector leaves it TRUE.
				if (painterState instanceof AsyncImagePainter.State.Error) {
					mutableState.setValue(Boolean.TRUE);
				}
				return unit;
			}
			case 6:
				LayoutModifiers.updateFocusState((FocusState) value, mutableState);
				return unit;
			case 7: {
				Boolean flag = (Boolean) value;
				flag.getClass();
				mutableState.setValue(flag);
				return unit;
			}
			case 8:
				LayoutModifiers.updateFocusState((FocusState) value, mutableState);
				return unit;
			case 9: {
				Boolean flag = (Boolean) value;
				flag.getClass();
				mutableState.setValue(flag);
				return unit;
			}
			case 10:
				LayoutModifiers.updateFocusState((FocusState) value, mutableState);
				return unit;
			case 11:
				LayoutModifiers.updateFocusState((FocusState) value, mutableState);
				return unit;
			case 12:
				LayoutModifiers.updateFocusState((FocusState) value, mutableState);
				return unit;
			case 13:
				LayoutModifiers.updateFocusState((FocusState) value, mutableState);
				return unit;
			case 14: {
				ScreenKind screenKind = (ScreenKind) value;
				screenKind.getClass();
				// Stores the name of the enum constant, which is a String, rather than the enum
				// itself.
				mutableState.setValue(screenKind.name());
				return unit;
			}
			case 15: {
				FolderSheetState folderSheetState = (FolderSheetState) value;
				folderSheetState.getClass();
				mutableState.setValue(folderSheetState);
				return unit;
			}
			case 16: {
				JingleRepoRemoval jingleRepoRemoval = (JingleRepoRemoval) value;
				jingleRepoRemoval.getClass();
				mutableState.setValue(jingleRepoRemoval);
				return unit;
			}
			case 17: {
				SystemsNav systemsNav = (SystemsNav) value;
				systemsNav.getClass();
				mutableState.setValue(systemsNav);
				return unit;
			}
			case 18: {
				Uri uri = (Uri) value;
				// A null Uri is ignored. Otherwise the uri text becomes the treeUri of a new
				// AddChoose. Copy mask 6 keeps the second and third fields of the current
				// SystemsNav and replaces only the first.
				if (uri != null) {
					SystemsNav systemsNav = (SystemsNav) mutableState.getValue();
					String uriText = uri.toString();
					uriText.getClass();
					AddChoose addChoose = new AddChoose();
					addChoose.treeUri = uriText;
					VarHandle.storeStoreFence();
					mutableState.setValue(SystemsNav.copy$default(systemsNav, addChoose, null, null, 6));
				}
				return unit;
			}
			case 19: {
				String name = (String) value;
				name.getClass();
				SystemsNav systemsNav = (SystemsNav) mutableState.getValue();
				systemsNav.getClass();
				EditorSection editorSection = EditorSection.Appearance;
				// The name is used twice: in a new EditorPage with the Appearance section as the
				// first field, and as the third field. Copy mask 2 keeps the second field.
				mutableState.setValue(SystemsNav.copy$default(systemsNav, new EditorPage(name, editorSection), null, name, 2));
				return unit;
			}
			case 20:
				mutableState.setValue((String) value);
				return unit;
			case 21: {
				ChoiceState choiceState = (ChoiceState) value;
				choiceState.getClass();
				// Replaces only the first field of the stored SystemsNav with the choice. A null
				// choice throws before the state is touched.
				mutableState.setValue(SystemsNav.copy$default((SystemsNav) mutableState.getValue(), choiceState, null, null, 6));
				return unit;
			}
			case 22: {
				Uri uri = (Uri) value;
				// Selectors 22 and 23 skip null Uris, so null never overwrites the previous value.
				if (uri != null) {
					mutableState.setValue(uri);
				}
				return unit;
			}
			case 23: {
				Uri uri = (Uri) value;
				if (uri != null) {
					mutableState.setValue(uri);
				}
				return unit;
			}
			case 24:
				LayoutModifiers.updateFocusState((FocusState) value, mutableState);
				return unit;
			case 25:
				LayoutModifiers.updateFocusState((FocusState) value, mutableState);
				return unit;
			case 26: {
				Boolean flag = (Boolean) value;
				// Here booleanValue does the null check, and the boxed flag is what gets stored.
				flag.booleanValue();
				mutableState.setValue(flag);
				return unit;
			}
			case 27: {
				// Zero is stored as -1
				Integer num = (Integer) value;
				// A null Integer throws on unboxing. For example, 7 is stored as 7, while both 0
				// and -1 end up as -1.
				mutableState.setValue(Integer.valueOf(num.intValue() == 0 ? -1 : num.intValue()));
				return unit;
			}
			case 28: {
				LayoutCoordinates layoutCoordinates = (LayoutCoordinates) value;
				layoutCoordinates.getClass();
				mutableState.setValue(layoutCoordinates);
				return unit;
			}
			default: {
				// Any selector above 28 lands here and stores a non-null Boolean.
				Boolean flag = (Boolean) value;
				flag.getClass();
				mutableState.setValue(flag);
				return unit;
			}
		}
	}

	/**
	 * Leaves state null. It must be assigned before any invoke that reads or writes it.
	 */
	public StateSetter(int selector) {
		this.selector = selector;
	}
}
