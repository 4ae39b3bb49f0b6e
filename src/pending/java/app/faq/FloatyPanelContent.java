/*
 * Renders one heading item inside a lazy list. kind chooses which pair of strings from item is
 * shown. Kind 0 passes title and classicNote to FloatyHeading, and every other kind passes tabs
 * and tabsSupporting. item starts null and must be set before invoke, because both branches
 * dereference it.
 */
package app.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class FloatyPanelContent implements Function3 {
    public final int kind;
    public FloatyStrings item = null;

    public FloatyPanelContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        FloatyStrings floatyStrings = this.item;
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        // Only the composer and flags are used; the item scope is cast but never read.
        int changedFlags = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                // Skipping is possible only when the bits under mask 17 equal 16. With any other
                // value the heading is drawn again.
                if (!composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-404532153, changedFlags, -1, "com.example.calvivio.utilities.FloatySettingsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JarnFloatyPanel.kt:93)");
                }
                FloatyPanelKt.FloatyHeading(floatyStrings.title, floatyStrings.classicNote, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            default:
                // Uses the same skip rule as kind 0; only the strings passed to FloatyHeading
                // differ.
                if (!composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(833648787, changedFlags, -1, "com.example.calvivio.utilities.floatyTabs.<anonymous> (JarnFloatyPanel.kt:147)");
                }
                FloatyPanelKt.FloatyHeading(floatyStrings.tabs, floatyStrings.tabsSupporting, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
        }
    }
}
