/*
 * Reduces a game title to a lowercase ASCII alphanumeric key for matching. Each call decomposes
 * accented letters and drops the marks, blanks out bracketed or parenthesised tags, moves a
 * trailing article to the front and spells out + and & before stripping everything else.
 */
package app.artwork;

import java.text.Normalizer;
import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class TitleNormalizer {
   public static final Regex diacritics = new Regex("\\p{Mn}+");
   public static final Regex brackets = new Regex("\\[[^\\]]*]|\\([^)]*\\)");
   /**
    * Runs after lowercasing, so only lowercase articles match. Example: "legend of zelda, the - a
    * link" becomes "the legend of zelda - a link".
    */
   public static final Regex article = new Regex("^(.+?),\\s*(the|a|an)\\b(\\s*-.*|\\s*)$");
   public static final Regex nonAlnum = new Regex("[^a-z0-9]");

   public static final String normalizeTitle(String title) {
      title.getClass();
      String text = Normalizer.normalize(title, Normalizer.Form.NFD);
      text.getClass();
      text = diacritics.replace(text, "");
      String lower = text.toLowerCase(Locale.ROOT);
      lower.getClass();
      text = brackets.replace(lower, " ");
      // + and & become words before punctuation is removed. Example: "a&b" and "a and b" both end
      // as "aandb".
      text = StringsKt.replace$default(StringsKt.replace$default(article.replace(text, "$2 $1$3"), "+", " plus ", false, 4, null), "&", " and ", false, 4, null);
      text = nonAlnum.replace(text, "");
      String normalized;
      // A title made only of punctuation, brackets or accents yields null rather than an empty
      // key.
      if (text.length() == 0) {
         normalized = null;
      } else {
         normalized = text;
      }

      return normalized;
   }
}
