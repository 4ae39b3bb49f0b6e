/*
 * Another Hilt entry point installed in the singleton component, with no accessors.
 */
package app.ui.settings2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SingletonEntryPointAlt {
}
