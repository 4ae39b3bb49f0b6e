/*
 * Persists one boolean display setting and mirrors it into the feed UI state, unless skip is set,
 * in which case invoke does nothing. Kind 0 writes use_dmy_date_format, and other kinds write
 * use_24_hour_clock.
 */
package app.ui;

import app.animation3.LayoutModifiers;
import app.coroutines.WidgetViewModel;
import app.result.RssUIState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class SettingToggleAction implements Function0 {
    public final int kind;
    public WidgetViewModel settings;
    public boolean enabled;
    public boolean skip;

    public SettingToggleAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        boolean z = this.skip;
        WidgetViewModel widgetViewModel = this.settings;
        boolean z2 = this.enabled;
        switch (i) {
            case 0:
                if (!z) {
                    // The preference is written before the flow, whose update copies the current
                    // RssUIState.
                    LayoutModifiers.putBoolean(widgetViewModel.preferences, "use_dmy_date_format", z2);
                    MutableStateFlow feedStateFlow = widgetViewModel.feedStateFlow;
                    // In the copy$default mask each set bit keeps the current value. 191 leaves
                    // only bit 6 clear, so only the seventh argument, z2, replaces a field; the
                    // other kind uses 127, leaving bit 7 clear for the eighth.
                    feedStateFlow.setValue(RssUIState.copy$default((RssUIState) feedStateFlow.getValue(), null, null, false, false, null, null, z2, false, 191, null));
                }
                return Unit.INSTANCE;
            default:
                if (!z) {
                    LayoutModifiers.putBoolean(widgetViewModel.preferences, "use_24_hour_clock", z2);
                    MutableStateFlow feedStateFlow2 = widgetViewModel.feedStateFlow;
                    feedStateFlow2.setValue(RssUIState.copy$default((RssUIState) feedStateFlow2.getValue(), null, null, false, false, null, null, false, z2, 127, null));
                }
                return Unit.INSTANCE;
        }
    }
}
