/*
 * Holds the twenty arguments of one SectionContentFactory.Content call and repeats that call when
 * invoked with a Composer. The stored modifier, configuration objects, nine Function0 slots, three
 * Function1 slots and enabled flag go to Content in constructor order. The incoming changed
 * argument is unboxed and discarded. All fields are final, so every repeat uses the values
 * captured at construction.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.home.AppsSortOrder;
import app.home.ContentConfig;
import app.home.WidgetViewModel;
import app.viewmodel.ContentState;
import app.style.ContentTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentWrapper implements Function2 {
    public final Modifier modifier;
    public final ContentConfig config;
    public final WidgetViewModel arrangement;
    public final AppsSortOrder padding;
    public final ContentState colors;
    public final ContentTypography state;
    /**
     * This int is forwarded unchanged as Content's seventh argument, between state and slot1; it
     * is not one of the words run through updateChangedFlags.
     */
    public final int changedFlags;
    public final Function0 slot1;
    public final Function0 slot2;
    public final Function0 slot3;
    public final Function0 slot4;
    public final Function0 slot5;
    public final Function0 slot6;
    public final Function0 slot7;
    public final Function0 slot8;
    public final Function0 slot9;
    public final Function1 header;
    public final Function1 footer;
    public final Function1 overlay;
    public final boolean enabled;
    /**
     * changedFlags2 and changedFlags1 are the flag words. The constructor takes them in that
     * order, and invoke passes them to Content in the same order, changedFlags2 first.
     */
    public final int changedFlags2;
    public final int changedFlags1;

    public SectionContentWrapper(Modifier modifier, ContentConfig config, WidgetViewModel arrangement, AppsSortOrder padding, ContentState colors, ContentTypography state, int changedFlags, Function0 slot1, Function0 slot2, Function0 slot3, Function0 slot4, Function0 slot5, Function0 slot6, Function0 slot7, Function0 slot8, Function0 slot9, Function1 header, Function1 footer, Function1 overlay, boolean enabled, int changedFlags2, int changedFlags1) {
        this.modifier = modifier;
        this.config = config;
        this.arrangement = arrangement;
        this.padding = padding;
        this.colors = colors;
        this.state = state;
        this.changedFlags = changedFlags;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
        this.slot9 = slot9;
        this.header = header;
        this.footer = footer;
        this.overlay = overlay;
        this.enabled = enabled;
        this.changedFlags2 = changedFlags2;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0, the force bit that shouldExecute checks, is set only on changedFlags2, so the
        // repeated call runs the body rather than skipping it; both flag words pass through
        // updateChangedFlags first.
        SectionContentFactory.Content(
                modifier,
                config,
                arrangement,
                padding,
                colors,
                state,
                changedFlags,
                slot1,
                slot2,
                slot3,
                slot4,
                slot5,
                slot6,
                slot7,
                slot8,
                slot9,
                header,
                footer,
                overlay,
                enabled,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlags1)
        );
        return Unit.INSTANCE;
    }
}
