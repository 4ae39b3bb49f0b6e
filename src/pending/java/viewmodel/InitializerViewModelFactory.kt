/*
 * Implements ViewModelProvider.Factory by finding the requested class in a fixed array of
 * initializers and running the first match with the extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import util.Check

// Creates view models with the initializer registered for the requested class.
public class InitializerViewModelFactory internal constructor(
    var initializers: Array<out Initializer>
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(
        modelClass: Class<VM>,
        extras: CreationExtras
    ): VM {
        val kClass = modelClass.kotlin
        // Matching uses exact KClass equality, so subclasses need their own entry. With no match,
        // Check.fail gets the class name and the message.
        return initializers.firstOrNull { it.clazz == kClass }?.initializer?.invoke(extras) as VM?
            ?: Check.fail(
                kClass.qualifiedName,
                "No initializer set for given class "
            )
    }
}
