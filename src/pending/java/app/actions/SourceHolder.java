/*
 * Plain holder pairing a SettingsLoader cache with an AppFilter source.
 */
package app.actions;

import app.flow.AppFilter;
import app.launcher.SettingsLoader;

public final class SourceHolder {
    public SettingsLoader cache;
    public AppFilter source;
}
