package app.nearby.internal;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

import app.locals.WallpaperType;
import dagger.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

/**
 * Shared helpers: the nullable form of a serializer, a Json instance built by a configuration
 * block, the builder check of the generated components, a theme colour of a view, and the local
 * copy of a picked wallpaper.
 */
public abstract class AppUtils {

    /** For the subclasses. */
    protected AppUtils() {
    }

    /** The nullable form of serializer, for a property of a nullable type. */
    public static <T> KSerializer<T> toNullableType(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** A Json instance with the default settings changed by configure. */
    public static Json createPrettyJson(Function1<? super JsonBuilder, Unit> configure) {
        return JsonKt.Json$default(null, configure, 1, null);
    }

    /** Throws IllegalStateException naming type when a component builder was not given value. */
    public static <T> void requireSet(T value, Class<T> type) {
        Preconditions.checkBuilderRequirement(value, type);
    }

    /** The colour that the theme of view gives attribute; throws when the theme lacks it. */
    public static int resolveThemeColor(View view, int attribute) {
        return MaterialColors.getColor(view, attribute);
    }

    /**
     * Copies the picked wallpaper at uri into files/wallpapers under a new name and gives its
     * file:// path, or null when the copy fails or type is no image, GIF or video. Before the copy,
     * every earlier wallpaper file but the newest is deleted, so at most two remain.
     */
    public static String copyWallpaperToLocal(Context context, Uri uri, WallpaperType type) {
        try {
            File directory = new File(context.getFilesDir(), "wallpapers");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            try {
                File[] files = directory.listFiles(file -> file.getName().startsWith("wallpaper_"));
                if (files != null) {
                    Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
                    for (int i = 1; i < files.length; i++) {
                        files[i].delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The extension comes from a substring match on the MIME type, with jpg and mp4 as
            // the fallbacks.
            String extension;
            String mimeType;
            switch (type) {
                case IMAGE:
                    mimeType = context.getContentResolver().getType(uri);
                    extension = mimeType == null ? "jpg" : mimeType.contains("png") ? "png"
                            : mimeType.contains("webp") ? "webp" : mimeType.contains("bmp") ? "bmp" : "jpg";
                    break;
                case GIF:
                    extension = "gif";
                    break;
                case VIDEO:
                    mimeType = context.getContentResolver().getType(uri);
                    extension = mimeType == null ? "mp4" : mimeType.contains("mp4") ? "mp4"
                            : mimeType.contains("webm") ? "webm" : mimeType.contains("mkv") ? "mkv" : "mp4";
                    break;
                default:
                    return null;
            }
            // The millisecond timestamp gives each copy a new name, so the previous file is never
            // overwritten.
            File destFile = new File(directory, "wallpaper_" + System.currentTimeMillis() + "." + extension);
            try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                if (input != null) {
                    try (OutputStream output = new FileOutputStream(destFile)) {
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        while ((bytesRead = input.read(buffer)) >= 0) {
                            output.write(buffer, 0, bytesRead);
                        }
                    }
                } else {
                    return null;
                }
            }
            return "file://" + destFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
