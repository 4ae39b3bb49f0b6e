package app.settings2

import app.library5.LibraryThemeListDefaults
import app.shell.NoticePoster
import brian.home.R

/**
 * Settings' "Refresh library" action: starts a library refresh and posts the
 * refresh-started notice.
 */
object RefreshLibraryAction : Function0<Unit> {
    /**
     * The notice is posted as soon as refresh() returns, so it announces the start, not
     * completion.
     */
    override fun invoke() {
        LibraryThemeListDefaults.refresh()
        NoticePoster.postNotice(R.string.calvivio_settings_refresh_started)
    }
}
