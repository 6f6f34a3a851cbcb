/*
 * Drives the dashboard feed against the stub server and checks both the rows on screen and the
 * records left in the server's store. Before each test, users() creates ann and bob. A test then
 * seeds posts straight into the store through post() or photoPost() and opens the dashboard signed
 * in as ann with open(). It acts through small helpers: row() lays out a row, menu() picks a popup
 * item, dialogView() reads the newest dialog and pull() fakes a swipe. Server answers arrive
 * asynchronously, so every check that depends on one goes through waitUntil instead of a plain
 * assert.
 */
package com.app.blessapp

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.activity.NotificationActivity
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShareToBlessActivity
import com.app.blessapp.activity.ShowCommentReactionsActivity
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.activity.ZoomPhotoChatActivity
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store

class FeedTest : AppTest() {

    /**
     * Runs before every test, so the store holds both users before open() signs in with ann's
     * credentials; each test relies on this.
     */
    @Before
    fun users() = createAnnAndBob()

    /**
     * The body is always the headline plus " text". For example, post(bob, "Hello") gives "Hello
     * text", which the share-with-text and tweet checks expect.
     */
    private fun post(user: Store.User, headline: String) = server.store().createPost(user.id, "", headline, "$headline text")

    /** A photo post of [user], its 4 x 3 picture among the server's uploads. */
    private fun photoPost(user: Store.User) = server.store().createPost(user.id, 2, "", "Pic", "", false).apply {
        // The stored image name comes from the file that picture() returns for the uploads'
        // pic.png; openProfilesAndThePhoto expects it back as "/pic.png".
        post_image = picture(server.uploads().resolve("pic.png").toFile()).name
    }

    /** The dashboard as a sign-in opens it, once the feed has answered. */
    private fun open(): DashBoardActivity {
        // The dashboard is launched with whatever intent signIn returns, so sign-in must route ann
        // straight to the dashboard.
        val dash = launch(DashBoardActivity::class.java, signIn("ann@example.com", "secret12"))
        // Both conditions are required: visibility alone could pass before the first page has
        // bound any rows.
        waitUntil("feed") { feed(dash).visibility == View.VISIBLE && feed(dash).adapter!!.itemCount > 0 }
        return dash
    }

    /**
     * The feed's RecyclerView; every row lookup and item count goes through it.
     */
    private fun feed(a: Activity) = a.findViewById<RecyclerView>(R.id.rvMyHome)

    /** The feed's row at [pos], laid out. */
    private fun row(a: Activity, pos: Int): View = row(feed(a), pos)

    /**
     * Lays out each adapter position in turn and reads its headline, so assertions compare the
     * whole feed order, newest first.
     */
    private fun headlines(a: Activity) = (0 until feed(a).adapter!!.itemCount).map { text(row(a, it), R.id.tvHeadline) }

    /** A finger pulling the feed down (or up) by 100 px. */
    private fun pull(a: Activity, down: Boolean) {
        val layout = a.findViewById<ViewGroup>(R.id.swipeRefreshLayout)
        val t = SystemClock.uptimeMillis()
        // A downward pull moves y from 10 to 110, a drag of 100 px, and repeats the last point for
        // ACTION_UP; an upward pull is the mirror image. Pulling down refreshes from the top, and
        // pulling up asks for older posts.
        val ys = if (down) listOf(10f, 60f, 110f, 110f) else listOf(110f, 60f, 10f, 10f)
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).zip(ys)) {
            // Every event uses the same down and event time t, a fixed x of 20 and no meta state;
            // only the action and y change.
            val e = MotionEvent.obtain(t, t, action, 20f, y, 0)
            layout.dispatchTouchEvent(e)
            // Each event goes back to the pool once the layout has handled it.
            e.recycle()
        }
    }

    /** Opens the row's more-option menu and picks [item]; returns the menu. */
    private fun menu(a: Activity, pos: Int, item: Int): android.widget.PopupMenu = menu(row(a, pos).findViewById(R.id.imgPostMoreOption), item)

    /**
     * The !! makes the test fail at once if the newest dialog has no view with this id.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById<View>(id)!!

    @Test
    fun feedShowsEachTabAndPagesBothWays() {
        // Eleven posts are seeded, but the first page shows only ten, Post 11 down to Post 2. Post
        // 1 is reached only by paging up.
        for (i in 1..11) post(bob, "Post $i")
        val dash = open()
        assertEquals("Hey Ann!", text(dash.window.decorView, R.id.tvTitle))
        assertEquals((11 downTo 2).map { "Post $it" }, headlines(dash))

        val empty = dash.findViewById<TextView>(R.id.tvNoPostFound)
        // Each of these tabs finds no posts here. Each one must show its own message in
        // tvNoPostFound and hide the feed.
        for ((tab, message) in listOf(R.id.menuInterest to "Update your interests to see more activity here!",
                R.id.menuPopular to "No post found",
                R.id.menuConnection to "Try following 10 people and making connections to see more activity here!")) {
            dash.findViewById<View>(tab).performClick()
            waitUntil(message) { empty.visibility == View.VISIBLE && empty.text == message }
            assertEquals(View.GONE, feed(dash).visibility)
        }
        dash.findViewById<View>(R.id.menuAll).performClick()
        waitUntil("all") { feed(dash).visibility == View.VISIBLE }

        // After the pull down, the refreshed page is Post 12 down to Post 3.
        post(bob, "Post 12")
        pull(dash, down = true)
        waitUntil("newest") { headlines(dash).first() == "Post 12" }
        pull(dash, down = false)
        // Paging up leaves only the older page in the adapter. The result is exactly Post 2 and
        // Post 1, not those two added to the existing rows.
        waitUntil("older") { headlines(dash) == listOf("Post 2", "Post 1") }
    }

    @Test
    fun pullingUpAFeedWithNoOwnPostJustEnds() {
        // Nothing is seeded, so the empty view appears instead of the feed; open() would wait
        // forever here, which is why it isn't used.
        val dash = launch(DashBoardActivity::class.java, signIn("ann@example.com", "secret12"))
        val empty = dash.findViewById<TextView>(R.id.tvNoPostFound)
        waitUntil("empty feed") { empty.visibility == View.VISIBLE }
        pull(dash, down = false)
        // Checked right after the pull, with no wait: pulling up on an empty feed must not leave
        // the refresh indicator running.
        assertEquals(false, dash.findViewById<SwipyRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
    }

    @Test
    fun reactWithAnEmojiThenTakeItBack() {
        post(bob, "Hello")
        val dash = open()
        // Tapping the like area opens a popup of reactions. Picking child 1 stores a like of type
        // 1, and the row labels it "Love".
        click(row(dash, 0), R.id.ll_like_post)
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        picker.getChildAt(1).performClick()
        // With a single reaction, the count field shows the reactor's full name rather than a
        // number.
        waitUntil("liked") { text(row(dash, 0), R.id.tvLikeCount) == "Ann Lee" }
        assertEquals("Love", text(row(dash, 0), R.id.tvLikeName))
        assertEquals(listOf(1), server.store().likes.map { it.type })

        // A second tap on an already liked post removes the reaction instead of opening the picker
        // again.
        click(row(dash, 0), R.id.ll_like_post)
        waitUntil("unliked") { text(row(dash, 0), R.id.tvLikeCount) == "" }
        assertEquals("Like", text(row(dash, 0), R.id.tvLikeName))
        assertTrue(server.store().likes.isEmpty())
    }

    @Test
    fun countsAndCommentButtonOpenCommentsAndReactions() {
        val p = post(bob, "Hello")
        // One comment and one type-0 like by bob give the row its comment count and a reactions
        // link.
        server.store().createComment(p.id, bob.id, "First", false)
        server.store().createLike(bob.id, p.id, 0)
        val dash = open()
        val row = row(dash, 0)
        assertEquals("1 Comment", text(row, R.id.tvCommentsCount))

        // The comment button starts ShowCommentsActivity for a result, so the dashboard can act on
        // what it returns.
        click(row, R.id.ll_comment)
        val forResult = shadowOf(dash).nextStartedActivityForResult
        assertEquals(ShowCommentsActivity::class.java.name, forResult.intent.component!!.className)
        assertEquals(DashBoardActivity.COMMENTS_REQUEST_CODE, forResult.requestCode)
        assertEquals(p.id, forResult.intent.getStringExtra("post_id"))
        // The comment count and the like count each start an ordinary activity. Each nextStarted
        // call takes the next started intent, so the clicks and checks must stay in this order.
        click(row, R.id.tvCommentsCount)
        assertEquals(p.id, nextStarted(dash).getStringExtra("post_id"))
        click(row, R.id.tvLikeCount)
        val reactions = nextStarted(dash)
        assertEquals(ShowCommentReactionsActivity::class.java.name, reactions.component!!.className)
        assertEquals(p.id, reactions.getStringExtra("post_id"))
    }

    @Test
    fun hideReportAndDeleteThroughTheirDialogs() {
        // Posts are created in this order, so the feed lists them newest first: Mine, Report me,
        // Hide me, Keep.
        post(bob, "Keep")
        val hide = post(bob, "Hide me")
        val report = post(bob, "Report me")
        val mine = post(ann, "Mine")
        val dash = open()
        assertEquals(listOf("Mine", "Report me", "Hide me", "Keep"), headlines(dash))
        // The more-option menu on bob's post has no delete item; only ann's own post offers one.
        assertNull(menu(dash, 1, 0).menu.findItem(R.id.menuDeletePost))

        // Hiding asks for confirmation through tvYes. The server then records one hidden entry
        // whose target_id is that post.
        menu(dash, 2, R.id.menuHide)
        dialogView(R.id.tvYes).performClick()
        waitUntil("hidden") { headlines(dash) == listOf("Mine", "Report me", "Keep") }
        assertEquals(hide.id, server.store().hidden.single().target_id)

        // Reporting with an empty description is refused with a toast. The menu is then opened
        // again, and the newest dialog gets the description.
        menu(dash, 1, R.id.menuPostReports)
        dialogView(R.id.tvReport).performClick()
        assertEquals("Please provide description of user violations", ShadowToast.getTextOfLatestToast())
        menu(dash, 1, R.id.menuPostReports)
        (dialogView(R.id.etReport) as EditText).setText("Spam")
        dialogView(R.id.tvReport).performClick()
        waitUntil("reported") { ShadowToast.getTextOfLatestToast() == "Post reported successfully" }
        assertEquals(listOf(report.id to "Spam"), server.store().postReports.map { it.post_id to it.message })

        menu(dash, 0, R.id.menuDeletePost)
        dialogView(R.id.tvYes).performClick()
        // After the hide, the report and the delete, only Keep is left, so the reported post also
        // leaves the feed.
        waitUntil("deleted") { headlines(dash) == listOf("Keep") }
        assertNull(server.store().post(mine.id))
    }

    @Test
    fun shareNowShareWithTextTweetAndFacebook() {
        // The photo post is created first and "Hello" after it. The feed therefore starts with
        // Hello at row 0 and the photo at row 1.
        photoPost(bob)
        val p = post(bob, "Hello")
        val dash = open()
        click(row(dash, 0), R.id.ll_sharePost)
        dialogView(R.id.rl_share_now).performClick()
        // Share now puts ann's share of Hello at the top. Rows are then: 0 the share, 1 Hello, 2
        // the photo.
        waitUntil("shared") { feed(dash).adapter!!.itemCount == 3 }
        assertEquals("Ann Lee", text(row(dash, 0), R.id.tvUserNameShare))
        assertEquals("Bob Ray", text(row(dash, 0), R.id.tvUserNameShared))

        click(row(dash, 1), R.id.ll_sharePost)
        dialogView(R.id.tv_txtShare).performClick()
        // The share-with-text screen is launched here with the intent the dashboard started. It
        // shows the original author and the post body.
        val screen = launch(ShareToBlessActivity::class.java, nextStarted(dash))
        assertEquals(listOf("Bob Ray", "Hello text"), listOf(text(screen.window.decorView, R.id.tvSenderName), text(screen.window.decorView, R.id.tvRequirement)))
        screen.findViewById<EditText>(R.id.etSharedText).setText("So true")
        screen.findViewById<View>(R.id.tvPost).performClick()
        waitUntil("shared with text") { screen.isFinishing }
        // Two shares of p now exist: the plain share, whose empty text ifEmpty turns into null,
        // and the one carrying "So true".
        assertEquals(listOf(null, "So true"), server.store().posts.filter { it.shared_from == p.id }.map { it.post_text.ifEmpty { null } })

        click(row(dash, 1), R.id.ll_sharePost)
        dialogView(R.id.imgTwitter).performClick()
        // The tweet option opens a web intent whose text is the form-encoded post body, with the
        // space written as +.
        assertEquals("https://twitter.com/intent/tweet?text=Hello+text", nextStarted(dash).dataString)

        // A device starts the manifest's FacebookInitProvider and grants INTERNET at install; Robolectric does neither.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.app.blessapp.FacebookInitProvider")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        click(row(dash, 1), R.id.ll_sharePost)
        dialogView(R.id.imgFacebook).performClick()
        // Facebook sharing of a post without a picture is refused with this toast.
        assertEquals("You can share only Image ", ShadowToast.getTextOfLatestToast())
        // Waits until row 2's picture has loaded and keeps the drawable, so its size can be
        // compared with what Facebook receives.
        val photo = loaded(row(dash, 2).findViewById<ImageView>(R.id.imgBackground))
        // Signed in to Facebook (its sign-in service's result), with no Facebook app: the SDK's web share dialog.
        AccessToken.setCurrentAccessToken(AccessToken("token", "0000000000", "1", null, null, null, null, null, null))
        click(row(dash, 2), R.id.ll_sharePost)
        dialogView(R.id.imgFacebook).performClick()
        // The share goes to FacebookActivity. Its protocol arguments carry the action "share" and
        // a media array with exactly one content URI.
        val facebook = nextStarted(dash)
        assertEquals(FacebookActivity::class.java.name, facebook.component!!.className)
        val args = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS")!!
        assertEquals("share", args.getString("action"))
        val media = Uri.parse((args.getBundle("params")!!.get("media") as Array<*>).single() as String)
        // the picture that the row loaded
        val shared = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().contentResolver.openInputStream(media))
        assertEquals(listOf(photo.intrinsicWidth, photo.intrinsicHeight), listOf(shared.width, shared.height))

        // the photo shared on: its shared row hands on the same picture
        click(row(dash, 2), R.id.ll_sharePost)
        dialogView(R.id.rl_share_now).performClick()
        // Waits until the feed has five rows after the photo is shared on.
        waitUntil("photo shared") { feed(dash).adapter!!.itemCount == 5 }
        // The shared row's picture must finish loading before sharing from it.
        loaded(row(dash, 0).findViewById(R.id.imgBackgroundShared))
        click(row(dash, 0), R.id.ll_sharePostShared)
        dialogView(R.id.imgFacebook).performClick()
        assertEquals(FacebookActivity::class.java.name, nextStarted(dash).component!!.className)
        click(row(dash, 0), R.id.ll_sharePostShared)
        dialogView(R.id.imgTwitter).performClick()
        // For a shared photo, the tweet option opens a chooser instead of the web intent.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(dash).action)
    }

    @Test
    fun openProfilesAndThePhoto() {
        photoPost(bob)
        val mine = post(ann, "Mine")
        // The shared post is created last, so it sits at row 0 with ann as the original author.
        // Row 1 is ann's post and row 2 is bob's photo.
        server.store().createPost(bob.id, 1, "", "Mine", "", false).shared_from = mine.id
        val dash = open()
        // Ann's name as the original author and her avatar both open her own profile screen.
        for ((pos, view) in listOf(0 to R.id.tvUserNameShared, 1 to R.id.imgProfile)) {
            click(row(dash, pos), view)
            assertEquals(ProfileMyActivityMyPost::class.java.name, nextStarted(dash).component!!.className)
        }
        // Bob's name, as sharer on row 0 and as author on row 2, opens ShowUserProfileActivity
        // with his id.
        for ((pos, view) in listOf(0 to R.id.tvUserNameShare, 2 to R.id.tvUserName)) {
            click(row(dash, pos), view)
            val profile = nextStarted(dash)
            assertEquals(ShowUserProfileActivity::class.java.name, profile.component!!.className)
            assertEquals(bob.id, profile.getStringExtra("user_id"))
        }
        click(row(dash, 2), R.id.imgBackground)
        val photo = nextStarted(dash)
        assertEquals(ZoomPhotoChatActivity::class.java.name, photo.component!!.className)
        assertEquals("/pic.png", photo.getStringExtra("imageUrl"))
        // The zoom screen launched with that intent must load the picture.
        loaded(launch(ZoomPhotoChatActivity::class.java, photo).findViewById(R.id.imgSendOpen))
        // the second row's view recycled for the photo post, which has no text
        val holder = feed(dash).laidOut().findViewHolderForAdapterPosition(1)!!
        feed(dash).adapter!!.bindViewHolder(holder, 2)
        // Rebinding the holder to the photo post must clear the text left from ann's post.
        assertEquals("", text(holder.itemView, R.id.tvPostText))
    }

    @Test
    fun notificationCountFollowsTheServer() {
        // Adds a type-2 notification from bob to ann straight into the store, without going
        // through the API.
        fun notify() = server.store().notifications.add(Store.Notification().apply {
            to_id = ann.id; from_id = bob.id; type = 2; text = "Bob Ray started following you"
        })
        notify(); notify()
        post(bob, "Hello")
        val dash = open()
        val count = dash.findViewById<TextView>(R.id.tvNotificationCount)
        // Two notifications were added before opening, so the badge shows 2.
        waitUntil("count") { count.visibility == View.VISIBLE && count.text == "2" }
        notify()
        // The local broadcast "your_action" makes the dashboard fetch the count again, so the
        // third notification shows up.
        LocalBroadcastManager.getInstance(dash).sendBroadcast(Intent("your_action"))
        waitUntil("new count") { count.text == "3" }

        dash.findViewById<View>(R.id.rlNotification).performClick()
        // The notification screen is started for a result with NOTIFICATION_REQUEST_CODE.
        val next = shadowOf(dash).nextStartedActivityForResult
        assertEquals(NotificationActivity::class.java.name, next.intent.component!!.className)
        assertEquals(DashBoardActivity.NOTIFICATION_REQUEST_CODE, next.requestCode)
    }
}
