/*
 * set casts an entry of StubServer's parsed data to a mutable map and records a closure that puts
 * the old value back, writing null where the key was absent.
 */
package stubserver

/** Tests' changes to the stand-in's data (in-process), each undone by [reset]. */
object PanelData {
    private val undo = ArrayList<() -> Unit>()

    /** Sets [key] of [entry], one of the maps below. */
    fun set(entry: Map<String, Any>, key: String, value: Any) {
        @Suppress("UNCHECKED_CAST")
        val map = entry as MutableMap<String, Any?>
        val old = map[key]
        map[key] = value
        undo.add { map[key] = old }
    }

    fun branding(): Map<String, Any> = StubServer.map(StubServer.panel["branding"])

    fun device(code: String): Map<String, Any> = StubServer.find(StubServer.panel["devices"], "device_code", code)

    fun user(name: String): Map<String, Any> = StubServer.find(StubServer.catalogue["users"], "username", name)

    fun reset() {
        // Undone newest first, so a key set from 1 to 2 and then from 2 to 3 ends at 1.
        undo.reversed().forEach { it() }
        undo.clear()
    }
}
