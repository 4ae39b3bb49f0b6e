package brian.home;

import kotlin.jvm.functions.Function0;

/**
 * kind picks one of three activity accessors, cycling a, d, b. For example, kind 4 calls d, and
 * every kind from 8 up calls b.
 */
public final class ViewModelProviderLambda implements Function0 {
      public final int kind;
      /**
       * Must be set before invoke, or the call throws NullPointerException.
       */
      public MainActivity activity;

      public ViewModelProviderLambda(int kind) {
         this.kind = kind;
      }

      @Override
      public final Object invoke() {
         switch (kind) {
            case 0:
               return activity.a();
            case 1:
               return activity.d();
            case 2:
               return activity.b();
            case 3:
               return activity.a();
            case 4:
               return activity.d();
            case 5:
               return activity.b();
            case 6:
               return activity.a();
            case 7:
               return activity.d();
            default:
               return activity.b();
         }
      }
   }
