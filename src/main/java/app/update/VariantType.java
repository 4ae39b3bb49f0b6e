package app.update;

/**
 * The kind of an update APK: the standard build, or the THOR build whose version names start
 * with "h".
 */
public enum VariantType {
    STANDARD,
    THOR
}
