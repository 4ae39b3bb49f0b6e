/*
 * Chooses between a primary and a fallback text style by checking whether the primary style's
 * resolved font covers every code point of a text. rememberThemedStyle resolves the typeface, then
 * looks up or computes a coverage answer. For a resource font it reads the font file and caches
 * the parsed result; otherwise it builds a check around a Paint using the typeface. That check
 * runs through BreakCharPredicate, and two LRU caches shared by all callers hold per-text answers
 * and per-resource checks.
 */
package app.ixtelor.theme;

import kotlin.io.CloseableKt;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.LruCache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.ResourceFont;

import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.stream.IntStream;

import kotlin.jvm.functions.Function1;
import app.launcher.FrontendUtils;
import selection.SelectionMiscLambda;
import wallpaper.LambdaDispatcher;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.ResultKt;
import kotlin.Result;

public abstract class JarnThemedStyle {
   /**
    * Maps a (typeface, text) pair to whether the text passed the coverage check, keeping the 512
    * most recently used entries.
    */
   public static final LruCache coverageCache = new LruCache<>(512);
   /**
    * Maps a font resource id to its character check, up to 16 entries.
    */
   public static final LruCache resourceFontCache = new LruCache<>(16);

   // Falls back to the second style when the first style's font cannot draw every character of the text
   public static final TextStyle rememberThemedStyle(String text, TextStyle style, TextStyle fallback, Composer composer, int changed) {
      composer.startReplaceGroup(-1761017267);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1761017267, changed, -1, "app.sample.core.ui.theme.rememberThemedStyle (JarnThemedStyle.kt:52)");
      }

      FontFamily fontFamily = style.getFontFamily();
      // The style is returned unchanged when it has no font family, shares the fallback's family,
      // or uses the brand family.
      if (fontFamily != null && !fontFamily.equals(fallback.getFontFamily()) && !fontFamily.equals(TextStyles.INSTANCE.getBrandFontFamily())) {
         Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         FontWeight fontWeight = style.getFontWeight();
         if (fontWeight == null) {
            fontWeight = FontWeight.Companion.getNormal();
         }

         FontFamily.Resolver resolver = composer.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
         FontStyle fontStyle = style.getFontStyle_4Lr2A7w();
         Object resolved = resolver.resolve_DPcqOEQ(fontFamily, fontWeight,
            fontStyle != null ? fontStyle.unbox_impl() : FontStyle.Companion.getNormal___LCdwA(),
            FontSynthesis.Companion.getAll_GVVA2EU()).getValue();
         Typeface typeface;
         // Only a platform Typeface can be checked; if the resolver yields anything else, the
         // primary style is returned without remembering anything.
         if (resolved instanceof Typeface) {
            typeface = (Typeface)resolved;
         } else {
            typeface = null;
         }

         if (typeface == null) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            composer.endReplaceGroup();
            return style;
         }

         // For text: a slot of 4 counts as changed and 2 as unchanged, while 0 makes 0 ^ 6 = 6
         // exceed 4 so the composer compares the text itself; style and fallback use the same test
         // on bits 4 to 6 and 7 to 9, and | keeps every composer.changed call running.
         boolean inputsChanged = composer.changed(typeface)
            | ((changed & 14 ^ 6) > 4 && composer.changed(text) || (changed & 6) == 4)
            | ((changed & 112 ^ 48) > 32 && composer.changed(style) || (changed & 48) == 32)
            | ((changed & 896 ^ 384) > 256 && composer.changed(fallback) || (changed & 384) == 256);
         Object remembered = composer.rememberedValue();
         if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
            // The per-text cache is consulted before any font work, so another call site with the
            // same typeface and text reuses the answer.
            Pair key = new Pair(typeface, text);
            LruCache cache = coverageCache;
            Boolean cached = (Boolean)cache.get(key);
            boolean supported;
            if (cached != null) {
               supported = cached;
            } else {
               FontListFontFamily familyListFontFamily;
               if (fontFamily instanceof FontListFontFamily) {
                  familyListFontFamily = (FontListFontFamily)fontFamily;
               } else {
                  familyListFontFamily = null;
               }

               Iterable fonts;
               if (familyListFontFamily != null) {
                  fonts = familyListFontFamily.getFonts();
               } else {
                  fonts = null;
               }

               // A family that is not a FontListFontFamily, or one with no ResourceFont entries,
               // leaves closest null and sends the check to the Paint branch.
               Iterable candidates = fonts == null ? EmptyList.INSTANCE : fonts;
               ArrayList resourceFonts = new ArrayList<>();

               for (Object element : candidates) {
                  if (element instanceof ResourceFont) {
                     resourceFonts.add(element);
                  }
               }

               // Pick the resource font whose weight is closest to the requested one
               Iterator iterator = resourceFonts.iterator();
               Object closest = null;
               if (iterator.hasNext()) {
                  closest = iterator.next();
                  if (iterator.hasNext()) {
                     int bestDistance = Math.abs(((ResourceFont)closest).getWeight().getWeight() - fontWeight.getWeight());

                     do {
                        Object candidate = iterator.next();
                        int distance = Math.abs(((ResourceFont)candidate).getWeight().getWeight() - fontWeight.getWeight());
                        // Strict comparison keeps the earliest font on a tie: for a requested
                        // weight of 500 with fonts at 400 then 600, both distances are 100 and the
                        // 400 font is used.
                        if (bestDistance > distance) {
                           closest = candidate;
                           bestDistance = distance;
                        }
                     } while (iterator.hasNext());
                  }
               }

               ResourceFont rf = (ResourceFont)closest;
               Function1 charSupport;
               if (rf != null) {
                  int resId = rf.getResId();
                  Integer resKey = resId;
                  LruCache fontCache = resourceFontCache;
                  charSupport = (Function1)fontCache.get(resKey);
                  if (charSupport == null) {
                     Object parsed;
                     try {
                        // The whole resource is read into memory before parsing, and an exception
                        // from opening, reading or parsing ends up in the outer catch.
                        InputStream stream = context.getResources().openRawResource(resId);
                        try {
                           parsed = FrontendUtils.parseCmapRanges(kotlin.io.ByteStreamsKt.readBytes(stream));
                        } catch (Throwable e) {
                           // CloseableKt.closeFinally receives the stream and the error before the rethrow, and the
                           // outer catch then turns the error into parsed.
                           CloseableKt.closeFinally(stream, e);
                           throw e;
                        }

                        stream.close();
                     } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                     }

                     // When Result.exceptionOrNull_impl finds something in parsed, SelectionMiscLambda(7) is stored
                     // instead. Either way the result is cached under resId, so the resource is
                     // read at most once while the entry stays in the cache.
                     charSupport = (Function1)(Result.exceptionOrNull_impl(parsed) != null ? new SelectionMiscLambda(7) : parsed);
                     fontCache.put(resId, charSupport);
                  }
               } else {
                  // With no resource font, the check is built around a Paint holding the resolved
                  // typeface.
                  Paint paint = new Paint();
                  paint.setTypeface(typeface);
                  LambdaDispatcher dispatcher = new LambdaDispatcher(17);
                  charSupport = dispatcher;
                  dispatcher.target = paint;
                  VarHandle.storeStoreFence();
               }

               IntStream codePoints = text.codePoints();
               BreakCharPredicate predicate = new BreakCharPredicate();
               predicate.extraPredicate = charSupport;
               VarHandle.storeStoreFence();
               // allMatch stops at the first failing code point, and an empty text matches
               // trivially, so an empty string always keeps the primary style.
               supported = codePoints.allMatch(predicate);
               // The answer is cached before the fallback is chosen, so it holds for whatever
               // fallback style a later call passes.
               cache.put(new Pair(typeface, text), supported);
            }

            if (!supported) {
               style = fallback;
            }

            // The remembered value is the chosen style, not the coverage flag, so an unchanged
            // call returns it without touching the caches.
            composer.updateRememberedValue(style);
            remembered = style;
         }

         TextStyle result = (TextStyle)remembered;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         composer.endReplaceGroup();
         return result;
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         composer.endReplaceGroup();
         return style;
      }
   }
}
