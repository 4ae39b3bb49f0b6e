package brian.home;

import app.animation.DispatchAdapter;
import app.bridge.DependencyDao;
import app.decode.MediaDirectoryResolver;
import app.decode.SettingsSource;
import app.decode.WidgetRepository;
import app.launcher.LauncherUtils;
import app.launcher.SetupPreferences;
import app.launcher.SettingsLoader;
import app.launcher3.ThemeStore;
import app.launcher4.AppManagers;
import app.launcher4.FeatureManagers;
import app.launcher4.ManagerContainer;
import app.launcher4.PageManagers;
import app.launcher4.PrefStores;
import app.launcher4.RecentlyPlayedStore;
import app.launcher4.SystemManagers;
import app.library2.CollectionRepository;
import app.library2.GameIdMergeKt;
import app.library2.GameMediaDeleter;
import app.library2.PlaySessionStore;
import app.library2.SourceDao;
import app.library2.SystemRepository;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import java.util.Set;
import jr.brian.frontend.library.db.LibraryDatabase;

/**
 * Holds one provider per singleton binding. The fields are public because ActivityInjector and the
 * builders in this package read them directly.
 */
public final class ApplicationComponentImpl2 extends HomeSingletonComponent {
   /**
    * Passed to WidgetRepository as a provider rather than as a value.
    */
   public p6.c_2 widgetRepositoryProvider;
   public p6.c_2 provider1;
   public p6.c_2 provider2;
   public p6.c_2 provider3;
   public p6.c_2 provider4;
   public p6.c_2 provider5;
   public p6.c_2 provider6;
   public p6.c_2 provider7;
   public p6.c_2 featureManagersProvider;
   public p6.c_2 provider8;
   public p6.c_2 provider9;
   public p6.c_2 provider10;
   public p6.c_2 provider11;
   public p6.c_2 provider12;
   public p6.c_2 provider13;
   public p6.c_2 provider14;
   public p6.c_2 provider15;
   public p6.c_2 provider16;
   public p6.c_2 provider17;
   public p6.c_2 provider18;
   public p6.c_2 provider19;
   public p6.c_2 provider20;
   public p6.c_2 provider21;
   public p6.c_2 provider22;
   public p6.c_2 provider23;
   public p6.c_2 provider24;
   public p6.c_2 systemManagersProvider;
   public p6.c_2 provider25;
   public p6.c_2 provider26;
   public p6.c_2 provider27;
   public p6.c_2 provider28;
   public p6.c_2 provider29;
   public p6.c_2 provider30;
   public p6.c_2 recentlyPlayedStoreProvider;
   public p6.c_2 provider31;
   public p6.c_2 provider32;
   public p6.c_2 provider33;
   public p6.c_2 provider34;
   public p6.c_2 provider35;
   public p6.c_2 provider36;
   public p6.c_2 provider37;
   public p6.c_2 provider38;
   public p6.c_2 provider39;
   public p6.c_2 provider40;
   public p6.c_2 provider41;
   public p6.c_2 provider42;
   public p6.c_2 provider43;
   public p6.c_2 provider44;
   public p6.c_2 provider45;
   public p6.c_2 provider46;
   public p6.c_2 configStoreProvider;
   public p6.c_2 provider47;
   public p6.c_2 provider48;
   public p6.c_2 provider49;
   public p6.c_2 provider50;
   public p6.c_2 provider51;
   public p6.c_2 provider52;
   public p6.c_2 provider53;
   public p6.c_2 provider54;
   public p6.c_2 provider55;
   public p6.c_2 buttonStateProvider;
   public p6.c_2 provider56;
   public p6.c_2 provider57;
   public p6.c_2 provider58;
   public p6.c_2 provider59;
   public p6.c_2 provider60;
   public p6.c_2 provider61;
   public p6.c_2 provider62;
   public p6.c_2 provider63;
   public p6.c_2 provider64;
   public p6.c_2 screenAssignmentStoreProvider;
   public p6.c_2 provider65;
   public p6.c_2 provider66;
   public p6.c_2 provider67;
   public p6.c_2 provider68;
   public p6.c_2 provider69;
   public p6.c_2 provider70;
   public p6.c_2 provider71;
   /**
    * Read from outside through the static getAppContextModule.
    */
   public ApplicationContextModule applicationContextModule;
   public p6.c_2 provider72;
   public p6.c_2 provider73;
   public p6.c_2 provider74;
   /**
    * The retained and service builders get this reference, not the current instance.
    */
   public ApplicationComponentImpl2 parent;
   public p6.c_2 legacyMigratorProvider;
   public p6.c_2 provider75;
   public p6.c_2 provider76;
   public p6.c_2 screenFlagsProvider;
   public p6.c_2 provider77;
   public p6.c_2 provider78;
   public p6.c_2 provider79;
   public p6.c_2 launcherUiStateProvider;
   public p6.c_2 provider80;
   public p6.c_2 provider81;
   public p6.c_2 launchCoordinatorProvider;
   public p6.c_2 provider82;
   public p6.c_2 provider83;
   public p6.c_2 provider84;
   public p6.c_2 provider85;
   public p6.c_2 provider86;
   public p6.c_2 provider87;
   public p6.c_2 provider88;
   public p6.c_2 provider89;
   public p6.c_2 settingsLoaderProvider;
   public p6.c_2 provider90;
   public p6.c_2 provider91;
   public p6.c_2 provider92;
   public p6.c_2 setupPreferencesProvider;
   public p6.c_2 provider93;
   public p6.c_2 provider94;
   public p6.c_2 provider95;
   public p6.c_2 provider96;
   public p6.c_2 provider97;
   public p6.c_2 provider98;
   public p6.c_2 provider99;
   public p6.c_2 provider100;
   public p6.c_2 provider101;
   public p6.c_2 provider102;
   public p6.c_2 experienceGateProvider;
   public p6.c_2 provider103;
   public p6.c_2 provider104;
   public p6.c_2 provider105;
   public p6.c_2 messageSenderProvider;
   public p6.c_2 provider106;
   public p6.c_2 provider107;
   public p6.c_2 provider108;
   public p6.c_2 provider109;
   public p6.c_2 provider110;
   public p6.c_2 provider111;
   public p6.c_2 provider112;
   public p6.c_2 provider113;
   public p6.c_2 provider114;
   public p6.c_2 provider115;
   public p6.c_2 provider116;
   public p6.c_2 provider117;
   public p6.c_2 provider118;
   public p6.c_2 provider119;
   public p6.c_2 provider120;
   public p6.c_2 provider121;
   public p6.c_2 libraryDatabaseProvider;
   public p6.c_2 provider122;
   public p6.c_2 prefStoresProvider;
   public p6.c_2 provider123;
   public p6.c_2 provider124;
   public p6.c_2 provider125;
   public p6.c_2 provider126;
   public p6.c_2 provider127;
   public p6.c_2 provider128;
   public p6.c_2 provider129;
   public p6.c_2 appManagersProvider;
   public p6.c_2 provider130;
   public p6.c_2 provider131;
   public p6.c_2 pageManagersProvider;
   public p6.c_2 provider132;
   public p6.c_2 provider133;
   public p6.c_2 provider134;
   public p6.c_2 provider135;
   public p6.c_2 provider136;
   public p6.c_2 musicCallbacksProvider;
   public p6.c_2 provider137;
   public p6.c_2 provider138;
   public p6.c_2 provider139;
   public p6.c_2 provider140;
   public p6.c_2 provider141;
   public p6.c_2 provider142;
   public p6.c_2 provider143;
   public p6.c_2 provider144;
   public p6.c_2 provider145;
   public p6.c_2 provider146;
   public p6.c_2 provider147;
   public p6.c_2 provider148;
   public p6.c_2 provider149;
   public p6.c_2 provider150;
   public p6.c_2 provider151;

   /**
    * Static accessor so callers holding only the component can reach its context module.
    */
   public static ApplicationContextModule getAppContextModule(ApplicationComponentImpl2 component) {
      return component.applicationContextModule;
   }

   @Override
   public final Set getDisableFragmentGetContextFix() {
      // Returns the same shared set on every call. Nothing is built here.
      return i6.v2_2.k;
   }

   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new builder bound to parent.
      return new ThemeStore(6, this.parent);
   }

   @Override
   public final ServiceComponentBuilder serviceComponentBuilder() {
      // Each call makes a new builder bound to parent.
      return new DependencyDao(7, this.parent);
   }

   /**
    * Only the provider is handed over, so no instance is resolved here. WidgetRepository decides
    * when to call get.
    */
   public final WidgetRepository createFactory() {
      return new WidgetRepository(this.widgetRepositoryProvider);
   }

   public final SettingsSource createSingleFactory() {
      // settingsLoaderProvider is queried on every call. Whether callers share one SettingsLoader
      // depends on that provider, not on this method.
      return new SettingsSource((SettingsLoader) this.settingsLoaderProvider.get());
   }

   public final MediaDirectoryResolver createCombinedFactory() {
      return new MediaDirectoryResolver((SettingsLoader) this.settingsLoaderProvider.get(), (SetupPreferences) this.setupPreferencesProvider.get());
   }

   /**
    * Each call returns a new ManagerContainer, so every activity that ActivityInjector fills gets
    * its own container. The five manager groups inside come from the providers.
    */
   public final ManagerContainer createCoordinator() {
      return new ManagerContainer((PrefStores) this.prefStoresProvider.get(), (AppManagers) this.appManagersProvider.get(), (PageManagers) this.pageManagersProvider.get(), (FeatureManagers) this.featureManagersProvider.get(), (SystemManagers) this.systemManagersProvider.get());
   }

   public final CollectionRepository getFirstDao() {
      // Each DAO getter fetches the database from its provider on every call and caches nothing.
      // The DAO passes through checkNotNullProvided before it is returned.
      CollectionRepository dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).collectionDao();
      LauncherUtils.checkNotNullProvided(dao);
      return dao;
   }

   public final GameIdMergeKt getSecondDao() {
      GameIdMergeKt dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).gameIdDao();
      LauncherUtils.checkNotNullProvided(dao);
      return dao;
   }

   public final GameMediaDeleter getThirdDao() {
      GameMediaDeleter dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).gameMediaDao();
      LauncherUtils.checkNotNullProvided(dao);
      return dao;
   }

   public final PlaySessionStore getFourthDao() {
      PlaySessionStore dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).playSessionDao();
      LauncherUtils.checkNotNullProvided(dao);
      return dao;
   }

   public final SourceDao getFifthDao() {
      SourceDao dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).sourceDao();
      LauncherUtils.checkNotNullProvided(dao);
      return dao;
   }

   public final SystemRepository getSixthDao() {
      SystemRepository dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).systemDao();
      LauncherUtils.checkNotNullProvided(dao);
      return dao;
   }

   public final DispatchAdapter createListAdapter() {
      // Each call returns a new adapter over the recently played store from its provider.
      return new DispatchAdapter(10, (RecentlyPlayedStore) this.recentlyPlayedStoreProvider.get());
   }
}
