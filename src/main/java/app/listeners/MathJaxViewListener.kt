package app.listeners

/** A tap on a MathJax view. */
interface MathJaxViewListener {
    fun onViewClicked()
}
