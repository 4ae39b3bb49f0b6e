/*
 * Re-runs one of 30 composables for a recomposing scope: screenId, fixed at construction, selects
 * the target in a switch, and every target is called the same way, with the stored content
 * callback, the composer passed in, and the stored flags with bit 0 set. Ids 0 to 28 each map to
 * one target, and any other id, negatives included, lands in the default branch.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.common.util.CommonUtils;
import app.compose.lambdas2.MusicSection;
import app.talvivo.settings.TalviVoDialogs;
import app.ui.compose.RssEmptyStatesKt;
import app.keyboard.LandatroComponentsKt;
import app.ui.compose3.PriteNexSettingsScreenKt;
import app.ui.compose3.SearchBarComposable;
import ui.components.settings.ThemeSelectorItemKt;
import app.ui.recentapps.RecentAppsContentKt;
import app.ui.screens.AllNotificationsScreenKt;
import app.ui.screens.ButtonComposable;
import app.ui.screens.CrashLogsScreenKt;
import app.ui.screens.EmptyAppsState;
import app.ui.screens.GamePadScreen;
import app.ui.screens.KonfettiEditorComposablesKt;
import app.ui.screens.MonitorScreenKt;
import app.ui.screens.RecentAppsScreen;
import app.ui.screens.TrackpadScreenKt;
import app.ui.screens.TransitionAnimation;
import app.ui.screens.VolumeControlsUi;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ui.components.dialog.InfoDialogs;
import ui.components.dialog.ProgressHost;
import ui.components.dialog.ShareInfoDialogKt;
import ui.components.dialog.VolumeControlsHelpKt;
import kotlin.jvm.functions.Function0;

/**
 * Re-invokes the composable picked by screenId with the stored callback when its scope recomposes.
 */
public final class ScreenRecomposer implements Function2 {

	/**
	 * The id-to-target mapping lives only in this switch, so renumbering a case changes what every
	 * existing instance redraws.
	 */
	public final int screenId;

	/**
	 * Changed word captured from the original call; it is never written here, so every
	 * recomposition starts from the same value.
	 */
	public int flags;
	/**
	 * The only value forwarded besides the composer and flags; it must be set before invoke, and
	 * all 30 targets receive it as their first parameter.
	 */
	public Function0 content;

	public ScreenRecomposer(int i) {
		this.screenId = i;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		// Example: an instance built with 17 and flags 0 calls CrashLogsScreen with content, the
		// composer and updateChangedFlags(1).
		switch (screenId) {
			case 0: {
				// Bit 0 asks Compose to force this recomposition; updateChangedFlags then rewrites
				// the word for the new pass.
				WidgetHeaderCards.swapModeHeaderCard(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 1: {
				WidgetHeaderCards.editModeHeaderCard(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 2: {
				TalviVoDialogs.GamePadHelpDialog(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 3: {
				InfoDialogs.LandatroInfoDialog(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 4: {
				ProgressHost.ProgressOverlay(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 5: {
				ProgressHost.ProgressSpinner(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 6: {
				ShareInfoDialogKt.ShareInfoDialog(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 7: {
				VolumeControlsHelpKt.VolumeControlsHelpDialog(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 8: {
				// Several neighbouring ids share a class (4 and 5 in ProgressHost, 8 and 9 in
				// SearchBarComposable, 14 and 15 in AllNotificationsScreenKt, 28 and the default
				// in LandatroComponentsKt), so the case number, not the class, picks the
				// composable.
				SearchBarComposable.SearchBarContent(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 9: {
				SearchBarComposable.SearchBarField(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 10: {
				PriteNexSettingsScreenKt.PriteNexSettingsScreen(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 11: {
				CommonUtils.DockSettingsItem(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 12: {
				ThemeSelectorItemKt.AddCustomThemeCard(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 13: {
				MusicSection.MusicSectionContent(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 14: {
				AllNotificationsScreenKt.BackButton(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 15: {
				AllNotificationsScreenKt.ClearAllChip(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 16: {
				GamePadScreen.gamePadScreen(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 17: {
				CrashLogsScreenKt.CrashLogsScreen(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 18: {
				EmptyAppsState.EmptyAppsState(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 19: {
				ButtonComposable.ButtonContent(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 20: {
				KonfettiEditorComposablesKt.KonfettiEditorScreen(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 21: {
				MonitorScreenKt.MonitorScreen(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 22: {
				RecentAppsScreen.RecentAppsScreen(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 23: {
				TrackpadScreenKt.TrackpadScreen(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 24: {
				TransitionAnimation.TransitionAnimation(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 25: {
				VolumeControlsUi.volumeControlsScreen(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 26: {
				RecentAppsContentKt.PermissionRequiredContent(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 27: {
				RssEmptyStatesKt.NoItemsState(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			case 28: {
				LandatroComponentsKt.SearchRepoButton(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			// Catches every id outside 0 to 28, such as 29 or -1, so adding a target means giving
			// it a new case; otherwise its id falls through to AddRepoButton.
			default: {
				LandatroComponentsKt.AddRepoButton(content, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
		}
		// Each branch returns Unit after its call, matching the Function2 contract Compose expects
		// from a recompose block.
		return Unit.INSTANCE;
	}
}
