package app.tasks

import android.support.v4.media.session.b_2

// Builds the body that runs [key] in the task scope under a fresh id and, when [record] is set,
// adds the run to the history.
internal fun TaskRunner.taskBody(key: Any?, record: Boolean): suspend TaskScope.() -> Unit {
  var id = 0
  return {
    // A new id is drawn on every run, even when the closed check below then fails.
    id = counter().ids.value.incrementAndGet()
    check(!closed.get()) { "This scope has already been closed." }
    b_2.k(context) { perform(key) }
    if (record) {
      // A null key is recorded with hash 0.
      history.add(TaskRecord(key, key?.hashCode() ?: 0, id))
    }
  }
}
