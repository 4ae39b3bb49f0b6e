/*
 * A four-argument composable body whose variant picks what it draws: a look card in the look
 * picker, a theme card in the theme grid, the system filter sheet, or the per-system customization
 * screen. arg1 to arg4 hold values captured when the lambda is created, and each variant casts
 * them differently. The call's own arguments carry either an item and a modifier or a navigation
 * scope and a back-stack entry, followed by the composer and the flags. Each branch wraps its
 * callbacks in remembered objects that are rebuilt only when their inputs change, so click and
 * focus handlers keep their identity across recompositions.
 */
package app.settings2;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import app.editor.JarnCardsKt;
import app.filecache.ThemeOption;
import app.ixtelor.theme.JarnLook;
import app.launcher.LauncherUtils;
import app.launcher.SettingsLoader;
import app.look.LookController;
import app.nodes.ComposeHelpers;
import app.options.ActionCallback;
import app.prefs.GameInfo;
import app.prefs.PrefsState;
import app.prefs.SystemCustomization;
import app.ui.ActionInvoker;
import app.ui.ActionLambda;
import app.ui.compose2.DispatchAction;
import app.ui.dialog.DeferredAction;
import app.ui.settings.SystemCustomizationScreenKt;
import app.util2.FileStatusRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;
import ui.frontend.NavigateAction;
import ui.frontend.SystemFilterSheetKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.animation.AnimatedContentScope;
import kotlin.text.StringsKt;

public final class NavHostLambda implements Function4 {

	/**
	 * The captured values' types depend on variant; values set for one variant make another
	 * variant's casts throw ClassCastException.
	 */
	public Object arg1;
	public Object arg2;
	public Object arg3;
	public Object arg4;

	/**
	 * Fixed at construction: 0 is the look card, 1 the theme card, 2 the filter sheet, and any
	 * other value the customization screen.
	 */
	public final int variant;

	public NavHostLambda(int variant) {
		this.variant = variant;
	}

	@Override
	public Object invoke(
			Object first,
			Object second,
			Object third,
			Object fourth
	) {

		// Within a branch the rememberedValue calls must run in the same order every time, because
		// remembered slots are matched by position; making one of them conditional would hand the
		// later calls the wrong stored objects.
		switch (variant) {

			// --------------------------------------------------
			// JarnLookPicker card content lambda
			// --------------------------------------------------

			case 0: {

				JarnLook selectedLook = (JarnLook) arg2;
				LookController controller = (LookController) arg3;
				Function1 onLookSelected = (Function1) arg1;
				MutableState focusedLook = (MutableState) arg4;

				JarnLook look = (JarnLook) first;
				Modifier mod = (Modifier) second;
				Composer composer = (Composer) third;
				int flags = ((Integer) fourth).intValue();

				int masked;

				// When bits 1 and 2 of the incoming flags are clear, the composer is asked about
				// the look: 4 means changed and 2 means the same. Bits 4 and 5 get 32 or 16 the
				// same way for the modifier.
				if ((flags & 0x6) == 0) {
					masked = (composer.changed(look) ? 4 : 2) | flags;
				} else {
					masked = flags;
				}

				if ((flags & 0x30) == 0) {
					masked |= composer.changed(mod) ? 32 : 16;
				}

				// Skipping needs the bits under 0x93 to read 146 with bit 0 clear. For example,
				// caller flags 0x80 with the look and modifier both unchanged give 0x80|2|16 = 146
				// and may skip, while caller flags 0 give 18 and always run.
				if (!composer.shouldExecute((masked & 0x93) != 146, masked & 1)) {
					composer.skipToGroupEnd();
					return Unit.INSTANCE;
				}

				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(
							178698144,
							masked,
							-1,
							"com.example.calvivio.settings.JarnLookPicker.<anonymous> (JarnLookSection.kt:80)"
					);
				}

				// Selection uses equals, so an equal but distinct look object still counts as
				// selected.
				boolean isSelected = look.equals(selectedLook);

				// Keeps only the look's bits; a value of 4 means the look changed and forces both
				// handlers below to be rebuilt.
				int lookFlags = masked & 0xE;

				// changedInstance compares the controller by identity, so only a different
				// controller instance, a changed callback or a changed look rebuilds the click
				// object.
				boolean clickDirty =
						composer.changedInstance(controller)
								| composer.changed(onLookSelected)
								| lookFlags == 4;

				Object click = composer.rememberedValue();

				// The click object captures the controller, the callback and the look, so reusing
				// an old one would report the old look.
				if (clickDirty || click == Composer.Companion.getEmpty()) {

					ActionInvoker invoker = new ActionInvoker(29);
					click = invoker;
					invoker.setFirst(controller);
					invoker.setSecond(onLookSelected);
					invoker.setThird(look);
					VarHandle.storeStoreFence();

					composer.updateRememberedValue(click);
				}

				Function0 onClick = (Function0) click;

				Object focusHandler = composer.rememberedValue();

				// The focus handler depends only on the look and the shared focused-look state, so
				// it is rebuilt only when the look changed or nothing is remembered yet.
				if (lookFlags == 4 || focusHandler == Composer.Companion.getEmpty()) {

					ComposeLambda4 handler = new ComposeLambda4(2);
					focusHandler = handler;
					handler.first = look;
					handler.second = focusedLook;
					VarHandle.storeStoreFence();

					composer.updateRememberedValue(focusHandler);
				}

				Modifier composed =
						FocusChangedModifierKt.onFocusChanged(
								mod,
								(Function1) focusHandler
						);

				// lookFlags passes on only the look's changed bits; the modifier's bits are
				// dropped.
				JarnCardsKt.JarnLookCard(
						look,
						isSelected,
						onClick,
						composed,
						composer,
						lookFlags
				);

				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}

				return Unit.INSTANCE;
			}

			// --------------------------------------------------
			// ThemeCardGrid item lambda
			// --------------------------------------------------

			case 1: {

				ThemeCardLook cardLook = (ThemeCardLook) arg2;
				Function1 onThemeSelected = (Function1) arg1;
				ThemeDetailState detailState = (ThemeDetailState) arg3;
				Function2 onThemeFocused = (Function2) arg4;

				ThemeOption option = (ThemeOption) first;
				Modifier mod = (Modifier) second;
				Composer composer = (Composer) third;
				int flags = ((Integer) fourth).intValue();

				// Unlike variant 0, this branch has no skip check, so it always composes the card
				// once invoked.
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(
							2136943945,
							flags,
							-1,
							"com.example.calvivio.settings.JarnThemeCardGrid.<anonymous> (JarnThemeSection.kt:90)"
					);
				}

				// The option is compared by identity, so a new but equal option rebuilds both the
				// click handler and the focus handler.
				boolean clickDirty =
						composer.changed(onThemeSelected)
								| composer.changedInstance(option);

				Object click = composer.rememberedValue();

				if (clickDirty || click == Composer.Companion.getEmpty()) {

					DispatchAction action = new DispatchAction(27);
					click = action;
					action.setTarget(onThemeSelected);
					action.setArgument(option);
					VarHandle.storeStoreFence();

					composer.updateRememberedValue(click);
				}

				Function0 onClick = (Function0) click;

				// Requesters live in the detail state's map keyed by entry id: one is created the
				// first time an id is seen and reused after that. Two options with the same id
				// share one requester, and nothing here removes entries.
				String id = option.entry.id;
				LinkedHashMap requesters = detailState.focusRequesters;

				Object key = requesters.get(id);

				if (key == null) {
					key = new FocusRequester();
					requesters.put(id, key);
				}

				// The chain is the caller's modifier, then the requester, then the focus handler.
				Modifier composed =
						FocusRequesterModifierKt.focusRequester(
								mod,
								(FocusRequester) key
						);

				boolean focusDirty =
						composer.changed(onThemeFocused)
								| composer.changedInstance(option);

				Object focusHandler = composer.rememberedValue();

				if (focusDirty || focusHandler == Composer.Companion.getEmpty()) {

					ComposeLambda4 handler = new ComposeLambda4(9);
					focusHandler = handler;
					handler.first = onThemeFocused;
					handler.second = option;
					VarHandle.storeStoreFence();

					composer.updateRememberedValue(focusHandler);
				}

				Modifier focused =
						FocusChangedModifierKt.onFocusChanged(
								composed,
								(Function1) focusHandler
						);

				// Only the option's bits of the incoming flags are passed on.
				ThemeSectionKt.ThemeCard(
						option,
						cardLook,
						onClick,
						focused,
						composer,
						flags & 0xE
				);

				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}

				return Unit.INSTANCE;
			}

			// --------------------------------------------------
			// systemFilterSheet(...)
			// --------------------------------------------------

			case 2: {

				List systems = (List) arg2;
				SettingsLoader prefsManager = (SettingsLoader) arg3;
				NavHostController navController = (NavHostController) arg1;
				State prefsState = (State) arg4;

				AnimatedContentScope scope = (AnimatedContentScope) first;
				NavBackStackEntry entry = (NavBackStackEntry) second;
				Composer composer = (Composer) third;

				// The flags come from ComposeHelpers.unboxInt, which also receives the scope and
				// the entry.
				int flags = ComposeHelpers.unboxInt((Integer) fourth, scope, entry);

				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(
							1767794840,
							flags,
							-1,
							"com.example.home.esde.ui.frontend.FrontendNavHost.<anonymous>.<anonymous>.<anonymous> (FrontendNavHost.kt:253)"
					);
				}

				// Reading the prefs State during composition makes this sheet recompose when the
				// hidden set changes.
				Set hiddenSystems =
						((PrefsState) prefsState.getValue()).hiddenSystems;

				boolean toggleDirty = composer.changedInstance(prefsManager);

				Object toggle = composer.rememberedValue();

				// The toggle is a function reference bound to prefsManager that names
				// setSystemHidden, cast to a two-argument function; it is rebuilt only when a
				// different manager instance arrives.
				if (toggleDirty || toggle == Composer.Companion.getEmpty()) {

					FileStatusRef reference =
							new FileStatusRef(
									2,
									prefsManager,
									LauncherUtils.class,
									"setSystemHidden",
									"setSystemHidden(Lcom/example/home/esde/data/ESDEPreferencesManager;Ljava/lang/String;Z)V",
									1,
									6
							);

					composer.updateRememberedValue(reference);

					toggle = reference;
				}

				Function2 onSystemToggled = (Function2) (KFunction) toggle;

				boolean showAllDirty = composer.changedInstance(prefsManager);

				Object showAll = composer.rememberedValue();

				if (showAllDirty || showAll == Composer.Companion.getEmpty()) {

					ActionLambda action = new ActionLambda(5);
					showAll = action;
					action.target = prefsManager;
					VarHandle.storeStoreFence();

					composer.updateRememberedValue(showAll);
				}

				Function0 onShowAll = (Function0) showAll;

				// Hide-all also captures the systems list, so a new list instance rebuilds it.
				boolean hideAllDirty =
						composer.changedInstance(prefsManager)
								| composer.changedInstance(systems);

				Object hideAll = composer.rememberedValue();

				if (hideAllDirty || hideAll == Composer.Companion.getEmpty()) {

					DeferredAction action = new DeferredAction(8);
					hideAll = action;
					action.first = prefsManager;
					action.second = systems;
					VarHandle.storeStoreFence();

					composer.updateRememberedValue(hideAll);
				}

				Function0 onHideAll = (Function0) hideAll;

				boolean doneDirty = composer.changedInstance(navController);

				Object done = composer.rememberedValue();

				if (doneDirty || done == Composer.Companion.getEmpty()) {

					NavigateAction action = new NavigateAction(2);
					done = action;
					action.navigator = navController;
					VarHandle.storeStoreFence();

					composer.updateRememberedValue(done);
				}

				Function0 onDone = (Function0) done;

				// Changed flags of 0 give the sheet no prior knowledge of which arguments changed,
				// so it compares them itself.
				SystemFilterSheetKt.SystemFilterSheet(
						systems,
						hiddenSystems,
						onSystemToggled,
						onShowAll,
						onHideAll,
						onDone,
						composer,
						0
				);

				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}

				return Unit.INSTANCE;
			}

			// --------------------------------------------------
			// systemCustomizationScreen(...)
			// --------------------------------------------------

			default: {

				SettingsLoader prefsManager = (SettingsLoader) arg2;
				NavHostController navController = (NavHostController) arg3;
				State gamesState = (State) arg1;
				State prefsState = (State) arg4;

				AnimatedContentScope scope = (AnimatedContentScope) first;
				NavBackStackEntry entry = (NavBackStackEntry) second;
				Composer composer = (Composer) third;

				int flags = ComposeHelpers.unboxInt((Integer) fourth, scope, entry);

				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(
							-967587684,
							flags,
							-1,
							"com.example.home.esde.ui.frontend.FrontendNavHost.<anonymous>.<anonymous>.<anonymous> (FrontendNavHost.kt:283)"
					);
				}

				BaseBundle args = entry.getArguments();

				String systemName;

				// The name comes from the entry's "system" argument; when the arguments or the key
				// are missing it falls back to an empty name, so later lookups never receive null.
				if (args != null) {
					systemName = args.getString("system");
				} else {
					systemName = null;
				}

				if (systemName == null) {
					systemName = "";
				}

				// changed compares by equals, so an equal games list and an equal name keep the
				// remembered filtered list.
				boolean gamesDirty =
						composer.changed((List) gamesState.getValue())
								| composer.changed(systemName);

				Object systemGames = composer.rememberedValue();

				if (gamesDirty || systemGames == Composer.Companion.getEmpty()) {

					Iterable collection = (List) gamesState.getValue();

					ArrayList dest = new ArrayList();

					systemGames = dest;

					for (Object gameObj : collection) {

						GameInfo game = (GameInfo) gameObj;

						// Matching ignores case: a game whose system name is "Arcade" is kept when
						// the route names "arcade".
						if (StringsKt.equals(game.getSystemName(), systemName, true)) {
							dest.add(gameObj);
						}
					}

					composer.updateRememberedValue(systemGames);
				}

				List filtered = (List) systemGames;

				SystemCustomization stored =
						(SystemCustomization)
								((PrefsState) prefsState.getValue())
										.systemCustomizations
										.get(systemName);

				// A system without stored settings gets a fresh default customization on each
				// composition; it is not remembered.
				SystemCustomization custom =
						stored == null
								? new SystemCustomization(null, null, null, true)
								: stored;

				List romsPaths =
						((PrefsState) prefsState.getValue()).romsPaths;

				boolean backDirty = composer.changedInstance(navController);

				Object back = composer.rememberedValue();

				if (backDirty || back == Composer.Companion.getEmpty()) {

					NavigateAction action = new NavigateAction(12);
					back = action;
					action.navigator = navController;
					VarHandle.storeStoreFence();

					composer.updateRememberedValue(back);
				}

				Function0 onNavigateBack = (Function0) back;

				// The spoof-as callback captures both the manager and the name, so moving to
				// another system rebuilds it.
				boolean spoofDirty =
						composer.changedInstance(prefsManager)
								| composer.changed(systemName);

				Object picker = composer.rememberedValue();

				if (spoofDirty || picker == Composer.Companion.getEmpty()) {

					ActionCallback callback = new ActionCallback(3);
					picker = callback;
					callback.setFirst(prefsManager);
					callback.setSecond(systemName);
					VarHandle.storeStoreFence();

					composer.updateRememberedValue(picker);
				}

				Function1 onSpoofAsChanged = (Function1) picker;

				// The take-picture action needs the manager, the name and the controller, and is
				// rebuilt when any of the three changes.
				boolean takePictureDirty =
						composer.changedInstance(prefsManager)
								| composer.changed(systemName)
								| composer.changedInstance(navController);

				Object takePicture = composer.rememberedValue();

				if (takePictureDirty || takePicture == Composer.Companion.getEmpty()) {

					HubActionLambda action = new HubActionLambda(26);
					takePicture = action;
					action.firstCapture = prefsManager;
					action.secondCapture = systemName;
					action.thirdCapture = navController;
					VarHandle.storeStoreFence();

					composer.updateRememberedValue(takePicture);
				}

				Function0 onTakePicture = (Function0) takePicture;

				boolean viewPictureDirty =
						composer.changedInstance(navController)
								| composer.changed(systemName);

				Object viewPicture = composer.rememberedValue();

				if (viewPictureDirty || viewPicture == Composer.Companion.getEmpty()) {

					DeferredAction action = new DeferredAction(7);
					viewPicture = action;
					action.first = navController;
					action.second = systemName;
					VarHandle.storeStoreFence();

					composer.updateRememberedValue(viewPicture);
				}

				Function0 onViewPicture = (Function0) viewPicture;

				// Changed flags of 0 leave the screen to compare each argument itself.
				SystemCustomizationScreenKt.systemCustomizationScreen(
						systemName,
						custom,
						prefsManager,
						filtered,
						romsPaths,
						onNavigateBack,
						onSpoofAsChanged,
						onTakePicture,
						onViewPicture,
						composer,
						0
				);

				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}

				return Unit.INSTANCE;
			}
		}
	}
}
