/*
 * Zero-argument callback that starts a coroutine in the stored scope and chooses the loader by
 * kind. Kind 0 starts an AppWidgetInfoLoader. Any other kind first turns a list of apps into a set
 * of package names and stores it in a MutableState, then starts an AppsLoader with that set.
 * payload and state change type with kind, so the caller must fill them to match.
 */
package ui.components.dialog;

import app.ui.compose.AppsLoader;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import coroutine.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.launcher.AppTools;
import app.model2.AppInfo;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ScopedActionLauncher implements Function0 {
    public CoroutineScope scope;
    public AppTools repository;
    public int page;
    public String query;
    public String packId;
    /**
     * A Function2 for kind 0; a List of AppInfo for other kinds.
     */
    public Object payload;
    /**
     * A Function0 for kind 0; a MutableState for other kinds. A mismatch throws ClassCastException
     * on invoke.
     */
    public Object state;

    public final int kind;

    public ScopedActionLauncher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                CoroutineBuilders.launch(
                        this.scope,
                        null,
                        new AppWidgetInfoLoader(
                                this.repository,
                                this.page,
                                this.query,
                                this.packId,
                                ((Function2)
                                this.payload),
                                ((Function0)
                                this.state),
                                null,
                                0),
                        3);
                break;
            }
            default: {
                final Iterable apps = (List) this.payload;
                CoroutineScope scope = this.scope;

                final MutableState state = (MutableState) this.state;
                AppTools repository = this.repository;
                int page = this.page;
                String query = this.query;
                String packId = this.packId;

                // Presized from the apps collection's size, falling back to 10 when it is not a
                // collection.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(apps, 10));
                for (AppInfo info : (Iterable<AppInfo>) apps) {
                    list.add(info.getPackageName());
                }
                // Duplicates collapse: apps with package names a, b, a give the set {a, b}.
                Set set = CollectionsKt.toSet(list);
                // The state is updated before the loader starts, so readers already see the new
                // set while loading runs.
                state.setValue(set);

                CoroutineBuilders.launch(
                        scope,
                        null,
                        new AppsLoader(
                                repository,
                                page,
                                query,
                                set,
                                packId,
                                null,
                                3),
                        3
                );
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
