/*
 * Both branches create the eager instances and then clear the set, so a repeat call finds it
 * empty.
 */
package startup

import logging.LogLevel
import java.util.HashSet

/**
 * Holds the module loader and creates its eager instances.
 */
class StartupManager {
    val registry = ModuleLoader()
    var enabled: Boolean = true

    fun createEagerInstances() {
        registry.logger.info("create eager instances ...")
        if (registry.logger.isAt(LogLevel.DEBUG)) {
            // This branch runs the same steps through ClearInstancesTask so the call's returned
            // value can be logged as milliseconds.
            val time = com.google.common.base.b_2.y(ClearInstancesTask(registry))
            registry.logger.debug("eager instances created in $time ms")
        } else {
            registry.createdInstances.createInstances(registry.createdInstances.eagerInstances as HashSet<Any?>)
            (registry.createdInstances.eagerInstances as HashSet<Any?>).clear()
        }
    }
}
