/*
 * Turns a slider movement into a new theme color by replacing one HSL channel. The caller first
 * sets `onChange` and `hsl`. `invoke` then copies `hsl` with the slider value in the channel
 * picked by `channel`, converts the copy to ARGB through `ColorContrastKt.hsvToArgb` and
 * `ThemeColor.fromArgb`, and passes the color to `onChange`.
 */
package app.colorpicker;

import app.theme5.ThemeColor;
import app.themeeditor.ColorContrastKt;
import app.themeeditor.ThemeHsl;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** Slider callback that replaces one HSL channel (0 hue, 1 saturation, otherwise lightness) and reports the new color. */
public final class HslSliderCallback implements Function1 {
    public Function1 onChange;
    /**
     * Color captured when the callback was built; every slider move starts from this value, not
     * from the previous move's result.
     */
    public ThemeHsl hsl;
    public final int channel;

    public HslSliderCallback(int channel) {
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object value) {
        // The last argument of `copy$default` is a Kotlin default-argument bitmask: 6 (bits 2 and
        // 4) keeps saturation and lightness, 5 keeps hue and lightness, and 3 keeps hue and
        // saturation, so only the slider's channel is replaced.
        switch (channel) {
            case 0:
                onChange.invoke(ThemeColor.fromArgb(ColorContrastKt.hsvToArgb(ThemeHsl.copy$default(hsl, (Float) value, 0.0f, 0.0f, 6))));
                break;
            case 1:
                onChange.invoke(ThemeColor.fromArgb(ColorContrastKt.hsvToArgb(ThemeHsl.copy$default(hsl, 0.0f, (Float) value, 0.0f, 5))));
                break;
            default:
                onChange.invoke(ThemeColor.fromArgb(ColorContrastKt.hsvToArgb(ThemeHsl.copy$default(hsl, 0.0f, 0.0f, (Float) value, 3))));
                break;
        }
        return Unit.INSTANCE;
    }
}
