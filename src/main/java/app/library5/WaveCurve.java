/*
 * Computes offsets for a row of slots in which the item at a fractional position grows from its
 * base size toward its focus size. sampleWave finds the anchor slot at or below the position and
 * the slot after it. It asks waveOffset for each slot's offset relative to both anchors, blends
 * the two by the fraction, and adds a bump that peaks at the position. Results are written into
 * the output array, which each call overwrites and returns.
 */
package app.library5;

import kotlin.ranges.RangesKt;

import app.nodes.ComposeHelpers;

public final class WaveCurve {
    public int firstIndex;
    public int lastIndex;
    public float[] baseSizes;
    public float[] focusSizes;
    public float[] offsets;
    public float[] output;

    // Fills the output with one offset per slot, blending between the two anchors around the position.
    public final float[] sampleWave(float position, float shift, float scale) {
        float[] fArr = this.output;
        // Example: position 2.25 with firstIndex 0 gives anchor 2, fraction 0.25 and next 3; a
        // position past lastIndex gives anchor lastIndex, fraction 1, and next also stays at
        // lastIndex.
        int anchor = RangesKt.coerceIn((int) (float) Math.floor(position), this.firstIndex, this.lastIndex);
        float fraction = RangesKt.coerceIn(position - anchor, 0.0f, 1.0f);
        int i = anchor + 1;
        int next = i > this.lastIndex ? this.lastIndex : i;
        int length = this.baseSizes.length;
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = this.firstIndex + i2;
            float waveOffset = waveOffset(shift, scale, i2, anchor - this.firstIndex);
            float blended = ComposeHelpers.interpolate(fraction > 0.0f ? waveOffset(shift, scale, i2, next - this.firstIndex) : waveOffset, waveOffset, fraction, waveOffset);
            // Adds up to 7*scale to slots within one index of the position: at 2.25, slot 2 gets
            // 0.75*7*scale, slot 3 gets 0.25*7*scale and all other slots get none.
            fArr[i2] = (RangesKt.coerceIn(1.0f - Math.abs(i3 - position), 0.0f, 1.0f) * 7.0f * scale) + blended;
        }
        return fArr;
    }

    /**
     * Measures slot i from the anchor by the gap between their offsets plus shift, centres on half
     * the anchor's size grown toward its focus size by scale, and pushes every slot after the
     * anchor on by that growth; both indices are relative to firstIndex.
     */
    public final float waveOffset(float shift, float scale, int i, int anchor) {
        float f2 = this.focusSizes[anchor];
        float f3 = this.baseSizes[anchor];
        float f4 = (f2 - f3) * scale;
        return (this.offsets[i] - this.offsets[anchor]) + shift + (-((f3 + f4) / 2)) + (i <= anchor ? 0.0f : f4);
    }
}
