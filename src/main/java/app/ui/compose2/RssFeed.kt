/*
 * Mutable data holder for one feed's URL, title and refresh values.
 */
package app.ui.compose2

data class JarnRssFeed(
  var url: String,
  var title: String,
  var refreshMinutes: Int,
  var lastRefreshedAt: Long
)
