package brian.home;

import java.util.Map;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

public final class ViewModelComponentImpl extends HomeViewModelComponent {
   /**
    * Declaration order does not matter. Providers are matched to keys by number in
    * getHiltViewModelMap.
    */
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

	@Override
	public Map getHiltViewModelAssistedMap() {
		// Returns the same shared map on every call.
		return ImmutableMap.of();
	}

	// Keys are the runtime class names of the view models.
	@Override
	public Map getHiltViewModelMap() {
		// 14 is the exact count of entries put below. Keep it equal to the number of providers set
		// in ViewModelComponentBuilderImpl.
		com.google.common.base.Preconditions.checkArgument(14 >= 0, "%s cannot be negative but was: %s", "expectedSize", 14);
		// A new map is built on every call. Nothing is cached between calls.
		ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(14);
		mapBuilder.put("w7.d", this.viewModelProvider1);
		mapBuilder.put("s8.e", this.viewModelProvider2);
		mapBuilder.put("ka.c", this.viewModelProvider3);
		mapBuilder.put("ka.g", this.viewModelProvider4);
		mapBuilder.put("ka.j", this.viewModelProvider5);
		mapBuilder.put("ka.k", this.viewModelProvider6);
		mapBuilder.put("ka.l", this.viewModelProvider7);
		mapBuilder.put("ka.o", this.viewModelProvider8);
		mapBuilder.put("s8.f", this.viewModelProvider9);
		mapBuilder.put("s8.i", this.viewModelProvider10);
		mapBuilder.put("ka.s", this.viewModelProvider11);
		mapBuilder.put("s8.j", this.viewModelProvider12);
		mapBuilder.put("ka.t", this.viewModelProvider13);
		mapBuilder.put("app.coroutines.ColorScheme", this.viewModelProvider14);
		ImmutableMap providers = mapBuilder.buildOrThrow();
		Map viewModelMap = LazyClassKeyMap.of(providers);
		return viewModelMap;
	}
}
