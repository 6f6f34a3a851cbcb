/*
 * Checks the notification screen, the post screen it opens and the follow requests that reach the
 * dashboard. Server state is created through act(), which calls the API as a user and requires
 * HTTP 200, so notifications arise the way real traffic makes them. notifications() opens the list
 * from the dashboard badge and keeps the started intent in opened; tests later replay the screen's
 * result to the dashboard with that intent. likedPost() opens the post screen and waits until both
 * of its loads have finished, so later rows don't change underneath a check.
 */
package com.app.blessapp

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.activity.LikeNotificationActivity
import com.app.blessapp.activity.NotificationActivity
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShowCommentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import java.util.Calendar

class NotificationsTest : AppTest() {

    @Before
    fun users() = createAnnAndBob()

    /** [user] calls the server's API as the app would, with form [fields]. */
    private fun act(user: Store.User, path: String, vararg fields: Pair<String, String>) = assertEquals(200, api(user, path, *fields))

    /** The list's row at [pos], laid out. */
    private fun row(a: Activity, id: Int, pos: Int): View = row(list(a, id), pos)

    /**
     * Launches the dashboard with ann's sign-in result as its intent.
     */
    private fun dashboard(): DashBoardActivity = launch(DashBoardActivity::class.java, signIn("ann@example.com", "secret12"))

    /** The notification screen as the dashboard's count opens it, once its list has answered. */
    private lateinit var opened: Intent

    /**
     * count is the exact number of notification rows to wait for.
     */
    private fun notifications(dash: DashBoardActivity, count: Int): NotificationActivity {
        dash.findViewById<View>(R.id.rlNotification).performClick()
        val forResult = shadowOf(dash).nextStartedActivityForResult
        opened = forResult.intent
        assertEquals(DashBoardActivity.NOTIFICATION_REQUEST_CODE, forResult.requestCode)
        val screen = launch(NotificationActivity::class.java, opened)
        waitUntil("notifications") { list(screen, R.id.rvNotification).adapter?.itemCount == count }
        return screen
    }

    /** Ann signs in and opens the screen of her post [postId] (as NotificationAdapter and the push handler open it), once it has loaded. */
    private fun likedPost(postId: String): LikeNotificationActivity {
        // Signing in first stores ann's session, which the post screen needs for its requests.
        signIn("ann@example.com", "secret12")
        val screen = launch(LikeNotificationActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), LikeNotificationActivity::class.java).putExtra("post_id", postId))
        waitUntil("post") { list(screen, R.id.rvNotificationLike).adapter!!.itemCount == 1 }
        // the fragment loads the post twice (onActivityCreated and onResume) and shows nothing of the second; wait for its request to end
        val f = screen.supportFragmentManager.findFragmentById(R.id.frag_container)!!
        // Reads the fragment's private homeFragmentDisposable by reflection and waits until it is
        // disposed, meaning the second request has finished. Renaming that field breaks this wait.
        waitUntil("second load") { (f.javaClass.getDeclaredField("homeFragmentDisposable").apply { isAccessible = true }.get(f) as io.reactivex.disposables.Disposable).isDisposed }
        return screen
    }

    @Test
    fun eachNotificationMarksItselfReadAndOpensWhatItIsAbout() {
        val p = server.store().createPost(ann.id, "", "Hello", "Hello text")
        act(bob, "follower/create_follow", "following_id" to ann.id)
        // the follow, shown last, was read before
        server.store().notifications.single().is_read = 1
        act(bob, "post/post_comment", "post_id" to p.id, "comment_text" to "Nice")
        act(bob, "post/post_like", "post_id" to p.id, "like_type" to "1")
        val screen = notifications(dashboard(), 3)
        // Rows are newest first: the reaction, then the comment, then the already-read follow.
        assertEquals("Bob Ray reacted to your post", text(row(screen, R.id.rvNotification, 0), R.id.tvName))

        // The reaction opens the liked-post screen and the comment opens the comments, each with
        // the post's id.
        for ((pos, opens) in listOf(0 to LikeNotificationActivity::class.java, 1 to ShowCommentsActivity::class.java)) {
            click(row(screen, R.id.rvNotification, pos), R.id.rl_Notification)
            val next = nextStarted(screen)
            assertEquals(opens.name, next.component!!.className)
            assertEquals(p.id, next.getStringExtra("post_id"))
        }
        // The follow notification opens bob's profile by user_id.
        click(row(screen, R.id.rvNotification, 2), R.id.rl_Notification)
        assertEquals(bob.id, nextStarted(screen).getStringExtra("user_id"))
        // Marking as read happens on the server asynchronously, so the store is polled until all
        // three are read.
        waitUntil("all read") { server.store().notifications.all { it.is_read == 1 } }
        // the first row's view, unread, recycled for the read one
        val rv = list(screen, R.id.rvNotification)
        val holder = rv.findViewHolderForAdapterPosition(0)!!
        rv.adapter!!.bindViewHolder(holder, 2)
        // A read notification gets a white background, even in a holder first bound to an unread
        // one.
        assertEquals(Color.WHITE, (holder.itemView.findViewById<View>(R.id.rl_Notification).background as ColorDrawable).color)
    }

    @Test
    fun theLikedPostCanBeReactedToCommentedSharedAndItsWriterOpened() {
        val p = server.store().createPost(ann.id, "", "Hello", "Hello text")
        act(bob, "post/post_like", "post_id" to p.id, "like_type" to "1")
        val screen = likedPost(p.id)
        assertEquals("Hello", text(row(screen, R.id.rvNotificationLike, 0), R.id.tvHeadline))
        // This screen shows the reactor's first name only, unlike the feed's full name.
        assertEquals("Bob", text(row(screen, R.id.rvNotificationLike, 0), R.id.tvLikeCount))

        click(row(screen, R.id.rvNotificationLike, 0), R.id.ll_like_post)
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        picker.getChildAt(1).performClick()
        waitUntil("liked") { text(row(screen, R.id.rvNotificationLike, 0), R.id.tvLikeName) == "Love" }
        assertTrue(server.store().likes.any { it.user_id == ann.id && it.type == 1 })
        click(row(screen, R.id.rvNotificationLike, 0), R.id.ll_like_post)
        // The store is checked first and the row label afterwards, because the row changes only
        // once the server has answered.
        waitUntil("unliked") { server.store().likes.none { it.user_id == ann.id } }
        waitUntil("shown unliked") { text(row(screen, R.id.rvNotificationLike, 0), R.id.tvLikeName) == "Like" }

        click(row(screen, R.id.rvNotificationLike, 0), R.id.ll_comment)
        val comments = nextStarted(screen)
        assertEquals(ShowCommentsActivity::class.java.name, comments.component!!.className)
        assertEquals(p.id, comments.getStringExtra("post_id"))

        click(row(screen, R.id.rvNotificationLike, 0), R.id.ll_sharePost)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_share_now).performClick()
        // Share now here creates a share of p owned by ann.
        waitUntil("shared") { server.store().posts.any { it.shared_from == p.id && it.user_id == ann.id } }

        click(row(screen, R.id.rvNotificationLike, 0), R.id.tvUserName)
        assertEquals(ProfileMyActivityMyPost::class.java.name, nextStarted(screen).component!!.className)
    }

    @Test
    fun aSharedPostOpensTheSharerAndTheOwner() {
        val p = server.store().createPost(ann.id, "", "Hello", "Hello text")
        // Bob shares ann's post with text through the API, so the store holds exactly one share of
        // p.
        act(bob, "post/post_share", "post_id" to p.id, "post_text" to "So true")
        val share = server.store().posts.single { it.shared_from == p.id }
        val screen = likedPost(share.id)
        val row = row(screen, R.id.rvNotificationLike, 0)
        assertEquals("Bob Ray", text(row, R.id.tvUserNameShare))
        // The sharer appears with his full name and the original owner with her first name.
        assertEquals("Ann", text(row, R.id.tvUserNameShared))
        assertEquals(listOf("So true", "Hello text"), listOf(text(row, R.id.tvWritePostShare), text(row, R.id.tvPostTextShared)))
        click(row, R.id.tvUserNameShare)
        assertEquals(bob.id, nextStarted(screen).getStringExtra("user_id"))
        click(row, R.id.tvUserNameShared)
        // The owner is ann herself, so tapping her name opens her own profile screen.
        assertEquals(ProfileMyActivityMyPost::class.java.name, nextStarted(screen).component!!.className)
    }

    @Test
    fun requestsAreAcceptedAndRejectedFromTheirList() {
        val cat = server.store().createUser("cat@example.com", "secret12", "Cat", "Fox")
        val dan = server.store().createUser("dan@example.com", "secret12", "Dan", "Roe")
        // Three users send ann follow requests. The list is newest first, so Dan is row 0.
        act(bob, "follow/sendRequest", "reciever_id" to ann.id)
        act(cat, "follow/sendRequest", "reciever_id" to ann.id)
        act(dan, "follow/sendRequest", "reciever_id" to ann.id)
        val dash = dashboard()
        val screen = notifications(dash, 3)
        click(row(screen, R.id.rvNotification, 0), R.id.rl_Notification)
        // Tapping a request notification finishes the screen with RESULT_OK instead of starting
        // another one.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result is passed back to the dashboard with the stored intent. The dashboard then
        // shows the pending-request list.
        shadowOf(dash).receiveResult(opened, Activity.RESULT_OK, shadowOf(screen).resultIntent)

        waitUntil("requests") { dash.findViewById<RecyclerView>(R.id.rvPendingRequest)?.adapter?.itemCount == 3 }
        val count = dash.findViewById<TextView>(R.id.tvTotalRequest)
        assertEquals("3", count.text.toString())
        // The expected age is the current year minus 1990, so the check does not depend on when
        // the test runs.
        assertEquals(listOf("Dan Roe", "${Calendar.getInstance()[Calendar.YEAR] - 1990} years old, Male"),
                listOf(R.id.tvName, R.id.tvYear).map { text(row(dash, R.id.rvPendingRequest, 0), it) })
        // Accepting removes the row, lowers the count to 2 and connects the two users on the
        // server.
        click(row(dash, R.id.rvPendingRequest, 0), R.id.tvAccept)
        waitUntil("accepted") { list(dash, R.id.rvPendingRequest).adapter!!.itemCount == 2 }
        assertEquals("2", count.text.toString())
        assertTrue(server.store().connected(ann.id, dan.id))
        // Cat rejected, then Bob accepted before the first answer is in: each answer takes its own row
        click(row(dash, R.id.rvPendingRequest, 0), R.id.tvReject)
        val end = System.currentTimeMillis() + 10_000
        // Polls the store for up to 10 s until the rejection is recorded as type 2. The app's
        // answer may still be pending, so Bob is still row 1.
        while (server.store().requestBetween(ann.id, cat.id).type != 2 && System.currentTimeMillis() < end) Thread.sleep(10)
        click(row(dash, R.id.rvPendingRequest, 1), R.id.tvAccept)
        waitUntil("both answered") { list(dash, R.id.rvPendingRequest).adapter!!.itemCount == 0 }
        // When no requests are left, the count view is hidden.
        assertEquals(View.GONE, count.visibility)
        assertTrue(server.store().connected(ann.id, bob.id))
    }

    @Test
    fun aRequestAcceptedOnItsProfileLeavesNoCountBehind() {
        act(bob, "follow/sendRequest", "reciever_id" to ann.id)
        val dash = dashboard()
        val screen = notifications(dash, 1)
        click(row(screen, R.id.rvNotification, 0), R.id.rl_Notification)
        shadowOf(dash).receiveResult(opened, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        waitUntil("request") { dash.findViewById<RecyclerView>(R.id.rvPendingRequest)?.adapter?.itemCount == 1 }
        val count = dash.findViewById<TextView>(R.id.tvTotalRequest)
        assertEquals("1", count.text.toString())

        // Tapping the request row opens the requester's profile, where the accept is done.
        click(row(dash, R.id.rvPendingRequest, 0), R.id.ll_parent)
        answer(dash) { profile ->
            waitUntil("profile") { profile.findViewById<View>(R.id.llAcceptDelete).visibility == View.VISIBLE }
            profile.findViewById<View>(R.id.tvAccept).performClick()
            // The profile must both connect the users and set RESULT_OK; that result is what lets
            // the dashboard clear the request.
            waitUntil("accepted") { server.store().connected(ann.id, bob.id) && shadowOf(profile).resultCode == Activity.RESULT_OK }
        }
        // Once the profile's result is back, the request count is hidden.
        waitUntil("count gone") { count.visibility == View.GONE }
    }
}
