/*
 * Lookup table for switch statements over WidgetType. The array is indexed by a constant's ordinal
 * and holds a case number from 1 to 9; any ordinal not listed stays 0. The table is filled once in
 * the static initializer and then published through the final field.
 */
package canvas.ui;

import types.ItemType;

public abstract class WidgetTypeSwitchMap {
    public static final int[] $SwitchMap$canvas$ui$WidgetType;

    static {
        int[] widgetTypeMapping = new int[WidgetType.values().length];
        try {
            // The numbers follow case order, not ordinal order: ordinal 5 maps to case 2 and
            // ordinal 2 maps to case 9.
            widgetTypeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypeMapping[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypeMapping[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypeMapping[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypeMapping[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypeMapping[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypeMapping[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypeMapping[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypeMapping[2] = 9;
        } catch (NoSuchFieldError e) {}
        int[] itemTypeMapping = new int[ItemType.values().length];
        try {
            itemTypeMapping[7] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$canvas$ui$WidgetType = widgetTypeMapping;
    }
}
