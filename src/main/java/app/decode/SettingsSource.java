/*
 * Reads media scraping choices from the settings held by the SettingsLoader, either once as a
 * snapshot or as a flow of changes.
 */
package app.decode;

import app.launcher.SettingsLoader;
import app.library3.ScrapeChoices;
import app.prefs.PrefsState;
import app.theme.ChipResult;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;

public final class SettingsSource {
    public SettingsLoader container;

    public SettingsSource(SettingsLoader container) {
        this.container = container;
    }

    public final ScrapeChoices readSettings() {
        PrefsState settings = this.container.getSettings().getValue();
        // Both media-type collections are turned into sets with ChipResult.toSet, and the two
        // enabled flags are copied as they are.
        return new ScrapeChoices(ChipResult.toSet(settings.screenScraperMediaTypes), ChipResult.toSet(settings.steamGridDbMediaTypes), settings.screenScraperEnabled, settings.steamGridDbEnabled);
    }

    public final Flow settingsFlow() {
        IndexedFlow flow = new IndexedFlow(1);
        flow.upstream = this.container.getSettings();
        // IndexedFlow(1) routes each settings value through MappingCollector(1);
        // distinctUntilChanged then drops any value equal to the one before it.
        return FlowKt.distinctUntilChanged(flow);
    }
}
