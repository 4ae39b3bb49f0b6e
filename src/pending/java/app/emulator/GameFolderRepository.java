/*
 * Builds gameList as a single flow and edits stored system settings. The constructor only wires
 * flows: systems, the games table, the settings state, source rows merged with a refresh counter,
 * and a latest-wins transform of settings all feed AppListBuilder, and the result is collected on
 * the IO dispatcher. Static helpers turn document-tree URIs into paths or folder names and count
 * matching files under a folder. The instance methods map a system id to entries through
 * loadEntries, then rewrite hiddenSystems in the settings store or store one layout override per
 * entry.
 */
package app.emulator;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import app.flows.MappedFlow;
import brirevan.helpers.HomeUtils;
import app.launcher.FrontendUtils;
import androidx.room.coroutines.FlowUtil;
import app.launcher.LauncherUtils;
import app.launcher.QueryDispatcher;
import app.launcher.SettingsLoader;
import app.library.CommonKt;
import app.library.GameSortPreferences;
import app.library2.GameDao;
import app.library2.SourceDao;
import app.library2.SystemRepository;
import app.prefs.PrefsState;
import app.prefs.SystemCustomization;
import app.systems.SystemCatalog;
import app.systems.SystemDef;
import app.systems2.JarnSystemAppearance;
import app.ui2.ResumableLambda;
import app.util.JarnUtils;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Provider;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.EmptyList;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.Dispatchers;
import androidx.documentfile.provider.DocumentFile;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class GameFolderRepository {
   public final Context context;
   public final SettingsLoader store;
   public final GameDao settings;
   public final SystemCatalog database;
   public final Provider scanProvider;
   public final Provider cacheProvider;
   public final GameSortPreferences prefs;
   public final Provider uriProvider;
   public final CoroutineScope scanner;
   public final MutableStateFlow refreshTrigger;
   public final Flow gameList;
   public final MappedFlow sortCache;
   public final MappedFlow statusCache;

   public GameFolderRepository(Context context, SettingsLoader store, SystemRepository systemRepository, GameDao settings, SystemCatalog database, Provider scanProvider, Provider cacheProvider, GameSortPreferences prefs, SourceDao sourceDao, Provider uriProvider, CoroutineScope scanner) {
      super();
      this.context = context;
      this.store = store;
      this.settings = settings;
      this.database = database;
      this.scanProvider = scanProvider;
      this.cacheProvider = cacheProvider;
      this.prefs = prefs;
      this.uriProvider = uriProvider;
      this.scanner = scanner;
      // Starts at 0; moving it to a new value makes the sources flow emit again with unchanged
      // rows, since a StateFlow emits only distinct values.
      this.refreshTrigger = StateFlowKt.MutableStateFlow(0);
      Flow systems = systemRepository.observeSystems();
      RoomDatabase gameDatabase = ((GameDao)settings).database;
      String[] tables = new String[]{"games"};
      QueryDispatcher query = new QueryDispatcher(13);
      // Store-store fence: the writes made before it are ordered ahead of later writes, so the
      // object built above is not published half set.
      VarHandle.storeStoreFence();
      // Room flow that runs the query again whenever the games table is invalidated; false means
      // the query runs without a transaction.
      Flow games = FlowUtil.createFlow(gameDatabase, false, tables, query);
      StateFlow settingsState = store.scope;
      // Emits whenever the trigger or the source rows change, with the pair merged by
      // ResumableLambda.
      Flow sources = FlowKt.combine(this.refreshTrigger, sourceDao.observeSources(), new ResumableLambda(3, 2, null));
      MappedFlow scopeFlow = new MappedFlow(2);
      scopeFlow.source = settingsState;
      VarHandle.storeStoreFence();
      // distinctUntilChanged drops repeated equal settings, and mapLatest then cancels a running
      // RomCollectCoroutine when a newer value arrives; AppListBuilder gets the newest value of
      // all five inputs.
      Flow combined = FlowKt.combine(systems, games, settingsState, sources, FlowKt.mapLatest(FlowKt.distinctUntilChanged(scopeFlow), new RomCollectCoroutine(0, this, null)), new AppListBuilder(this, null));
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      // Upstream work, including the Room query and RomCollectCoroutine, runs on the IO dispatcher
      // whatever the collector's context.
      this.gameList = FlowKt.flowOn(combined, Dispatchers.getIO());
      MappedFlow sortFlow = new MappedFlow(4);
      sortFlow.source = settingsState;
      VarHandle.storeStoreFence();
      this.sortCache = sortFlow;
      StateFlow sorts = prefs.sortsFlow;
      MappedFlow statusFlow = new MappedFlow(5);
      statusFlow.source = sorts;
      VarHandle.storeStoreFence();
      this.statusCache = statusFlow;
   }

   public static final String resolveDocumentId(GameFolderRepository repository, String path) {
      Object parsed;
      try {
         // Parse and tree-id errors become failure values and are treated as no result. An
         // unparseable path gives null, a non-tree URI gives the path back, and a tree URI gives
         // CommonKt.toStoragePath of its document id or, when that is null, the raw id.
         parsed = Uri.parse(path);
      } catch (Throwable error) {
         parsed = HomeUtils.createFailure(error);
      }

      String documentId = null;
      Object documentIdResult = null;
      Uri uri = (Uri)(parsed instanceof Result.Failure ? null : parsed);
      if (uri != null) {
         Object treeDocumentId;
         try {
            treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
         } catch (Throwable error) {
            treeDocumentId = HomeUtils.createFailure(error);
         }

         if (!(treeDocumentId instanceof Result.Failure)) {
            documentIdResult = treeDocumentId;
         }

         documentId = (String)documentIdResult;
         // getTreeDocumentId throws for a URI whose path does not start with a tree segment, such
         // as /sdcard/Roms, and that case lands here.
         if (documentId == null) {
            return path;
         }

         String storagePath = CommonKt.toStoragePath(documentId);
         if (storagePath != null) {
            return storagePath;
         }
      }

      return documentId;
   }

   // Counts entries below the folder whose extension is in the set, descending at most depth levels.
   public static final int countMatchingFiles(DocumentFile folder, Set extensions, int depth) {
      // A negative depth stops the descent, so depth 0 still counts direct children but enters no
      // subfolders.
      if (depth < 0) {
         return 0;
      } else {
         Object listed;
         try {
            listed = folder.listFiles();
         } catch (Throwable error) {
            listed = HomeUtils.createFailure(error);
         }

         DocumentFile[] noChildren = new DocumentFile[0];
         // A folder that cannot be listed counts as empty instead of failing the whole count.
         Object[] children = (Object[])(listed instanceof Result.Failure ? noChildren : listed);
         int childCount = children.length;
         int total = 0;

         for(int index = 0; index < childCount; ++index) {
            DocumentFile child = (DocumentFile)children[index];
            String name = child.getName();
            if (name == null) {
               name = "";
            }

            // Lower-cased with Locale.ROOT, so GAME.ZIP yields zip and a name without a dot yields
            // an empty extension; the set must hold lower-case entries to match.
            String extension = StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT);
            int count;
            // Empty names and names starting with a dot are neither counted nor entered, even when
            // they are folders.
            if (name.length() != 0 && !StringsKt.startsWith(name, ".", false)) {
               // A matching entry counts once even when it is itself a directory.
               count = 1;
               if (extension.length() <= 0 || !extensions.contains(extension)) {
                  // Only entries without a listed extension and with child.isDirectory() true are descended,
                  // one level less deep.
                  if (child.isDirectory()) {
                     count = countMatchingFiles(child, extensions, depth - 1);
                  } else {
                     count = 0;
                  }
               }
            } else {
               count = 0;
            }

            total += count;
         }

         // Example: extensions {zip}, depth 1, children a.zip, .x.zip and folder sub holding b.ZIP
         // give 1 + 0 + 1 = 2.
         return total;
      }
   }

   public static final String getDocumentPath(Uri uri) {
      Object treeDocumentId;
      try {
         treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
      } catch (Throwable error) {
         treeDocumentId = HomeUtils.createFailure(error);
      }

      // A URI that is not a document tree gives null.
      String documentId = (String)(treeDocumentId instanceof Result.Failure ? null : treeDocumentId);
      if (documentId == null) {
         return null;
      } else {
         // Keeps the part after the last colon, or the whole id if it has none, and drops trailing
         // slashes, so primary:Roms/snes/ becomes Roms/snes, whose last segment, snes, is
         // returned.
         String folderPath = StringsKt.trimEnd(StringsKt.substringAfterLast(documentId, ':', documentId), '/');
         if (folderPath == null) {
            return null;
         } else {
            String lastSegment = StringsKt.substringAfterLast(folderPath, '/', folderPath);
            // An id ending in a bare colon leaves an empty segment, which comes back as null.
            if (StringsKt.isBlank(lastSegment)) {
               lastSegment = null;
            }

            return lastSegment;
         }
      }
   }

   /**
    * Passes the id and the system's folder aliases to JarnUtils.splitNonBlank. An id not in the
    * catalog gets EmptyList.INSTANCE in place of aliases.
    */
   public final List loadEntries(String systemId) {
      SystemDef system = this.database.getSystemById(systemId);
      List aliases;
      if (system != null) {
         aliases = system.getFolderAliases();
      } else {
         aliases = null;
      }

      return JarnUtils.splitNonBlank(systemId, aliases == null ? EmptyList.INSTANCE : aliases);
   }

   public final void updateSelection(ArrayList systemIds, boolean hide) {
      Iterable ids = (Iterable)systemIds;
      // A HashSet merges entries shared by several systems, so each one is added or removed once.
      HashSet entries = new HashSet();
      Iterator iterator = ids.iterator();

      while(iterator.hasNext()) {
         Object id = iterator.next();
         CollectionsKt.addAll(entries, this.loadEntries((String)id));
      }

      SettingsLoader store = this.store;
      // Reads the current settings snapshot; the new set is computed from it and passed whole to
      // LauncherUtils.updateHiddenSystems.
      Set hidden = ((PrefsState)store.scope.getValue()).hiddenSystems;
      Collection updated;
      if (hide) {
         // Example: hidden {a} and entries {a, b} give {a, b} when hiding and the empty set when
         // showing.
         updated = (Collection)SetsKt.plus(hidden, entries);
      } else {
         updated = (Collection)SetsKt.minus(hidden, entries);
      }

      LauncherUtils.updateHiddenSystems(store, updated);
   }

   public final void applyMetadata(String systemId, JarnSystemAppearance appearance) {
      String backgroundUri = appearance.getBackgroundUri();
      boolean showName = appearance.getShowName();
      Long solidColorArgb = appearance.getSolidColorArgb();
      String focusBackgroundUri = appearance.getFocusBackgroundUri();
      // The constructor order differs from the getters: solid color, background, focus background,
      // then showName.
      SystemCustomization customization = new SystemCustomization(solidColorArgb, backgroundUri, focusBackgroundUri, showName);
      Iterator iterator = this.loadEntries(systemId).iterator();

      // The same customization object is stored under every entry, and nothing is stored when
      // loadEntries returns an empty list.
      while(iterator.hasNext()) {
         String entry = (String)iterator.next();
         FrontendUtils.putLayoutOverride(this.store, entry, customization);
      }
   }

   /**
    * Single-system form of updateSelection. When showing, the entries pass through CollectionsKt.toSet
    * before j0.
    */
   public final void applySelection(String systemId, boolean hide) {
      List entries = this.loadEntries(systemId);
      SettingsLoader store = this.store;
      Set hidden = ((PrefsState)store.scope.getValue()).hiddenSystems;
      Collection updated;
      if (hide) {
         // Duplicates in the list collapse, because plus returns a set.
         updated = (Collection)SetsKt.plus(hidden, entries);
      } else {
         updated = (Collection)SetsKt.minus(hidden, (Iterable)CollectionsKt.toSet(entries));
      }

      LauncherUtils.updateHiddenSystems(store, updated);
   }
}
