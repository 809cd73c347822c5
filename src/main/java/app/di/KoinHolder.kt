/*
 * getKoin returns hp.a_2.b, throwing IllegalStateException while it is null.
 */
package app.di

interface KoinHolder {
    fun getKoin(): fp.b_2 = checkNotNull(hp.a_2.b) { "KoinApplication has not been started" }
}
