/*
 * Mutable description of one character burst: its colour list, KonfettiType preset, formation and
 * hold timings and particle count, with value-based equality, hashing and string form.
 */
package app.model;

import app.glyph.KonfettiType;
import app.uwb.TraceHelper;
import java.util.List;

public final class LetterBurstState {
    public char character;
    public List colors;
    public KonfettiType burstPreset;
    public int formationMs;
    public long holdMs;
    public int particleCount;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LetterBurstState)) return false;
        LetterBurstState o = (LetterBurstState) other;
        // colors uses List.equals, so element order matters; burstPreset is compared by reference.
        return character == o.character && colors.equals(o.colors) && burstPreset == o.burstPreset
                && formationMs == o.formationMs && holdMs == o.holdMs && particleCount == o.particleCount;
    }

    @Override
    public final int hashCode() {
        int result = Character.hashCode(character) * 31;
        // The colour list's share of the hash comes from TraceHelper.mixList, given the running
        // result and the multiplier 31; the remaining fields follow the add-then-multiply pattern.
        result = TraceHelper.mixList(colors, result, 31);
        result = (burstPreset.hashCode() + result) * 31;
        result = (Integer.hashCode(formationMs) + result) * 31;
        result = (Long.hashCode(holdMs) + result) * 31;
        return Integer.hashCode(particleCount) + result;
    }

    @Override
    public final String toString() {
        return "LetterBurstState(char=" + character + ", colors=" + colors + ", burstPreset=" + burstPreset
                + ", formationMs=" + formationMs + ", holdMs=" + holdMs + ", particleCount=" + particleCount + ")";
    }
}
