/*
 * Injects the fields of one of four activities from the singleton component when that activity's
 * context becomes available. The listener is built with a kind, and then its target is set.
 * onContextAvailable casts the target by kind and sets the activity's injected flag. It then
 * reaches the ApplicationComponentImpl2 through the activity's generated component and copies each
 * binding from that component's providers into the activity's fields. Each activity is injected at
 * most once, however often the listener runs.
 */
package brian.home;

import android.content.Context;
import app.esde.LegacyMigrator;
import app.launcher.ButtonState;
import app.launcher.LauncherUiState;
import app.launcher.MusicCallbacks;
import app.launcher.MessageSender;
import app.launcher.SettingsLoader;
import app.launcher2.DecorLayerLookup;
import app.launcher4.ExperienceGate;
import app.launcher4.ScreenAssignmentStore;
import app.launcher4.ScreenFlags;
import app.ui.search.FrontEndActivityEntryPoint;
import app.ui.search.PriteNexResultsEntryPoint;
import config.ConfigStore;
import dagger.hilt.internal.UnsafeCasts;
import jr.brian.home.esde.ui.FrontEndActivity;
import jr.brian.home.esde.ui.PriteNexResultsActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * One class injects four activities, chosen by kind: 0 HomeRouterActivity, 1 MainActivity, 2
 * FrontEndActivity, and any other value PriteNexResultsActivity. target must match kind, or the
 * cast throws ClassCastException.
 */
public final class ActivityInjector implements OnContextAvailableListener {
	public final int kind;
	/**
	 * Must be set to the activity of the matching kind before onContextAvailable runs; while it is
	 * null, the first read of injected throws NullPointerException.
	 */
	public ComponentActivity target;

	public ActivityInjector(int kind) {
		this.kind = kind;
	}

	@Override
	public final void onContextAvailable(Context state) {
		// The context argument is never read; only kind and target decide what is injected.
		switch (this.kind) {
			case 0: {
				HomeRouterActivity activity = (HomeRouterActivity) this.target;
				// The flag turns every later call into a no-op, so fields set once are not
				// replaced; without it, managers would get a new ManagerContainer from
				// createCoordinator on each call.
				if (!activity.injected) {
					activity.injected = true;
					HomeRouterEntryPoint entryPoint = (HomeRouterEntryPoint) activity.generatedComponent();
					// unsafeCast returns the same object, so typedActivity and activity are one
					// instance and the writes below land on the target.
					HomeRouterActivity typedActivity = (HomeRouterActivity) UnsafeCasts.unsafeCast(activity);
					// The generated component must be an ApplicationComponentImpl, or this cast
					// throws ClassCastException. Its singletonComponent supplies every binding,
					// and that component's DoubleCheck providers hand the same instance to each
					// activity injected from it.
					ApplicationComponentImpl2 singly = ((ApplicationComponentImpl) entryPoint).singletonComponent;
					typedActivity.esdePreferencesManager = (SettingsLoader) singly.settingsLoaderProvider.get();
					typedActivity.experienceHomeRouter = (ExperienceGate) singly.experienceGateProvider.get();
				}
			}
				return;
			case 1: {
				MainActivity activity = (MainActivity) this.target;
				if (!activity.injected) {
					activity.injected = true;
					MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) activity.generatedComponent();
					MainActivity typedActivity = (MainActivity) UnsafeCasts.unsafeCast(activity);
					ApplicationComponentImpl2 singly = ((ApplicationComponentImpl) entryPoint).singletonComponent;
					// Each activity gets its own ManagerContainer, though the five manager groups
					// inside it come from scoped providers and are shared.
					typedActivity.managers = singly.createCoordinator();
					typedActivity.appDataRepository = (ConfigStore) singly.configStoreProvider.get();
					typedActivity.esdeEventListener = (MusicCallbacks) singly.musicCallbacksProvider.get();
					typedActivity.priteNexStateHolder = (ButtonState) singly.buttonStateProvider.get();
					typedActivity.esdeLauncher = (MessageSender) singly.messageSenderProvider.get();
					typedActivity.esdePreferencesManager = (SettingsLoader) singly.settingsLoaderProvider.get();
					typedActivity.uiState = (LegacyMigrator) singly.legacyMigratorProvider.get();
					typedActivity.navigator = (DecorLayerLookup) singly.launchCoordinatorProvider.get();
					typedActivity.screenAssignmentStore = (ScreenAssignmentStore) singly.screenAssignmentStoreProvider.get();
					LauncherUiState launcherUiState = (LauncherUiState) singly.launcherUiStateProvider.get();
					typedActivity.inputHandler = (ScreenFlags) singly.screenFlagsProvider.get();
				}
			}
				return;
			case 2: {
				FrontEndActivity activity = (FrontEndActivity) this.target;
				if (!activity.injected) {
					activity.injected = true;
					FrontEndActivityEntryPoint entryPoint = (FrontEndActivityEntryPoint) activity.generatedComponent();
					FrontEndActivity typedActivity = (FrontEndActivity) UnsafeCasts.unsafeCast(activity);
					ApplicationComponentImpl2 singly = ((ApplicationComponentImpl) entryPoint).singletonComponent;
					typedActivity.managers = singly.createCoordinator();
					typedActivity.esdePreferencesManager = (SettingsLoader) singly.settingsLoaderProvider.get();
					typedActivity.priteNexStateHolder = (ButtonState) singly.buttonStateProvider.get();
					typedActivity.esdeLauncher = (MessageSender) singly.messageSenderProvider.get();
					typedActivity.launcherUiState = (LauncherUiState) singly.launcherUiStateProvider.get();
					typedActivity.navigator = (DecorLayerLookup) singly.launchCoordinatorProvider.get();
					typedActivity.screenAssignmentStore = (ScreenAssignmentStore) singly.screenAssignmentStoreProvider.get();
				}
			}
				return;
			default: {
				PriteNexResultsActivity activity = (PriteNexResultsActivity) this.target;
				if (!activity.injected) {
					activity.injected = true;
					PriteNexResultsEntryPoint entryPoint = (PriteNexResultsEntryPoint) activity.generatedComponent();
					PriteNexResultsActivity typedActivity = (PriteNexResultsActivity) UnsafeCasts.unsafeCast(activity);
					ApplicationComponentImpl2 singly = ((ApplicationComponentImpl) entryPoint).singletonComponent;
					// This kind gets fewer bindings than MainActivity: only the coordinator, the
					// settings, the sender and the button state.
					typedActivity.managers = singly.createCoordinator();
					typedActivity.esdePreferencesManager = (SettingsLoader) singly.settingsLoaderProvider.get();
					typedActivity.esdeLauncher = (MessageSender) singly.messageSenderProvider.get();
					typedActivity.priteNexStateHolder = (ButtonState) singly.buttonStateProvider.get();
				}
			}
				return;
		}
	}
}
