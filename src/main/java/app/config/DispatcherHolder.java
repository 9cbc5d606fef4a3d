/*
 * Holds one ServiceLocator for the whole process, built with argument 8 when the class loads.
 */
package app.config;

import service.ServiceLocator;

public final class DispatcherHolder {

    public static final ServiceLocator dispatcher = new ServiceLocator(8);

}
