// Stand-in for the analytics/push SDK's push helper singleton (no registry serves the SDK): the app's
// push service creates the shared instance and uses its log tag.
package push

class ClickValidator {
    val TAG = "PushHelper"

    companion object {
        var instance: ClickValidator? = null
    }
}
