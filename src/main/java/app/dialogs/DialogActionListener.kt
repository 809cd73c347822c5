package app.dialogs

/** Buttons of a two-button dialog. */
interface DialogActionListener {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
