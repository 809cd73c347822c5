/*
 * Creates the loader's collected eager instances, then empties that set so the same instances are
 * not passed again.
 */
package startup

import java.util.HashSet

class ClearInstancesTask(val owner: ModuleLoader) : () -> Unit {
    override fun invoke() {
        owner.createdInstances.createInstances(owner.createdInstances.eagerInstances as HashSet<Any?>)
        (owner.createdInstances.eagerInstances as HashSet<Any?>).clear()
    }
}
