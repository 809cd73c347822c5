package app.fragments

/**
 * Stateless. execute() has no side effects and can run any number of times.
 */
class SendOtpIdle {
    // Nothing to do on this path.
    fun execute() {}
}
