/*
 * Lists the four states a player can be in: stopped, paused, running, terminated.
 */
package com.rentalio.msvgolive.utils

enum class PlayerState {
    STOPPED,
    PAUSED,
    RUNNING,
    TERMINATED

}
