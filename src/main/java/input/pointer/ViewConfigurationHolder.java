/*
 * Mutable holder for one Android ViewConfiguration, which is null until assigned.
 */
package input.pointer;

import android.view.ViewConfiguration;

public final class ViewConfigurationHolder {
    public ViewConfiguration viewConfiguration;
}
