/*
 * Marker entry point that Hilt installs into the service component for RssPlaybackService; it
 * declares no methods.
 */
package app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jr.brian.home.service.RssPlaybackService;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = RssPlaybackService.class)
@GeneratedEntryPoint
public interface RssPlaybackEntryPoint {
}
