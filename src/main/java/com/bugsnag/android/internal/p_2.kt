package com.bugsnag.android.internal

/**
 * A thread that carries the type of task it runs.
 */
internal class p_2(
    runnable: Runnable,
    name: String,
    @JvmField val a: TaskType
) : Thread(runnable, name) {

    /**
     * Returns the same task type passed to the constructor; the field is exposed both directly and
     * through this call.
     */
    fun a(): TaskType = a
}
