/*
 * One-argument callback that applies a single edited setting to the confetti configuration, with
 * kind choosing which ConfettiConfig field the incoming value replaces. Each branch reads the
 * current config from state, builds a copy with that one field changed, writes the copy into state
 * and then passes it to ConfettiConfigStore.saveConfig, so the UI sees the value before the store
 * does. The incoming value is unboxed or converted to suit the field: Boolean, String, Float, or a
 * Float turned into an int or a long.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import java.util.Locale;

import app.confetti.ConfettiConfig;
import app.launcher4.ConfettiConfigStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util3.a_2;
import kotlin.text.StringsKt;

public final class StateUpdater2 implements Function1 {

    /**
     * Kinds 0 to 14 each edit their own field; any other value reaches the default branch, which
     * sets the boolean in the fifth slot.
     */
    public final int kind;
    /**
     * Both fields are assigned after construction and must be set before invoke, since every
     * branch reads state and saves through this store.
     */
    public ConfettiConfigStore onChange;
    public MutableState state;

    public StateUpdater2(int i6) {
        this.kind = i6;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MutableState mutableState = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore = (ConfettiConfigStore) this.onChange;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ConfettiConfig currentConfig = (ConfettiConfig) mutableState.getValue();
                // Mask 262142 is 2^18 − 1 with only bit 0 cleared; the 18 mask bits line up with
                // the 18 value arguments, and the cleared bit marks the one slot carrying
                // booleanValue, while the zeros and nulls elsewhere sit under set bits.
                ConfettiConfig confettiConfigA = ConfettiConfig.copy(currentConfig, booleanValue, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262142);
                mutableState.setValue(confettiConfigA);
                // Saving follows the state write, so the store always receives the same object the
                // UI now shows.
                confettiConfigStore.saveConfig(confettiConfigA);
                break;
            case 1:
                MutableState mutableState2 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore2 = (ConfettiConfigStore) this.onChange;
                String s4 = (String) obj;
                // getClass() throws NullPointerException for a null string before any state
                // changes.
                s4.getClass();
                // Locale.ROOT keeps the uppercasing independent of the device language, so a
                // letter such as i maps the same way everywhere.
                String upperCase = s4.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                StringBuilder sb = new StringBuilder();
                int length = upperCase.length();
                for (int i7 = 0; i7 < length; i7++) {
                    char cCharAt = upperCase.charAt(i7);
                    // Only letters and digits survive, so "a-b" becomes "AB".
                    if (Character.isLetterOrDigit(cCharAt)) {
                        sb.append(cCharAt);
                    }
                }
                // take keeps at most the first character, so "AB" gives "A"; an input with no
                // letters or digits gives an empty string.
                String string = StringsKt.take(sb.toString(), 1);
                ConfettiConfig currentConfig2 = (ConfettiConfig) mutableState2.getValue();
                // Mask 253951 is 2^18 − 1 minus 8192, clearing only bit 13, the slot that receives
                // string.
                ConfettiConfig confettiConfigA2 = ConfettiConfig.copy(currentConfig2, false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, string, null, 0, 0L, 0, 253951);
                mutableState2.setValue(confettiConfigA2);
                confettiConfigStore2.saveConfig(confettiConfigA2);
                break;
            case 2:
                MutableState mutableState3 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore3 = (ConfettiConfigStore) this.onChange;
                // a_2.N supplies the int stored in the slot that mask 229375 opens, which is 2^18
                // − 1 minus 32768, clearing bit 15.
                int iRoundFloatToInt = a_2.N(((Float) obj).floatValue());
                ConfettiConfig currentConfig3 = (ConfettiConfig) mutableState3.getValue();
                ConfettiConfig confettiConfigA3 = ConfettiConfig.copy(currentConfig3, false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, iRoundFloatToInt, 0L, 0, 229375);
                mutableState3.setValue(confettiConfigA3);
                confettiConfigStore3.saveConfig(confettiConfigA3);
                break;
            case 3:
                MutableState mutableState4 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore4 = (ConfettiConfigStore) this.onChange;
                // The cast truncates toward zero, so 2.9f gives 2 and NaN gives 0; mask 196607
                // clears only bit 16 (65536).
                long jFloatValue = (long) ((Float) obj).floatValue();
                ConfettiConfig currentConfig4 = (ConfettiConfig) mutableState4.getValue();
                ConfettiConfig confettiConfigA4 = ConfettiConfig.copy(currentConfig4, false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, jFloatValue, 0, 196607);
                mutableState4.setValue(confettiConfigA4);
                confettiConfigStore4.saveConfig(confettiConfigA4);
                break;
            case 4:
                MutableState mutableState5 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore5 = (ConfettiConfigStore) this.onChange;
                int iRoundFloatToInt2 = a_2.N(((Float) obj).floatValue());
                ConfettiConfig currentConfig5 = (ConfettiConfig) mutableState5.getValue();
                // Mask 131071 is 2^17 − 1, clearing only bit 17, the last of the 18 slots.
                ConfettiConfig confettiConfigA5 = ConfettiConfig.copy(currentConfig5, false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, iRoundFloatToInt2, 131071);
                mutableState5.setValue(confettiConfigA5);
                confettiConfigStore5.saveConfig(confettiConfigA5);
                break;
            case 5:
                MutableState mutableState6 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore6 = (ConfettiConfigStore) this.onChange;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ConfettiConfig currentConfig6 = (ConfettiConfig) mutableState6.getValue();
                // Mask 262139 clears only bit 2 (value 4), the third slot, which receives
                // booleanValue2.
                ConfettiConfig confettiConfigA6 = ConfettiConfig.copy(currentConfig6, false, null, booleanValue2, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262139);
                mutableState6.setValue(confettiConfigA6);
                confettiConfigStore6.saveConfig(confettiConfigA6);
                break;
            case 6:
                MutableState mutableState7 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore7 = (ConfettiConfigStore) this.onChange;
                String s5 = (String) obj;
                s5.getClass();
                ConfettiConfig currentConfig7 = (ConfettiConfig) mutableState7.getValue();
                // Mask 262135 clears only bit 3 (value 8), the fourth slot, which receives s5
                // unchanged, with no trimming or filtering.
                ConfettiConfig confettiConfigA7 = ConfettiConfig.copy(currentConfig7, false, null, false, s5, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262135);
                mutableState7.setValue(confettiConfigA7);
                confettiConfigStore7.saveConfig(confettiConfigA7);
                break;
            case 7:
                MutableState mutableState8 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore8 = (ConfettiConfigStore) this.onChange;
                float fFloatValue = ((Float) obj).floatValue();
                ConfettiConfig currentConfig8 = (ConfettiConfig) mutableState8.getValue();
                // Mask 262111 clears only bit 5 (value 32), the first of the three float slots.
                ConfettiConfig confettiConfigA8 = ConfettiConfig.copy(currentConfig8, false, null, false, null, false, fFloatValue, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262111);
                mutableState8.setValue(confettiConfigA8);
                confettiConfigStore8.saveConfig(confettiConfigA8);
                break;
            case 8:
                MutableState mutableState9 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore9 = (ConfettiConfigStore) this.onChange;
                float fFloatValue2 = ((Float) obj).floatValue();
                ConfettiConfig currentConfig9 = (ConfettiConfig) mutableState9.getValue();
                // Mask 262079 clears only bit 6 (value 64), the second float slot.
                ConfettiConfig confettiConfigA9 = ConfettiConfig.copy(currentConfig9, false, null, false, null, false, 0.0f, fFloatValue2, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262079);
                mutableState9.setValue(confettiConfigA9);
                confettiConfigStore9.saveConfig(confettiConfigA9);
                break;
            case 9:
                MutableState mutableState10 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore10 = (ConfettiConfigStore) this.onChange;
                float fFloatValue3 = ((Float) obj).floatValue();
                ConfettiConfig currentConfig10 = (ConfettiConfig) mutableState10.getValue();
                // Mask 262015 clears only bit 7 (value 128), the third float slot.
                ConfettiConfig confettiConfigA10 = ConfettiConfig.copy(currentConfig10, false, null, false, null, false, 0.0f, 0.0f, fFloatValue3, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262015);
                mutableState10.setValue(confettiConfigA10);
                confettiConfigStore10.saveConfig(confettiConfigA10);
                break;
            case 10:
                MutableState mutableState11 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore11 = (ConfettiConfigStore) this.onChange;
                int iRoundFloatToInt3 = a_2.N(((Float) obj).floatValue());
                ConfettiConfig currentConfig11 = (ConfettiConfig) mutableState11.getValue();
                // Mask 261887 clears only bit 8 (value 256), the first int slot.
                ConfettiConfig confettiConfigA11 = ConfettiConfig.copy(currentConfig11, false, null, false, null, false, 0.0f, 0.0f, 0.0f, iRoundFloatToInt3, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 261887);
                mutableState11.setValue(confettiConfigA11);
                confettiConfigStore11.saveConfig(confettiConfigA11);
                break;
            case 11:
                MutableState mutableState12 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore12 = (ConfettiConfigStore) this.onChange;
                int iRoundFloatToInt4 = a_2.N(((Float) obj).floatValue());
                ConfettiConfig currentConfig12 = (ConfettiConfig) mutableState12.getValue();
                // Mask 261631 clears only bit 9 (value 512), the second int slot.
                ConfettiConfig confettiConfigA12 = ConfettiConfig.copy(currentConfig12, false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, iRoundFloatToInt4, 0L, 0L, 0, null, null, 0, 0L, 0, 261631);
                mutableState12.setValue(confettiConfigA12);
                confettiConfigStore12.saveConfig(confettiConfigA12);
                break;
            case 12:
                MutableState mutableState13 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore13 = (ConfettiConfigStore) this.onChange;
                // Truncated toward zero like kind 3, so 1.9f gives 1.
                long jFloatValue2 = (long) ((Float) obj).floatValue();
                ConfettiConfig currentConfig13 = (ConfettiConfig) mutableState13.getValue();
                // Mask 261119 clears only bit 10 (value 1024), the first long slot.
                ConfettiConfig confettiConfigA13 = ConfettiConfig.copy(currentConfig13, false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, jFloatValue2, 0L, 0, null, null, 0, 0L, 0, 261119);
                mutableState13.setValue(confettiConfigA13);
                confettiConfigStore13.saveConfig(confettiConfigA13);
                break;
            case 13:
                MutableState mutableState14 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore14 = (ConfettiConfigStore) this.onChange;
                long jFloatValue3 = (long) ((Float) obj).floatValue();
                ConfettiConfig currentConfig14 = (ConfettiConfig) mutableState14.getValue();
                // Mask 260095 clears only bit 11 (value 2048), the second long slot.
                ConfettiConfig confettiConfigA14 = ConfettiConfig.copy(currentConfig14, false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, jFloatValue3, 0, null, null, 0, 0L, 0, 260095);
                mutableState14.setValue(confettiConfigA14);
                confettiConfigStore14.saveConfig(confettiConfigA14);
                break;
            case 14:
                MutableState mutableState15 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore15 = (ConfettiConfigStore) this.onChange;
                int iRoundFloatToInt5 = a_2.N(((Float) obj).floatValue());
                ConfettiConfig currentConfig15 = (ConfettiConfig) mutableState15.getValue();
                // Mask 258047 clears only bit 12 (value 4096), the int slot just before the
                // string.
                ConfettiConfig confettiConfigA15 = ConfettiConfig.copy(currentConfig15, false, null, false, null, false, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, iRoundFloatToInt5, null, null, 0, 0L, 0, 258047);
                mutableState15.setValue(confettiConfigA15);
                confettiConfigStore15.saveConfig(confettiConfigA15);
                break;
            default:
                MutableState mutableState16 = (MutableState) this.state;
                ConfettiConfigStore confettiConfigStore16 = (ConfettiConfigStore) this.onChange;
                // Reached by any kind outside 0 to 14, with the argument unboxed as a Boolean.
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                ConfettiConfig currentConfig16 = (ConfettiConfig) mutableState16.getValue();
                // Mask 262127 clears only bit 4 (value 16), the fifth slot, which receives
                // booleanValue3.
                ConfettiConfig confettiConfigA16 = ConfettiConfig.copy(currentConfig16, false, null, false, null, booleanValue3, 0.0f, 0.0f, 0.0f, 0, 0, 0L, 0L, 0, null, null, 0, 0L, 0, 262127);
                mutableState16.setValue(confettiConfigA16);
                confettiConfigStore16.saveConfig(confettiConfigA16);
                break;
        }
        // Every kind returns Unit once the state write and save have both run.
        return Unit.INSTANCE;
    }
}
