package com.app.blessapp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import com.app.blessapp.activity.LoginActivity
import com.app.blessapp.utils.AppPrefs
import com.app.blessapp.utils.SharedPreferenceUtil
import com.bumptech.glide.request.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import stubserver.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.file.Files
import java.nio.file.Path

/**
 * Base of the app's tests: the stub server in-process on a free port, the app pointed at it, and
 * helpers to wait for the app's background requests and to sign in through the Login screen.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("blessapp.baseUrl", server.baseUrl())
        System.setProperty("blessapp.imageUrl", server.baseUrl() + "public")
        // an uncaught error (RxJava hands its undelivered ones there) ends the app on a device: here it fails the test
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        // the app keeps these singletons for the life of the process; each test is a new install
        for (type in listOf(SharedPreferenceUtil::class.java, AppPrefs::class.java)) {
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // and its storage folder, which Robolectric would make anew for each test
        ShadowEnvironment.setExternalStorageDirectory(storage)
    }

    companion object {
        val storage: Path = Files.createTempDirectory("blessapp-storage")
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds (RxJava answers arrive on it), or fails. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Gives answers still on their way time to arrive, then runs what they posted to the main looper. */
    fun settle() {
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The next activity [from] started, once it has started one. Robolectric hands back the latest
     * start of the whole test, so the permission requests that screens make in onCreate are skipped.
     */
    fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        waitUntil("next screen") {
            next = shadowOf(from).nextStartedActivity?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
            next != null
        }
        return next!!
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Signs in through the Login screen as a user would; returns the screen it opened. */
    fun signIn(email: String, password: String): Intent {
        val login = launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.etEmail).setText(email)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        return nextStarted(login)
    }

    /** Signs [u] in with the password the store holds for them. */
    fun signIn(u: Store.User): Intent = signIn(u.email, u.password)

    // two members for the tests between members; a test that wants them calls createAnnAndBob() in its @Before
    lateinit var ann: Store.User
    lateinit var bob: Store.User

    fun createAnnAndBob() {
        ann = server.store().createUser("ann@example.com", "secret12", "Ann", "Lee")
        bob = server.store().createUser("bob@example.com", "secret12", "Bob", "Ray")
    }

    /** [a] and [b] are connected: an accepted connection request of [a] to [b]. */
    fun connect(a: Store.User, b: Store.User) {
        server.store().requests.add(Store.Link::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType).apply { isAccessible = true }.newInstance(a.id, b.id, 1))
    }

    /** [user] calls the server's API as their own app would, with form [fields]; returns the HTTP status. */
    fun api(user: Store.User, path: String, vararg fields: Pair<String, String>): Int {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("access_token", user.token)
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { o -> o.write(fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
        return c.responseCode
    }

    fun <T : View> Activity.v(id: Int): T = findViewById(id)
    fun Activity.type(id: Int, text: String) = v<EditText>(id).setText(text)
    fun Activity.click(id: Int) = v<View>(id).performClick()
    fun click(v: View, id: Int) = v.findViewById<View>(id).performClick()
    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    fun toast(text: String) = assertEquals(text, ShadowToast.getTextOfLatestToast())
    fun toast(res: Int) = toast(RuntimeEnvironment.getApplication().getString(res))

    /** Per step: taps [button], expects the step's error toast, then applies the step's mend. */
    fun Activity.errorsThenMends(button: Int, vararg steps: Pair<Int, () -> Unit>) =
            steps.forEach { (error, mend) -> click(button); toast(error); mend() }

    /** Taps Yes on the latest dialog. */
    fun yes() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()

    /** Taps [anchor] and picks [item] (none if 0) of the popup menu it opens; returns the menu. */
    fun menu(anchor: View, item: Int): PopupMenu {
        anchor.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        if (item != 0) shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        return popup
    }

    /** Answers the activity [a] started for a result: with [data], or with the result of running [screen] on it. */
    fun answer(a: Activity, data: Intent? = null, screen: ((Activity) -> Unit)? = null) {
        val asked = shadowOf(a).nextStartedActivityForResult.intent
        shadowOf(a).nextStartedActivity
        if (screen == null) return shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data)
        @Suppress("UNCHECKED_CAST")
        val other = launch(Class.forName(asked.component!!.className) as Class<Activity>, asked)
        screen(other)
        shadowOf(a).receiveResult(asked, shadowOf(other).resultCode, shadowOf(other).resultIntent)
    }

    /** A 4 x 3 picture written to [file], as a camera or gallery leaves one. */
    fun picture(file: File): File = file.apply {
        outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Waits for Glide's load into [iv] to end and checks it brought the picture; returns what [iv] shows. */
    fun loaded(iv: ImageView): Drawable {
        waitUntil("picture") { (iv.tag as? Request)?.let { it.isComplete || it.isFailed } == true }
        assertTrue("picture loaded", (iv.tag as Request).isComplete)
        return iv.drawable
    }

    fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)

    /** The list measured and laid out 1000 px wide and 8000 px high. */
    fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1000, 8000) }

    /** The row at [pos] of [rv], laid out. */
    fun row(rv: RecyclerView, pos: Int): View = rv.laidOut().findViewHolderForAdapterPosition(pos)!!.itemView
}
