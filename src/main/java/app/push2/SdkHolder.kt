/*
 * Holds one nullable InboxController, exposed to Java as a static field.
 */
package app.push2

import app.inbox.InboxController

object SdkHolder {
    @JvmField
    var delegate: InboxController? = null
}
