/*
 * Inflates every view binding class found beside DashboardBinding and reports all failures in one
 * assertion.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)

class BindingLayoutsTest {
    @After fun tearDown() = stopKoin()

    /**
     * Each binding inflates its layout through an activity's inflater under the app theme; bind()
     * throws when a bound view is missing or of another class.
     */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater
        // The binding classes are found by listing the directory that holds DashboardBinding's
        // class file.
        val dir = File(javaClass.classLoader!!.getResource("app/ui/binding/DashboardBinding.class")!!.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { Class.forName("app.ui.binding." + it.removeSuffix(".class")) }
        // A changed count means a layout was added or removed, so this number must change with it.
        assertEquals(67, bindings.size)

        val failures = bindings.mapNotNull { binding ->
            try {
                val detached = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                // Bindings with a three-argument inflate are inflated detached: no parent, nothing
                // attached.
                if (detached != null) detached.invoke(null, inflater, null, false)
                // a <merge> layout inflates into its parent
                else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(inflater.context))
                // null marks success, so mapNotNull keeps only the failures.
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.cause}"
            }
        }
        // Comparing with "" puts every failing binding and its cause into the failure message at
        // once.
        assertEquals("", failures.joinToString("\n"))
    }
}
