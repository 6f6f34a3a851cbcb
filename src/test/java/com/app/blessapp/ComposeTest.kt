/*
 * Robolectric tests of writing a post. The path goes: the dashboard's compose button, a
 * public-or-anonymous dialog, the compose screen, the preview screen and back to the dashboard
 * feed. The helpers compose, preview, post and pickColor follow that order, each returning the
 * screen or row the next one needs. Tests cover the field checks, posting without network, a
 * gallery photo, and text and background colours. Each saved post is compared with what the stub
 * server stored; the post_type checked is 1 for plain text, 2 with a photo and 3 with colours.
 */
package com.app.blessapp

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.Spinner
import android.widget.TextView
import com.app.blessapp.activity.ComposePostActivity
import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.activity.PostPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

class ComposeTest : AppTest() {
    // Robolectric otherwise tells a spinner's listener of setSelection(int) at once with no view, which Android never does
    init { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    /** Signs in, taps the dashboard's compose button and picks public or anonymous. */
    private fun compose(anonymous: Boolean): ComposePostActivity {
        // Each compose call creates Ann on the stub server before signing her in.
        server.store().createUser("ann@example.com", "secret12", "Ann", "Lee")
        val dash = launch(DashBoardActivity::class.java, signIn("ann@example.com", "secret12"))
        dash.click(R.id.imgCompose)
        ShadowDialog.getLatestDialog().findViewById<View>(if (anonymous) R.id.tvAnonymousPost else R.id.tvPublicPost).performClick()
        val c = launch(ComposePostActivity::class.java, nextStarted(dash))
        // The categories count as loaded once the spinner has an adapter.
        waitUntil("categories") { c.v<Spinner>(R.id.spinnerInterest).adapter != null }
        return c
    }

    /** Fills in a valid post and opens its preview. */
    private fun preview(c: ComposePostActivity, text: String = "Thankful for today"): PostPreviewActivity {
        // Position 2 is saved as the category interests[1]["meaning"], one behind the spinner
        // position, as the first test checks.
        c.v<Spinner>(R.id.spinnerInterest).setSelection(2)
        c.type(R.id.etHeadline, "Good day")
        c.type(R.id.etPost, text)
        c.click(R.id.tvNext)
        return launch(PostPreviewActivity::class.java, nextStarted(c))
    }

    /** Posts from the preview; returns the dashboard it opens, with the new post first in the feed. */
    private fun post(p: PostPreviewActivity): View {
        p.click(R.id.tvPost)
        val dash = launch(DashBoardActivity::class.java, nextStarted(p))
        val rv = dash.v<RecyclerView>(R.id.rvMyHome)
        // The feed must be visible and hold a row before row 0, the new post, is read.
        waitUntil("feed") { rv.visibility == View.VISIBLE && rv.adapter!!.itemCount > 0 }
        return row(rv, 0)
    }

    /** Opens a colour popup with [button] and taps its colour number [i]. */
    private fun pickColor(p: Activity, button: Int, i: Int) {
        p.click(button)
        // The colour popup is the newest window.
        val rv = WindowManagerGlobal.getInstance().windowViews.last().findViewById<RecyclerView>(R.id.rvColors)
        // Measuring and laying out gives the list a 4000×1000 size, so its rows have holders;
        // otherwise findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 4000, 1000)
        rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.imgColor).performClick()
    }

    @Test
    fun writeAnonymousTextPostChecksEachFieldThenShowsInFeed() {
        val c = compose(anonymous = true)
        assertEquals(c.getString(R.string.anonymous_post), c.v<TextView>(R.id.tvPostScopeType).text.toString())
        c.type(R.id.etHeadline, "Good")
        c.type(R.id.etPost, "Thankful")
        // Tapping Next shows each error in turn, and the paired action mends it. "Good" and
        // "Thankful", typed just before, still give the empty-field errors; the longer values
        // clear them.
        c.errorsThenMends(R.id.tvNext,
                R.string.error_empty_category to { c.v<Spinner>(R.id.spinnerInterest).setSelection(2) },
                R.string.error_empty_healine to { c.type(R.id.etHeadline, "Good day") },
                R.string.error_empty_write_post to { c.type(R.id.etPost, "Thankful for today") })
        // With all three fields mended, Next now opens the preview.
        c.click(R.id.tvNext)
        val p = launch(PostPreviewActivity::class.java, nextStarted(c))
        assertEquals("Anonymous User", p.v<TextView>(R.id.tvUserName).text.toString())

        val row = post(p)
        assertEquals(listOf("Good day", "Anonymous User"), listOf(text(row, R.id.tvHeadline), text(row, R.id.tvUserName)))
        val saved = server.store().posts.last()
        // Saved as anonymous, type 1, with the category text of interests[1] and the full post
        // text.
        assertEquals(listOf<Any?>(true, 1, server.store().interests[1]["meaning"], "Thankful for today"),
                listOf(saved.is_anonymous, saved.post_type, saved.intrested_category, saved.post_text))
    }

    @Test
    fun offlineWithNoCategoriesNextStillAsksForOne() {
        signIn(server.store().createUser("ann@example.com", "secret12", "Ann", "Lee"))
        // With no active network the categories never load, so the spinner stays empty.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Started directly, with isAnonymous false as the public choice passes it.
        val c = launch(ComposePostActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ComposePostActivity::class.java).putExtra("isAnonymous", false))
        c.type(R.id.etHeadline, "Good day")
        c.type(R.id.etPost, "Thankful for today")
        c.click(R.id.tvNext)
        // Even with no categories to choose from, Next still asks for one.
        toast(R.string.error_empty_category)
    }

    @Test
    fun publicPostWithGalleryPhotoUploadsAndShowsIt() {
        val p = preview(compose(anonymous = false))
        assertEquals("Ann Lee", p.v<TextView>(R.id.tvUserName).text.toString())
        p.click(R.id.img_camera)
        // Item 1 of the photo dialog asks for content with ACTION_GET_CONTENT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val asked = shadowOf(p).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        val photo = picture(File(p.cacheDir, "sky.jpg"))
        // The photo's file URI comes back as the pick result, and the background image then shows.
        shadowOf(p).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(View.VISIBLE, p.v<View>(R.id.imgBackground).visibility)

        val row = post(p)
        assertEquals(listOf("Good day", "Ann Lee", View.VISIBLE),
                listOf(text(row, R.id.tvHeadline), text(row, R.id.tvUserName), row.findViewById<View>(R.id.imgBackground).visibility))
        val saved = server.store().posts.last()
        assertEquals(listOf<Any?>(false, 2), listOf(saved.is_anonymous, saved.post_type))
        // A photo post is public type 2 and has a stored image.
        assertNotNull(saved.post_image)
        loaded(row.findViewById(R.id.imgBackground))
    }

    @Test
    fun colouredTextPostKeepsItsColoursAndRefusesClashes() {
        val res = RuntimeEnvironment.getApplication().resources
        val c = compose(anonymous = false)
        // a background colour is offered only for text of at most 250 characters
        preview(c, "x".repeat(251)).click(R.id.img_select_color)
        toast("exceed character limit 250")
        // A second preview from the same compose screen uses the default text, which is within the
        // limit.
        val p = preview(c)
        val same = "You can not use same background and font color"
        pickColor(p, R.id.img_select_color, 0)
        pickColor(p, R.id.img_font, 0)
        // Colour 0 for both background and font is refused.
        toast(same)
        pickColor(p, R.id.img_font, 4)
        val tv = p.v<TextView>(R.id.tvPostText)
        // Colour number i is colour resource i + 1: font 4 gives color5, and background 0 gives
        // color1.
        assertEquals(listOf(res.getColor(R.color.color5), res.getColor(R.color.color1)),
                listOf(tv.currentTextColor, (tv.background as android.graphics.drawable.ColorDrawable).color))

        val row = post(p)
        val feedText = row.findViewById<TextView>(R.id.tvPostText)
        // The feed row keeps both colours of the preview.
        assertEquals(listOf(res.getColor(R.color.color5), res.getColor(R.color.color1)),
                listOf(feedText.currentTextColor, (feedText.background as android.graphics.drawable.ColorDrawable).color))
        // A coloured text post is saved as type 3.
        assertEquals(3, server.store().posts.last().post_type)

    }
}
