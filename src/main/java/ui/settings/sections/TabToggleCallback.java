package ui.settings.sections;

import app.launcher4.ScreenLayoutStore;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Writes a tab toggle back to the layout store: kind 0 the scroll setting, any other kind the bottom fling setting.
 */
public final class TabToggleCallback implements Function1 {
    public ScreenLayoutStore settings;
    public int tabIndex;
    public final int kind;

    public TabToggleCallback(int kind) {
        this.kind = kind;
    }

    /**
     * arg1 must be a Boolean, and null throws. tabIndex carries the tab id set by
     * LayoutTabsContent, not the row position, and settings must be set first.
     */
    @Override
    public final Object invoke(Object arg1) {
        if (this.kind != 0) {
            boolean disabled = ((Boolean) arg1).booleanValue();
            this.settings.setBottomFlingDisabled(this.tabIndex, disabled);
            return Unit.INSTANCE;
        }
        boolean disabled = ((Boolean) arg1).booleanValue();
        this.settings.setScrollDisabled(this.tabIndex, disabled);
        return Unit.INSTANCE;
    }
}
