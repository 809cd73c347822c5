package timer

/** Ticks of CountDownTimer2; the screens answer under two sets of names. */
interface CountDownListener {
    fun onTimerTick(millisUntilFinished: Long) {}
    fun onTimerFinish() {}
    fun onTick(millisUntilFinished: Long) {}
    fun onFinish() {}
}
