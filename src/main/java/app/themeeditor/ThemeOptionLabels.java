/*
 * Maps theme art specs and layout providers to string resource ids for editor labels, and builds
 * two fixed option lists once, when the class loads. editorOptions holds one Game per GameMode
 * followed by one ThemeSystem per LazyRegistryThree entry. artOptions holds one GameMedia per game
 * art kind other than Video followed by one SystemArt per system art kind. The label methods
 * branch on runtime type and, for art, on enum ordinal, so an enum constant or subtype with no
 * branch makes them throw NoWhenBranchMatchedException.
 */
package app.themeeditor;

import kotlin.NoWhenBranchMatchedException;
import java.util.ArrayList;

import brian.home.R;
import kotlin.collections.CollectionsKt;

import app.theme5.ArtKind;
import app.theme5.ArtSpec;
import app.theme5.Drum;
import app.theme5.FilePath;
import app.theme5.Game;
import app.theme5.GameMedia;
import app.theme5.GameMode;
import app.theme5.Grid;
import app.theme5.Lanes;
import app.theme5.LazyRegistryThree;
import app.theme5.Shelf;
import app.theme5.SystemArt;
import app.theme5.ThemeList;
import app.theme5.ThemeProvider;
import app.theme5.ThemeSystem;

public abstract class ThemeOptionLabels {

	//******* labels ******//
	
	public static final int themeItemLabelRes(ArtSpec item) {
		// A null item is a valid input meaning no art is chosen; it gets the fallback-none label
		// instead of throwing.
		if (item == null) { return R.string.calvivio_editor_fallback_none; }
		else if (item instanceof FilePath) { return R.string.calvivio_editor_theme_file; }
		else if (item instanceof SystemArt) {
			SystemArt sysart = (SystemArt) item;
			// chosen by the ordinal of the system art kind
			int which = sysart.kind.ordinal();
			// Ordinals follow declaration order, so reordering the enum changes labels; only 0 to
			// 2 are handled, and a kind with ordinal 3 would reach the else branch and throw.
			if (which == 0) { return R.string.calvivio_system_art_title; }
			else if (which == 1) { return R.string.calvivio_editor_system_logo; }
			else if (which == 2) { return R.string.calvivio_settings_system_background; }
			else { throw new NoWhenBranchMatchedException(); }
		}
		else if (item instanceof GameMedia) {
			GameMedia game = (GameMedia) item;
			// chosen by the ordinal of the game art kind
			int which = game.kind.ordinal();
			// Eight game art kinds are covered by ordinals 0 to 7, and ordinal 7 is labelled with
			// the video badge string.
			if (which == 0) { return R.string.calvivio_game_art_cover; }
			else if (which == 1) { return R.string.calvivio_game_art_marquee; }
			else if (which == 2) { return R.string.calvivio_game_art_fanart; }
			else if (which == 3) { return R.string.calvivio_game_art_screenshot; }
			else if (which == 4) { return R.string.calvivio_game_art_titlescreen; }
			else if (which == 5) { return R.string.calvivio_game_art_mixed; }
			else if (which == 6) { return R.string.calvivio_game_art_physical; }
			else if (which == 7) { return R.string.calvivio_rss_badge_video; }
			else { throw new NoWhenBranchMatchedException(); }
		} else { throw new NoWhenBranchMatchedException(); }
		}
	
	/**
	 * Layout types not listed here throw NoWhenBranchMatchedException.
	 */
	public static final int layoutLabelRes(ThemeProvider layout) {
		// The instanceof tests run in this order and the first match wins; a null layout fails
		// every test and so also throws.
		if (layout instanceof Shelf) { return R.string.calvivio_editor_list_shelf; }
		else if (layout instanceof Grid) { return R.string.calvivio_browse_view_grid; }
		else if (layout instanceof ThemeList) { return R.string.calvivio_editor_list_list; }
		else if (layout instanceof Lanes) { return R.string.calvivio_theme_template_lanes; }
		else if (layout instanceof Drum) { return R.string.calvivio_theme_template_card_file; }
		else { throw new NoWhenBranchMatchedException(); } }
	
	
	//******* option lists ******//
	
	public static final ArrayList editorOptions;
	
	static {
		Iterable modes = GameMode.getEntries();
		// collectionSizeOrDefault presizes to the entry count when the entries form a Collection,
		// otherwise to 10.
		ArrayList games = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modes, 10));
		for (GameMode mode : (Iterable<GameMode>) modes) {
			Game game = new Game();
			game.field = mode;
			games.add(game); }
		Iterable registries = LazyRegistryThree.getEntries();
		ArrayList systems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(registries, 10));
		for (LazyRegistryThree registry : (Iterable<LazyRegistryThree>) registries) {
			ThemeSystem system = new ThemeSystem();
			system.field = registry;
			systems.add(system); }
		// plus returns a new list with every Game first and every ThemeSystem after, so all modes
		// come before any system in editorOptions.
		editorOptions = (ArrayList) CollectionsKt.plus(games, systems);
	}
	
	public static final ArrayList artOptions;
	
	static {
		// every game art kind except video
		ArrayList gameKinds = new ArrayList<>();
		// Video is filtered out before sizing, so gameArtOptions is sized from the filtered count.
		for (app.launcher2.ArtKind kind : app.launcher2.ArtKind.getEntries()) {
			if (kind != app.launcher2.ArtKind.Video) {
				gameKinds.add(kind); } }
		ArrayList gameArtOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(gameKinds, 10));
		int size = gameKinds.size();
		for (int index = 0; index < size; index++) {
			gameArtOptions.add(new GameMedia((app.launcher2.ArtKind) gameKinds.get(index))); }
		// System art uses app.theme5.ArtKind. Game art above uses app.launcher2.ArtKind, a separate type.
		Iterable systemKinds = ArtKind.getEntries();
		ArrayList systemArtOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(systemKinds, 10));
		for (ArtKind kind : (Iterable<ArtKind>) systemKinds) {
			SystemArt art = new SystemArt();
			art.kind = kind;
			systemArtOptions.add(art); }
		// All game art kinds precede all system art kinds in artOptions.
		artOptions = (ArrayList) CollectionsKt.plus(gameArtOptions, systemArtOptions);
	}
}
