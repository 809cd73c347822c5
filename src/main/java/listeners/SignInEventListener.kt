package listeners

/** Events of the phone-number field of the sign-in screen. */
interface SignInEventListener {
    fun clearPhoneError()
}
