/*
 * A DownloadState that carries an error message, with equality and hash based only on that
 * message.
 */
package app.update;


public final class DownloadError extends DownloadState {
    public String message;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null message on this object throws NullPointerException when it is compared with a
            // different instance.
            return (obj instanceof DownloadError) && message.equals(((DownloadError) obj).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
