/*
 * Failure result carrying a message: another Failure equals it when their messages are equal, and
 * the hash is the message's hash.
 */
package app.jingle.state;

import app.text.HashCombinerKt;

public final class Failure extends android.support.v4.media.session.b_2 {
   /**
    * Must be non-null before equals or hashCode is called, since both dereference it.
    */
   public String message;

   @Override
   public final boolean equals(Object o) {
      boolean equal;
      if(this != o) {
         if(o instanceof Failure) {
            Failure other = (Failure)o;
            if(this.message.equals(other.message)) {
               equal = true;
               return equal;
            }
         }

         equal = false;
      } else {
         equal = true;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return HashCombinerKt.concat("Failure(message=", this.message, ")");
   }
}
