package start

import app.base2.PrivacyAgreement
import backend.TestBackend
import com.app.user.UserManager
import com.app.user.beans.LoginResponseBean
import com.google.gson.Gson
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the backend stand-in, then the app from its launcher as a phone
 * starts it; writes target/screenshots/start.png and prints the activity on top.
 * -Dstart.phone=NUMBER logs that user in first (-Dstart.status: -1 not registered, 0 registered,
 * -2 banned). Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        TestBackend.start()
        System.getProperty("start.phone")?.takeIf { it.isNotEmpty() }?.let { phone ->
            val login = StartHelper.login(phone, System.getProperty("start.status", "0").toInt())
            // A phone with a logged-in user has agreed to the privacy policy before.
            PrivacyAgreement.agree()
            UserManager.instance.onLogin(Gson().fromJson(login, LoginResponseBean::class.java))
        }
        val top = StartHelper().launch()
        val file = File("target/screenshots/start.png")
        StartHelper.screenshot(top, file)
        println("START top activity: ${top.javaClass.name}")
        println("START screenshot: ${file.absolutePath}")
    }
}
