package stubserver

/** Tests' changes to the stand-in's panel data (in-process), each undone by [reset]. */
object PanelData {
    private val undo = ArrayList<() -> Unit>()

    /** Sets [key] of the panel entry found by [path] (e.g. "branding", or "devices" with "device_code" = "111111"). */
    fun set(entry: Map<String, Any>, key: String, value: Any) {
        @Suppress("UNCHECKED_CAST")
        val map = entry as MutableMap<String, Any?>
        val old = map[key]
        map[key] = value
        undo.add { map[key] = old }
    }

    fun branding(): Map<String, Any> = StubServer.map(StubServer.panel["branding"])

    fun device(code: String): Map<String, Any> = StubServer.find(StubServer.panel["devices"], "device_code", code)

    fun reset() {
        undo.reversed().forEach { it() }
        undo.clear()
    }
}
