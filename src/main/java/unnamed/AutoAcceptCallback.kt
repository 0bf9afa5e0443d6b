/*
 * Adapts a plain Kotlin lambda to ActionCallback, running it on each onAction call.
 */
package unnamed

class AutoAcceptCallback(private val action: () -> Unit) : ActionCallback {
    override fun onAction() {
        action.invoke()
    }
}
