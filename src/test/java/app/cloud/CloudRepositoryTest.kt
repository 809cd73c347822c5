/*
 * Runs phone sign-in through the app's CloudRepository against a BackendServer opened for each
 * test, checking the response codes and payloads. start opens the server on port 8089 before
 * asking the application for the repository; stop closes the server and stops Koin so the next
 * test's application can start it again. The tests call the repository's methods synchronously and
 * read the server's record of OTPs and requests to check what was sent.
 */
package app.cloud

import backend.BackendServer
import com.rentalio.msvgolive.application.MSVGoApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Phone sign-in through the app's CloudRepository, against the backend stand-in on the configured port. */
@RunWith(RobolectricTestRunner::class)
class CloudRepositoryTest {
    private lateinit var server: BackendServer
    private lateinit var repository: CloudRepository

    @Before
    fun start() {
        server = BackendServer.start(8089)
        repository = MSVGoApplication.getCloudRepository(RuntimeEnvironment.getApplication() as MSVGoApplication)
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun otpThenVerificationGivesTokensAndTheUser() {
        assertEquals(200, repository.generateOtp("9123456780", "91", false)!!.code)
        // lastOtp reads the code the server issued for that number, so verification needs no SMS.
        val login = repository.verifyOtp("9123456780", server.lastOtp("9123456780"))!!
        assertEquals(200, login.code)
        assertTrue(login.authToken.isNotEmpty() && login.refreshToken.isNotEmpty())
        assertEquals("9123456780", login.userPayload!!.mobile)

        val details = repository.getUserDetails(login.refreshToken, true)!!
        assertEquals(200, details.code)
        assertEquals(login.userPayload!!.userId, details.userPayload!!.userId)
        assertTrue(server.requests().contains("POST /user-details"))
    }

    @Test
    fun wrongOtpAndUnknownTokenAreRefused() {
        repository.generateOtp("9123456780", "91", false)
        // Picks a code sure to differ from the real one: if the real OTP is 0000 it sends 1111,
        // otherwise 0000.
        val wrong = if (server.lastOtp("9123456780") == "0000") "1111" else "0000"
        val login = repository.verifyOtp("9123456780", wrong)!!
        assertEquals(403, login.code)
        // A refused login comes back with code 403 and an empty token rather than as a null
        // response.
        assertTrue(login.authToken.isEmpty())

        // A refresh token the server never issued is refused the same way.
        assertEquals(403, repository.getUserDetails("unknown", true)!!.code)
    }
}
