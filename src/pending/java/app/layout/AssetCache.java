/*
 * Copies theme assets into a cache directory with a size cap and tracks what was written.
 * saveAsset takes the first candidate path that resolves to a file, checks its type and content,
 * and then either returns its path relative to baseDir when there is no cacheDir or passes a
 * writer to tryWrite. tryWrite keeps a running byte total, records successes in files and records
 * refused SVGs or the cap in failures.
 */
package app.layout;

import kotlin.io.FilesKt;

import app.sequences.SequenceFactory;

import collections.ListUtils;

import app.ui.search.EventHandlerRef;

import app.theme4.ThemeFileValidator;

import app.library.FileTask;

import app.library.CommonKt;

import app.ui2.EffectLambda;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.functions.Func1;

import app.text.StringUtils;

public final class AssetCache {
    /**
     * Names of the files written, relative to cacheDir, in write order.
     */
    public ArrayList files;
    public ArrayList failures;
    public File baseDir;
    /**
     * Running size of the kept files; tryWrite never raises it above 67108864.
     */
    public long totalBytes;
    /**
     * When null, assets are referenced in place and tryWrite always returns false.
     */
    public File cacheDir;

    public final String saveAsset(List list, String str, EsdeSize esdeSize, boolean z, String str2) throws IOException {
        String a2;
        File file = this.baseDir;
        File file2 = this.cacheDir;
        // Candidates are mapped through a function reference named inside that yields a File or
        // null. The first non-null result is used, and later candidates are never checked.
        File file3 = (File) SequenceFactory.firstOrNull(SequenceFactory.mapNotNull(ListUtils.asSequence(list), new EventHandlerRef(1, this, AssetCache.class, "inside", "inside(Ljava/lang/String;)Ljava/io/File;", 0, 8)));
        if (file3 == null) {
            return null;
        }
        // SVG is handled in the branches below; any other extension must be in imageExtensions
        // after lowercasing, so "PNG" passes.
        if (!FilesKt.getExtension(file3).equalsIgnoreCase("svg")) {
            if (!FileExtensions.imageExtensions.contains(FilesKt.getExtension(file3).toLowerCase(Locale.ROOT))) {
                return null;
            }
            FileInputStream fileInputStream = new FileInputStream(file3);
            byte[] bArrCopyOf;
            try {
                // At most 65536 bytes are read. A read may return fewer bytes than asked, so the
                // loop keeps filling until the buffer is full or the stream ends, and copyOf trims
                // the array to the count read.
                byte[] bArr = new byte[65536];
                int i = 0;
                while (i < 65536) {
                    int i2 = fileInputStream.read(bArr, i, 65536 - i);
                    if (i2 < 0) {
                        break;
                    }
                    i += i2;
                }
                bArrCopyOf = Arrays.copyOf(bArr, i);
            } catch (Throwable th) {
                CommonKt.closeSuppressed(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
            // A file whose header size fails isValidImageSize is dropped with null, and nothing is
            // added to failures.
            if (!ThemeFileValidator.isValidImageSize(ThemeFileValidator.readImageSize(bArrCopyOf))) {
                return null;
            }
            // With no cacheDir, no copy is made. For example, baseDir /t and source
            // /t/art/logo.png return "art/logo.png".
            if (file2 == null) {
                a2 = FilesKt.relativeTo(file3, file).getPath();
            } else {
                // The name gets .png when z is set and .jpg otherwise, whatever the source format.
                // The writer is given the source file, the target size and the flag.
                a2 = str.concat(z ? ".png" : ".jpg");
                EffectLambda block = new EffectLambda(4);
                block.payload = file3;
                block.target = esdeSize;
                block.flag = z;
                // Orders the stores to the writer's fields before the writer object is handed on.
                VarHandle.storeStoreFence();
                if (!tryWrite(a2, block)) {
                    return null;
                }
            }
            return a2;
        } else if (!ThemeFileValidator.isSafeSvg(file3)) {
            ArrayList arrayList = this.failures;
            SvgRefused svgRefused = new SvgRefused();
            svgRefused.setSystemId(str2);
            VarHandle.storeStoreFence();
            arrayList.add(svgRefused);
            return null;
        } else if (file2 == null) {
            return FilesKt.relativeTo(file3, file).getPath();
        } else {
            // An accepted SVG is copied under str plus .svg by a FileTask writer, with no size or
            // content check beyond isSafeSvg.
            a2 = str.concat(".svg");
            FileTask block2 = new FileTask(1);
            block2.root = file3;
            VarHandle.storeStoreFence();
            if (!tryWrite(a2, block2)) {
                return null;
            }
        }
        return a2;
    }

    /**
     * Joins themePath, minus a leading "./", onto baseDir and canonicalises it, which resolves
     * ".." segments. The result is returned only if it is an existing regular file whose path
     * starts with baseDir, so "../x.png" yields null. I/O errors are rethrown unchecked.
     */
    public final File resolveFile(String themePath) {
        try {
            File file = new File(this.baseDir, StringUtils.removePrefix(themePath, "./")).getCanonicalFile();
            if (file.isFile() && file.toPath().startsWith(this.baseDir.toPath())) {
                return file;
            }
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns false without writing when there is no cacheDir. It also returns false when the
     * total has already reached 67108864 bytes, and in that case adds CappedKind. Otherwise it
     * creates the parent directories and runs the writer on the target file.
     */
    public final boolean tryWrite(String str, Func1 function1) {
        boolean zBooleanValue;
        ArrayList arrayList = this.failures;
        File file = this.cacheDir;
        if (file == null) {
            return false;
        }
        if (this.totalBytes >= 67108864) {
            arrayList.add(CappedKind.INSTANCE);
            return false;
        }
        File file2 = new File(file, str);
        File parentFile = file2.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        try {
            // the writer may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            // A write succeeds only if the writer returns true and a regular file then exists at
            // the target.
            zBooleanValue = ((Boolean) function1.invoke(file2)).booleanValue() && file2.isFile();
        } catch (IOException unused) {
            zBooleanValue = false;
        }
        if (zBooleanValue) {
            long j = this.totalBytes;
            long length = file2.length();
            // A file that would push the total past the cap is not kept. For example, with
            // 67000000 bytes counted, a 200000-byte file gives 67200000, which is over 67108864.
            if (j + length <= 67108864) {
                this.totalBytes += file2.length();
                this.files.add(str);
                return true;
            }
        }
        if (zBooleanValue) {
            arrayList.add(CappedKind.INSTANCE);
            // Pinning the total at the cap makes every later call fail at the early check.
            this.totalBytes = 67108864L;
        }
        // Every unsuccessful attempt deletes the target, so no partial output is left counted or
        // listed.
        file2.delete();
        return false;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
