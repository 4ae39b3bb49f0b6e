/*
 * Hilt singleton component that gathers the app-wide entry points, so that one application-scope
 * object can be cast to any of them.
 */
package brian.home;

import app.ui.settings.SettingsEntryPoint;
import core.SingletonEntryPoint2;
import core.SingletonEntryPoint3;
import core.SingletonEntryPoint4;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.core.AppEntryPoint;
import app.launcher4.PrefsEntryPoint;
import app.launcher4.StateEntryPoint;
import options.SettingsEntryPoint2;
import app.scroll.HomeEntryPoint;
import startup.AppEntryPoint2;

/**
 * Besides the application's own entry points, it implements the builders for activity-retained and
 * service components, which create the narrower scopes from this one; a new singleton entry point
 * has to be added to this list.
 */
public abstract class HomeSingletonComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, SingletonEntryPoint, ApplicationEntryPoint, WallpaperReceiverEntryPoint, PrefsEntryPoint, AppEntryPoint, StateEntryPoint, SettingsEntryPoint, SingletonEntryPoint2, SingletonEntryPoint3, SingletonEntryPoint4, SettingsEntryPoint2, AppEntryPoint2, HomeEntryPoint, core.ActivityEntryPoint, app.ui.settings2.ArtChooserWidgets {
}
