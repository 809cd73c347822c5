/*
 * Extends KoinHolder, so implementers supply getScope and inherit getKoin unchanged.
 */
package app.di

interface ScopedKoinHolder : KoinHolder {
    fun getScope(): pp.a_2
}
