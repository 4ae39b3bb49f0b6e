/*
 * Computes scroll metrics from an e0_2 source, picked by kind. Most kinds return raw values from
 * the source. Kind 1 estimates how far through the list the view is, as a fraction from 0 to 1.
 * source must be assigned before invoke.
 */
package app.ui;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;

import ui.lazy.e0_2;

import ui.lazy.l_2;

import ui.lazy.u_2;

import ui.lazy.v_2;

import app.util2.CommonUtils;

import kotlin.collections.CollectionsKt;

import kotlin.Triple;

import kotlin.jvm.functions.Function0;

public final class MetricLambda implements Function0 {

    public final int kind;
    public e0_2 source;

    public MetricLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns a Triple of h(), i() and the result of a() on the source's i field.
                return new Triple(source.h(), source.i(), source.i.a());
            case 1: {
                int n = ((u_2) source.j()).n;
                float fraction = 0.0f;
                // A count of zero returns 0 straight away, so an empty list never reaches the
                // division below.
                if (n != 0) {
                    int index = source.h();
                    int offset = source.i();
                    Object k = ((u_2) source.j()).k;
                    Iterable playheadMs = (Iterable) k;
                    ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(playheadMs, 10));
                    Iterator it = playheadMs.iterator();
                    while (it.hasNext()) {
                        // Collects the p value of each entry from the source's k list. These are
                        // averaged below to estimate one item's size.
                        list.add(Integer.valueOf(((v_2) ((l_2) it.next())).p));
                    }
                    double sum = (double) 0;
                    int count = 0;
                    int i = 0;
                    int size = list.size();
                    while (i < size) {
                        Object next = list.get(i);
                        i++;
                        int position = ((Number) next).intValue();
                        sum += (double) position;
                        // Guards against the count wrapping past Integer.MAX_VALUE.
                        if (++count < 0) {
                            CommonUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                    // With no entries the average is NaN. A NaN, zero or negative average is
                    // dropped to null so the offset is divided by 1 instead.
                    Double valueOf = count == 0 ? Double.NaN : sum / (double) count;
                    if (!(valueOf.doubleValue() > 0.0d)) {
                        valueOf = null;
                    }
                    // Scroll progress: first visible index plus the offset in average item sizes, over the last index.
                    double estimatedScrollPosition = (double) index + ((double) offset / (valueOf != null ? valueOf.doubleValue() : 1.0d));
                    // Divides by the last index, with a minimum of 1. For example, n=1 gives range
                    // 0, which is raised to 1 to avoid dividing by zero.
                    int range = n - 1;
                    if (range < 1) {
                        range = 1;
                    }
                    // For example, n=11, index 3, offset 50 and average 100 give 3.5/10=0.35.
                    // Values past the end are clamped to 1.
                    fraction = RangesKt.coerceIn((float) (estimatedScrollPosition / (double) range), 0.0f, 1.0f);
                }
                return Float.valueOf(fraction);
            }
            // Returns the same n that kind 1 checks against zero.
            case 2: return Integer.valueOf(((u_2) source.j()).n);
            case 3: return source.b();
            // Any kind above 3 returns the a() result alone, the third element of kind 0's Triple.
            default: return source.i.a();
        }
    }
}
