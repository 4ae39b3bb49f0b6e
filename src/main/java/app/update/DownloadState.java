package app.update;

/**
 * Where a download stands: idle, Downloading with its progress, complete with its file, or
 * DownloadError with its message.
 */
public abstract class DownloadState {
}
