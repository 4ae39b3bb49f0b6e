package app.pritenex

import androidx.lifecycle.ViewModel
import app.launcher4.JingleController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The ES-DE screens' view model, as the home pager (hiltViewModel()) hands it to its quick toggles:
 * [audioState] is the background music, which the quick toggles and the mute actions mute.
 */
@HiltViewModel
class ComposableSpecHolder @Inject constructor(@JvmField val audioState: JingleController) : ViewModel()
