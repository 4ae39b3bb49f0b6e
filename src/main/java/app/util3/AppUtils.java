package app.util3;

import android.os.Process;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.math.MathKt;

/**
 * Shared helpers: rounding of a float, the neighbour that takes focus when an item leaves a list,
 * and a background executor.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** value rounded to the nearest int, halves away from zero; NaN throws IllegalArgumentException. */
    public static int roundFloatToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /**
     * The id that takes the focus when id leaves ids: the one after it, or the one before it when
     * it is last. Null when ids lacks id or holds nothing else.
     */
    public static String getNextListItem(String id, List<String> ids) {
        int index = ids.indexOf(id);
        if (index < 0) {
            return null;
        }
        if (index + 1 < ids.size()) {
            return ids.get(index + 1);
        }
        return index > 0 ? ids.get(index - 1) : null;
    }

    /**
     * A single-thread executor at background priority whose thread is named name and ends after
     * 15 seconds without work.
     */
    public static ThreadPoolExecutor createExecutor(String name) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(), runnable -> {
                    Thread thread = new Thread(() -> {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        runnable.run();
                    }, name);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
