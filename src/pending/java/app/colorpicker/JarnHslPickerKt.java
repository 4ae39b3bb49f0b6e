/*
 * Renders an HSL color editor: a hue slider and two percentage sliders for saturation and
 * lightness. `JarnHslPicker` converts the seed ARGB int to a `ThemeHsl` on every composition. It
 * then remembers one `HslSliderCallback` per channel, rebuilt when `onChange` or the HSL value
 * changes. `ShadeRow` draws a 0–1 slider with a percent label. Both functions register restart
 * lambdas so Compose can re-invoke them with the same arguments.
 */
package app.colorpicker;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.editor.JarnRowsKt;
import app.themeeditor.ThemeHsl;
import app.ui.ScopeRestartLambda;
import app.util3.AppUtils;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.functions.Function1;

import brian.home.R;

import java.lang.invoke.VarHandle;

public abstract class JarnHslPickerKt {
    public static final void JarnHslPicker(int seedArgb, Function1 onChange, Modifier modifier, Composer composer, int changed) {
        onChange.getClass();
        Composer groupComposer = composer.startRestartGroup(-1889219729);
        int dirty;
        // Compose change bits, three per parameter: for `seedArgb`, 4 means changed and 2 means
        // unchanged; a caller that already set bits in `changed & 6` is trusted as is.
        if ((changed & 6) == 0) {
            dirty = (groupComposer.changed(seedArgb) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.changedInstance(onChange) ? 32 : 16;
        }
        // 384 marks the third parameter slot (the modifier) as static, so it never causes
        // recomposition.
        dirty |= 384;
        Modifier usedModifier;
        // Skips only if no recomposition is forced (bit 1) and each parameter slot is known
        // unchanged or static.
        if (groupComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1889219729, dirty, -1, "com.example.calvivio.look.JarnHslPicker (JarnHslPicker.kt:24)");
            }
            // Convert the seed RGB color to hue, saturation and lightness
            float red = (seedArgb >> 16 & 255) / 255.0f;
            float green = (seedArgb >> 8 & 255) / 255.0f;
            float blue = (seedArgb & 255) / 255.0f;
            float max = Math.max(red, Math.max(green, blue));
            float min = Math.min(red, Math.min(green, blue));
            float lightness = (max + min) / 2;
            float delta = max - min;
            ThemeHsl hsl;
            // A gray color (max equals min) has no hue, and it would divide by zero below, so hue
            // and saturation are set to 0.
            if (delta == 0.0f) {
                hsl = new ThemeHsl(0.0f, 0.0f, lightness);
            } else {
                // The HSL saturation formula; for example, delta 0.6 at lightness 0.5 gives 0.6 /
                // (1 - 0) = 0.6.
                float saturation = delta / (1 - Math.abs(2 * lightness - 1));
                float hue;
                if (max == red) {
                    // Java's `%` keeps the sign of the dividend, so a negative sector such as -0.5
                    // (blue above green) becomes 5.5 after adding 6, which is 330°.
                    hue = (green - blue) / delta % 6.0f;
                    if (hue != 0.0f && Math.signum(hue) != Math.signum(6.0f)) {
                        hue += 6.0f;
                    }
                } else if (max == green) {
                    hue = (blue - red) / delta + 2;
                } else {
                    hue = (red - green) / delta + 4;
                }
                // Sectors 0–6 are scaled to degrees. Example seed 0xFF3366CC: r=0.2, g=0.4, b=0.8,
                // lightness 0.5, delta 0.6, and blue is max, so hue = (0.2 - 0.4) / 0.6 + 4 ≈
                // 3.667, which gives 220°. Saturation is clamped to 0–1 to absorb float rounding.
                hsl = new ThemeHsl(hue * 60.0f, RangesKt.coerceIn(saturation, 0.0f, 1.0f), lightness);
            }
            String hueLabel = StringResources_androidKt.stringResource(R.string.calvivio_systems_color_hue, groupComposer, 0);
            float hueValue = hsl.hue;
            String hueText = String.valueOf(AppUtils.roundFloatToInt(hueValue));
            // The `onChange` slot holds 32 when the caller reports the callback as changed;
            // together with a changed `hsl`, this decides whether each remembered channel callback
            // is rebuilt.
            int callbackBits = dirty & 112;
            boolean hueChanged = callbackBits == 32 | groupComposer.changed(hsl);
            Object rememberedHue = groupComposer.rememberedValue();
            // A stale callback would keep an old `hsl` and reset the other channels to outdated
            // values, so it is replaced whenever the color or `onChange` differs.
            if (hueChanged || rememberedHue == Composer.Companion.getEmpty()) {
                HslSliderCallback hueCallback = new HslSliderCallback(0);
                rememberedHue = hueCallback;
                hueCallback.onChange = onChange;
                hueCallback.hsl = hsl;
                // Orders the field writes before the object is published into the slot table, so a
                // reader on another thread sees `onChange` and `hsl` set.
                VarHandle.storeStoreFence();
                groupComposer.updateRememberedValue(rememberedHue);
            }
            // The hue slider runs from 0 to 360 and shows its value as a whole-degree number.
            JarnRowsKt.sliderRow(hueLabel, hueValue, hueText, (Function1) rememberedHue, SizeKt.fillMaxWidth(companion, 1.0f), RangesKt.rangeTo(0.0f, 360.0f), 72, false, false, groupComposer, 1572864, 896);
            boolean saturationChanged = groupComposer.changed(hsl) | callbackBits == 32;
            Object rememberedSaturation = groupComposer.rememberedValue();
            if (saturationChanged || rememberedSaturation == Composer.Companion.getEmpty()) {
                HslSliderCallback saturationCallback = new HslSliderCallback(1);
                rememberedSaturation = saturationCallback;
                saturationCallback.onChange = onChange;
                saturationCallback.hsl = hsl;
                VarHandle.storeStoreFence();
                groupComposer.updateRememberedValue(rememberedSaturation);
            }
            // Saturation and lightness share `ShadeRow`, which formats the 0–1 value as a percent.
            ShadeRow(R.string.calvivio_systems_color_saturation, hsl.saturation, (Function1) rememberedSaturation, groupComposer, 0);
            boolean lightnessChanged = groupComposer.changed(hsl) | callbackBits == 32;
            Object rememberedLightness = groupComposer.rememberedValue();
            if (lightnessChanged || rememberedLightness == Composer.Companion.getEmpty()) {
                HslSliderCallback lightnessCallback = new HslSliderCallback(2);
                rememberedLightness = lightnessCallback;
                lightnessCallback.onChange = onChange;
                lightnessCallback.hsl = hsl;
                VarHandle.storeStoreFence();
                groupComposer.updateRememberedValue(rememberedLightness);
            }
            ShadeRow(R.string.calvivio_editor_lightness, hsl.lightness, (Function1) rememberedLightness, groupComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            usedModifier = companion;
        } else {
            groupComposer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // `endRestartGroup` returns null when nothing read during composition can invalidate this
        // scope, so no restart lambda is needed then.
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores this call's arguments and original `changed` flags so the
            // group can recompose alone later.
            ScopeRestartLambda restart = new ScopeRestartLambda(1);
            restart.value = seedArgb;
            restart.onChange = onChange;
            restart.modifier = usedModifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows a labeled slider for a fraction in 0–1, with its value rendered as a percentage
     * through a formatted string resource; for example, 0.5 shows 50.
     */
    public static final void ShadeRow(int labelRes, float value, Function1 onChange, Composer composer, int changed) {
        int dirty;
        Composer groupComposer = composer.startRestartGroup(374500076);
        if ((changed & 6) == 0) {
            dirty = (groupComposer.changed(labelRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.changed(value) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= groupComposer.changedInstance(onChange) ? 256 : 128;
        }
        if (groupComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(374500076, dirty, -1, "com.example.calvivio.look.ShadeRow (JarnHslPicker.kt:40)");
            }
            // The `sliderRow` flags reuse this function's bits: `dirty & 14` gives the label's
            // bits to `stringResource`, `dirty & 112` keeps the value slot, and `dirty << 3 &
            // 7168` moves the `onChange` bits from the third slot to the fourth, where `sliderRow`
            // takes its callback.
            JarnRowsKt.sliderRow(StringResources_androidKt.stringResource(labelRes, groupComposer, dirty & 14), value, StringResources_androidKt.stringResource(R.string.calvivio_settings_percent, new Object[]{Integer.valueOf(AppUtils.roundFloatToInt(100 * value))}, groupComposer, 0), onChange, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, 50, false, false, groupComposer, dirty & 112 | 1597440 | dirty << 3 & 7168, 928);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            groupComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            // Id 0 makes `PickerLambda` call `ShadeRow` again with these saved arguments.
            PickerLambda restart = new PickerLambda(0);
            restart.intArg = labelRes;
            restart.floatArg = value;
            restart.objectArg = onChange;
            restart.flags = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
