package app.ui.search;

import android.content.Context;
import android.net.Uri;

import storage.PhotoStorage;
import kotlin.jvm.functions.Function1;
import kotlin.Result;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Forwards a picked URI to next after persisting read access. Kind 0 passes the Uri itself, kinds
 * 1 and 2 pass its string, and any other kind tries a private copy first. next and context must be
 * set before invoke.
 */
public final class UriPermissionCallback implements Function1 {
   public Function1 next;
   public Context context;
   public final int kind;

   public UriPermissionCallback(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            Function1 next = this.next;
            Context context = this.context;
            Uri uri = (Uri)value;
            // A null URI stops here without calling next.
            if (uri != null) {
               try {
                  // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. A failure is reported through ResultKt.createFailure
                  // and swallowed, so next still gets the URI.
                  context.getContentResolver().takePersistableUriPermission(uri, 1);
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }

               next.invoke(uri);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Function1 next = this.next;
            Context context = this.context;
            Uri uri = (Uri)value;
            if (uri != null) {
               try {
                  context.getContentResolver().takePersistableUriPermission(uri, 1);
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }

               next.invoke(uri.toString());
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Function1 next = this.next;
            Context context = this.context;
            Uri uri = (Uri)value;
            if (uri != null) {
               try {
                  context.getContentResolver().takePersistableUriPermission(uri, 1);
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }

               next.invoke(uri.toString());
            }

            return Unit.INSTANCE;
         }
         default: {
            Function1 next = this.next;
            Context context = this.context;
            Uri uri = (Uri)value;
            Object result = null;
            // Unlike kinds 0 to 2, a null URI is still forwarded, as null.
            if (uri == null) {
               next.invoke(null);
            } else {
               // prefer a private copy of the picked photo; fall back to the persisted URI
               String path = PhotoStorage.copyUriToFile(context, uri, "canvas_photos", "photo_");
               if (path != null) {
                  next.invoke(path);
               } else {
                  try {
                     context.getContentResolver().takePersistableUriPermission(uri, 1);
                     result = uri.toString();
                  } catch (Throwable e) {
                     result = ResultKt.createFailure(e);
                  }

                  // A failure result that is a Result.Failure is forwarded as null instead of as a string.
                  next.invoke((String)(!(result instanceof Result.Failure) ? result : null));
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
