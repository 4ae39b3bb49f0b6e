package app.esde2;

/**
 * A state of the library folder scan: Scanning with its progress, or Found with the number of
 * systems it found.
 */
public interface ScanState extends FolderCheckResult {
}
