/*
 * Groups a SettingsLoader and a SafTreeUriStore in final fields. The constructor throws a
 * NullPointerException naming the first null argument, checking repository before settings.
 */
package app.launcher4;

import app.launcher.SettingsLoader;
import app.esde.SafTreeUriStore;

public final class PageDependencies {

    public final SettingsLoader repository;
    public final SafTreeUriStore settings;

    public PageDependencies(SettingsLoader repository, SafTreeUriStore settings) {
        if (repository == null) throw new NullPointerException("repository is null");
        if (settings == null) throw new NullPointerException("settings is null");
        
        this.repository = repository;
        this.settings = settings;
    }
}
