/*
 * Builds a lookup from each LayoutDirection ordinal to a case number, Ltr to 1 and Rtl to 2, so a
 * switch over the enum can index by ordinal.
 */
package app.ui.compose2;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Switch table for {@link LayoutDirection} values.
 */
public abstract class LayoutDirectionWhenMappings {
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] mapping = new int[LayoutDirection.values().length];
        try {
            // If a constant is missing, its catch leaves that slot at 0 and class loading does not
            // fail.
            mapping[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = mapping;
    }
}
