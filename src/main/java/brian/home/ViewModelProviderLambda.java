package brian.home;

import kotlin.jvm.functions.Function0;

/**
 * The producers of the activity's three view models (by viewModels()): kind picks one of three
 * activity accessors, cycling the view model factory, store and creation extras, as viewModels()
 * makes them for each view model. For example, kind 4 reads the store, and every kind from 8 up
 * the creation extras.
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
               return activity.getDefaultViewModelProviderFactory();
            case 1:
               return activity.getViewModelStore();
            case 2:
               return activity.getDefaultViewModelCreationExtras();
            case 3:
               return activity.getDefaultViewModelProviderFactory();
            case 4:
               return activity.getViewModelStore();
            case 5:
               return activity.getDefaultViewModelCreationExtras();
            case 6:
               return activity.getDefaultViewModelProviderFactory();
            case 7:
               return activity.getViewModelStore();
            default:
               return activity.getDefaultViewModelCreationExtras();
         }
      }
   }
