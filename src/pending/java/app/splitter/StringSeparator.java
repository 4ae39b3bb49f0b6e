/*
 * Implements the multi-character separator strategy used by Splitter.ofString and carries the same
 * separator through h0_2, e0_2, l2.l_2 and SupportSQLiteQuery. iterator hands splitting to a new
 * SplitterIterator, a tests one slice against the separator, b and e pass it to an a0_2 writer,
 * and q returns it. buildPattern wraps it in a new y2.p_2. The int constructor leaves separator
 * unset for the caller to assign, as Splitter.ofString does.
 */
package app.splitter;

import androidx.emoji2.text.TypefaceEmojiRasterizer;
import android.text.TextUtils;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brirevan.helpers.a0_2;
import brirevan.helpers.e0_2;
import brirevan.helpers.g0_2;
import brirevan.helpers.h0_2;
import brirevan.helpers.i0_2;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * SplitStrategy used when fixed text is used to split. This allows a string to be used
 * to split, rather than a char.
 */
public final class StringSeparator implements SplitStrategy, h0_2, e0_2, l2.l_2, SupportSQLiteQuery {

   // Selects the behaviour of toString(); 7 renders the separator in angle brackets.
   public final int kind;
   /**
    * Null until assigned when built through the int constructor; a, b, e, q, toString and
    * buildPattern all read it.
    */
   public String separator;


   /**
    * E.g. new StringSeparator("::").toString() gives <::>.
    */
   public StringSeparator(String str) {
      this.kind = 7;
      this.separator = str;
   }

   /**
    * A hit is reported only when the slice from which up to command equals the separator exactly.
    * On a hit, callback.setExclusion(true) keeps its two has-glyph bits, clears the rest and sets
    * the exclusion bit 4, and false is returned. Any other slice returns true.
    */
   @Override
   public boolean a(CharSequence sequence, int which, int command, TypefaceEmojiRasterizer callback) {
      // The slice runs from which inclusive to command exclusive, so in a--b with separator --,
      // which 1 and command 3 hit; indices outside the sequence make subSequence throw.
      if (TextUtils.equals(sequence.subSequence(which, command), this.separator)) {
         callback.setExclusion(true);
         return false;
      } else {
         return true;
      }
   }

   @Override
   public void b(a0_2 writer) {
      com.google.android.gms.common.api.h_2 ctx = i0_2.c;
      writer.g(this.separator);
   }

   @Override
   public Object c() {
      // Returns this same object, not a copy.
      return this;
   }

   @Override
   public void bindTo(SupportSQLiteProgram tree) {
   }

   @Override
   public void e(a0_2 writer, g0_2 callback) {
      com.google.android.gms.common.api.h_2 ctx = i0_2.c;
      writer.h(callback, this.separator);
   }

   @Override
   public Iterator iterator(Splitter splitter, CharSequence sequence) {
      // A new iterator is made per call, so one separator object can back many split calls.
      return new SplitterIterator(this, splitter, sequence, 1);
   }

   /**
    * Builds a new y2.p_2 with the separator in a, an empty list in b, Kotlin lazy values in d, e
    * and k_2, and values from AppUtils.createFetcher in mode NONE in f, h, i and j. Each is fed a
    * y2.n_2 numbered 0 to 6 whose c points back at the new object. c finally gets y2.p_2.h applied
    * to the regex text assembled below.
    */
   public y2.p_2 buildPattern() {
      String s = this.separator;
      Object schemeCheck = y2.p_2.m;
      String separator = this.separator;
      y2.p_2 pattern = new y2.p_2();
      pattern.a = separator;
      pattern.b = new ArrayList();
      y2.n_2 good = new y2.n_2(0);
      good.c = pattern;
      VarHandle.storeStoreFence();
      pattern.d = LazyKt.lazy(good);
      y2.n_2 valued = new y2.n_2(1);
      valued.c = pattern;
      VarHandle.storeStoreFence();
      pattern.e = LazyKt.lazy(valued);
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      y2.n_2 pool = new y2.n_2(2);
      pool.c = pattern;
      VarHandle.storeStoreFence();
      pattern.f = app.esde.AppUtils.createFetcher(mode, pool);
      y2.n_2 good2 = new y2.n_2(3);
      good2.c = pattern;
      VarHandle.storeStoreFence();
      pattern.h = app.esde.AppUtils.createFetcher(mode, good2);
      y2.n_2 valued2 = new y2.n_2(4);
      valued2.c = pattern;
      VarHandle.storeStoreFence();
      pattern.i = app.esde.AppUtils.createFetcher(mode, valued2);
      y2.n_2 pool2 = new y2.n_2(5);
      pool2.c = pattern;
      VarHandle.storeStoreFence();
      pattern.j = app.esde.AppUtils.createFetcher(mode, pool2);
      y2.n_2 good3 = new y2.n_2(6);
      good3.c = pattern;
      VarHandle.storeStoreFence();
      pattern.k_2 = LazyKt.lazy(good3);
      v6.c_2 builder = new v6.c_2(28);
      VarHandle.storeStoreFence();
      LazyKt.lazy(builder);
      // The regex text is anchored with ^ and gains y2.p_2.o.b's pattern only when y2.p_2.m.a
      // returns false for the separator.
      StringBuilder regexBuilder = new StringBuilder("^");
      if (!y2.p_2.m.a(s)) {
         String pattern3 = y2.p_2.o.b.pattern();
         pattern3.getClass();
         regexBuilder.append(pattern3);
      }

      // This pattern matches a ?, a # or the end of input.
      Pattern quantifier = Pattern.compile("(\\?|#|$)");
      quantifier.getClass();
      Matcher matcher = quantifier.matcher(s);
      matcher.getClass();
      rc.i_2 range = g3.v_2.f(matcher, 0, s);
      if (range != null) {
         y2.p_2.a(s.substring(0, range.b().b), pattern.b, regexBuilder);
         // l is true only when neither y2.p_2.p.a nor y2.p_2.q.a returns true for the regex text
         // built so far.
         pattern.l =
            !(y2.p_2.p.a(regexBuilder) || y2.p_2.q.a(regexBuilder));
         // After the built part the text may end, or go on with ? or # followed by any characters
         // except line breaks, since . excludes them by default.
         regexBuilder.append("($|(\\?(.)*)|(#(.)*))");
      }

      pattern.c = y2.p_2.h(regexBuilder.toString());
      // Orders all of the field stores above before any store that publishes the returned object.
      VarHandle.storeStoreFence();
      return pattern;
   }

   @Override
   public String q() {
      // Returns the separator as is, which is null if it was never assigned.
      return this.separator;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 7:
            StringBuilder prefix = new StringBuilder("<");
            String text = this.separator;
            return prefix.append(text).append('>').toString();
         default:
            return super.toString();
      }
   }

   public StringSeparator(int kind) {
      // Leaves separator null; any kind other than 7 makes toString fall back to Object.toString.
      this.kind = kind;
   }
}
