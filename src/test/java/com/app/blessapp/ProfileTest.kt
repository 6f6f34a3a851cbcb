/*
 * Robolectric tests of the profile screens against the stub server's store. They cover your own
 * profile, with its counts, tabs and follower lists, and another member's profile, with follow,
 * connect, block and report. They also cover the edit-profile and edit-interests forms. Each test
 * seeds users, posts and relations, either directly in server.store() or through api calls made as
 * other members. It then signs in, launches an activity, drives its views and checks both what is
 * shown and what the store now holds. Answers that arrive later are awaited with waitUntil
 * conditions on views or store fields, never with fixed delays.
 */
package com.app.blessapp

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.app.blessapp.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.io.File

class ProfileTest : AppTest() {
    // Robolectric otherwise tells a spinner's listener of setSelection(int) at once with no view, which Android never does
    init { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    /**
     * Reads the TextView with this id as a plain String, so it can sit in lists compared with
     * assertEquals.
     */
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()

    private fun user(name: String): Store.User =
            server.store().createUser("$name@example.com", "Passw0rd", name.capitalize(), "Doe").apply { profile_image = "$name.jpg" }

    /**
     * Measures and lays out the list at a fixed 1000 by 4000 pixels so the RecyclerView creates
     * child views for its items. Only rows that fit in that height become children, so a long list
     * can yield fewer views than adapter items.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Picks a photo from the gallery after a tap on [id]. */
    private fun pickPhoto(a: Activity, id: Int) {
        a.click(id)
        // Chooses item index 1 in the dialog that the tap opened; the test takes that entry as the
        // gallery choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val photo = picture(File(a.cacheDir, "p.jpg"))
        // Hands the activity a result intent whose data is the file's Uri, the shape a gallery
        // pick returns.
        answer(a, Intent().setData(Uri.fromFile(photo)))
    }

    @Test
    fun myProfileShowsMeWithMyPostsLikesAndComments() {
        // Only the Facebook link carries a profile name; the Twitter link stops at the domain. The
        // assertion below expects the Facebook icon visible and the Twitter icon gone.
        val me = user("ann").apply { tag_lines = "Joyful"; fb_profile_link = "www.facebook.com/ann"; tw_profile_link = "www.twitter.com/" }
        val bob = user("bob")
        // Seeds one item per tab: Ann's own post "Mine", her like on Bob's post "Liked" and her
        // comment on Bob's post "Said". Each tab should then list exactly one row, matched by
        // headline.
        server.store().createPost(me.id, "Faith", "Mine", "my own words")
        server.store().createLike(me.id, server.store().createPost(bob.id, "Faith", "Liked", "liked words").id, 1)
        server.store().createComment(server.store().createPost(bob.id, "Faith", "Said", "commented").id, me.id, "Amen", false)
        // Bob following Ann makes the Followers title read "Followers (1)", which the test waits
        // for as the sign that the counts have arrived.
        api(bob, "follower/create_follow", "following_id" to me.id)
        signIn(me)

        val profile = launch(ProfileMyActivityMyPost::class.java)
        val nav = profile.v<BottomNavigationView>(R.id.navigationView)
        waitUntil("counts") { nav.menu.findItem(R.id.menuFollowers).title == "Followers (1)" }
        // The tag line is expected wrapped in double quotes, and a Twitter link without a name
        // hides its icon.
        assertEquals(listOf("Ann Doe", "\"Joyful\"", View.VISIBLE, View.GONE), listOf(profile.text(R.id.tvName), profile.text(R.id.tvTag),
                profile.v<View>(R.id.imgFacebookSelf).visibility, profile.v<View>(R.id.imgTwitterSelf).visibility))
        val pager = profile.v<ViewPager>(R.id.viewpager)
        for ((tab, headline) in listOf("Mine", "Liked", "Said").withIndex()) {
            pager.currentItem = tab
            // The adapter's fragment for this tab; its view may still be null until the pager
            // creates it, hence the safe calls in the wait.
            val page = (pager.adapter as ProfileMyActivityMyPost.ViewPagerAdapter).getItem(tab)
            waitUntil("tab $tab") { page.view?.findViewById<RecyclerView>(R.id.rvMyProfileView)?.adapter?.itemCount == 1 }
            assertTrue(rows(page.view!!.findViewById(R.id.rvMyProfileView)).any { it.findViewById<TextView>(R.id.tvHeadline)?.text == headline })
        }
    }

    @Test
    fun changeCoverPhotoProfilePhotoAndTagLine() {
        val me = user("cal")
        // The dashboard is built from the sign-in intent, set up and then paused so it sits behind
        // the profile. It is resumed at the end to check that its header shows the new picture.
        val dash = Robolectric.buildActivity(DashBoardActivity::class.java, signIn(me)).setup().pause()
        val profile = launch(ProfileMyActivityMyPost::class.java)
        pickPhoto(profile, R.id.imgEditCover)
        // A new member has no cover, so any non-null cover_image means the upload reached the
        // store.
        waitUntil("cover") { me.cover_image != null }
        pickPhoto(profile, R.id.imgEditProfilePic)
        waitUntil("photo") { me.profile_image != "cal.jpg" }
        profile.click(R.id.tvEditTag)
        // A lone space must be refused with error_empty_tag_line, so blank input counts as empty.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etChangeTag).setText(" ")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUpdate).performClick()
        toast(R.string.error_empty_tag_line)
        profile.click(R.id.tvEditTag)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etChangeTag).setText("Blessed")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUpdate).performClick()
        waitUntil("tag line") { profile.text(R.id.tvTag) == "\"Blessed\"" }

        assertEquals("Blessed", me.tag_lines)
        val prefs = com.app.blessapp.utils.SharedPreferenceUtil.getInstance(profile)
        // endsWith lets the preferences hold a longer path or URL that ends with the store's
        // picture names.
        assertTrue(prefs.profile_image.endsWith(me.profile_image) && prefs.cover_image.endsWith(me.cover_image))
        // the new pictures show here and, back on it, in the dashboard's header
        loaded(profile.v(R.id.imgProfile))
        loaded(profile.v(R.id.img_cover))
        loaded(dash.resume().get().v(R.id.imgProfilePic))
    }

    @Test
    fun followersFollowingAndConnectsListFilterAndRowMenus() {
        val me = user("dee")
        // Bob and Carl follow Dee, and Dan's accepted request makes a connection. Dee follows Eve,
        // so the lists start as Followers 2, Following 1 and Connects 1.
        val (bob, carl, dan) = listOf(user("bob"), user("carl"), user("dan"))
        api(bob, "follower/create_follow", "following_id" to me.id)
        api(carl, "follower/create_follow", "following_id" to me.id)
        api(dan, "follow/sendRequest", "reciever_id" to me.id)
        // A request_status of "1" accepts Dan's request.
        api(me, "follow/AcceptRejectRequest", "user_id" to dan.id, "request_status" to "1")
        val eve = user("eve")
        api(me, "follower/create_follow", "following_id" to eve.id)
        signIn(me)
        // Cast so that supportFragmentManager can find the fragment each bottom-nav tab puts in
        // container_profile.
        val profile = launch(ProfileMyActivityMyPost::class.java) as FragmentActivity
        val nav = profile.v<BottomNavigationView>(R.id.navigationView)
        // a user acts once the screen's loading dialog has gone: its counts have arrived
        waitUntil("counts") { nav.menu.findItem(R.id.menuFollowers).title == "Followers (2)" }

        // Selects a tab and waits until its list holds count rows and no dialog is still showing.
        // The list is looked up again on every check because switching tabs places a new fragment
        // in the container.
        fun open(tab: Int, count: Int): RecyclerView {
            nav.selectedItemId = tab
            val list = { profile.supportFragmentManager.findFragmentById(R.id.container_profile)?.view?.findViewById<RecyclerView>(R.id.rvFollowers) }
            // each list load also reloads the counts; act once no loading dialog is left showing
            waitUntil("list") { list()?.adapter?.itemCount == count && ShadowDialog.getShownDialogs().none { it.isShowing } }
            return list()!!
        }
        fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

        val followers = open(R.id.menuFollowers, 2)
        val search = profile.supportFragmentManager.findFragmentById(R.id.container_profile)!!.view!!.findViewById<EditText>(R.id.edt_search_text)
        // Lowercase "ca" must keep only "Carl", so the filter is expected to ignore case.
        search.setText("ca")
        assertEquals(listOf("Carl"), names(followers))
        // Clearing the filter brings both rows back before rows are picked by name.
        search.setText("")
        // menuSeeFollow on Carl's row follows him back, which the store check below confirms.
        menu(rows(followers)[names(followers).indexOf("Carl")].findViewById(R.id.imgSide), R.id.menuSeeFollow)
        waitUntil("follow back") { server.store().follows(me.id, carl.id) }
        // Blocking Bob, once confirmed, must drop him from the count and from the list the screen
        // already holds.
        menu(rows(followers)[names(followers).indexOf("Bob")].findViewById(R.id.imgSide), R.id.menuBlock)
        yes()
        waitUntil("block") { nav.menu.findItem(R.id.menuFollowers).title == "Followers (1)" }
        assertTrue(server.store().blocked(me.id, bob.id))
        assertEquals(listOf("Carl"), names(followers))

        // Following now holds two: Eve, and Carl, who was followed back above.
        val following = open(R.id.menuFollowing, 2)
        // both unfollowed before the first answer is in: each answer takes its own row
        menu(rows(following)[0].findViewById(R.id.imgSide), R.id.menuUnfollow)
        yes()
        menu(rows(following)[1].findViewById(R.id.imgSide), R.id.menuUnfollow)
        yes()
        // Both the title and the list must reach zero, so each unfollow answer removes its own
        // row.
        waitUntil("unfollow") { nav.menu.findItem(R.id.menuFollowing).title == "Following (0)" && following.adapter!!.itemCount == 0 }
        assertFalse(server.store().follows(me.id, carl.id) || server.store().follows(me.id, eve.id))

        // Dan is the one connection, made by the accepted request.
        val connects = open(R.id.menuConnects, 1)
        menu(rows(connects)[0].findViewById(R.id.imgSide), R.id.menuDisConnect)
        yes()
        waitUntil("disconnect") { nav.menu.findItem(R.id.menuConnects).title == "Connects (0)" && connects.adapter!!.itemCount == 0 }
        assertFalse(server.store().connected(me.id, dan.id))
    }

    /**
     * Opens a member's profile by user_id and counts it loaded once the shown name equals
     * fullName().
     */
    private fun showProfile(of: Store.User): ShowUserProfileActivity {
        val a = launch(ShowUserProfileActivity::class.java, Intent().putExtra("user_id", of.id))
        waitUntil("profile") { a.text(R.id.tvName) == of.fullName() }
        return a
    }

    @Test
    fun anotherUsersProfileFollowConnectAcceptRejectAndChat() {
        val me = user("eve")
        val (fay, gus, hal) = listOf(user("fay"), user("gus"), user("hal"))
        server.store().createPost(fay.id, "Faith", "Hers", "her words")
        // Hal's can_see_activitylog is set to 4; the checks below treat that value as hiding his
        // posts from Eve.
        hal.settings["can_see_activitylog"] = 4
        server.store().createPost(hal.id, "Faith", "Hidden", "his words")
        // Gus and Hal each send Eve a request, so their profiles offer accept and delete.
        api(gus, "follow/sendRequest", "reciever_id" to me.id)
        api(hal, "follow/sendRequest", "reciever_id" to me.id)
        signIn(me)

        val fayProfile = showProfile(fay)
        waitUntil("posts") { fayProfile.v<RecyclerView>(R.id.rvUserProfile).adapter!!.itemCount == 1 }
        // Tapping llFollowers follows Fay, and the label turns to "Following".
        fayProfile.click(R.id.llFollowers)
        waitUntil("follow") { fayProfile.text(R.id.ctvFollowers) == "Following" }
        assertTrue(server.store().follows(me.id, fay.id))
        // Chat is refused with a toast because Eve and Fay are not connected.
        fayProfile.click(R.id.llChat)
        assertEquals("You are not connected", ShadowToast.getTextOfLatestToast())
        fayProfile.click(R.id.llAll_Activity)
        waitUntil("request") { fayProfile.text(R.id.ctvAllActivity) == "Request sent" }
        // A sent connect request is stored with type 4.
        assertEquals(4, server.store().requestBetween(me.id, fay.id).type)

        val halProfile = showProfile(hal)
        // his hidden activity is not even asked for, so no refusal shows
        settle()
        assertNull(halProfile.findViewById<View>(R.id.snackbar_text))
        // The post box stays visible, Hal's post list is gone and the accept/delete bar shows for
        // his pending request.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), listOf(halProfile.v<View>(R.id.etPostBox).visibility,
                halProfile.v<View>(R.id.rvUserProfile).visibility, halProfile.v<View>(R.id.llAcceptDelete).visibility))
        halProfile.click(R.id.tvDelete)
        // Deleting a request stores its type as 2.
        waitUntil("reject") { server.store().requestBetween(me.id, hal.id).type == 2 }

        val gusProfile = showProfile(gus)
        gusProfile.click(R.id.tvAccept)
        waitUntil("accept") { gusProfile.text(R.id.ctvAllActivity) == "Connected" }
        assertTrue(server.store().connected(me.id, gus.id))
        gusProfile.click(R.id.llChat)
        // Once connected, chat starts ChatActivity carrying a conversation_key.
        val chat = nextStarted(gusProfile)
        assertEquals(com.app.blessapp.chat.ChatActivity::class.java.name, chat.component!!.className)
        assertNotNull(chat.getStringExtra("conversation_key"))
    }

    @Test
    fun anotherUsersProfileBlockUnblockAndReport() {
        val me = user("ida")
        val jon = user("jon")
        signIn(me)
        val profile = showProfile(jon)
        val more = profile.v<View>(R.id.llMore)
        menu(more, R.id.menuBlockMore)
        yes()
        waitUntil("block") { server.store().blocked(me.id, jon.id) }
        // Reopens the menu on each check until the item title reads "Unblock", which happens only
        // after the block answer has updated the screen.
        waitUntil("menu") { more.performClick(); ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.menuBlockMore).title == "Unblock" }
        menu(more, R.id.menuBlockMore)
        yes()
        waitUntil("unblock") { !server.store().blocked(me.id, jon.id) }

        menu(more, R.id.menuReports)
        // Sending an empty report must be refused with error_empty_report.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvReport).performClick()
        toast(R.string.error_empty_report)
        menu(more, R.id.menuReports)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etReport).setText("Spam")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvReport).performClick()
        waitUntil("report") { server.store().userReports.any { it.target_id == jon.id && it.message == "Spam" } }
    }

    @Test
    fun editProfileChecksEachFieldThenSavesWhatWasChosen() {
        // a gender the list lacks, as another app version may have stored
        val me = user("kim").apply { gender = "Unsaid" }
        signIn(me)
        val edit = launch(EditProfileActivity::class.java)
        // Starts with an empty tag line and three malformed social links. Each pair below gives an
        // expected error and the action that should clear it, in the order the form is expected to
        // report them.
        edit.type(R.id.etTagLine, "")
        edit.type(R.id.etFbLink, "fb.com/kim")
        edit.type(R.id.etTwLink, "twitter")
        edit.type(R.id.etInstaLink, "insta")
        edit.errorsThenMends(R.id.btnProceed,
                R.string.error_empty_location to {
                    // A touch-up at (1, 1) on the location field opens the place entry. The entry
                    // is answered as "name;latitude;longitude", which ends up as latitude "43.6"
                    // and longitude "-116.2" in the store.
                    edit.v<View>(R.id.etLocation).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
                    answer(edit) { it.type(android.R.id.edit, "Boise;43.6;-116.2"); it.click(android.R.id.button1) }
                },
                R.string.error_empty_gender to { edit.v<Spinner>(R.id.spinnerGender1).setSelection(2) },
                R.string.error_empty_tagline to { edit.type(R.id.etTagLine, "Brave") },
                R.string.error_invalid_facebook_link to { edit.type(R.id.etFbLink, "www.facebook.com/kim") },
                R.string.error_invalid_twitter_link to { edit.type(R.id.etTwLink, "") },
                R.string.error_invalid_instagram_link to { edit.type(R.id.etInstaLink, "www.instagram.com/kim") })
        edit.click(R.id.tvDob)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // "01-01-1990" is the field's text before a date is chosen.
        waitUntil("date") { edit.text(R.id.tvDob) != "01-01-1990" }
        val dob = edit.text(R.id.tvDob)
        // the picker opens at the latest date it allows: 17 years ago today, a birthday already come
        assertEquals("17", edit.text(R.id.etAge))
        edit.click(R.id.btnProceed)

        waitUntil("saved") { edit.isFinishing }
        // An empty Twitter link is accepted and saved as "".
        assertEquals(listOf("43.6", "-116.2", dob, "Female", "Brave", "www.facebook.com/kim", "", "www.instagram.com/kim"),
                listOf(me.latitude, me.longitude, me.dob, me.gender, me.tag_lines, me.fb_profile_link, me.tw_profile_link, me.in_profile_link))
        // A fresh screen must show the saved date, tag line and gender.
        val again = launch(EditProfileActivity::class.java)
        assertEquals(listOf(dob, "Brave", "Female"), listOf(again.text(R.id.tvDob), again.text(R.id.etTagLine),
                again.v<Spinner>(R.id.spinnerGender1).selectedItem.toString()))
    }

    @Test
    fun editingOnlyTheTagLineKeepsTheStoredPlace() {
        val me = user("max").apply { latitude = "43.6"; longitude = "-116.2" }
        signIn(me)
        val edit = launch(EditProfileActivity::class.java)
        // the place name a device's geocoder gives for the stored place
        edit.type(R.id.etLocation, "Boise, Idaho")
        edit.type(R.id.etTagLine, "Calm")
        edit.click(R.id.btnProceed)
        waitUntil("saved") { edit.isFinishing }
        // Only the tag line changes, and the stored coordinates survive even though the location
        // text is a bare place name.
        assertEquals(listOf("43.6", "-116.2", "Calm"), listOf(me.latitude, me.longitude, me.tag_lines))
    }

    @Test
    fun aProfileThatDidNotLoadIgnoresChatAndFollow() {
        signIn(user("una"))
        // No member has the id "nobody", so the profile fails to load and shows a snackbar.
        val profile = launch(ShowUserProfileActivity::class.java, Intent().putExtra("user_id", "nobody"))
        waitUntil("load failed") { profile.findViewById<View>(R.id.snackbar_text) != null }
        profile.click(R.id.llChat)
        assertEquals("You are not connected", ShadowToast.getTextOfLatestToast())
        profile.click(R.id.llFollowers)
        // Follow on an unloaded profile starts nothing.
        assertNull(shadowOf(profile).nextStartedActivity)
    }

    @Test
    fun editMyInterestsPreselectsMineAndNeedsThree() {
        val me = user("lea")
        signIn(me)
        val edit = launch(EditMyInterestsActivity::class.java)
        val list = edit.v<RecyclerView>(R.id.rvSelectInterest)
        waitUntil("interests") { list.adapter != null }
        val all = server.store().interests.map { it["meaning"] }
        val white = edit.resources.getColor(R.color.white)
        // White text marks a selected interest: the first three start selected, the fourth does
        // not.
        assertEquals(listOf(true, true, true, false), rows(list).take(4).map { it.findViewById<TextView>(R.id.tvInterest).currentTextColor == white })
        // Deselecting row 0 leaves two, fewer than the three required, so saving must show
        // error_min_interest.
        rows(list)[0].findViewById<View>(R.id.rlParent).performClick()
        edit.click(R.id.btnSave)
        toast(R.string.error_min_interest)
        // Selecting rows 3 and 4 gives four selections: rows 1 to 4.
        rows(list)[3].findViewById<View>(R.id.rlParent).performClick()
        rows(list)[4].findViewById<View>(R.id.rlParent).performClick()
        edit.click(R.id.btnSave)

        waitUntil("saved") { edit.isFinishing }
        // The saved interests are the meanings of rows 1 to 4, in list order.
        assertEquals(listOf(all[1], all[2], all[3], all[4]), me.interests.toList())
    }
}
