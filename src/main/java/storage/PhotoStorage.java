package storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Private copies of picked photos, kept in a folder of the app's files directory. The canvas
 * deletes such a file with its photo only while its path lies in that folder (file:// URIs under
 * canvas_photos).
 */
public final class PhotoStorage {
    private PhotoStorage() {
    }

    /**
     * Copies the content at uri to a new file named prefix plus the current time in folder under
     * the files directory and returns its file:// URI, or null when the content can't be read or
     * written (the caller then keeps the picked URI itself).
     */
    public static String copyUriToFile(Context context, Uri uri, String folder, String prefix) {
        File dir = new File(context.getFilesDir(), folder);
        File file = new File(dir, prefix + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return Uri.fromFile(file).toString();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
