package brian.home;

import java.util.Map;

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
		return i6.t2_2.h;
	}

	// Keys are the runtime class names of the view models.
	@Override
	public Map getHiltViewModelMap() {
		// 14 is the exact count of entries put below. Keep it equal to the number of providers set
		// in ViewModelComponentBuilderImpl.
		i6.y_2.c(14, "expectedSize");
		// A new map is built on every call. Nothing is cached between calls.
		i6.c1_2 mapBuilder = new i6.c1_2(14);
		mapBuilder.c("w7.d", this.viewModelProvider1);
		mapBuilder.c("s8.e", this.viewModelProvider2);
		mapBuilder.c("ka.c", this.viewModelProvider3);
		mapBuilder.c("ka.g", this.viewModelProvider4);
		mapBuilder.c("ka.j", this.viewModelProvider5);
		mapBuilder.c("ka.k", this.viewModelProvider6);
		mapBuilder.c("ka.l", this.viewModelProvider7);
		mapBuilder.c("ka.o", this.viewModelProvider8);
		mapBuilder.c("s8.f", this.viewModelProvider9);
		mapBuilder.c("s8.i", this.viewModelProvider10);
		mapBuilder.c("ka.s", this.viewModelProvider11);
		mapBuilder.c("s8.j", this.viewModelProvider12);
		mapBuilder.c("ka.t", this.viewModelProvider13);
		mapBuilder.c("app.coroutines.ColorScheme", this.viewModelProvider14);
		i6.t2_2 providers = mapBuilder.a(true);
		p6.b_2 viewModelMap = new p6.b_2();
		viewModelMap.b = providers;
		return viewModelMap;
	}
}
