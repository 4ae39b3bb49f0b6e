package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The main activity's view model as the other version's files name it (jr.brian.home.MainActivity
 * takes it `by viewModels()`; the path settings' pick and clear actions refresh it once a path is
 * stored). The build's main activity holds it as gaming.GamingModeViewModel, which is this type.
 */
abstract class ContentState(application: Application) : AndroidViewModel(application) {
    /** Brings what the content shows in line with settings that have just changed. */
    abstract fun refresh()
}
