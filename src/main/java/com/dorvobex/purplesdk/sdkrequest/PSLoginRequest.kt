/*
 * Turns a login request into network calls for each supported login type and reports the outcome
 * through two listeners: an Int success listener and a PSError error listener. Each nested builder
 * collects settings, creates a fresh PSLoginRequest, copies its listeners onto it, fills a
 * LoginRequest and calls init, which dispatches on loginType. Requests go through the injected
 * PSApiRepository, replies are parsed by the injected AuthParser, and endpoints, device identity
 * and the current connection come from the injected ConnectionState. The internal step methods
 * mackeyLogin, activateDeviceLogin, fetchActivateDeviceList and fetchMacKeyPlaylist take the same
 * LoginRequest for later stages. ConfigBuilder fetches and stores the app config, while
 * AuthLoginBuilder and SwitchProfileBuilder log in again through reLogin.
 */
package com.dorvobex.purplesdk.sdkrequest

import app.auth.AuthParser
import app.prefs.PrefsHolder
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import java.io.InputStream
import okhttp3.MultipartBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import api.repository.DnsResult
import api.repository.PSApiRepository
import api.repository.SdkCallback
import app.stream.ConnectionState
import stream.CountlyEvent
import app.stream.LoginRequest
import util.buildLoginHeaders
import util.safeLet
import util.safeLetAll

/**
 * Beyond the two listeners it keeps no login state of its own. Every builder creates a new
 * instance on each execute call, so listeners set on one instance never fire for another
 * instance's request.
 */
class PSLoginRequest : KoinComponent {

    private val TAG = "PSLoginRequest"

    /**
     * The builders set this before init or reLogin runs. Every call site invokes it only when it
     * is non-null, so with no listener a success is dropped silently. reLogin passes 1 when an M3U
     * playlist needs no network check.
     */
    internal var hSuccessListener: ((Int) -> Unit)? = null
    /**
     * Receives failures as PSError(cause, code). The codes raised in this class are -1 (no branch
     * for the login type), 1 (transport error), 2 (reply not a String), 3 (savePlaylist returned
     * id -1), 6 (missing credential), 7 (expired app config) and 14 (no saved connection for the
     * id).
     */
    internal var hErrorListener: ((PSError) -> Unit)? = null

    /**
     * Koin's inject is lazy, so the repository is resolved on first use, and Koin must be started
     * before any builder's execute touches it.
     */
    internal val psApiRepository: PSApiRepository by inject()

    /**
     * Receives both the raw replies and the callback objects that carry this instance and the
     * request, so parsing and storing happen outside this class.
     */
    internal val psAuthData: AuthParser by inject()

    /**
     * Supplies endpoints, mac address, mac type, device type, the app config and the current
     * connection. reLogin reads connectionInfoModel from it, and several builders read endpoints
     * from it when execute runs.
     */
    internal val psData: ConnectionState by inject()

    internal val psCountlyEvent: CountlyEvent by inject()

    /**
     * Dispatches on b.loginType. Each branch first checks the fields its type needs and uses the
     * ?: fallback to report error 6 when safeLet, safeLetAll or ?.let yields null. Otherwise it
     * starts exactly one request whose callback carries b and this instance. No thread switch
     * happens here, so the listeners run on whatever thread the repository calls back on.
     */
    internal fun init(b: LoginRequest) {

        when (b.loginType) {
            // Needs domainUrl and playlistName. This class makes no request of its own for M3U:
            // the url and name go to AuthParser.loginPlaylist, and PlaylistLoginCallback also
            // receives the url.
            PSLoginType.M3U -> {

                safeLet(b.domainUrl, b.playlistName) { bodyUrl, playlistName ->
                    psAuthData.loginPlaylist(
                        bodyUrl,
                        playlistName,
                        PlaylistLoginCallback(
                            this@PSLoginRequest,
                            bodyUrl,
                            b
                        )
                    )
                } ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }
            // XSTREAM and ONESTREAM share one path. The playlist name is saved first, and the
            // portal login starts only after savePlaylist reports an id, so a refused save never
            // reaches the portal. Username and password are not checked in this class.
            PSLoginType.XSTREAM,
            PSLoginType.ONESTREAM -> {
                // The id arrives through the lambda. For example, id 42 leads to
                // psApiRepository.login with LoginSavedCallback, while id -1 reports error 3 and
                // no login request is made.
                psAuthData.savePlaylist(b.playlistName) { nextPlaylistId ->

                    if (nextPlaylistId.toLong() == -1L) {
                        hErrorListener?.invoke(PSError(null, 3))
                    } else {
                        psApiRepository.login(
                            b,
                            LoginSavedCallback(
                                this@PSLoginRequest,
                                b
                            )
                        )
                    }
                }
            }
            // Needs macKey and appName. This branch only starts the first request, and
            // MacKeyInitCallback carries both values on to the next step. mackeyLogin takes an ip
            // address, mac key and app name for that step.
            PSLoginType.MAC_KEY -> {

                safeLet(
                    b.macKey, b.appName
                ) { macKey, appName ->

                    // the public IP is looked up before the device is verified
                    psApiRepository.getRequest(
                        MacKeyInitCallback(
                            this@PSLoginRequest,
                            b,
                            macKey,
                            appName

                        ), "https://checkip.justwatch.com/"
                    )


                } ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))

            }

            // Has the same two-step shape as MAC_KEY, except that the device code travels in
            // loginCode and LoginSdkCallback carries it. activateDeviceLogin has the matching
            // parameters: ip address, device code and app name.
            PSLoginType.ACTIVATE_DEVICE -> {

                safeLet(
                    b.loginCode, b.appName
                ) { code, appName ->

                    psApiRepository.getRequest(
                        LoginSdkCallback(
                            this@PSLoginRequest,
                            b, code, appName

                        ), "https://checkip.justwatch.com/"
                    )


                } ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))

            }

            // Needs only loginCode. The URL is a plain concatenation of
            // psData.endpoints.app_api_endpoint and the code, so with endpoint E and code 1234 the
            // request goes to E1234. Any separator must already end E.
            PSLoginType.LOGIN_WITH_CODE -> {

                b.loginCode?.let { code ->

                    val finalUrl = psData.endpoints.app_api_endpoint + code

                    // Only onSdkResponse and onSdkError act here. The other SdkCallback hooks are
                    // empty, so a result delivered through them completes nothing and calls no
                    // listener.
                    psApiRepository.fetchUrl(finalUrl, object : SdkCallback {
                        override fun onSdkResponse(response: Any?) {

                            // Only a String body is accepted. Any other shape, null included,
                            // reports error 2 without the expiry check or any parsing.
                            when (response) {

                                is String -> {

                                    // An expired app config is refused (7) before the code's
                                    // playlists are stored.
                                    if (psData.appConfig.isExpired()) hErrorListener?.let { PSErrorFactory.send(null, 7, it) }
                                    else psAuthData.parseCodeLoginResponse(
                                        response,
                                        b,
                                        LoginTypeCallback(
                                            this@PSLoginRequest,
                                            b
                                        )
                                    )


                                }

                                else -> {
                                    hErrorListener?.invoke(PSError(null, 2))
                                }

                            }
                        }

                        override fun onSdkResponseWithDns(
                            response: Any?,
                            dnsInfoModel: DnsResult
                        ) {
                        }
                        override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                        override fun onSdkVpnResponse(vpn: VpnModel) {}
                        override fun onSdkToken(token: String) {}
                        override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                        override fun onSdkError(t: Throwable) {
                            // The transport failure keeps its Throwable as the PSError cause, with
                            // code 1.
                            hErrorListener?.invoke(PSError(t, 1))

                        }

                    })

                } ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))

            }

            // Needs username and password. A DnsLoginAction built from b and this instance is
            // passed as safeLet's last argument, and the ?: fallback reports error 6. Any dns name
            // from DnsLoginBuilder.setDns reaches it only inside b.
            PSLoginType.DNS_LOGIN -> {

                safeLet(
                    b.username, b.password, DnsLoginAction(b, this@PSLoginRequest)
                ) ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            // Register and login post the same multipart form (userid and pwd) with headers from
            // buildLoginHeaders over the same url, id and pin. Only the callback differs:
            // UserIdPinRegisterCallback here, UserIdPinCallback in the next branch.
            PSLoginType.USER_ID_PIN_REGISTER -> {

                safeLetAll(b.domainUrl, b.userId, b.userPin) { url, id, pin ->

                    psApiRepository.postRequest(
                        url,
                        MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("userid", id)
                            .addFormDataPart("pwd", pin)
                            .build(),
                        buildLoginHeaders(
                            url,
                            id,
                            pin
                        ), UserIdPinRegisterCallback(
                            this@PSLoginRequest,
                            b
                        )
                    )

                } ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            // When UserIdPinBuilder builds the request, domainUrl is endpoints.onlineLogin. The
            // reply goes to UserIdPinCallback, the same handler QR_CODE uses.
            PSLoginType.USER_ID_PIN -> {

                safeLetAll(b.domainUrl, b.userId, b.userPin) { url, id, pin ->

                    psApiRepository.postRequest(
                        url,
                        MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("userid", id)
                            .addFormDataPart("pwd", pin)
                            .build(),
                        buildLoginHeaders(
                            url,
                            id,
                            pin
                        ), UserIdPinCallback(
                            this@PSLoginRequest,
                            b
                        )
                    )

                } ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            // Posts only the code as a form field, with null headers. Unlike the user id and pin
            // paths, no buildLoginHeaders call is made.
            PSLoginType.QR_CODE -> {

                safeLet(
                    b.domainUrl,
                    b.loginCode
                ) { url, code ->

                    psApiRepository.postRequest(
                        url,
                        MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("code", code)
                            .build(), null, UserIdPinCallback(
                            this@PSLoginRequest,
                            b
                        )
                    )

                } ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            // Needs only domainUrl. The form carries is_code=true and no code at all. The reply is
            // passed to parseRegisterResponse as it is, without the String check the other inline
            // callbacks make.
            PSLoginType.QR_CODE_REGISTER -> {

                b.domainUrl?.let { url ->

                    psApiRepository.postRequest(
                        url,
                        MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("is_code", "true")
                            .build(), null, object : SdkCallback {
                            override fun onSdkResponse(response: Any?) {
                                psAuthData.parseRegisterResponse(
                                    response,
                                    QrCodeRegisterCallback(
                                        this@PSLoginRequest,
                                        b
                                    )
                                )
                            }

                            override fun onSdkResponseWithDns(
                                response: Any?,
                                dnsInfoModel: DnsResult
                            ) {
                            }

                            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                            override fun onSdkVpnResponse(vpn: VpnModel) {}
                            override fun onSdkToken(token: String) {}
                            override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                            // The failure is reported with code 1 and nothing is passed to
                            // parseRegisterResponse.
                            override fun onSdkError(t: Throwable) {
                                hErrorListener?.invoke(PSError(t, 1))
                            }
                        }
                    )

                } ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            // Posts the same code form as QR_CODE, and both builders that produce CODELOGIN point
            // domainUrl at onlineLogin. This branch finishes through LoginSavedCallback, the
            // callback the XSTREAM path and reLogin's portal login also use, instead of
            // UserIdPinCallback.
            PSLoginType.CODELOGIN -> {

                safeLet(b.domainUrl, b.loginCode) { url, code ->

                    psApiRepository.postRequest(
                        url,
                        MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("code", code)
                            .build(), null, LoginSavedCallback(
                            this@PSLoginRequest,
                            b
                        )
                    )

                } ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            else -> {
                // Reached by a null loginType as well as by any type without a branch. No request
                // is made. Builders created with their no-argument constructor arrive here,
                // because their type stays null.
                hErrorListener?.invoke(PSError(null, -1))
            }
        }

    }


    /**
     * Posts the device verification form to endpoints.verifyDevice. The ip address is used exactly
     * as passed, while mac address, mac type and device type come from psData. A String reply goes
     * to parseSuccessResponse with MacKeyLoginCallback, any other shape reports 2, and transport
     * failures report 1.
     */
    internal fun mackeyLogin(b: LoginRequest, ipAddress: String, macKey: String, appName: String) {

        // The same value fills both mac_address and mac_id in the form below.
        val macId = psData.macAddress()

        // Overwrites whatever macAddress the request came with. fetchMacKeyPlaylist reads
        // b.macAddress and falls to its error 6 branch when it is null, so a request that passed
        // through here can fetch its key playlist.
        b.macAddress = macId

        // platform is always the literal Android. Every other field comes from psData or from this
        // method's parameters, and mac_type needs PurpleSDK.sdkContext.
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "mac_type",
                psData.macType(PurpleSDK.sdkContext)
            )
            .addFormDataPart("mac_address", macId)
            .addFormDataPart("ip_address", ipAddress)
            .addFormDataPart("device_type", psData.deviceType())
            .addFormDataPart("platform", "Android")
            .addFormDataPart("app_name", appName)
            .addFormDataPart("mac_id", macId)
            .addFormDataPart("mac_key", macKey)

        val formBody = builder.build()
        //make api call for mackey
        psApiRepository.postRequest(
            psData.endpoints.verifyDevice,
            formBody, null, object : SdkCallback {
                // A String reply is parsed as a success reply, and MacKeyLoginCallback receives
                // this instance and the same request. Any other shape, null included, reports 2.
                override fun onSdkResponse(response: Any?) {
                    when (response) {
                        is String -> {
                            psAuthData.parseSuccessResponse(
                                response,
                                MacKeyLoginCallback(
                                    this@PSLoginRequest,
                                    b
                                )
                            )
                        }
                        else -> {
                            hErrorListener?.invoke(PSError(null, 2))
                        }
                    }
                }

                override fun onSdkResponseWithDns(
                    response: Any?,
                    dnsInfoModel: DnsResult
                ) {
                }

                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                override fun onSdkVpnResponse(vpn: VpnModel) {}
                override fun onSdkToken(token: String) {}
                override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                override fun onSdkError(t: Throwable) {
                    hErrorListener?.invoke(PSError(t, 1))
                }
            }
        )


    }

    /**
     * Uses the same verify endpoint and form as mackeyLogin, except that device_code replaces
     * mac_id and mac_key and b.macAddress is left unchanged. A String reply goes to
     * parseSuccessResponse with ActivateDeviceLoginCallback.
     */
    internal fun activateDeviceLogin(
        b: LoginRequest,
        ipAddress: String,
        deviceCode: String,
        appName: String
    ) {

        val macId = psData.macAddress()

        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("device_code", deviceCode)
            .addFormDataPart(
                "mac_type",
                psData.macType(PurpleSDK.sdkContext)
            )
            .addFormDataPart("mac_address", macId)
            .addFormDataPart("ip_address", ipAddress)
            .addFormDataPart("device_type", psData.deviceType())
            .addFormDataPart("platform", "Android")
            .addFormDataPart("app_name", appName)

        val formBody = builder.build()
        //make api call for device activation
        psApiRepository.postRequest(
            psData.endpoints.verifyDevice,
            formBody, null, object : SdkCallback {
                // Errors follow the same codes as mackeyLogin: 2 for a reply that is not a String,
                // 1 for a transport failure.
                override fun onSdkResponse(response: Any?) {
                    when (response) {
                        is String -> {
                            psAuthData.parseSuccessResponse(
                                response,
                                ActivateDeviceLoginCallback(
                                    this@PSLoginRequest,
                                    b
                                )
                            )
                        }
                        else -> {
                            hErrorListener?.invoke(PSError(null, 2))
                        }
                    }
                }

                override fun onSdkResponseWithDns(
                    response: Any?,
                    dnsInfoModel: DnsResult
                ) {
                }

                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                override fun onSdkVpnResponse(vpn: VpnModel) {}
                override fun onSdkToken(token: String) {}
                override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                override fun onSdkError(t: Throwable) {
                    hErrorListener?.invoke(PSError(t, 1))
                }
            }
        )


    }

    /**
     * Posts the device code alone to endpoints.playlist. A String reply goes to
     * activateDeviceList, tagged ACTIVATE_DEVICE and given the same code. A null loginCode reports
     * 6 before any request is made.
     */
    internal fun fetchActivateDeviceList(b: LoginRequest) {

        b.loginCode?.let { deviceCode ->

            val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "device_code",
                    deviceCode
                ).build()

            psApiRepository.postRequest(
                psData.endpoints.playlist,
                builder, null, object: SdkCallback {
                    override fun onSdkResponse(
                        response: Any?
                    ) {
                        when (response) {
                            is String -> {
                                // ActivateDeviceListCallback takes the request first and this
                                // instance second, the reverse of the other callback constructors
                                // in this class.
                                psAuthData.activateDeviceList(
                                    response,
                                    PSLoginType.ACTIVATE_DEVICE,
                                    b.loginCode ?: "",
                                    ActivateDeviceListCallback(
                                        b,
                                        this@PSLoginRequest
                                    )
                                )
                            }
                            else -> {
                                hErrorListener?.invoke(PSError(null, 2))
                            }
                        }
                    }

                    override fun onSdkResponseWithDns(
                        response: Any?,
                        dnsInfoModel: DnsResult
                    ) {
                    }

                    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {

                    }

                    override fun onSdkVpnResponse(vpn: VpnModel) {

                    }

                    override fun onSdkToken(token: String) {
                    }

                    override fun onSdkResponseInInputStream(inputStream: InputStream) {
                    }

                    override fun onSdkError(t: Throwable) {
                        hErrorListener?.invoke(PSError(t, 1))

                    }
                }
            )


        } ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))


    }

    /**
     * Needs b.macAddress and b.macKey, which are posted as mac_id and mac_key to endpoints.mackey;
     * MacKeyPlaylistCallback handles the reply. MacKeyLoginBuilder leaves macAddress null, so only
     * mackeyLogin's assignment makes this pass for a MAC_KEY request.
     */
    internal fun fetchMacKeyPlaylist(b: LoginRequest) {

        safeLet(
            b.macAddress,
            b.macKey
        ) { mac, key ->

            val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mac_id", mac)
                .addFormDataPart("mac_key", key)
                .build()

            psApiRepository.postRequest(
                psData.endpoints.mackey,
                builder, null, MacKeyPlaylistCallback(
                    this@PSLoginRequest,
                    b
                )
            )
        } ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))

    }


    /**
     * Unlike the internal step methods, this one is public. It fetches the given url and passes a
     * String reply with the request to parseCodeLoginResponse, as LOGIN_WITH_CODE does. It
     * finishes through DnsCodeModeCallback and makes no app config expiry check.
     */
    fun callDNSCodeModeApi(url: String, builder: LoginRequest) {

        psApiRepository.fetchUrl(url, object : SdkCallback {
            override fun onSdkResponse(response: Any?) {

                when (response) {
                    is String -> {

                        psAuthData.parseCodeLoginResponse(
                            response,
                            builder,
                            DnsCodeModeCallback(
                                this@PSLoginRequest,
                                builder
                            )
                        )

                    }
                    else -> {
                        // Any reply that is not a String reports 2 and nothing is parsed.
                        hErrorListener?.invoke(PSError(null, 2))
                    }
                }

            }

            override fun onSdkResponseWithDns(
                response: Any?,
                dnsInfoModel: DnsResult
            ) {
            }

            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {

            }

            override fun onSdkVpnResponse(vpn: VpnModel) {

            }

            override fun onSdkToken(token: String) {
            }

            override fun onSdkResponseInInputStream(inputStream: InputStream) {
            }

            override fun onSdkError(t: Throwable) {

                hErrorListener?.invoke(PSError(null, 1))

            }

        })


    }

    /**
     * Logs in again with the current connection: a code login posts its code again, an M3U
     * playlist has nothing to check, any other connection logs in to its portal.
     */
    internal fun reLogin() {
        // The fields are copied into a fresh request straight away, so replacing the current
        // connection afterwards does not change this login.
        val connection = psData.connectionInfoModel
        val b = LoginRequest().apply {
            // psRequestType is set to LOGIN, as most builders do, because the callbacks receive
            // this request.
            psRequestType = PSRequestType.LOGIN
            loginType = connection.loginType
            domainUrl = connection.domainUrl
            username = connection.username
            password = connection.password
            playlistName = connection.playlistName
            // The saved playlistName fills both playlistName and codeLoginPlaylistName.
            codeLoginPlaylistName = connection.playlistName
            epgUrl = connection.epgUrl
            loginCode = connection.loginCode
            codeModeToken = connection.codeModeToken
            playlistId = connection.playlistId
        }
        when {
            // This test runs before playlistType is checked, so a code login posts its code again
            // even when its playlist type is M3U. The stored domainUrl is replaced with
            // endpoints.onlineLogin because init's CODELOGIN branch posts to domainUrl.
            connection.loginType == PSLoginType.CODELOGIN -> {
                b.domainUrl = psData.endpoints.onlineLogin
                init(b)
            }
            // An M3U playlist gets success code 1 at once, with no request and no error path.
            // Every other connection goes to psApiRepository.login with LoginSavedCallback, the
            // same call XSTREAM and ONESTREAM make after saving a playlist.
            connection.playlistType == PSPlaylistType.M3U -> hSuccessListener?.invoke(1)
            else -> psApiRepository.login(b, LoginSavedCallback(this, b))
        }
    }

    /** Fetches the app config and stores it, with its endpoints, for the logins. */
    class ConfigBuilder(private val url: String) {

        private var hIsDebug: Boolean = false

        private var hSuccessListener: ((ConfigModel) -> Unit)? = null

        private var hErrorListener: ((PSError) -> Unit)? = null

        fun setIsDebug(isDebug: Boolean): ConfigBuilder {
            this.hIsDebug = isDebug
            return this
        }

        fun onResponse(listener: (ConfigModel) -> Unit): ConfigBuilder {
            this.hSuccessListener = listener
            return this
        }

        fun onError(listener: (PSError) -> Unit): ConfigBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * Creates a throwaway PSLoginRequest only to reach its injected repository and
         * ConnectionState. launch returns at once, the fetch runs inside repository.scope, and
         * both listeners are called later on Dispatchers.Main.
         */
        fun execute() {
            val psRequest = PSLoginRequest()
            val repository = psRequest.psApiRepository
            repository.scope.launch {
                // fetchBaseConfig receives the url given to the constructor. Of its callback hooks
                // only onSdkResponse and onSdkError act.
                repository.fetchBaseConfig(object : SdkCallback {
                    override fun onSdkResponse(response: Any?) {
                        // Any exception while casting or parsing, such as a reply that is not a
                        // String or malformed JSON, yields null and is reported as error 2. The
                        // exception itself is not passed on.
                        val config = try {
                            Gson().fromJson(response as String, ConfigModel::class.java)
                        } catch (e: Exception) {
                            null
                        }
                        // A failed parse leaves the stored appConfig unchanged. A good config is
                        // stored off the main thread before the main-thread listener is scheduled.
                        if (config != null) psRequest.psData.appConfig = config
                        repository.scope.launch(Dispatchers.Main) {
                            if (config != null) hSuccessListener?.invoke(config)
                            else hErrorListener?.invoke(PSError(null, 2))
                        }
                    }

                    // Transport errors also switch to Main before reaching the listener. The login
                    // methods in this class instead call their listeners on whatever thread the
                    // repository uses.
                    override fun onSdkError(t: Throwable) {
                        repository.scope.launch(Dispatchers.Main) { hErrorListener?.invoke(PSError(t, 1)) }
                    }

                    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsResult) {}
                    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                    override fun onSdkVpnResponse(vpn: VpnModel) {}
                    override fun onSdkToken(token: String) {}
                    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                }, url)
            }
        }
    }

    /** Logs in again with the current connection (PSLoginRequest.reLogin). */
    class AuthLoginBuilder : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hSuccessListener: ((Int) -> Unit)? = null

        /**
         * The listeners must be copied before reLogin starts, because reLogin and the callbacks it
         * creates report only through that instance's fields.
         */
        fun execute() {
            val psRequest = PSLoginRequest()
            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            psRequest.reLogin()
        }

        override fun onResponse(listener: (Int) -> Unit): AuthLoginBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): AuthLoginBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * Returns itself unchanged. reLogin builds its request from the saved connection, so there
         * is no isCurrentLogin to set.
         */
        override fun setAsDefaultProfile(): AuthLoginBuilder {
            return this
        }
    }

    /**
     * Makes a saved connection the current one and logs in with it; error 14 when no connection
     * has that id.
     */
    class SwitchProfileBuilder(private val profileId: Long) : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hSuccessListener: ((Int) -> Unit)? = null

        fun execute() {
            val psRequest = PSLoginRequest()
            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            // fetchConnection answers through its lambda, and the id is looked up anew each time
            // execute runs.
            psRequest.psAuthData.fetchConnection(profileId) { connection ->
                if (connection == null) {
                    // Uses the builder's own listener, which is the same function already copied
                    // onto psRequest.
                    hErrorListener?.invoke(PSError(null, 14))
                } else {
                    // reLogin reads psData.connectionInfoModel, so the new connection must be in
                    // place first. It is also saved as JSON under PS_KEY_CONNECTION_INFO_MODEL
                    // before the login starts, so the stored choice holds even if that login
                    // fails.
                    psRequest.psData.connectionInfoModel = connection
                    // apply writes the preference in the background, so reLogin does not wait for
                    // the disk write.
                    PrefsHolder.prefEditor.putString("PS_KEY_CONNECTION_INFO_MODEL", Gson().toJson(connection)).apply()
                    psRequest.reLogin()
                }
            }
        }

        override fun onResponse(listener: (Int) -> Unit): SwitchProfileBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): SwitchProfileBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * Returns itself unchanged, because a profile switch carries no isCurrentLogin flag.
         */
        override fun setAsDefaultProfile(): SwitchProfileBuilder {
            return this
        }
    }

    /**
     * Only the two-argument constructor sets a login type and base url. With the no-argument one,
     * init receives a null loginType and reports -1. With type M3U, both base url and playlist
     * name are required, while the EPG url is optional.
     */
    class M3ULoginBuilder : PSLoginRequestBuilder {

        private var hEpgUrl: String? = null

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hIsCurrentLogin: Boolean = false

        private var hPlaylistName: String? = null

        private var hSuccessListener: ((Int) -> Unit)? = null

        private var hPsLoginType: PSLoginType? = null

        private var hBaseUrl: String? = null

        constructor()

        constructor(baseUrl: String, psLoginType: PSLoginType) {
            this.hPsLoginType = psLoginType
            this.hBaseUrl = baseUrl
        }

        /**
         * Builds a new LoginRequest and a new PSLoginRequest on every call, so running execute
         * twice starts two independent logins that both report to the same listeners.
         */
        fun execute() {
            val psRequest = PSLoginRequest()
            val loginRequest = LoginRequest()
            loginRequest.psRequestType = PSRequestType.LOGIN
            loginRequest.loginType = hPsLoginType
            loginRequest.domainUrl = hBaseUrl

            loginRequest.epgUrl = hEpgUrl
            loginRequest.playlistName = hPlaylistName
            loginRequest.isCurrentLogin = hIsCurrentLogin

            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            psRequest.init(
                loginRequest
            )
        }

        override fun onResponse(listener: (Int) -> Unit): M3ULoginBuilder {
            this.hSuccessListener = listener
            return this
        }


        override fun onError(listener: (PSError) -> Unit): M3ULoginBuilder {
            this.hErrorListener = listener
            return this
        }


        /**
         * Only sets isCurrentLogin on the request. What that flag does is up to the code that
         * handles the request later.
         */
        override fun setAsDefaultProfile(): M3ULoginBuilder {
            this.hIsCurrentLogin = true
            return this
        }

        fun setEpgUrl(epgUrl: String): M3ULoginBuilder {
            this.hEpgUrl = epgUrl
            return this
        }

        fun setPlaylistName(playlistName: String): M3ULoginBuilder {
            this.hPlaylistName = playlistName
            return this
        }


    }

    /**
     * The login path follows the psLoginType passed in, not the class. With XSTREAM or ONESTREAM,
     * init saves the playlist name first and then logs in with the username, password and base url
     * carried in the request.
     */
    class XstreamLoginBuilder : PSLoginRequestBuilder {

        private var hPassword: String? = null

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hIsCurrentLogin: Boolean = false

        private var hPlaylistName: String? = null

        private var hSuccessListener: ((Int) -> Unit)? = null

        private var hUsername: String? = null

        private var hPsLoginType: PSLoginType? = null

        private var hBaseUrl: String? = null

        constructor()

        constructor(baseUrl: String, psLoginType: PSLoginType) {
            this.hPsLoginType = psLoginType
            this.hBaseUrl = baseUrl
        }

        fun setPassword(password: String): XstreamLoginBuilder {
            this.hPassword = password
            return this
        }

        fun setPlaylistName(playlistName: String): XstreamLoginBuilder {
            this.hPlaylistName = playlistName
            return this
        }

        fun setUsername(username: String): XstreamLoginBuilder {
            this.hUsername = username
            return this
        }


        /**
         * Username and password are copied even when null, because init's XSTREAM branch does not
         * check them.
         */
        fun execute() {
            val psRequest = PSLoginRequest()
            val loginRequest = LoginRequest()
            loginRequest.psRequestType = PSRequestType.LOGIN
            loginRequest.loginType = hPsLoginType
            loginRequest.domainUrl = hBaseUrl
            loginRequest.username = hUsername
            loginRequest.password = hPassword
            loginRequest.playlistName = hPlaylistName
            loginRequest.isCurrentLogin = hIsCurrentLogin

            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            psRequest.init(
                loginRequest
            )
        }

        override fun onResponse(listener: (Int) -> Unit): XstreamLoginBuilder {
            this.hSuccessListener = listener
            return this
        }


        override fun onError(listener: (PSError) -> Unit): XstreamLoginBuilder {
            this.hErrorListener = listener
            return this
        }


        override fun setAsDefaultProfile(): XstreamLoginBuilder {
            this.hIsCurrentLogin = true
            return this
        }


    }

    /**
     * Matches XstreamLoginBuilder field for field. init handles ONESTREAM and XSTREAM in one
     * branch, so they differ only in the loginType value the request carries.
     */
    class OneStreamLoginBuilder : PSLoginRequestBuilder {

        private var hPassword: String? = null

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hIsCurrentLogin: Boolean = false

        private var hPlaylistName: String? = null

        private var hSuccessListener: ((Int) -> Unit)? = null

        private var hUsername: String? = null

        private var hPsLoginType: PSLoginType? = null

        private var hBaseUrl: String? = null

        constructor()

        constructor(baseUrl: String, psLoginType: PSLoginType) {
            this.hPsLoginType = psLoginType
            this.hBaseUrl = baseUrl
        }

        fun setPassword(password: String): OneStreamLoginBuilder {
            this.hPassword = password
            return this
        }

        fun setPlaylistName(playlistName: String): OneStreamLoginBuilder {
            this.hPlaylistName = playlistName
            return this
        }

        fun setUsername(username: String): OneStreamLoginBuilder {
            this.hUsername = username
            return this
        }


        fun execute() {
            val psRequest = PSLoginRequest()
            val loginRequest = LoginRequest()
            loginRequest.psRequestType = PSRequestType.LOGIN
            loginRequest.loginType = hPsLoginType
            loginRequest.domainUrl = hBaseUrl
            loginRequest.username = hUsername
            loginRequest.password = hPassword
            loginRequest.playlistName = hPlaylistName
            loginRequest.isCurrentLogin = hIsCurrentLogin

            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            psRequest.init(
                loginRequest
            )
        }

        override fun onResponse(listener: (Int) -> Unit): OneStreamLoginBuilder {
            this.hSuccessListener = listener
            return this
        }


        override fun onError(listener: (PSError) -> Unit): OneStreamLoginBuilder {
            this.hErrorListener = listener
            return this
        }


        override fun setAsDefaultProfile(): OneStreamLoginBuilder {
            this.hIsCurrentLogin = true
            return this
        }

    }

    /**
     * Has no no-argument constructor, so a mac key and login type are always given. setAppName
     * must also be called, or init's MAC_KEY branch reports 6.
     */
    class MacKeyLoginBuilder : PSLoginRequestBuilder {

        private var hMacKey: String? = null

        private var hDeviceType: String? = null

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hIpAddress: String? = null

        private var hIsCurrentLogin: Boolean = false

        private var hSuccessListener: ((Int) -> Unit)? = null

        private var hMacType: String? = null

        private var hPsLoginType: PSLoginType? = null

        private var hMacAddress: String? = null

        private var hAppName: String? = null

        private var hIsLogin: Boolean = false

        constructor(macKey: String, psLoginType: PSLoginType, isLogin: Boolean) {
            this.hMacKey = macKey
            this.hPsLoginType = psLoginType
            this.hIsLogin = isLogin
        }

        fun setAppName(appName: String): MacKeyLoginBuilder {
            this.hAppName = appName
            return this
        }


        fun execute() {
            val psRequest = PSLoginRequest()
            val loginRequest = LoginRequest()
            loginRequest.psRequestType = PSRequestType.LOGIN
            loginRequest.loginType = hPsLoginType
            // hMacAddress, hIpAddress, hDeviceType and hMacType have no setter here, so they reach
            // the request as null. mackeyLogin takes mac address, mac type and device type from
            // psData and the ip address from its parameter.
            loginRequest.macAddress = hMacAddress

            loginRequest.macKey = hMacKey

            loginRequest.ipAddress = hIpAddress

            loginRequest.deviceType = hDeviceType

            loginRequest.appName = hAppName

            loginRequest.macType = hMacType
            loginRequest.isCurrentLogin = hIsCurrentLogin
            // Copied to the request as isLogin. init itself never reads it.
            loginRequest.isLogin = hIsLogin

            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            psRequest.init(
                loginRequest
            )
        }

        override fun onResponse(listener: (Int) -> Unit): MacKeyLoginBuilder {
            this.hSuccessListener = listener
            return this
        }


        override fun onError(listener: (PSError) -> Unit): MacKeyLoginBuilder {
            this.hErrorListener = listener
            return this
        }


        override fun setAsDefaultProfile(): MacKeyLoginBuilder {
            this.hIsCurrentLogin = true
            return this
        }

    }

    /**
     * The device code becomes loginCode, the field init's ACTIVATE_DEVICE branch and
     * fetchActivateDeviceList both read. As with MacKeyLoginBuilder, setAppName is required or
     * init reports 6.
     */
    class ActivateDeviceLoginBuilder : PSLoginRequestBuilder {

        private var hDeviceType: String? = null

        private var hIsCurrentLogin: Boolean = false

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hIpAddress: String? = null

        private var hDeviceCode: String? = null

        private var hSuccessListener: ((Int) -> Unit)? = null

        private var hMacType: String? = null

        private var hPsLoginType: PSLoginType? = null

        private var hMacAddress: String? = null

        private var hAppName: String? = null

        private var hIsLogin: Boolean = false

        constructor(deviceCode: String, psLoginType: PSLoginType, isLogin: Boolean) {
            this.hDeviceCode = deviceCode
            this.hIsLogin = isLogin
            this.hPsLoginType = psLoginType
        }

        fun setAppName(appName: String): ActivateDeviceLoginBuilder {
            this.hAppName = appName
            return this
        }


        fun execute() {
            val psRequest = PSLoginRequest()
            val loginRequest = LoginRequest()
            loginRequest.psRequestType = PSRequestType.LOGIN
            loginRequest.loginType = hPsLoginType
            loginRequest.loginCode = hDeviceCode

            // These two fields have no setter here, so they are copied as null.
            // activateDeviceLogin takes its mac address from psData instead.
            loginRequest.macAddress = hMacAddress
            loginRequest.ipAddress = hIpAddress

            loginRequest.deviceType = hDeviceType

            loginRequest.appName = hAppName

            loginRequest.macType = hMacType
            loginRequest.isCurrentLogin = hIsCurrentLogin
            loginRequest.isLogin = hIsLogin

            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            psRequest.init(
                loginRequest
            )
        }

        override fun onResponse(listener: (Int) -> Unit): ActivateDeviceLoginBuilder {
            this.hSuccessListener = listener
            return this
        }


        override fun onError(listener: (PSError) -> Unit): ActivateDeviceLoginBuilder {
            this.hErrorListener = listener
            return this
        }


        override fun setAsDefaultProfile(): ActivateDeviceLoginBuilder {
            this.hIsCurrentLogin = true
            return this
        }

    }

    /**
     * The two-argument constructor fixes loginType to DNS_LOGIN, while the no-argument one leaves
     * it null and init reports -1. Unlike most builders, execute leaves psRequestType at
     * LoginRequest's default.
     */
    class DnsLoginBuilder : PSLoginRequestBuilder {

        private var hDnsName: String? = null

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hIsCurrentLogin: Boolean = false

        private var hPlaylistName: String? = null

        private var hSuccessListener: ((Int) -> Unit)? = null

        private var hUsername: String? = null

        private var hPassword: String? = null

        private var hLoginType: PSLoginType? = null

        constructor()

        constructor(username: String, password: String) {
            hUsername = username
            hPassword = password
            this.hLoginType = PSLoginType.DNS_LOGIN
        }


        fun setPlaylistName(playlistName: String): DnsLoginBuilder {
            this.hPlaylistName = playlistName
            return this
        }

        fun setDns(dnsName: String): DnsLoginBuilder {
            this.hDnsName = dnsName
            return this
        }

        fun execute() {
            val psRequest = PSLoginRequest()
            val loginRequest = LoginRequest()
            loginRequest.loginType = hLoginType
            loginRequest.username = hUsername
            loginRequest.password = hPassword
            loginRequest.playlistName = hPlaylistName
            // The dns name from setDns travels only in b.dns, which init hands on to
            // DnsLoginAction without reading it.
            loginRequest.dns = hDnsName
            loginRequest.isCurrentLogin = hIsCurrentLogin

            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            psRequest.init(
                loginRequest
            )
        }

        override fun onResponse(listener: (Int) -> Unit): DnsLoginBuilder {
            this.hSuccessListener = listener
            return this
        }


        override fun onError(listener: (PSError) -> Unit): DnsLoginBuilder {
            this.hErrorListener = listener
            return this
        }


        override fun setAsDefaultProfile(): DnsLoginBuilder {
            this.hIsCurrentLogin = true
            return this
        }

    }

    /**
     * Chooses the endpoint by loginType when execute runs. USER_ID_PIN posts to
     * endpoints.onlineLogin, and every other type, USER_ID_PIN_REGISTER included, posts to
     * endpoints.onlineRegister.
     */
    class UserIdPinBuilder : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hIsCurrentLogin: Boolean = false

        private var hSuccessListener: ((Int) -> Unit)? = null

        private var hUserPin: String? = null

        private var hUserId: String? = null

        private var hLoginType: PSLoginType? = null

        constructor()

        constructor(userId: String, userPin: String, loginType: PSLoginType) {
            this.hUserId = userId
            this.hUserPin = userPin
            this.hLoginType = loginType
        }

        fun execute() {
            val psRequest = PSLoginRequest()
            val loginRequest = LoginRequest()
            loginRequest.loginType = hLoginType
            loginRequest.userId = hUserId
            loginRequest.userPin = hUserPin

            loginRequest.isCurrentLogin = hIsCurrentLogin

            // For example, with USER_ID_PIN_REGISTER this test fails and the register endpoint is
            // used. A null type also lands there, but init then reports -1 before any request is
            // made.
            if (hLoginType == PSLoginType.USER_ID_PIN) {
                loginRequest.domainUrl = psRequest.psData.endpoints.onlineLogin
            } else {
                loginRequest.domainUrl = psRequest.psData.endpoints.onlineRegister
            }

            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            psRequest.init(
                loginRequest
            )
        }

        override fun onResponse(listener: (Int) -> Unit): UserIdPinBuilder {
            this.hSuccessListener = listener
            return this
        }


        override fun onError(listener: (PSError) -> Unit): UserIdPinBuilder {
            this.hErrorListener = listener
            return this
        }


        /**
         * Returns itself unchanged, so isCurrentLogin stays false for these logins.
         */
        override fun setAsDefaultProfile(): UserIdPinBuilder {
            return this
        }

    }

    /**
     * QR_CODE and CODELOGIN share the login endpoint. QR_CODE_REGISTER, or any other type, gets
     * the register endpoint, and init's QR_CODE_REGISTER branch posts there without the code.
     */
    class QrCodeLoginBuilder : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hIsCurrentLogin: Boolean = false

        private var hSuccessListener: ((Int) -> Unit)? = null

        private var hQrCode: String? = null

        private var hLoginType: PSLoginType? = null

        constructor()

        constructor(qrCode: String, loginType: PSLoginType) {
            this.hQrCode = qrCode
            this.hLoginType = loginType
        }

        fun execute() {
            val psRequest = PSLoginRequest()
            val loginRequest = LoginRequest()
            loginRequest.loginType = hLoginType
            loginRequest.loginCode = hQrCode
            loginRequest.isCurrentLogin = hIsCurrentLogin

            // For example, CODELOGIN passes this test and finishes through LoginSavedCallback,
            // while QR_CODE finishes through UserIdPinCallback, even though both post the same
            // code form to the same url.
            if (hLoginType == PSLoginType.QR_CODE || hLoginType == PSLoginType.CODELOGIN) {

                loginRequest.domainUrl = psRequest.psData.endpoints.onlineLogin
            } else {

                loginRequest.domainUrl = psRequest.psData.endpoints.onlineRegister
            }

            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            psRequest.init(
                loginRequest
            )
        }

        override fun onResponse(listener: (Int) -> Unit): QrCodeLoginBuilder {
            this.hSuccessListener = listener
            return this
        }


        override fun onError(listener: (PSError) -> Unit): QrCodeLoginBuilder {
            this.hErrorListener = listener
            return this
        }


        override fun setAsDefaultProfile(): QrCodeLoginBuilder {
            return this
        }

    }

    /**
     * The request carries the code, type and isCurrentLogin. No domainUrl is set because init
     * builds the URL itself from endpoints.app_api_endpoint and the code.
     */
    class LoginWithCodeBuilder : PSLoginRequestBuilder {

        private var hAppCode: String? = null

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hApplicationId: String? = null

        private var hIsCurrentLogin: Boolean = false

        private var hIsDebugMode: Boolean = false

        private var hSuccessListener: ((Int) -> Unit)? = null

        private var hLoginCode: String? = null

        private var hLoginType: PSLoginType? = null

        constructor()

        constructor(loginCode: String, loginType: PSLoginType) {
            this.hLoginCode = loginCode
            this.hLoginType = loginType
        }

        fun setAppCode(appCode: String): LoginWithCodeBuilder {
            this.hAppCode = appCode
            return this
        }

        fun setApplicationId(applicationId: String): LoginWithCodeBuilder {
            this.hApplicationId = applicationId
            return this
        }

        fun setIsDebug(isDebug: Boolean): LoginWithCodeBuilder {
            this.hIsDebugMode = isDebug
            return this
        }

        fun execute() {
            val psRequest = PSLoginRequest()
            val loginRequest = LoginRequest()
            loginRequest.loginType = hLoginType
            loginRequest.loginCode = hLoginCode
            loginRequest.isCurrentLogin = hIsCurrentLogin

            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            psRequest.init(
                loginRequest
            )
        }

        override fun onResponse(listener: (Int) -> Unit): LoginWithCodeBuilder {
            this.hSuccessListener = listener
            return this
        }


        override fun onError(listener: (PSError) -> Unit): LoginWithCodeBuilder {
            this.hErrorListener = listener
            return this
        }


        override fun setAsDefaultProfile(): LoginWithCodeBuilder {
            this.hIsCurrentLogin = true
            return this
        }

    }

    /**
     * Always posts to endpoints.onlineLogin, whatever login type it is given. With CODELOGIN, init
     * posts the code and finishes through LoginSavedCallback, the same route reLogin takes for a
     * saved code login.
     */
    class CodeLoginBuilder : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null

        private var hIsCurrentLogin: Boolean = false

        private var hSuccessListener: ((Int) -> Unit)? = null

        private var hLoginCode: String? = null

        private var hLoginType: PSLoginType? = null

        private var hAppName: String? = null

        constructor()

        constructor(qrCode: String, loginType: PSLoginType) {
            this.hLoginCode = qrCode
            this.hLoginType = loginType
        }

        fun setAppName(appName: String): CodeLoginBuilder {
            this.hAppName = appName
            return this
        }

        fun execute() {
            val psRequest = PSLoginRequest()
            val loginRequest = LoginRequest()
            loginRequest.loginType = hLoginType
            loginRequest.loginCode = hLoginCode
            loginRequest.isCurrentLogin = hIsCurrentLogin
            loginRequest.appName = hAppName

            // The endpoint is read when execute runs, not when the builder is made, so whichever
            // endpoint psData holds at that moment is used.
            loginRequest.domainUrl = psRequest.psData.endpoints.onlineLogin

            psRequest.hSuccessListener = hSuccessListener
            psRequest.hErrorListener = hErrorListener
            psRequest.init(
                loginRequest
            )
        }

        override fun onResponse(listener: (Int) -> Unit): CodeLoginBuilder {
            this.hSuccessListener = listener
            return this
        }


        override fun onError(listener: (PSError) -> Unit): CodeLoginBuilder {
            this.hErrorListener = listener
            return this
        }


        /**
         * Returns itself unchanged, so isCurrentLogin stays false for code logins.
         */
        override fun setAsDefaultProfile(): CodeLoginBuilder {
            return this
        }

    }

}
