/*
 * A third Hilt entry point on the singleton component, declaring no accessor methods.
 */
package app.ui.settings2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SingletonEntryPointSecondary {
}
