package app.update;

import java.io.File;

/** The download finished; filePath is the file it was saved to (the update dialog's downloaded file). */
public final class DownloadComplete extends DownloadState {
    public File filePath;
}
