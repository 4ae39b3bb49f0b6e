/*
 * Marker entry point that Hilt installs into the service component for
 * HomeInterceptionKeepAliveService; it declares no methods of its own.
 */
package app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jr.brian.home.service.HomeInterceptionKeepAliveService;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = HomeInterceptionKeepAliveService.class)
@GeneratedEntryPoint
public interface HomeInterceptionKeepAliveEntryPoint {
}
