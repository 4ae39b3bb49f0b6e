/*
 * A DownloadState that reports an int progress value together with downloaded and total byte
 * counts, and compares by value over all three.
 */
package app.update;


public final class Downloading extends DownloadState {
    public int progress;
    public long downloadedBytes;
    public long totalBytes;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Downloading)) {
            return false;
        }
        Downloading downloading = (Downloading) obj;
        return progress == downloading.progress
                && downloadedBytes == downloading.downloadedBytes
                && totalBytes == downloading.totalBytes;
    }

    @Override
    public final int hashCode() {
        // Evaluates to (progress*31 + downloadedBytes)*31 + totalBytes on the field hashes; for
        // example, progress 1, downloaded 2 and total 3 give (31+2)*31+3 = 1026.
        return Long.hashCode(totalBytes)
                + (Integer.hashCode(progress) * 31 + Long.hashCode(downloadedBytes)) * 31;
    }

    @Override
    public final String toString() {
        return "Downloading(progress=" + progress + ", downloadedBytes=" + downloadedBytes + ", totalBytes=" + totalBytes + ")";
    }
}
