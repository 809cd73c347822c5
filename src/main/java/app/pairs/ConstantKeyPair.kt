/*
 * A KeyPair with its key type fixed to Any; no members.
 */
package app.pairs

class ConstantKeyPair<T> : KeyPair<Any, T> {

}
