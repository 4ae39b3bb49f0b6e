/*
 * Empty entry point installed in the singleton component, which HomeSingletonComponent implements.
 */
package brian.home;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@EntryPoint
public interface SingletonEntryPoint {
}
