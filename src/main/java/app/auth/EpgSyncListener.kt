/*
 * Single-method callback that receives the outcome of an EPG download as an Int code.
 */
package app.auth

/** Told how an EPG download ended: 3 when it completed, 9 when it failed. */
interface EpgSyncListener {
    fun onComplete(epgId: Int)
}
