/*
 * Turns a position into a normalized secondary key: the position picks an entry from indices, the
 * config's secondaryKeyProperty reads that entry's string, and transformAndNormalize combines it
 * with onClick.
 */
package app.library5;

import app.launcher.LauncherUtils;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class NameLookupLambda implements Function1 {
    public LibraryListConfig names;
    public List indices;
    public Function1 onClick;
    // Selects which of the shared lambda bodies runs.
    public final int kind;

    public NameLookupLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds run the identical body, so kind has no effect on the result.
        switch (kind) {
            case 0:
                // A position outside indices throws from List.get, and a non-String property value
                // fails the cast.
                return LauncherUtils.transformAndNormalize((String) this.names.secondaryKeyProperty.get(this.indices.get(((Integer) obj).intValue())), this.onClick);
            default:
                return LauncherUtils.transformAndNormalize((String) this.names.secondaryKeyProperty.get(this.indices.get(((Integer) obj).intValue())), this.onClick);
        }
    }
}
