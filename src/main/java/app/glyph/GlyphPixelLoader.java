/*
 * Produces up to maxParticles points, normalized to 0..1, that cover the shape of a character. It
 * first looks in the shared cache from LetterFormationBurstKt under (uppercased letter,
 * maxParticles). On a hit it returns a shuffled sample of the cached list. On a miss it renders
 * the glyph into a 256x256 bitmap, samples it on a grid, caches every found point and returns a
 * shuffled sample. The body never suspends, so it completes within one call.
 */
package app.glyph;

import kotlin.ResultKt;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.compose.ui.geometry.Offset;


import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.ranges.RangesKt;

public final class GlyphPixelLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final char letter;
    public final int maxParticles;

    public GlyphPixelLoader(char c, int i, Continuation continuation) {
        super(2, continuation);
        this.letter = c;
        this.maxParticles = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets a fresh instance that carries the same letter and particle
        // count.
        return new GlyphPixelLoader(this.letter, this.maxParticles, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GlyphPixelLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure delivered as the resume value before doing work.
        ResultKt.throwOnFailure(obj);
        char character = Character.toUpperCase(this.letter);
        int i = this.maxParticles;
        GlyphLruCache glyphLruCache = LetterFormationBurstKt.getCache();
        // For example, 'b' with 50 particles gives the key ('B', 50). The same letter with a
        // different count is cached separately.
        Pair key = new Pair(character, Integer.valueOf(i));
        GlyphLruCache glyphLruCache2 = LetterFormationBurstKt.getCache();
        List list = (List) glyphLruCache2.get(key);
        if (list != null) {
            // Shuffles a copy, so the list stored in the cache keeps its order. take returns
            // min(i, size) points.
            List k1 = CollectionsKt.toMutableList(list);
            Collections.shuffle(k1);
            return CollectionsKt.take(k1, i);
        }
        char c = this.letter;
        // A character that is not a letter or digit is drawn as 'A' but stays cached under its own
        // uppercased key.
        if (Character.isLetterOrDigit(c)) {
            character = Character.toUpperCase(c);
        } else {
            character = 'A';
        }
        int i2 = 256;
        Bitmap createBitmap = Bitmap.createBitmap(i2, i2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint(1);
        paint.setColor(-1);
        // The text size is 192px, three quarters of the 256px canvas.
        paint.setTextSize(i2 * 0.75f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        float f = i2 / 2.0f;
        // The ascent is negative, so subtracting half of (descent + ascent) from 128 moves the
        // baseline down to centre the glyph vertically. The horizontal centre comes from
        // Align.CENTER.
        canvas.drawText(String.valueOf(character), f, f - ((paint.descent() + paint.ascent()) / 2.0f), paint);
        // Sample the rendered glyph on a 3px grid and keep the opaque points, normalized to 0..1
        ArrayList arrayList = new ArrayList();
        // This progression yields 0, 3, ..., 255, which is 86 values per axis, so at most 7396
        // points are found.
        IntProgression s = RangesKt.step(RangesKt.until(0, 256), 3);
        int i3 = s.getFirst();
        int i4 = s.getLast();
        int i5 = s.getStep();
        // This guards against an empty progression; with 0 until 256 it always passes.
        if ((i5 > 0 && i3 <= i4) || (i5 < 0 && i4 <= i3)) {
            while (true) {
                IntProgression s2 = RangesKt.step(RangesKt.until(0, 256), 3);
                int i6 = s2.getFirst();
                int i7 = s2.getLast();
                int i8 = s2.getStep();
                if ((i8 > 0 && i6 <= i7) || (i8 < 0 && i7 <= i6)) {
                    while (true) {
                        // i3 is x and i6 is y. Any non-zero ARGB value counts, including faint
                        // antialiased edge pixels.
                        if (createBitmap.getPixel(i3, i6) != 0) {
                            // Packs x/256 into the high 32 bits and y/256 into the low 32 bits as
                            // raw float bits, which is the Offset layout. For example, pixel (128,
                            // 64) becomes (0.5, 0.25).
                            arrayList.add(Offset.box_impl(Offset.constructor_impl(((long) Float.floatToRawIntBits(i3 / 256.0f)) << 32 | (Float.floatToRawIntBits(i6 / 256.0f) & 0xffffffffL))));
                        }
                        if (i6 == i7) {
                            break;
                        }
                        i6 += i8;
                    }
                }
                if (i3 == i4) {
                    break;
                }
                i3 += i5;
            }
        }
        // The bitmap is no longer needed once its pixels have been read into the list.
        createBitmap.recycle();
        // Stores the full point set, not the sample, so later calls with the same key can draw a
        // fresh shuffle from it.
        glyphLruCache2.put(key, CollectionsKt.toList(arrayList));
        List k12 = CollectionsKt.toMutableList(arrayList);
        Collections.shuffle(k12);
        return CollectionsKt.take(k12, i);
    }
}
