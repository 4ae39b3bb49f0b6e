/*
 * Exposes the game queries and writes of the ArtType interface over a RoomDatabase. Each method
 * packs its arguments into a small action object and hands it, with the caller's continuation, to
 * ComposeUiHelpers.runInTransactionWithFlags against database. The two observers instead wrap
 * their action in a Room flow over the games table. Methods declared to return nothing pass
 * COROUTINE_SUSPENDED straight back so the caller's coroutine suspends, and otherwise replace the
 * helper's result with Unit.INSTANCE. The methods that return data hand back whatever the helper
 * returns.
 */
package app.library2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.coroutines.FlowUtil;
import app.launcher.QueryDispatcher;
import app.library.ComposeHelpers;
import app.library.GameDbAction;
import app.shell.util.ComposeUiHelpers;
import androidx.room.util.StringUtil;
import app.ui2.ActionDispatcher;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;
import app.compose.lambdas.SwitchLambda;

public final class GameDao implements ArtType {
 /**
  * Every action and flow built in this class runs against this database.
  */
 public RoomDatabase database;
 public RoomInsertAdapter insertionAdapter;
 public RoomInsertAdapter mediaAdapter;
 /**
  * Its kind picks the games or the media UPDATE statement; see GameMediaUpdateAdapter.
  */
 public GameMediaUpdateAdapter updateAdapter;

 @Override // ArtType
 public final Object deleteGamesByIds(final List ids, final Continuation continuation) {
  // Placeholders are counted from ids.size(), so three ids give DELETE FROM games WHERE id IN
  // (?,?,?) and an empty list gives IN (). The ids themselves go to the task through setParams.
  StringBuilder builder = ComposeHelpers.newBuilderWith("DELETE FROM games WHERE id IN (");
  StringUtil.appendPlaceholders(builder, ids.size());
  String sql = builder.append(")").toString();
  QueryTask task = new QueryTask(0);
  task.setSql(sql);
  task.setParams(ids);
  Object result = ComposeUiHelpers.runInTransactionWithFlags(database, task, continuation, false, true);
  if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
   return result;
  }
  return Unit.INSTANCE;
 }

 @Override // ArtType
 public final Object upsertGame(final GameEntity gameEntity, final Continuation continuation) {
  // The transaction is given this dao as well as the entity, so the work it runs can reach this
  // instance and its database.
  DaoTransaction transaction = new DaoTransaction(1);
  transaction.dao = this;
  transaction.game = gameEntity;
  Object result = ComposeUiHelpers.runInTransactionWithFlags(database, transaction, continuation, false, true);
  if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
   return result;
  }
  return Unit.INSTANCE;
 }

 @Override // ArtType
 public final Object updateGameFields(long id, String value, String extra, Continuation<? super GameEntity> continuation) {
  RoomDatabase targetDb = this.database;
  CompanionItem lookup = new CompanionItem(1);
  // The source id is carried in the field named number.
  lookup.number = id;
  lookup.first = value;
  lookup.second = extra;

  // The helper's result is returned unchanged rather than replaced by Unit, so the caller receives
  // the GameEntity the lookup yields.
  return ComposeUiHelpers.runInTransactionWithFlags(targetDb, lookup, continuation, true, false);
 }

 @Override // ArtType
 public final Flow observeGamesBySystem(String value) {
  RoomDatabase targetDb = this.database;
  ActionDispatcher action = new ActionDispatcher(8);
  action.setText(value);

  // Room's createFlow re-runs the action and emits again whenever the games table is invalidated,
  // so collectors see new rows after any write to games. The false argument means the query is not
  // wrapped in a transaction.
  return FlowUtil.createFlow(targetDb, false, new String[]{"games"}, action);
 }

 @Override // ArtType
 public final Flow<List<GameEntity>> observeAllGames() {
  // This uses the same flow mechanism as observeGamesBySystem, but with no filter argument.
  return FlowUtil.createFlow(database, false, new String[]{"games"}, new QueryDispatcher(16));
 }

 @Override // ArtType
 public final Object setGameHidden(final long id, final boolean hidden, final Continuation continuation) {
  FavoriteToggleLambda toggle = new FavoriteToggleLambda(id, hidden);
  Object result = ComposeUiHelpers.runInTransactionWithFlags(database, toggle, continuation, false, true);
  if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
   return result;
  }
  return Unit.INSTANCE;
 }

 @Override // ArtType
 public final Object getAllGamesOnce(final Continuation<? super List<SourceGameCount>> continuation) {
  // This overload takes no filter and is typed to return SourceGameCount rows. The overload below,
  // which takes a system id and a source id, returns GameEntity rows.
  return ComposeUiHelpers.runInTransactionWithFlags(database, new QueryDispatcher(11), continuation, true, false);
 }

 @Override // ArtType
 public final Object applyFavorite(String systemId, String relativePath, Continuation<? super Integer> continuation) {
  GameDbAction action = new GameDbAction(3);
  action.firstArg = systemId;
  action.secondArg = relativePath;
  return ComposeUiHelpers.runInTransactionWithFlags(database, action, continuation, false, true);
 }

 @Override // ArtType
 public final Object getFavorites(Continuation<? super List<PlayGameKey>> continuation) {
  return ComposeUiHelpers.runInTransactionWithFlags(database, new QueryDispatcher(18), continuation, true, false);
 }

 @Override // ArtType
 public final Object getAllGamesOnce(String systemId, long sourceId, Continuation<? super List<GameEntity>> continuation) {
  GameTransaction query = new GameTransaction(3);
  query.text = systemId;
  query.id = sourceId;
  return ComposeUiHelpers.runInTransactionWithFlags(database, query, continuation, true, false);
 }

 @Override // ArtType
 public final Object updateGames(List games, Continuation continuation) {
  SwitchLambda action = new SwitchLambda(4);
  action.first = this;
  // The list is copied before the transaction starts, so changes the caller later makes to its own
  // list do not reach this write. insertGames below passes its list without a copy.
  action.second = new ArrayList(games);
  Object result = ComposeUiHelpers.runInTransactionWithFlags(database, action, continuation, false, true);
  if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
   return result;
  }
  return Unit.INSTANCE;
 }

 @Override // ArtType
 public final Object insertGames(List<GameEntity> games, Continuation<? super List<Long>> continuation) {
  SwitchLambda action = new SwitchLambda(5);
  action.first = this;
  action.second = games;
  // The helper's result is returned as is; the signature types it as a list of Long, one per
  // inserted game.
  return ComposeUiHelpers.runInTransactionWithFlags(database, action, continuation, false, true);
 }

 @Override // ArtType
 public final Object getGameByPath(String path, Continuation<? super GameEntity> continuation) {
  ActionDispatcher action = new ActionDispatcher(9);
  action.setText(path);
  // The path is set as the action's text, and the helper's result, typed as a GameEntity, is
  // returned directly.
  return ComposeUiHelpers.runInTransactionWithFlags(database, action, continuation, true, false);
 }
}
