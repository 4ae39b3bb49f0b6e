/*
 * Pairs a CollectingFlow with a SettingsSource in two public fields and has no logic.
 */
package app.launcher4;

import app.dranenor.CollectingFlow;
import app.settings.SettingsSource;

public final class DataSourceHolder {
    public CollectingFlow repository;
    public SettingsSource source;
}
