/*
 * Holds seven in-memory values, each as a MutableStateFlow for writers and a read-only StateFlow
 * view of that same flow for collectors. Nothing is loaded or saved here, so every new instance
 * starts from the constructor's defaults: false for the four booleans, 0 for the page index, 0.0
 * for the font scale and null for the selected item.
 */
package app.launcher4;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScreenFlags {

    public final MutableStateFlow isOnboarded;
    public final StateFlow isOnboardedFlow;
    public final MutableStateFlow isSoundOn;
    public final StateFlow isSoundOnFlow;
    public final MutableStateFlow pageIndex;
    public final StateFlow pageIndexFlow;
    public final MutableStateFlow fontScale;
    public final StateFlow fontScaleFlow;
    public final MutableStateFlow isDarkMode;
    public final StateFlow isDarkModeFlow;
    public final MutableStateFlow isAdsRemoved;
    public final StateFlow isAdsRemovedFlow;
    public final MutableStateFlow selectedItem;
    public final StateFlow selectedItemFlow;

    public ScreenFlags() {
        // One Boolean.FALSE instance seeds four flows. Each flow keeps its own value afterwards,
        // so setting one leaves the others unchanged.
        Boolean initialFalse = Boolean.FALSE;

        MutableStateFlow isOnboardedMutable = StateFlowKt.MutableStateFlow(initialFalse);
        this.isOnboarded = isOnboardedMutable;
        this.isOnboardedFlow = FlowKt.asStateFlow(isOnboardedMutable);

        MutableStateFlow isSoundOnMutable = StateFlowKt.MutableStateFlow(initialFalse);
        this.isSoundOn = isSoundOnMutable;
        this.isSoundOnFlow = FlowKt.asStateFlow(isSoundOnMutable);

        MutableStateFlow pageIndexMutable = StateFlowKt.MutableStateFlow(0);
        this.pageIndex = pageIndexMutable;
        this.pageIndexFlow = FlowKt.asStateFlow(pageIndexMutable);

        // The font scale starts at 0.0, not 1.0, until something sets it.
        MutableStateFlow fontScaleMutable = StateFlowKt.MutableStateFlow(0.0F);
        this.fontScale = fontScaleMutable;
        this.fontScaleFlow = FlowKt.asStateFlow(fontScaleMutable);

        MutableStateFlow isDarkModeMutable = StateFlowKt.MutableStateFlow(initialFalse);
        this.isDarkMode = isDarkModeMutable;
        this.isDarkModeFlow = FlowKt.asStateFlow(isDarkModeMutable);

        MutableStateFlow isAdsRemovedMutable = StateFlowKt.MutableStateFlow(initialFalse);
        this.isAdsRemoved = isAdsRemovedMutable;
        this.isAdsRemovedFlow = FlowKt.asStateFlow(isAdsRemovedMutable);

        // The flow is untyped, so any object, including null, can be stored as the selected item.
        MutableStateFlow selectedItemMutable = StateFlowKt.MutableStateFlow(null);
        this.selectedItem = selectedItemMutable;
        this.selectedItemFlow = FlowKt.asStateFlow(selectedItemMutable);
    }
}
