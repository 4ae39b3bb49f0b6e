/*
 * Holds a search as a list of terms plus a list of system filters, with value semantics: equality,
 * hashing and text form all come from the two lists, so two queries with equal lists are
 * interchangeable as map keys.
 */
package search;

import java.util.ArrayList;
import java.util.List;

public final class SearchQuery {
   public List terms;
   public ArrayList systemFilters;

   /**
    * Both lists must be empty; filters alone keep the query non-empty.
    */
   public final boolean isEmpty() {
      return this.terms.isEmpty() && this.systemFilters.isEmpty();
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj instanceof SearchQuery) {
         SearchQuery other = (SearchQuery) obj;
         if (this.terms.equals(other.terms) && this.systemFilters.equals(other.systemFilters)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.systemFilters.hashCode() + (this.terms.hashCode() * 31);
   }

   @Override
   public final String toString() {
      List list = this.terms;
      ArrayList arrayList = this.systemFilters;
      StringBuilder sb = new StringBuilder("JarnSearchQuery(terms=");
      sb.append(list);
      sb.append(", systemFilters=");
      sb.append(arrayList);
      sb.append(")");
      return sb.toString();
   }
}
