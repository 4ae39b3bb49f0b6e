package app.update;

/** No download has started. */
public final class DownloadIdle extends DownloadState {
}
