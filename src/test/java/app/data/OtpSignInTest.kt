package app.data

import org.robolectric.RuntimeEnvironment
import app.prefs.AppSession
import app.requests.UserDetailsBody
import backend.BackendServer
import com.rentalio.msvgolive.framework.cloud.APIServices.GenerateOTPAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.UserDetailsAPI
import com.rentalio.msvgolive.framework.cloud.APIServices.VerifyOTPAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone sign-in exchange through the app's API clients, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OtpSignInTest {
    private lateinit var server: BackendServer
    private lateinit var clients: AppData

    @Before
    fun start() {
        server = BackendServer.start(0)
        AppSession.defaultBaseUrl = server.baseUrl()
        clients = AppData(RuntimeEnvironment.getApplication(), 2)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun otpThenVerificationGivesTokensAndTheUser() {
        val sent = clients.mainClient.create(GenerateOTPAPI::class.java)!!.generateOTPAPI("9123456780", "91")!!.execute().body()!!
        assertEquals(200, sent.code)
        val login = clients.mainClient.create(VerifyOTPAPI::class.java)!!
            .verifyOTP("9123456780", server.lastOtp("9123456780")).execute().body()!!
        assertEquals(200, login.code)
        assertTrue(login.authToken.isNotEmpty() && login.refreshToken.isNotEmpty())
        assertEquals("9123456780", login.userPayload!!.mobile)

        val details = clients.userClient.create(UserDetailsAPI::class.java)!!
            .getUserDetails("Bearer " + login.refreshToken, UserDetailsBody(262)).execute().body()!!
        assertEquals(login.userPayload!!.userId, details.userPayload!!.userId)
    }

    @Test
    fun wrongOtpAndUnknownTokenAreRefused() {
        clients.mainClient.create(GenerateOTPAPI::class.java)!!.generateOTPAPI("9123456780", "91")!!.execute()
        val wrong = if (server.lastOtp("9123456780") == "0000") "1111" else "0000"
        val login = clients.mainClient.create(VerifyOTPAPI::class.java)!!.verifyOTP("9123456780", wrong).execute().body()!!
        assertEquals(401, login.code)
        assertTrue(login.authToken.isEmpty())

        val refused = clients.userClient.create(UserDetailsAPI::class.java)!!
            .getUserDetails("Bearer unknown", UserDetailsBody(262)).execute().body()!!
        assertEquals(403, refused.code)
        assertNotNull(server.requests().find { it == "POST /user-details" })
    }
}
