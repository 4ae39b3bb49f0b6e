package result;

/**
 * Where the update dialog stands: the offer, the download under way, the downloaded file, a failed
 * download, or the install permission still to grant. The dialog picks its content by ordinal.
 */
public enum UpdateStatus {
    INFO,
    DOWNLOADING,
    DOWNLOAD_COMPLETE,
    ERROR,
    PERMISSION_REQUIRED
}
