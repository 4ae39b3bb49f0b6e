package app.filecache;

import kotlin.collections.ArraysKt;
import collections.ListUtils;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;
import kotlin.Result;
import app.text.HashCombinerKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.theme5.DecodedSpecResult;
import app.theme5.JarnThemeSpec;
import app.theme5.ThemeParser;
import app.work.KeyComparator;

import brirevan.helpers.HomeUtils;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.Iterator;

/**
 * On-disk store for library themes. Every theme lives in its own folder
 * under [root]:
 *
 * ```
 * <root>/<theme-id>/theme.json       live theme
 * <root>/<theme-id>/history/*.json   save snapshots
 * <root>/<theme-id>/draft.json       in-progress edit, dropped on save
 * ```
 */
public final class ThemeStore {
    /** The folder that holds one sub-folder per theme. */
    public File root;
    /** Supplies the file name of each history snapshot. */
    public Function0 idProvider;

    /**
     * The snapshot's save time: the decimal millis its name holds (saveTheme names each snapshot
     * idProvider() + ".json"). A name that is no number gives 0.
     */
    public static long readSavedAt(File file) {
        Long savedAt = StringsKt.toLongOrNull(FilesKt.getNameWithoutExtension(file), 10);
        return savedAt != null ? savedAt.longValue() : 0L;
    }

    /**
     * Null when the file is missing, unreadable or unparseable, or when parsing yields no
     * DecodedSpecResult.
     */
    public static JarnThemeSpec readThemeSpec(File file) {
        if (!file.isFile()) {
            return null;
        } else {
            Object parsed;
            try {
                Json json = ThemeParser.themeJson;
                String text = FilesKt.readText(file, Charsets.UTF_8);
                parsed = ThemeParser.parseTheme(text);
            } catch (Throwable e) {
                parsed = HomeUtils.wrapFailure(e);
            }

            if (parsed instanceof Result.Failure) {
                parsed = null;
            }

            DecodedSpecResult decoded = parsed instanceof DecodedSpecResult ? (DecodedSpecResult) parsed : null;
            return decoded != null ? decoded.spec : null;
        }
    }

    public static void writeThemeSpec(File file, JarnThemeSpec spec) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }

        // Write to a temporary file first, then move it into place.
        File tmp = new File(file.getParentFile(), HashCombinerKt.concat(".", file.getName(), ".tmp"));
        String json = ThemeParser.toJson(spec);
        FilesKt.writeText(tmp, json, Charsets.UTF_8);
        boolean renamed = tmp.renameTo(file);
        // If the rename fails, the target is deleted and the rename retried. The target is briefly
        // absent between the two steps.
        if (!renamed) {
            file.delete();
            tmp.renameTo(file);
        }
    }

    public final File themeDir(String themeId) {
        // Throws NullPointerException on a null id.
        themeId.getClass();
        return new File(this.root, themeId);
    }

    /**
     * Order: live file, then a snapshot, then pruning, then dropping the draft. If an earlier step
     * throws, the draft is kept.
     */
    public final void saveTheme(String themeId, JarnThemeSpec spec) {
        spec.getClass();
        writeThemeSpec(new File(this.themeDir(themeId), "theme.json"), spec);
        File historyDir = new File(this.themeDir(themeId), "history");
        historyDir.mkdirs();
        writeThemeSpec(new File(historyDir, this.idProvider.invoke() + ".json"), spec);
        File[] listed = historyDir.listFiles();
        File[] snapshots = listed;
        // listFiles returns null when the folder can't be read; treat that as no snapshots.
        if (listed == null) {
            snapshots = new File[0];
        }

        KeyComparator comparator = new KeyComparator(10);
        VarHandle.storeStoreFence();
        Iterator iterator = ListUtils.drop(ArraysKt.sortedWith(snapshots, comparator), 20).iterator();

        while (iterator.hasNext()) {
            ((File) iterator.next()).delete();
        }

        new File(this.themeDir(themeId), "draft.json").delete();
    }
}
