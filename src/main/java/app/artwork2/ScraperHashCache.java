/*
 * Wraps a private SharedPreferences file named "scraper_hash_cache", opened once from the given
 * Context at construction.
 */
package app.artwork2;

import android.content.Context;
import android.content.SharedPreferences;

public final class ScraperHashCache {
   public final SharedPreferences prefs;

   public ScraperHashCache(Context context) {
      context.getClass();
      this.prefs = context.getSharedPreferences("scraper_hash_cache", Context.MODE_PRIVATE);
   }
}
