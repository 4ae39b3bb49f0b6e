package app.update;

/** The download finished; filePath is where the file was saved. */
public final class DownloadComplete extends DownloadState {
    public String filePath;
}
