/*
 * Plain mutable holder pairing a boolean flag with a ReferenceInvoker config.
 */
package firstrun;

import wallpaper.ReferenceInvoker;

public final class FlagState {
    public boolean flag;
    public ReferenceInvoker config;
}
