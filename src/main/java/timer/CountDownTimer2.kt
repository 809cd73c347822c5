package timer

import android.os.CountDownTimer

/**
 * A countdown that can be stopped and resumed. [tick] is the running android CountDownTimer; a
 * resume starts a new tick with the time the stopped one had left. Ticks reach the listener under
 * both sets of names its implementers answer to.
 */
class CountDownTimer2(millisInFuture: Long, val interval: Long, val listener: CountDownListener) {

    constructor(millisInFuture: Int, interval: Int, listener: CountDownListener) :
        this(millisInFuture.toLong(), interval.toLong(), listener)

    var tick = CountDownTick(this, millisInFuture, interval, listener)
    val timer: CountDownTick get() = tick
    var isRunning = false
    @set:JvmName("setRunningFlag")
    var running: Boolean
        get() = isRunning
        set(value) { isRunning = value }
    var isFinished = false

    fun start() {
        isRunning = true
        tick.start()
    }

    fun cancel() {
        tick.cancel()
        isRunning = false
    }

    class CountDownTick(
        private val owner: CountDownTimer2,
        millisInFuture: Long,
        interval: Long,
        private val listener: CountDownListener
    ) : CountDownTimer(millisInFuture, interval) {
        var millisUntilFinished = millisInFuture

        override fun onTick(millisUntilFinished: Long) {
            this.millisUntilFinished = millisUntilFinished
            listener.onTick(millisUntilFinished)
            listener.onTimerTick(millisUntilFinished)
        }

        override fun onFinish() {
            millisUntilFinished = 0
            owner.isFinished = true
            // isRunning is still set while the listener runs, so it can tell a countdown that ran
            // out from one that was stopped.
            listener.onFinish()
            listener.onTimerFinish()
            owner.isRunning = false
        }
    }
}
