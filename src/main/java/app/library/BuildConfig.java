package app.library;

/** The build's constants that the library reads: this is a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
