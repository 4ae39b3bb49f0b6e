package gaming

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import brirevan.helpers.HomeUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The gaming mode of the second screen: which display it is, once [initialize] has looked. */
class SecondaryGamingModeViewModel(application: Application) : AndroidViewModel(application) {

    private val displayId = MutableStateFlow<Int?>(null)

    /** The id of the second display, or null while there is none (or before [initialize]). */
    val secondaryDisplayId: StateFlow<Int?> = displayId.asStateFlow()

    fun initialize() {
        displayId.value = HomeUtils.findSecondaryDisplayId(getApplication())
    }
}
