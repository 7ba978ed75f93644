package com.bugsnag.android.internal

import com.bugsnag.android.internal.TaskType as o_2

/**
 * A thread that carries the type of task it runs.
 */
internal class p_2(
    runnable: Runnable,
    name: String,
    @JvmField val a: o_2
) : Thread(runnable, name) {

    /**
     * Returns the same task type passed to the constructor; the field is exposed both directly and
     * through this call.
     */
    fun a(): o_2 = a
}
