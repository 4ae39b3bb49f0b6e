/*
 * An abstract Hilt singleton component with no members. It joins SingletonComponent with the entry
 * points for the fragment getContext flag, the activity-retained component builder and the service
 * component builder. It also implements HandwritingEventTarget and FocusRequestEffect, so those
 * two interfaces are served from the application-wide graph.
 */
package app.core;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltSingletonComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                                                        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                                                        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                                                        SingletonComponent,
                                                        GeneratedComponent,
                                                        HandwritingEventTarget,
                                                        FocusRequestEffect
{
}
