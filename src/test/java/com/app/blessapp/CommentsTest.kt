/*
 * Robolectric tests of the comments screens: commenting from the feed, reacting with an emoji,
 * liking and deleting a comment, replying, and listing who reacted. Every test first calls seed(),
 * which creates Bob's post, makes Ann and signs her in. Most then open the comments screen
 * directly with the same extras the feed uses. Screens started for a result return it only when
 * the test passes the result on with receiveResult, and the caller then refreshes its counts. Each
 * check is compared against the stub server's stored comments, likes and replies.
 */
package com.app.blessapp

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.activity.ShowCommentReactionsActivity
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.activity.ShowSubCommentsActivity
import com.app.blessapp.utils.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Store

class CommentsTest : AppTest() {

    /**
     * Set by seed(), which every test calls before touching this field.
     */
    private lateinit var post: Store.Post

    /** Bob's post in Ann's feed; Ann signed in: the screen her sign-in opens. */
    private fun seed(): Intent {
        // Assigns the ann and bob of the base class, so its helpers see the users made here.
        bob = server.store().createUser("bob@example.com", "secret12", "Bob", "Ray")
        ann = server.store().createUser("ann@example.com", "secret12", "Ann", "Lee")
        post = server.store().createPost(bob.id, "", "Hello", "Hello all")
        // Returns the intent that Ann's sign-in opens.
        return signIn("ann@example.com", "secret12")
    }

    /** The comments screen as the feed's comment tap starts it. */
    private fun openComments(): ShowCommentsActivity =
        launch(ShowCommentsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ShowCommentsActivity::class.java)
            .putExtra("user_id", post.user_id).putExtra("post_id", post.id))

    /**
     * The base helper fixed to the comments list.
     */
    private fun list(a: Activity) = list(a, R.id.rv_comments)

    @Test
    fun commentOnPostFromFeed() {
        val dash = launch(DashBoardActivity::class.java, seed())
        val feed = list(dash, R.id.rvMyHome)
        waitUntil("feed") { feed.adapter?.itemCount == 1 }
        row(feed, 0).findViewById<View>(R.id.ll_comment).performClick()
        // The request is kept so its result can be passed back to the dashboard further down.
        val started = shadowOf(dash).nextStartedActivityForResult
        val screen = launch(ShowCommentsActivity::class.java, started.intent)
        // a user acts once the screen's loading dialog has gone: the first list has arrived
        waitUntil("comments loaded") { AppPrefs.getInstance(screen).getData<Any?>("isCommentUpdateNeed", null) == false }

        val send = screen.findViewById<View>(R.id.imgCommentSent)
        send.performClick()
        // An empty comment gives a toast and adds no row.
        assertEquals(screen.getString(R.string.error_empty_comment), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.etComment).setText("Lovely")
        send.performClick()
        waitUntil("comment shown") { list(screen).adapter!!.itemCount == 1 }
        assertEquals("Lovely", text(row(list(screen), 0), R.id.tvComment))
        assertEquals("Ann Lee", text(row(list(screen), 0), R.id.tvCommenterName))
        // The server holds exactly one comment by Ann on this post.
        assertEquals("Lovely", server.store().comments.single { it.post_id == post.id && it.user_id == ann.id }.text)

        screen.onBackPressed()
        // The test passes the screen's result code back to the dashboard itself; the feed count
        // then updates.
        shadowOf(dash).receiveResult(started.intent, shadowOf(screen).resultCode, null)
        // One comment gives the singular "1 Comment".
        waitUntil("feed count") { text(row(feed, 0), R.id.tvCommentsCount) == "1 Comment" }
    }

    @Test
    fun reactToPostWithEmoji() {
        seed()
        val screen = openComments()
        val emoji = screen.findViewById<View>(R.id.imgCommentEmojiSent)
        waitUntil("reaction button") { emoji.isShown }
        emoji.performClick()
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        // Child 1 of the popup stores a like of type 1, as the next wait checks.
        picker.getChildAt(1).performClick()
        waitUntil("reaction saved") { server.store().likes.any { it.user_id == ann.id && it.target_id == post.id && it.type == 1 } }
        // After the reaction, the title shows the reacting user's name.
        waitUntil("reaction shown") { screen.findViewById<TextView>(R.id.tvTitleComments).text.toString() == "Ann Lee" }
        // Reacting also sets isHomeUpdateNeed, which the dashboard can use to reload.
        assertEquals(true, AppPrefs.getInstance(screen).getData("isHomeUpdateNeed", false))
    }

    @Test
    fun likeAndDeleteOwnComment() {
        seed()
        // The final false makes a comment on the post; true, as in replyToComment, makes a reply
        // to the comment whose id comes first.
        server.store().createComment(post.id, ann.id, "Mine", false)
        val screen = openComments()
        waitUntil("comments") { list(screen).adapter!!.itemCount == 1 }
        row(list(screen), 0).findViewById<View>(R.id.tvLike).performClick()
        waitUntil("liked") { text(row(list(screen), 0), R.id.tvLike) == "Liked" }
        // The like is stored as a comment like by Ann, and the label counts it as "1 Like".
        assertEquals(ann.id, server.store().commentLikes.single().user_id)
        assertEquals("1 Like", text(row(list(screen), 0), R.id.tvLikeCount))

        row(list(screen), 0).findViewById<View>(R.id.tvDelete).performClick()
        // Delete asks for confirmation, and yes() accepts it.
        yes()
        waitUntil("comment gone") { list(screen).adapter!!.itemCount == 0 }
        assertTrue(server.store().comments.isEmpty())
    }

    @Test
    fun replyToComment() {
        seed()
        val comment = server.store().createComment(post.id, bob.id, "Thanks all", false)
        server.store().createComment(comment.id, ann.id, "Old reply", true)
        val screen = openComments()
        waitUntil("comments") { list(screen).adapter!!.itemCount == 1 }
        row(list(screen), 0).findViewById<View>(R.id.tvReply).performClick()
        val next = nextStarted(screen)
        assertEquals(ShowSubCommentsActivity::class.java.name, next.component!!.className)
        val replies = launch(ShowSubCommentsActivity::class.java, next)
        // The replies screen shows the parent comment at its top.
        assertEquals("Thanks all", text(replies.window.decorView, R.id.tvComment))

        replies.findViewById<EditText>(R.id.etComment).setText("New reply")
        replies.findViewById<View>(R.id.imgCommentSent).performClick()
        waitUntil("reply shown") { list(replies).adapter!!.itemCount == 2 }
        // The new reply is appended after the existing one, at position 1.
        assertEquals("New reply", text(row(list(replies), 1), R.id.tvComment))
        row(list(replies), 1).findViewById<View>(R.id.tvLike).performClick()
        waitUntil("reply liked") { text(row(list(replies), 1), R.id.tvLike) == "Liked" }
        // Likes on replies go to a separate store from likes on comments.
        assertEquals(ann.id, server.store().subCommentLikes.single().user_id)

        // Row 0 is the older reply, by Ann, so she may delete it.
        row(list(replies), 0).findViewById<View>(R.id.tvDelete).performClick()
        yes()
        waitUntil("old reply gone") { list(replies).adapter!!.itemCount == 1 }
        assertEquals(listOf("New reply"), server.store().subComments.map { it.text })

        replies.onBackPressed()
        // Going back returns RESULT_OK, and the comments screen refreshes when given that result.
        assertEquals(Activity.RESULT_OK, shadowOf(replies).resultCode)
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null)
        waitUntil("reply count follows") {
            val subs = row(list(screen), 0).findViewById<ViewGroup>(R.id.ll_sub_comments)
            // With one reply left, the first child of the row's reply area shows and the second
            // stays hidden.
            subs.getChildAt(0).isShown && !subs.getChildAt(1).isShown
        }
    }

    @Test
    fun seeWhoReacted() {
        seed()
        val carl = server.store().createUser("carl@example.com", "secret12", "Carl", "Fox")
        // Bob reacts with type 0; Carl and Ann react with type 1. The title names one person and
        // counts the other two as "and 2 Others".
        server.store().createLike(bob.id, post.id, 0)
        server.store().createLike(carl.id, post.id, 1)
        server.store().createLike(ann.id, post.id, 1)
        val screen = openComments()
        waitUntil("reactions") { screen.findViewById<TextView>(R.id.tvTitleComments).text.endsWith("and 2 Others") }
        screen.findViewById<View>(R.id.tvTitleComments).performClick()
        val next = nextStarted(screen)
        assertEquals(ShowCommentReactionsActivity::class.java.name, next.component!!.className)
        val who = launch(ShowCommentReactionsActivity::class.java, next)

        val tabs = who.findViewById<TabLayout>(R.id.tablayout)
        // The tabs are the total, then one per reaction type with its count: type 0 has 1, type 1
        // has 2.
        assertEquals(listOf("All 3", "1", "2"), (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        // The pager adapter's fragments, one per tab in tab order.
        val pages = who.adapter!!.mFragmentList
        val names = { page: Int ->
            val rv = pages[page].view!!.findViewById<RecyclerView>(R.id.recyclerView)
            (0 until rv.adapter!!.itemCount).map { text(row(rv, it), R.id.tvName) }
        }
        // Moving to the last page; under the ViewPager's default offscreen limit of one, page 1
        // also stays created.
        who.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        assertEquals(listOf("Ann", "Carl"), names(2))
        assertEquals(listOf("Bob"), names(1))
    }
}
