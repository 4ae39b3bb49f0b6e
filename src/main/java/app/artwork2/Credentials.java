/*
 * Immutable holder of two login pairs, developer and user, compared and hashed field by field.
 */
package app.artwork2;

import app.animation3.LayoutModifiers;
import app.library.ComposeHelpers;
import kotlin.text.StringsKt;

public final class Credentials {
   public final String devId;
   public final String devPassword;
   public final String userId;
   public final String userPassword;

   /**
    * Fields are stored as given with no null checks. equals dereferences all four, so each is
    * expected to be non-null.
    */
   public Credentials(String devId, String devPassword, String userId, String userPassword) {
      this.devId = devId;
      this.devPassword = devPassword;
      this.userId = userId;
      this.userPassword = userPassword;
   }

   /**
    * True only when isBlank returns false for both devId and devPassword. The user fields play
    * no part.
    */
   public final boolean hasDevCredentials() {
      boolean present;
      // isBlank also counts whitespace-only strings as blank, so a devId of "  " makes this false.
      if (!StringsKt.isBlank(this.devId) && !StringsKt.isBlank(this.devPassword)) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Credentials) {
            Credentials credentials = (Credentials)other;
            // Stops at the first differing field, checked in the order devId, devPassword, userId,
            // userPassword.
            if (!this.devId.equals(credentials.devId) || !this.devPassword.equals(credentials.devPassword) || !this.userId.equals(credentials.userId) || !this.userPassword.equals(credentials.userPassword)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      // Starts from devId's hash times 31 and folds in devPassword and then userId through
      // LayoutModifiers.combineHash, each with multiplier 31. userPassword's hash is added last.
      return this.userPassword.hashCode() + LayoutModifiers.combineHash(LayoutModifiers.combineHash(this.devId.hashCode() * 31, 31, this.devPassword), 31, this.userId);
   }

   public final String toString() {
      String devId = this.devId;
      String devPassword = this.devPassword;
      String userId = this.userId;
      String userPassword = this.userPassword;
      // The first five pieces go through ComposeHelpers.buildFiveParts. userId and the rest are
      // appended afterwards.
      StringBuilder builder = ComposeHelpers.buildFiveParts("Credentials(devId=", devId, ", devPassword=", devPassword, ", userId=");
      builder.append(userId);
      builder.append(", userPassword=");
      builder.append(userPassword);
      builder.append(")");
      return builder.toString();
   }
}
