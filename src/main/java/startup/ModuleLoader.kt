/*
 * Registers modules in two passes and keeps their eager instances in a shared set until
 * StartupManager or ClearInstancesTask creates and clears them.
 */
package startup

import extension.LoaderExtension
import instances.CreatedInstances
import logging.DefaultLogger
import logging.Logger
import module.Module
import pending.PendingModules
import java.util.HashSet

class ModuleLoader {
    val pendingModules = PendingModules(this)
    val createdInstances = CreatedInstances(this)

    init {
        // created for its side effects; the instance is not kept
        LoaderExtension(this)
    }

    var logger: Logger = DefaultLogger()

    fun loadModules(modules: List<Module>, isEager: Boolean) {
        modules.forEach { mod ->
            createdInstances.addModule(mod, isEager)
            (createdInstances.eagerInstances as HashSet<Any?>).addAll(mod.eagerInstances)
        }

        // Pending entries are added only after every module has gone through the first pass.
        modules.forEach { mod ->
            pendingModules.entries.addAll(mod.pendingEntries)
        }
    }
}
