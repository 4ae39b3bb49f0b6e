/*
 * Declares a Hilt entry point in the singleton component that exposes no accessors.
 */
package app.launcher4;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface PrefsEntryPoint { 
}
