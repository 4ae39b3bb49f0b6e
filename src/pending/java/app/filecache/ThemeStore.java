package app.filecache;

import app.collections.ArraySets;
import collections.ListUtils;
import app.files.FileTextReader;
import kotlin.jvm.functions.Function0;
import app.json.JsonFormat;
import app.results.FailureResult;
import app.text.HashCombinerKt;
import app.text.TextKt;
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
     * Decimal text. Missing digits or unparseable content give 0.
     */
    public static long readSavedAt(File file) {
        Long savedAt = TextKt.parseLongRadix(10, FileTextReader.readText(file));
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
                JsonFormat json = ThemeParser.themeJson;
                String text = FileTextReader.readUtf8(file);
                parsed = ThemeParser.parseTheme(text);
            } catch (Throwable e) {
                parsed = HomeUtils.wrapFailure(e);
            }

            if (parsed instanceof FailureResult) {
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
        FileTextReader.writeText(tmp, json);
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
        Iterator iterator = ListUtils.drop(ArraySets.sortedCopy(snapshots, comparator), 20).iterator();

        while (iterator.hasNext()) {
            ((File) iterator.next()).delete();
        }

        new File(this.themeDir(themeId), "draft.json").delete();
    }
}
