package app.library2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.coroutines.FlowUtil;
import app.launcher.QueryDispatcher;
import app.library.ComposeHelpers;
import app.shell.util.ComposeUiHelpers;
import androidx.room.util.StringUtil;
import app.ui2.ActionDispatcher;
import androidx.room.RoomDatabase;
import java.util.List;

public final class GameDao implements ArtType {
 public RoomDatabase db;
 public AppIconImageArgs insertionAdapterOfGameEntity;
 public AppIconImageArgs insertionAdapterOfMediaEntity;
 public GameMediaUpdateAdapter updateAdapterOfGameEntity;

 @Override // ArtType
 public final Object deleteGamesByIds(final List ids, final Continuation continuation) {
  StringBuilder builder = ComposeHelpers.newBuilderWith("DELETE FROM games WHERE id IN (");
  StringUtil.appendPlaceholders(builder, ids.size());
  String sql = builder.append(")").toString();
  QueryTask task = new QueryTask(0);
  task.sql = sql;
  task.ids = ids;
  Object result = ComposeUiHelpers.runInTransactionWithFlags(db, task, continuation, false, true);
  if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
   return result;
  }
  return Unit.INSTANCE;
 }

 @Override // ArtType
 public final Object upsertGame(final GameEntity gameEntity, final Continuation continuation) {
  DaoTransaction transaction = new DaoTransaction(1);
  transaction.dao = this;
  transaction.entity = gameEntity;
  Object result = ComposeUiHelpers.runInTransactionWithFlags(db, transaction, continuation, false, true);
  if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
   return result;
  }
  return Unit.INSTANCE;
 }

 @Override // ArtType
 public final Object updateGameFields(long id, String value, String extra, Continuation continuation) {
  RoomDatabase targetDb = this.db;
  GameLookup lookup = new GameLookup(1);
  // The id is carried in the field named color.
  lookup.color = id;
  lookup.value = value;
  lookup.extra = extra;

  return ComposeUiHelpers.runInTransactionWithFlags(targetDb, lookup, continuation, true, false);
 }

 @Override // ArtType
 public final Flow observeGamesBySystem(String value) {
  RoomDatabase targetDb = this.db;
  ActionDispatcher action = new ActionDispatcher(8);
  action.text = value;

  return FlowUtil.createFlow(targetDb, false, new String[]{"games"}, action);
 }

 @Override // ArtType
 public final Flow observeAllGames() {
  return FlowUtil.createFlow(db, false, new String[]{"games"}, new QueryDispatcher(16));
 }

 @Override // ArtType
 public final Object setGameHidden(final long id, final boolean hidden, final Continuation continuation) {
  FavoriteToggleLambda toggle = new FavoriteToggleLambda(0);
  toggle.enabled = hidden;
  toggle.id = id;
  Object result = ComposeUiHelpers.runInTransactionWithFlags(db, toggle, continuation, false, true);
  if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
   return result;
  }
  return Unit.INSTANCE;
 }

 @Override // ArtType
 public final Object getAllGamesOnce(final Continuation continuation) {
  return ComposeUiHelpers.runInTransactionWithFlags(db, new QueryDispatcher(11), continuation, true, false);
 }
}
