/*
 * View-model component that reports no assisted view models and maps twelve fully qualified
 * view-model class names to their providers. The map is rebuilt on each getHiltViewModelMap call
 * and wrapped in a LazyClassKeyMap.
 */
package app.core;

import java.lang.invoke.VarHandle;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import t5.y_2;
import dagger.internal.LazyClassKeyMap;

/** View model component: maps view model class names to their providers. */
public final class ViewModelComponentImpl extends HiltViewModelComponent {
    public ServiceProvider factoryA;
    public ServiceProvider factoryB;
    public ServiceProvider factoryC;
    public ServiceProvider factoryD;
    public ServiceProvider factoryE;
    public ServiceProvider factoryF;
    public ServiceProvider factoryG;
    public ServiceProvider factoryH;
    public ServiceProvider factoryI;
    public ServiceProvider factoryJ;
    public ServiceProvider factoryK;
    public ServiceProvider factoryL;

    @Override
    public final Map getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    @Override
    public final Map getHiltViewModelMap() {
        ImmutableMap map;
        y_2.c(12, "expectedSize");
        // The size hint matches the twelve puts below, so adding a view model means a new field, a
        // new put and an updated expected size.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
        // Guava's builder rejects null values, so every factory field must be set first, as
        // ViewModelComponentBuilderImpl.build does. Otherwise put throws NullPointerException.
        builder.put("app.esde.viewmodels.EsdeViewModel", this.factoryA);
        builder.put("app.viewmodels.LandatroViewModel", this.factoryB);
        builder.put("app.viewmodels.JingleEditorViewModel", this.factoryC);
        builder.put("app.viewmodels.AppDrawerViewModel", this.factoryD);
        builder.put("app.viewmodels.RssPlayerViewModel", this.factoryE);
        builder.put("app.viewmodels.DialogViewModel", this.factoryF);
        builder.put("app.viewmodels.WidgetSettingsViewModel", this.factoryG);
        builder.put("app.esde.viewmodels.EsdeSearchViewModel", this.factoryH);
        builder.put("app.esde.viewmodels.EsdeGamesViewModel", this.factoryI);
        builder.put("app.viewmodels.RssViewModel", this.factoryJ);
        builder.put("app.viewmodels.ThemeSharingViewModel", this.factoryK);
        builder.put("app.viewmodels.QuickSettingsViewModel", this.factoryL);
        // buildOrThrow throws IllegalArgumentException if any key appears twice, so each class
        // name must be unique.
        map = builder.buildOrThrow();
        Map lazyMap = LazyClassKeyMap.of(map);
        VarHandle.storeStoreFence();
        return lazyMap;
    }

}
