/*
 * Loads the modules into the owner's registry, as eager whenever the owner's enabled flag is set.
 */
package startup

import module.Module

class LoadModulesTask(val owner: StartupManager, val modules: List<Module>) : () -> Unit {
    override fun invoke() {
        owner.registry.loadModules(modules = modules, isEager = owner.enabled)
    }
}
