/*
 * Offers the queries and writes on the sources table. Each method puts its arguments into a small
 * action object and passes it, with the continuation, to
 * ComposeUiHelpers.runInTransactionWithFlags on db. getAllSourcesFlow instead wraps a query in a
 * Room flow. Methods that return nothing hand back COROUTINE_SUSPENDED untouched and otherwise
 * return Unit.INSTANCE; the lookups return the helper's result directly.
 */
package app.library2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.coroutine.SuspendLambda2;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.coroutines.FlowUtil;
import app.launcher.QueryDispatcher;
import app.library.ComposeHelpers;
import app.shell.util.ComposeUiHelpers;
import androidx.room.util.StringUtil;
import app.ui2.ActionDispatcher;
import app.ui2.MultiActionLambda;
import androidx.room.RoomDatabase;
import java.util.List;

public final class SourceDao {
 /**
  * Every action and flow in this class runs against this database.
  */
 public RoomDatabase db;
 public RoomInsertAdapter insertAdapterOfSourceEntity;

 public final Object deleteSource(final long id, final Continuation continuation) {
  DispatchLambda action = new DispatchLambda(6);
  action.setCapturedId(id);
  Object result = ComposeUiHelpers.runInTransactionWithFlags(db, action, continuation, false, true);
  if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
   return result;
  }
  return Unit.INSTANCE;
 }

 public final Object getAllSourcesOnce(final Continuation<? super List<SourceEntity>> continuation) {
  // The helper's result is returned as is, typed as the list of all sources.
  return ComposeUiHelpers.runInTransactionWithFlags(db, new QueryDispatcher(21), continuation, true, false);
 }

 /** The source stored under id, or null when none is. */
 public final Object getSourceOrNull(final long id, final Continuation<? super SourceEntity> continuation) {
  DispatchLambda query = new DispatchLambda(8);
  query.setCapturedId(id);
  return ComposeUiHelpers.runInTransactionWithFlags(db, query, continuation, true, false);
 }

 public final Flow getAllSourcesFlow() {
  // Room re-runs the query and emits again each time the sources table is invalidated.
  return FlowUtil.createFlow(db, false, new String[]{"sources"}, new QueryDispatcher(22));
 }

 public final Object insertSource(final String text, final Continuation continuation) {
  ActionDispatcher action = new ActionDispatcher(11);
  action.setText(text);
  Object result = ComposeUiHelpers.runInTransactionWithFlags(db, action, continuation, false, true);
  if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
   return result;
  }
  return Unit.INSTANCE;
 }

 public final Object updateSourcesSystem(final List ids, final String systemId, final boolean exclusive, final Continuation continuation) {
  // exclusive is quoted with backticks because EXCLUSIVE is an SQLite keyword. The IN list gets
  // ids.size() placeholders, so two ids give WHERE id IN (?,?) after the two SET placeholders,
  // four in all. An empty list gives IN ().
  StringBuilder builder = ComposeHelpers.newBuilderWith("UPDATE sources SET systemId = ?, `exclusive` = ? WHERE id IN (");
  StringUtil.appendPlaceholders(builder, ids.size());
  String sql = builder.append(")").toString();
  MultiActionLambda action = new MultiActionLambda(1);
  action.setFirst(sql);
  action.setSecond(systemId);
  action.setFlag(exclusive);
  // The action carries the finished SQL together with the system id, the flag and the ids, in the
  // order the SET and IN placeholders appear.
  action.setThird(ids);
  Object result = ComposeUiHelpers.runInTransactionWithFlags(db, action, continuation, false, true);
  if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
   return result;
  }
  return Unit.INSTANCE;
 }

 /** Stamps source id's lastScannedAt with the value passed as sortOrder; the sources table keeps no sort order. */
 public final Object updateSourceSortOrder(final long id, final long sortOrder, final Continuation continuation) {
  SimpleGameQuery action = new SimpleGameQuery(2);
  action.first = sortOrder;
  action.second = id;
  Object result = ComposeUiHelpers.runInTransactionWithFlags(db, action, continuation, false, true);
  if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
   return result;
  }
  return Unit.INSTANCE;
 }
}
