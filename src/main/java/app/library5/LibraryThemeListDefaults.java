package app.library5;

public abstract class LibraryThemeListDefaults {
   /**
    * Single shared instance; any change to it is seen by all users.
    */
   public static final ShelfViewState defaults = new ShelfViewState();

   /** Starts a library refresh: the loader reloads and every shelf collection restarts. */
   public static void refresh() {
      defaults.incrementRetry();
   }
}
