/*
 * Switch callback that takes a Boolean and passes state.withScraperToggled for one scraper to
 * callback: ScreenScraper for kind 0 and SteamGridDb for any other kind.
 */
package calvivio.scraper;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ScraperToggleLambda implements Function1 {
    public Function1 callback;
    public ScraperWizard state;
    public final int kind;

    public ScraperToggleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Both branches make the same call, so the result depends only on the captured
                // state, not on the Boolean. The cast still throws on a non-Boolean argument.
                if (((Boolean) obj).booleanValue()) {
                    this.callback.invoke(this.state.withScraperToggled(ScraperService.ScreenScraper));
                } else {
                    this.callback.invoke(this.state.withScraperToggled(ScraperService.ScreenScraper));
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    this.callback.invoke(this.state.withScraperToggled(ScraperService.SteamGridDb));
                } else {
                    this.callback.invoke(this.state.withScraperToggled(ScraperService.SteamGridDb));
                }
                return Unit.INSTANCE;
        }
    }
}
