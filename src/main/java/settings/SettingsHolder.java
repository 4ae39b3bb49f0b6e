/*
 * Holds one publicly writable SharedFlow field, null until assigned.
 */
package settings;

import kotlinx.coroutines.flow.SharedFlow;

public final class SettingsHolder {

    public SharedFlow settings;
}
