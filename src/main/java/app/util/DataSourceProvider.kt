/*
 * Builds the ExoPlayer data source factory. DefaultDataSource serves file, asset and content URIs
 * itself and hands http and https URIs to the wrapped HTTP factory.
 */
package app.util

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

object DataSourceProvider {
    /** Local and HTTP(S) sources; HTTP requests carry the user agent. */
    fun createFactory(context: Context, userAgent: String): DataSource.Factory =
        DefaultDataSource.Factory(
            context,
            DefaultHttpDataSource.Factory().setUserAgent(userAgent),
        )
}
