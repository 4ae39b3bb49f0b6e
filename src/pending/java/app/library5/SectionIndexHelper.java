/*
 * Static helpers for an alphabet section index and a card-file wheel. The static initializer
 * builds sectionLabels once: "#" followed by "A" through "Z", 27 labels in all, which
 * indexOfSection searches. computeLayoutMetrics sizes the card file from the available width and
 * height, and computeWheelState turns a fractional offset into slot values. smoothStep is the
 * shared easing curve.
 */
package app.library5;

import android.support.v4.media.session.RangeHelpers;

import app.library.CurveMath;
import app.util2.CommonUtils;
import app.util3.AppUtils;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SectionIndexHelper {
    public static final ArrayList sectionLabels;

    static {
        List<String> singletonListOf = CommonUtils.singletonListOf("#");
        ranges.CharInterval letters = new ranges.CharInterval('A', 'Z');
        // The list is sized from the range, here 26 letters.
        ArrayList arrayList = new ArrayList(collections.CollectionsKt.collectionSizeOrDefault(letters, 10));
        Iterator it = letters.iterator();
        // Walks 'A'..'Z' through the iterator's state, one letter per pass.
        while (true) {
            ranges.CharIntervalIterator progressionIterator = (ranges.CharIntervalIterator) it;
            boolean hasMore = progressionIterator.hasMore;
            if (!hasMore) {
                break;
            }
            int current = progressionIterator.nextValue;
            // On the last letter the iterator is marked finished; before that, nextValue moves on
            // by step, so each letter is added once.
            if (current == progressionIterator.last) {
                if (!hasMore) {
                    errors.ErrorHelpers.throwNoSuchElement();
                    break;
                }
                progressionIterator.hasMore = false;
            } else {
                progressionIterator.nextValue = progressionIterator.step + current;
            }
            arrayList.add(String.valueOf((char) current));
        }
        // "#" comes first, so indexOfSection("#") is 0 and "A" is 1.
        sectionLabels = (ArrayList) collections.ListUtils.plus(singletonListOf, arrayList);
    }

    /**
     * Keeps i within 60 of i2. For example, (0, 100) gives 40 and (200, 100) gives 160, while (70,
     * 100) is returned as 70.
     */
    public static int limitScrollStep(int i, int i2) {
        int i3 = i2 - i;
        if (Math.abs(i3) <= 60) {
            return i;
        }
        return i2 - (Integer.signum(i3) * 60);
    }

    public static final CardFileLayout computeLayoutMetrics(float f, float f2, int i) {
        // The width is 92 percent of f, capped at 460 and floored at 0; for example, f=400 gives
        // 368.
        float f4 = Math.min(f * 0.92f, 460.0f);
        if (f4 < 0.0f) {
            f4 = 0.0f;
        }
        // f5 is the height left after a fixed 22, and the cover height starts at 47 percent of the
        // width. If that leaves less than 48, the cover shrinks to max(120, f5-48); it never grows
        // here.
        float f5 = f2 - 22.0f;
        float f6 = 0.47f * f4;
        if (f5 - f6 < 48.0f) {
            f6 = Math.min(f6, Math.max(120.0f, f5 - 48.0f));
        }
        // Row count is the space left over divided by 24, clamped to 2..6, then capped by i, with
        // i treated as at least 1. For example, with f=400, f2=600 and i=10: f5=578, the cover is
        // 172.96, 405.04/24 gives 16, which clamps to 6 rows, so listHeight is 166 and outerWidth
        // is 400.
        int min = Math.min(RangeHelpers.coerceInInt((int) ((f5 - f6) / 24.0f), 2, 6), i < 1 ? 1 : i);
        CardFileLayout metrics = new CardFileLayout();
        metrics.width = f4;
        metrics.coverHeight = f6;
        metrics.rowCount = min;
        metrics.listHeight = min * 24.0f + 22.0f;
        metrics.outerWidth = 32.0f + f4;
        VarHandle.storeStoreFence();
        return metrics;
    }

    /**
     * Unknown labels return 0, the same as "#".
     */
    public static final int indexOfSection(String str) {
        int i = sectionLabels.indexOf(str);
        return i < 0 ? 0 : i;
    }

    public static final CardFileSlot computeWheelState(float f, boolean z, float f2, float f3, float f4, int i, int i2) {
        if (f >= 0.0f) {
            float smoothStep2 = smoothStep(1.0f - f / 0.45f);
            float coerceInFloat = RangeHelpers.coerceInFloat(0.11f * f, 0.0f, 0.6f);
            float coerceInFloat2;
            // Past the last index i2-1 the fifth value fades linearly; for example, i2=5 and f=4.3
            // give 0.7.
            if (f > i2 - 1) {
                coerceInFloat2 = RangeHelpers.coerceInFloat(i2 - f, 0.0f, 1.0f);
            } else {
                coerceInFloat2 = 1.0f;
            }
            if (z) {
                // With z set, the first value snaps to the nearest whole position times -24, and
                // no motion terms are added.
                return new CardFileSlot(AppUtils.roundFloatToInt(f) * -24.0f, 0.0f, 0.0f, false, coerceInFloat2, coerceInFloat, smoothStep2);
            }
            float min = Math.min(f, 1.0f);
            // A time sine in f4, one cycle per 1800 units, with amplitude 2.5*f3; it fades to 0 as
            // f goes from 0 to 1.
            float sin = RangeHelpers.coerceInFloat(1.0f - f, 0.0f, 1.0f) * (2.5f * f3) * (float) Math.sin(f4 / 1800.0f * 2.0f * 3.1415927f);
            // A second sine whose phase is shifted by index i, so neighbouring slots move out of
            // step; its size grows with min(f, 1).
            float wobble = 0.8f * f3 * min * (float) Math.sin(i * 0.9f + f4 / 2600.0f);
            return new CardFileSlot(f * -24.0f - sin, 0.0f, min * 7.0f + wobble, false, coerceInFloat2, coerceInFloat, smoothStep2);
        }
        // Negative offsets use magnitude f5, capped at 1.
        float f5 = Math.min(1.0f, -f);
        float f6 = smoothStep(1.0f - f5 / 0.45f);
        float f7 = f5 * 0.45f;
        if (z) {
            // With z set, the fifth value jumps to 0 once f is below -0.5.
            return new CardFileSlot(0.0f, 0.0f, 0.0f, true, f < -0.5f ? 0.0f : 1.0f, f7, f6);
        }
        // The fifth value stays 1 until f5 reaches 0.2 and is 0 from f5=0.7 onward, because
        // smoothStep clamps its input.
        return new CardFileSlot(0.6122449f * f5 * f2, 0.20408164f * f5 * f2, -f5 * 75.0f, true, 1.0f - smoothStep((f5 - 0.2f) / 0.5f), f7, f6);
    }

    public static final float smoothStep(float f) {
        // The input is clamped to 0..1 first, so any input outside that range acts like the
        // nearest end.
        float coerceInFloat = RangeHelpers.coerceInFloat(f, 0.0f, 1.0f);
        return CurveMath.cubicBlend(coerceInFloat, 2.0f, 3.0f, coerceInFloat * coerceInFloat);
    }
}
