/*
 * Applies one launcher setting from a UI callback. It sets the matching state holder in the
 * FloatyModeState repository, then persists the same value under a preference key. Selectors 0 to
 * 3, and any value other than 4, take a Boolean; selector 4 takes a Float that becomes a clamped
 * count. The repository field must be set before invoke.
 */
package app.compose.lambdas2;

import app.uwb.TraceHelper;
import app.launcher.FloatyModeState;
import app.launcher.ComposeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.ranges.RangesKt;

public final class SettingsToggleWriter implements Function1 {
    public final int selector;
    public FloatyModeState repository;

    public SettingsToggleWriter(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                Boolean bool = (Boolean) obj;
                this.repository.floatyEnabled.setValue(bool);
                TraceHelper.putBoolean(this.repository.prefs, "floaty_mode_active", bool.booleanValue());
                break;
            case 1:
                Boolean bool2 = (Boolean) obj;
                this.repository.positionX.setValue(bool2);
                TraceHelper.putBoolean(this.repository.prefs, "section_tap_konfetti_enabled", bool2.booleanValue());
                break;
            case 2:
                Boolean bool3 = (Boolean) obj;
                this.repository.positionY.setValue(bool3);
                TraceHelper.putBoolean(this.repository.prefs, "powered_off_floaty_effect_enabled", bool3.booleanValue());
                break;
            case 3:
                Boolean bool4 = (Boolean) obj;
                this.repository.sizeState.setValue(bool4);
                TraceHelper.putBoolean(this.repository.prefs, "apps_modal_floaty_effect_enabled", bool4.booleanValue());
                break;
            case 4:
                // Casting to int truncates toward zero, so 7.9 becomes 7 and -0.5 becomes 0.
                int count = (int) ((Float) obj).floatValue();
                // Keep the floaty app count within 0..100
                int clampedCount = RangesKt.coerceIn(count, 0, 100);
                this.repository.floatyAppCount.setValue(clampedCount);
                // Both the state and the preferences receive the clamped value, not the raw Float.
                ComposeUtils.putIntPreference(this.repository.prefs, "app_drawer_floaty_app_count", clampedCount);
                break;
            // Any selector other than 0 to 4 writes the bubble-pop flag.
            default:
                Boolean bool5 = (Boolean) obj;
                this.repository.alphaState.setValue(bool5);
                TraceHelper.putBoolean(this.repository.prefs, "app_drawer_bubble_pop_enabled", bool5.booleanValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
