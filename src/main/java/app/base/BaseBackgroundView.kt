/*
 * Builds the background view that BaseActivity shows on TV. It inflates the base layout and uses
 * Glide to load the saved branding background image into it, falling back to the app background
 * colour.
 */
package app.base

import android.view.View
import android.widget.ImageView
import app.device.StringUtils
import app.util.AppPrefs
import app.util.FusionLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.nio.smart.skyvip.R

class BaseBackgroundView(val activity: BaseActivity) {
    private var backgroundImage: ImageView? = null
    private var layer: View? = null

    fun createView(): View {
        val view = View.inflate(activity , R.layout.activity_base, null)

        backgroundImage = view.findViewById(R.id.image_background)
        layer = view.findViewById(R.id.view_layer)

        backgroundImage?.run {

            FusionLogger.debug(TAG, "getView: ..................1 activity=${activity}  load bg ${AppPrefs.getBranding()?.data?.background_image}")
            val imageUrl: String? = AppPrefs.getBranding()?.data?.background_image
            // A null or blank URL, as when no branding is saved, loads the colour resource instead
            // of an image.
            if (StringUtils.isBlank(imageUrl)) {

                Glide.with(activity)
                    .load(R.color.appbackground)
                    .into(this)
            } else {

                // The remote image fades in over 500 ms.
                Glide.with(activity)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(500)) // smooth fade
                    .into(this)

            }
        }

        return view
    }

    companion object {
        const val TAG = "CustomBaseView"
    }

}
