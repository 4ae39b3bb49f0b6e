package core;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Entry point installed in the singleton component. It declares no accessors.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SingletonEntryPoint3 {
}
