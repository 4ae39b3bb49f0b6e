/*
 * Turns one edited value into a new GameKonfettiConfig. The kind fixed at construction picks which
 * single field of the config changes, and invoke converts the raw value for that field. It then
 * builds a copy of the config held in state with only that field replaced, writes it back into
 * state and hands the same instance to the listener. The state and listener fields are shared by
 * every kind and must both be assigned before the first invoke. Each call reads the latest state
 * value, so successive edits of different kinds build on each other.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import java.util.Locale;

import app.glyph.GameKonfettiConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.launcher.ConfettiListener;
import app.util.CoreUtils;
import text.StringUtils;

/**
 * Applies an edited value from the Konfetti editor to the config state and passes the new config to the listener.
 * {@link #kind} selects which setting the value belongs to.
 */
public final class ConfettiSettingsUpdater implements Function1 {
    /**
     * Holds the current GameKonfettiConfig; every branch casts its value to that type, so it must
     * hold a non-null config of it.
     */
    public MutableState state;
    /**
     * Receives each new config right after it has been written to state.
     */
    public ConfettiListener listener;
    /**
     * Which setting an invoke updates: 0 to 14 each map to one config field, and every other
     * number falls through to the default branch.
     */
    public final int kind;

    public ConfettiSettingsUpdater(int kind) {
        this.kind = kind;
    }

    /**
     * The argument's runtime type must match the kind: Boolean for 0, 5 and the default, String
     * for 1 and 6, Float for the rest. Otherwise the cast throws ClassCastException before
     * anything changes.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                boolean booleanValue = (Boolean) value;
                // In the copy$default mask a set bit keeps that parameter's current value, so only
                // cleared bits take the passed argument. 262142 is all eighteen bits (262143)
                // minus bit 0, so only the first parameter receives booleanValue and the zero and
                // null placeholders are ignored.
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), booleanValue, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262142, null);
                // The state is written before the listener runs, so a listener reading state sees
                // the same config it was passed.
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 1: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                String str = (String) value;
                // Locale.ROOT keeps the upper-casing independent of the device language.
                String upper = str.toUpperCase(Locale.ROOT);
                // Keep only letters and digits of the upper-cased input.
                StringBuilder builder = new StringBuilder();
                // Example: input "a-1 b" upper-cases to "A-1 B" and the loop keeps "A1B"; an empty
                // or all-symbol input leaves an empty string.
                int length = upper.length();
                for (int i = 0; i < length; i++) {
                    char charAt = upper.charAt(i);
                    if (Character.isLetterOrDigit(charAt)) {
                        builder.append(charAt);
                    }
                }
                // The filtered text then goes through StringUtils.truncate with 1 before it is
                // stored.
                String str2 = StringUtils.truncate(1, builder.toString());
                // Mask 253951 is 262143 minus 8192, clearing bit 13, the parameter that receives
                // str2.
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, str2, null, 0, 0L, 0, 253951, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 2: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                float floatValue = (Float) value;
                // Mask 229375 clears bit 15 (32768), so only that int parameter takes the value
                // from CoreUtils.roundFloatToInt.
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, CoreUtils.roundFloatToInt(floatValue), 0L, 0, 229375, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 3: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                float floatValue = (Float) value;
                // The long cast truncates toward zero, so 2.9f stores 2 and -2.9f stores -2; mask
                // 196607 clears bit 16 (65536).
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, (long) floatValue, 0, 196607, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 4: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                float floatValue = (Float) value;
                // Mask 131071 clears bit 17 (131072), the last of the eighteen parameters.
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, CoreUtils.roundFloatToInt(floatValue), 131071, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 5: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                boolean booleanValue = (Boolean) value;
                // Mask 262139 clears bit 2 (4), so booleanValue lands in the third parameter.
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, booleanValue, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262139, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 6: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                String str = (String) value;
                // The string is stored as given, without the filtering that kind 1 applies; mask
                // 262135 clears bit 3 (8).
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, str, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262135, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 7: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                float floatValue = (Float) value;
                // Kinds 7, 8 and 9 store the float unchanged in the three float parameters,
                // clearing bits 5, 6 and 7 (masks 262111, 262079, 262015).
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, floatValue, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262111, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 8: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                float floatValue = (Float) value;
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, 0.0f, floatValue, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262079, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 9: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                float floatValue = (Float) value;
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, 0.0f, 0.0f, floatValue, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262015, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 10: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                float floatValue = (Float) value;
                // Masks 261887 and 261631 clear bits 8 and 9 for the two int parameters set by
                // kinds 10 and 11.
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, 0.0f, 0.0f, 0.0f, CoreUtils.roundFloatToInt(floatValue), 0, 0L, 0L, 0, null, null, 0, 0L, 0, 261887, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 11: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                float floatValue = (Float) value;
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, CoreUtils.roundFloatToInt(floatValue), 0L, 0L, 0, null, null, 0, 0L, 0, 261631, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 12: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                float floatValue = (Float) value;
                // Kinds 12 and 13 truncate to long like kind 3 and clear bits 10 and 11 (masks
                // 261119 and 260095).
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, (long) floatValue, 0L, 0, null, null, 0, 0L, 0, 261119, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 13: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                float floatValue = (Float) value;
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, (long) floatValue, 0, null, null, 0, 0L, 0, 260095, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            case 14: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                float floatValue = (Float) value;
                // Mask 258047 clears bit 12 (4096) for the rounded int.
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, CoreUtils.roundFloatToInt(floatValue), null, null, 0, 0L, 0, 258047, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
            // Any kind outside 0 to 14 lands here and sets the boolean at bit 4; mask 262127 is
            // 262143 minus 16.
            default: {
                MutableState mutableState = this.state;
                ConfettiListener confettiListener = this.listener;
                boolean booleanValue = (Boolean) value;
                GameKonfettiConfig config = GameKonfettiConfig.copy$default((GameKonfettiConfig) mutableState.getValue(), false, null, false, null, booleanValue, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262127, null);
                mutableState.setValue(config);
                confettiListener.onConfigChanged(config);
                break;
            }
        }
        // Unit is the Kotlin function's result; the work is done through state and listener.
        return Unit.INSTANCE;
    }
}
