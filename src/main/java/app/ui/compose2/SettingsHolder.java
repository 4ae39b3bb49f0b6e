/*
 * Mutable pair of a feeds source and a coroutine scope, so both can be handed around as one
 * object.
 */
package app.ui.compose2;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsHolder {
    public FeedsSource state;
    public CoroutineScope viewModel;
}
