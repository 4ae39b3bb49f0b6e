package settings;

import xc.m0_2;

/**
 * A mutable holder whose field stays null until something assigns it.
 */
public final class SettingsHolder {

    public m0_2 settings;
}
