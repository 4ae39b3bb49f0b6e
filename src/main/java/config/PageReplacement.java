/*
 * Value type for a PageTarget that replaces a page. It holds the page number, the tab type and a
 * folder list, and equality and hashing cover all three.
 */
package config;

import java.util.List;

public final class PageReplacement implements PageTarget {

   public int page;
   public String tabType;
   public List folders;

   public int getPage() {
      return this.page;
   }

   public String getTabType() {
      return this.tabType;
   }

   public String toString() {
      return "Replace(page=" + this.page + ", tabType=" + this.tabType + ", folders=" + this.folders + ')';
   }

   public int hashCode() {
      // The hash folds page, then tabType, then folders with multiplier 31, matching the fields
      // equals compares; tabType and folders must be non-null here and in equals.
      int hash = (Integer.hashCode(this.page) * 31 + this.tabType.hashCode()) * 31;
      return this.folders.hashCode() + hash;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PageReplacement)) {
            return false;
         }

         PageReplacement replacement = (PageReplacement) other;

         if (this.page != replacement.page) {
            return false;
         } else if (!this.tabType.equals(replacement.tabType)) {
            return false;
         } else if (!this.folders.equals(replacement.folders)) {
            return false;
         }
      }
      return true;
   }
}
