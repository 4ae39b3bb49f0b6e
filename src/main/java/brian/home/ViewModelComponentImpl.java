/*
 * Maps each view model's class name to the provider that builds it, for Hilt's view-model factory
 * to look up. The builder fills the seventeen provider fields before it returns the component.
 */
package brian.home;

import java.util.Map;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

public final class ViewModelComponentImpl extends HomeViewModelComponent {
   public SwitchingProvider viewModelProvider8;
   public SwitchingProvider viewModelProvider4;
   public SwitchingProvider viewModelProvider1;
   public SwitchingProvider viewModelProvider11;
   public SwitchingProvider viewModelProvider14;
   public SwitchingProvider viewModelProvider3;
   public SwitchingProvider viewModelProvider2;
   public SwitchingProvider viewModelProvider10;
   public SwitchingProvider viewModelProvider6;
   public SwitchingProvider viewModelProvider9;
   public SwitchingProvider viewModelProvider13;
   public SwitchingProvider viewModelProvider7;
   public SwitchingProvider viewModelProvider12;
   public SwitchingProvider viewModelProvider5;
   public SwitchingProvider viewModelProvider15;
   public SwitchingProvider viewModelProvider16;
   public SwitchingProvider viewModelProvider17;

	@Override
	public Map getHiltViewModelAssistedMap() {
		// Returns an empty map, so there are no assisted entries.
		return ImmutableMap.of();
	}

	// Keys are the runtime class names of the view models.
	@Override
	public Map getHiltViewModelMap() {
		// 17 is the exact count of entries put below. Keep it equal to the number of providers set
		// in ViewModelComponentBuilderImpl.
		com.google.common.base.Preconditions.checkArgument(17 >= 0, "%s cannot be negative but was: %s", "expectedSize", 17);
		// A new map is built on every call; nothing is cached between calls.
		ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(17);
		// Provider numbers are the builder's ids plus one. For example, CanvasViewModel gets
		// viewModelProvider1, built with id 0, and HomeViewModel gets viewModelProvider9, built
		// with id 8.
		mapBuilder.put("app.canvas3.CanvasViewModel", this.viewModelProvider1);
		mapBuilder.put("app.pritenex.EditorViewModel", this.viewModelProvider2);
		mapBuilder.put("app.coroutines.AppSearchViewModel", this.viewModelProvider3);
		mapBuilder.put("app.coroutines.CleanerViewModel", this.viewModelProvider4);
		mapBuilder.put("app.coroutines.SettingsViewModel", this.viewModelProvider5);
		mapBuilder.put("app.coroutines.ToggleViewModel", this.viewModelProvider6);
		mapBuilder.put("app.home.AppsSortOrder", this.viewModelProvider7);
		mapBuilder.put("app.coroutines.WallpaperPrefsViewModel", this.viewModelProvider8);
		mapBuilder.put("app.home.HomeViewModel", this.viewModelProvider9);
		mapBuilder.put("app.pritenex.MainViewModel", this.viewModelProvider10);
		mapBuilder.put("app.coroutines.WallpaperViewModel", this.viewModelProvider11);
		mapBuilder.put("app.pritenex.PriteNexViewModel", this.viewModelProvider12);
		mapBuilder.put("app.coroutines.WidgetViewModel", this.viewModelProvider13);
		// Three WidgetViewModel keys differ only by package, so the full name keeps them apart;
		// buildOrThrow throws IllegalArgumentException if two puts share a key.
		mapBuilder.put("app.home.WidgetViewModel", this.viewModelProvider14);
		mapBuilder.put("app.pritenex.ComposableSpecHolder", this.viewModelProvider15);
		mapBuilder.put("app.ui.WidgetViewModel", this.viewModelProvider16);
		mapBuilder.put("app.home.AddJingleViewModel", this.viewModelProvider17);
		ImmutableMap providers = mapBuilder.buildOrThrow();
		// LazyClassKeyMap looks entries up by a class's name, so the view-model classes need not
		// be loaded to build this map.
		Map viewModelMap = LazyClassKeyMap.of(providers);
		return viewModelMap;
	}
}
