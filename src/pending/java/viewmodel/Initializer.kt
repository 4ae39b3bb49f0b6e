package viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

// A view model class paired with the lambda that creates it.
class Initializer internal constructor(
    var clazz: KClass<*>,
    var initializer: (CreationExtras) -> ViewModel
)
