package library

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The game library screen's view model: it plays the library music. */
class GameLibraryViewModel(application: Application) : AndroidViewModel(application) {

    val musicManager: LibraryMusicManager = LibraryMusicManager.get(application)
}
