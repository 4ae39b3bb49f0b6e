/*
 * Groups an AppLabelSizeScopeUpdater, a SettingsLoader stored as dispatcher and a LayoutRepository
 * stored as settings in final fields. The constructor checks them in that order and throws a
 * NullPointerException naming the first null one.
 */
package app.launcher4;

import app.launcher.SettingsLoader;
import app.layout2.LayoutRepository;

public final class ScreenDependencies {

    public final AppLabelSizeScopeUpdater repository;
    public final SettingsLoader dispatcher;
    public final LayoutRepository settings;

    public ScreenDependencies(AppLabelSizeScopeUpdater repository, SettingsLoader dispatcher, LayoutRepository settings) {
        if (repository == null) throw new NullPointerException("repository is null");
        if (dispatcher == null) throw new NullPointerException("dispatcher is null");
        if (settings == null) throw new NullPointerException("settings is null");
        
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.settings = settings;
    }
}
