/*
 * Re-runs one of thirty composables each time Compose restarts the scope. index picks the branch,
 * and the untyped slots state, content and extra, together with changedFlags, hold what the first
 * composition captured. Each branch casts the three slots to the types its target declares, so one
 * slot carries different types, and lands in different argument positions, from index to index.
 * The composer always comes from the call, while the changed mask always comes from the field,
 * with its lowest bit set before it passes through updateChangedFlags.
 */
package app.settings2;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.coroutines.ToggleViewModel;
import app.crashlogs.ChipComposables;
import app.esde.AppUtils;
import app.filecache.JarnThemeChoice;
import app.filecache.JarnThemeEntry;
import app.bralevex.SearchFilters;
import app.gesture2.TalviVoDialogsKt;
import app.jingle.model.ButtonType;
import app.jingle.model.CrashLog;
import app.options.AppCollectionsSheetKt;
import app.options.AppLaunchKt;
import app.options.AppsDrawerKt;
import app.options.FocusRegistry;
import app.options.HiddenHeader;
import app.options.ItemHolder;
import app.pinned.PinnedRomInfo;
import app.prefs.GameInfo;
import app.prefs.LaunchTrigger;
import app.prefs.SystemFolderMapping;
import app.pritenex.ComposableSpecHolder;
import app.scroll.HapticSelectionState;
import app.settings3.SystemView;
import app.settings3.SettingsStore;
import app.shell.JarnBackShortcutHostKt;
import app.spotlight.AppEntry;
import app.spotlight.DeckFocusBoardKt;
import app.spotlight.SpotlightAppArt;
import app.spotlight.SpotlightAppUi;
import app.spotlight.SpotlightPalette;
import app.state.InteractionEmitter;
import app.theme5.SyncStatus;
import app.actions.AppRepository;
import app.actions.PlaybackController;
import app.audio.JingleDownload;
import app.audio.JingleRepo;
import app.audio.JingleReposPageKt;
import app.emulator.GameFolderRepository;
import app.dranenor.ChooseAction;
import app.library5.JarnLibraryGame;
import app.library5.LibraryRepository;
import app.systems2.EditorSection;
import app.systems2.HiddenGamesComposables;
import app.systems2.JarnManagedSystem;
import app.systems2.SystemEditorRows;
import app.systems2.SystemStorageRows;
import app.ui.dialog.BadgeComposables;
import app.ui.dialog.DockAppSelectionDialogKt;
import ui.components.dialog.IconPackGridItemKt;
import app.ui.search.RomDetailDialogsKt;
import app.ui.settings.AddSystemsScreenKt;
import app.ui.settings.SwitchState;
import ui.frontend.FocusableTileLayoutKt;
import brian.home.MainActivity;
import esde.ui.components.SystemAppComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;
import app.links.f0_2;
import app.links.z1;
import kotlin.Unit;
import selection.t0_2;

/**
 * Restart lambda: re-invokes the composable selected by {@code index} with the captured
 * arguments; {@code composerArg} is the {@link Composer}, {@code changedArg} the boxed changed flags.
 */
public final class ComposeDispatchLambda implements Function2 {
	/**
	 * Must match what was stored in the three slots, or the casts in invoke throw
	 * ClassCastException; indexes 0 to 28 have their own case, and any other value, negative ones
	 * included, takes the default branch.
	 */
	public final int index;
	/**
	 * Type depends on index: for example an entry, a store, a Modifier, a String, an ArrayList, or
	 * the receiver object of an instance call in cases 6 and 15.
	 */
	public Object state;
	/**
	 * Mostly a Function0 callback, but some indexes store a ComposableSpecHolder, SpotlightAppArt,
	 * SpotlightPalette, t0_2, Object[] array, Modifier or EditorSection here.
	 */
	public Object content;
	/**
	 * Holds a Function0, Function1 or Function2, a boxed Integer, a String, a Drawable, a
	 * Modifier, a raw List or a repository, depending on index.
	 */
	public Object extra;
	/**
	 * Changed bitmask from the original call; every branch ORs in 1, so a stored 0b0110 reaches
	 * updateChangedFlags as 0b0111.
	 */
	public int changedFlags;

	/**
	 * Sets only index; the public slots and changedFlags must be assigned afterwards, since invoke
	 * reads whatever they hold at call time.
	 */
	public ComposeDispatchLambda(int index) {
		this.index = index;
	}

	/**
	 * Runs one composable again with the captured arguments. The fields must be filled in before
	 * the first call. Every branch returns the same Unit.INSTANCE value, so callers get no data back.
	 */
	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		int changed;
		Composer c;
		Unit out = Unit.INSTANCE;
		// The cases have no braces and share one block scope, so every local needs a name no other
		// case uses (ch0 to ch29, palette2, managed3), and c and changed are declared once above;
		// reusing a name would not compile.
		switch (index) {
			case 0:
				JarnThemeEntry themeEntry = (JarnThemeEntry)state;
				Function0 onSelect = (Function0)content;
				Function1 onOptionChange = (Function1)extra;
				int ch0 = changedFlags;
				c = (Composer)composerArg;
				// Unboxing throws NullPointerException if changedArg is null, or
				// ClassCastException if it is not an Integer; every branch does the same.
				changed = ((Integer)changedArg).intValue();
				// The new composer comes from composerArg; the low bit set on the stored flags
				// marks this call as a forced recomposition.
				JarnThemeBuildRows.JarnThemeCardOptions(themeEntry, onSelect, onOptionChange, c, RecomposeScopeImplKt.updateChangedFlags(ch0 | 1));
				return out;
			case 1:
				// The target takes content before state, so onOpen comes from content and onClose
				// from state; extra must hold an Integer, passed on as an object.
				Function0 onOpen = (Function0)content;
				Function0 onClose = (Function0)state;
				Integer position = (Integer)extra;
				int ch1 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				CopyScriptPanelKt.copyScriptViewOpen(onOpen, onClose, position, c, RecomposeScopeImplKt.updateChangedFlags(ch1 | 1));
				return out;
			case 2:
				SettingsStore sstore = (SettingsStore)state;
				// Arguments go in the order state, extra, content, not in field order.
				JarnThemeChoice choice = (JarnThemeChoice)extra;
				Function0 act = (Function0)content;
				int ch2 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				JarnThemeImportRowsKt.JarnThemeImportRows(sstore, choice, act, c, RecomposeScopeImplKt.updateChangedFlags(ch2 | 1));
				return out;
			case 3:
				// Same slot order as case 2, with the Function0 from content last.
				SyncStatus sync = (SyncStatus)state;
				SystemView fs = (SystemView)extra;
				Function0 cb = (Function0)content;
				int ch3 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				ThemeSectionKt.ViewOverrideRow(sync, fs, cb, c, RecomposeScopeImplKt.updateChangedFlags(ch3 | 1));
				return out;
			case 4:
				ChooseAction choose = (ChooseAction)state;
				AppRepository apps = (AppRepository)extra;
				Function0 pick = (Function0)content;
				int ch4 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				JarnBackShortcutHostKt.backShortcutChooser(choose, apps, pick, c, RecomposeScopeImplKt.updateChangedFlags(ch4 | 1));
				return out;
			case 5:
				// extra holds a Function1 setter and content the Function0 passed last.
				ButtonType type = (ButtonType)state;
				Function1 setter = (Function1)extra;
				Function0 finish = (Function0)content;
				int ch5 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				TalviVoDialogsKt.ButtonMappingDialog(type, setter, finish, c, RecomposeScopeImplKt.updateChangedFlags(ch5 | 1));
				return out;
			case 6:
				// state is not an argument here but the MainActivity instance whose
				// ObserveVideoLaunchEvents is called, with content and extra as its arguments.
				MainActivity activity = (MainActivity)state;
				ComposableSpecHolder holder = (ComposableSpecHolder)content;
				ToggleViewModel viewModel = (ToggleViewModel)extra;
				int ch6 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				activity.ObserveVideoLaunchEvents(holder, viewModel, c, RecomposeScopeImplKt.updateChangedFlags(ch6 | 1));
				return out;
			case 7:
				// Slots go to the target in field order: state, content, extra.
				HapticSelectionState haptics = (HapticSelectionState)state;
				Function0 onStart = (Function0)content;
				Function0 onDone = (Function0)extra;
				int ch7 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				AppUtils.ESDESetupScreen(haptics, onStart, onDone, c, RecomposeScopeImplKt.updateChangedFlags(ch7 | 1));
				return out;
			case 8:
				GameInfo gameInfo = (GameInfo)state;
				Function0 list = (Function0)content;
				// The third argument is a two-argument callback of type Function2, not an Function0.
				Function2 onPick = (Function2)extra;
				int ch8 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				RomDetailDialogsKt.emulatorPickerDialog(gameInfo, list, onPick, c, RecomposeScopeImplKt.updateChangedFlags(ch8 | 1));
				return out;
			case 9:
				// extra must hold a String; content, a Function0, goes last.
				SearchFilters filters = (SearchFilters)state;
				String text = (String)extra;
				Function0 onClear = (Function0)content;
				int ch9 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				RomDetailDialogsKt.emulatorPickerRow(filters, text, onClear, c, RecomposeScopeImplKt.updateChangedFlags(ch9 | 1));
				return out;
			case 10:
				// The Modifier sits in extra and is passed second, between the log and the content
				// callback.
				CrashLog log = (CrashLog)state;
				Modifier mod = (Modifier)extra;
				Function0 onClick = (Function0)content;
				int ch10 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				ChipComposables.CrashLogChip(log, mod, onClick, c, RecomposeScopeImplKt.updateChangedFlags(ch10 | 1));
				return out;
			case 11:
				// Here the Modifier in extra goes last, after the SpotlightAppArt from content.
				AppEntry app = (AppEntry)state;
				SpotlightAppArt art = (SpotlightAppArt)content;
				Modifier size = (Modifier)extra;
				int ch11 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				SpotlightAppUi.SpotlightAppIcon(app, art, size, c, RecomposeScopeImplKt.updateChangedFlags(ch11 | 1));
				return out;
			case 12:
				// The cast is to a raw List, so only the list type is checked here, not its
				// elements.
				AppEntry entry = (AppEntry)state;
				SpotlightPalette palette = (SpotlightPalette)content;
				List labels = (List)extra;
				int ch12 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				SpotlightAppUi.SpotlightAppForeground(entry, palette, labels, c, RecomposeScopeImplKt.updateChangedFlags(ch12 | 1));
				return out;
			case 13:
				// Same shape as case 12, but state must be a JarnLibraryGame rather than an
				// AppEntry.
				JarnLibraryGame gameRow = (JarnLibraryGame)state;
				SpotlightPalette palette2 = (SpotlightPalette)content;
				List details = (List)extra;
				int ch13 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				DeckFocusBoardKt.SpotlightGameForeground(gameRow, palette2, details, c, RecomposeScopeImplKt.updateChangedFlags(ch13 | 1));
				return out;
			case 14:
				// Unlike most branches, the Modifier is in state and passed first; content must be
				// a t0_2 and extra a Function2.
				Modifier mod2 = (Modifier)state;
				t0_2 handler = (t0_2)content;
				Function2 hint = (Function2)extra;
				int ch14 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				f0_2.b(mod2, handler, hint, c, RecomposeScopeImplKt.updateChangedFlags(ch14 | 1));
				return out;
			case 15:
				// state holds the z1 object whose method b is invoked; content must be an Object[]
				// array.
				z1 scope = (z1)state;
				Object[] attached = (Object[])content;
				Function1 linkSink = (Function1)extra;
				int ch15 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				scope.b(attached, linkSink, c, RecomposeScopeImplKt.updateChangedFlags(ch15 | 1));
				return out;
			case 16:
				// The Modifier is in content and goes last, after the Function1 from extra.
				LaunchTrigger trigger = (LaunchTrigger)state;
				Function1 onTrigger = (Function1)extra;
				Modifier mod3 = (Modifier)content;
				int ch16 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				SystemAppComponents.launchTriggerDropdown(trigger, onTrigger, mod3, c, RecomposeScopeImplKt.updateChangedFlags(ch16 | 1));
				return out;
			case 17:
				// The cast needs an ArrayList, so any other List implementation stored in state
				// throws here.
				ArrayList options = (ArrayList)state;
				Function1 onPick2 = (Function1)extra;
				Function0 close = (Function0)content;
				int ch17 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				DockAppSelectionDialogKt.DockAppSelectionDialog(options, onPick2, close, c, RecomposeScopeImplKt.updateChangedFlags(ch17 | 1));
				return out;
			case 18:
				// state holds a String and extra a Drawable; both go before the content callback.
				String packageName = (String)state;
				Drawable icon = (Drawable)extra;
				Function0 click = (Function0)content;
				int ch18 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				IconPackGridItemKt.IconPackGridItem(packageName, icon, click, c, RecomposeScopeImplKt.updateChangedFlags(ch18 | 1));
				return out;
			case 19:
				PinnedRomInfo pinned = (PinnedRomInfo)state;
				Function0 load = (Function0)content;
				Function0 openGames = (Function0)extra;
				int ch19 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				BadgeComposables.PinnedRomBadge(pinned, load, openGames, c, RecomposeScopeImplKt.updateChangedFlags(ch19 | 1));
				return out;
			case 20:
				// state must be a String and extra a LibraryRepository, passed last after the
				// content callback.
				String step = (String)state;
				Function0 onSend = (Function0)content;
				LibraryRepository library = (LibraryRepository)extra;
				int ch20 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				AppCollectionsSheetKt.AppCollectionsSheet(step, onSend, library, c, RecomposeScopeImplKt.updateChangedFlags(ch20 | 1));
				return out;
			case 21:
				// Order is state, extra, content: the String, the ItemHolder, then the Function0.
				String table = (String)state;
				ItemHolder holder2 = (ItemHolder)extra;
				Function0 onResult = (Function0)content;
				int ch21 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				AppLaunchKt.JarnAppDisplayAsk(table, holder2, onResult, c, RecomposeScopeImplKt.updateChangedFlags(ch21 | 1));
				return out;
			case 22:
				HiddenHeader header = (HiddenHeader)state;
				FocusRegistry registry = (FocusRegistry)extra;
				Function0 pick2 = (Function0)content;
				int ch22 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				AppsDrawerKt.hiddenHeader(header, registry, pick2, c, RecomposeScopeImplKt.updateChangedFlags(ch22 | 1));
				return out;
			case 23:
				InteractionEmitter emitter = (InteractionEmitter)state;
				Function0 focusMove = (Function0)content;
				Function0 stopScroll = (Function0)extra;
				int ch23 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				FocusableTileLayoutKt.TouchScrollFocusSync(emitter, focusMove, stopScroll, c, RecomposeScopeImplKt.updateChangedFlags(ch23 | 1));
				return out;
			case 24:
				// extra holds the JingleDownload, passed before the content callback.
				JingleRepo jingleRepo = (JingleRepo)state;
				JingleDownload download = (JingleDownload)extra;
				Function0 play = (Function0)content;
				int ch24 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				JingleReposPageKt.RepoRow(jingleRepo, download, play, c, RecomposeScopeImplKt.updateChangedFlags(ch24 | 1));
				return out;
			case 25:
				PlaybackController playback = (PlaybackController)state;
				Function0 selection = (Function0)content;
				Modifier mod4 = (Modifier)extra;
				int ch25 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				JingleReposPageKt.JarnJingleReposPage(playback, selection, mod4, c, RecomposeScopeImplKt.updateChangedFlags(ch25 | 1));
				return out;
			case 26:
				// Cases 26 to 28 all need a JarnManagedSystem in state, but the other two slots
				// change type and order between them.
				JarnManagedSystem managed = (JarnManagedSystem)state;
				EditorSection section = (EditorSection)content;
				Function1 toggle = (Function1)extra;
				int ch26 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				SystemEditorRows.SystemEditorHeader(managed, section, toggle, c, RecomposeScopeImplKt.updateChangedFlags(ch26 | 1));
				return out;
			case 27:
				JarnManagedSystem managed2 = (JarnManagedSystem)state;
				// extra is the GameFolderRepository, passed second; content is the callback,
				// passed last.
				GameFolderRepository repo = (GameFolderRepository)extra;
				Function0 unhide = (Function0)content;
				int ch27 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				HiddenGamesComposables.SystemHiddenGamesPage(managed2, repo, unhide, c, RecomposeScopeImplKt.updateChangedFlags(ch27 | 1));
				return out;
			case 28:
				JarnManagedSystem managed3 = (JarnManagedSystem)state;
				// content and extra are both Function0 and go in that order, so swapping the
				// stored callbacks swaps their roles.
				Function0 confirm = (Function0)content;
				Function0 cancel = (Function0)extra;
				int ch28 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				SystemStorageRows.clearFolderDialog(managed3, confirm, cancel, c, RecomposeScopeImplKt.updateChangedFlags(ch28 | 1));
				return out;
			default:
				// Reached for index 29 and for any value outside 0 to 28; order is state, extra,
				// content.
				SystemFolderMapping sysMapping = (SystemFolderMapping)state;
				SwitchState flags = (SwitchState)extra;
				Function0 cb2 = (Function0)content;
				int ch29 = changedFlags;
				c = (Composer)composerArg;
				changed = ((Integer)changedArg).intValue();
				AddSystemsScreenKt.MappingRow(sysMapping, flags, cb2, c, RecomposeScopeImplKt.updateChangedFlags(ch29 | 1));
				return out;
		}
	}
}
