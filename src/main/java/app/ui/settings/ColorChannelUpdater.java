/*
 * Turns a signed step count into a new ColorChannels value and hands it to onUpdate, leaving
 * channels unchanged. kind picks the channel: 0 is hue, 1 saturation, 2 brightness, and any other
 * value alpha.
 */
package app.ui.settings;

import app.nodes.ComposeHelpers;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ColorChannelUpdater implements Function1 {
    public ColorChannels channels;
    public Function1 onUpdate;
    public final int kind;

    public ColorChannelUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ColorChannels channels = this.channels;
                Function1 onUpdate = this.onUpdate;
                int intValue = ((Integer) obj).intValue();
                // Hue moves 5 degrees per step and wraps. Java's % keeps the sign, so hue 10 with
                // -3 steps gives -5, and the check below turns that into 355.
                float hue = (channels.hueDegrees + (intValue * 5.0f)) % 360.0f;
                if (hue < 0.0f) {
                    hue += 360.0f;
                }
                // Mask 14 keeps saturation, brightness and alpha from channels, so only hue is
                // replaced.
                onUpdate.invoke(ColorChannels.copy$default(channels, hue, 0.0f, 0.0f, 0.0f, 14));
                return Unit.INSTANCE;
            }
            case 1: {
                ColorChannels current = this.channels;
                // Saturation moves 0.02 per step and is clamped to 0..1. Mask 13 keeps the other
                // three channels.
                this.onUpdate.invoke(ColorChannels.copy$default(current, 0.0f, ComposeHelpers.coerceInFloat(current.saturation + (((Integer) obj).intValue() * 0.02f), 0.0f, 1.0f), 0.0f, 0.0f, 13));
                return Unit.INSTANCE;
            }
            case 2: {
                ColorChannels current = this.channels;
                this.onUpdate.invoke(ColorChannels.copy$default(current, 0.0f, 0.0f, ComposeHelpers.coerceInFloat(current.brightness + (((Integer) obj).intValue() * 0.02f), 0.0f, 1.0f), 0.0f, 11));
                return Unit.INSTANCE;
            }
            default: {
                ColorChannels current = this.channels;
                // Alpha uses larger steps of 0.05, so 20 steps cover the full range. Mask 7 keeps
                // hue, saturation and brightness.
                this.onUpdate.invoke(ColorChannels.copy$default(current, 0.0f, 0.0f, 0.0f, ComposeHelpers.coerceInFloat(current.alpha + (((Integer) obj).intValue() * 0.05f), 0.0f, 1.0f), 7));
                return Unit.INSTANCE;
            }
        }
    }
}
