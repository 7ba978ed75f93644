/*
 * Declares Retrofit calls in which each method takes its full target URL through @Url, so the
 * caller supplies the endpoint for every request; each method returns an unexecuted Call that the
 * caller runs.
 */
package api.repository

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @GET
    fun fetchRaw(@Url url: String): Call<ResponseBody?>

    @GET
    fun fetchVpn(@Url url: String): Call<VpnModel>

    @GET
    fun fetchTmdb(@Url url: String): Call<TmdbModel>

    @GET
    fun fetchRawData(@Url url: String): Call<ResponseBody?>

    @GET
    fun searchTmdb(@Url url: String): Call<SearchTmdbModel>

    @GET
    fun fetchString(@Url url: String): Call<String>

    /**
     * The body is sent as given, for example the multipart login form built by
     * CredentialLoginLambda.
     */
    @POST
    fun postBody(@Url url: String, @Body requestBody: RequestBody): Call<ResponseBody?>
}
