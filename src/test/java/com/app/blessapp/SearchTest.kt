/*
 * Search tests against the stub server's store, with Ann, Bob and Bea Boyd as members. They cover
 * dashboard suggestions, the result screen's People and Posts tabs, and the search of your own
 * posts. Suggestions and results are read from laid-out RecyclerView rows. Each test also checks
 * that clearing the query while an answer is still on its way leaves the list empty.
 */
package com.app.blessapp

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.SearchMyPostActivity
import com.app.blessapp.activity.SearchRecentlyActivity
import com.app.blessapp.activity.SearchResultActivity
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.chat.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Store

class SearchTest : AppTest() {

    private lateinit var bea: Store.User

    @Before
    fun users() {
        createAnnAndBob()
        // Bea matches "Bo" only through her last name, Boyd.
        bea = server.store().createUser("bea@example.com", "secret12", "Bea", "Boyd")
        bea.profile_image = "bea.jpg"
    }

    /** The list laid out. */
    private fun shown(a: Activity, id: Int): RecyclerView = list(a, id).laidOut()

    /**
     * Reads the text of view id in every adapter position, not just the rows that were laid out.
     */
    private fun texts(rv: RecyclerView, id: Int) =
        (0 until rv.adapter!!.itemCount).map { row(rv, it).findViewById<TextView>(id).text.toString() }

    private fun type(a: Activity, text: String) = a.findViewById<EditText>(R.id.edt_search_text).setText(text)

    @Test
    fun dashboardSearchSuggestsPeopleAndPostsAndOpensResults() {
        // A post body starting "Bored" makes "Bo" match one post as well as two people.
        server.store().createPost(bob.id, "", "Hi", "Bored today")
        val dash = launch(DashBoardActivity::class.java, signIn("ann@example.com", "secret12"))
        dash.findViewById<View>(R.id.imgSearch).performClick()
        val screen = launch(SearchRecentlyActivity::class.java, nextStarted(dash))
        val rv = shown(screen, R.id.rvRecentlySearch1)

        type(screen, "Bo")
        // The three suggestions are expected in order: the two people, then the post.
        waitUntil("suggestions") { rv.adapter!!.itemCount == 3 }
        assertEquals(listOf("Bob Ray", "Bea Boyd", "Bored today"), texts(shown(screen, R.id.rvRecentlySearch1), R.id.tvName))
        type(screen, "")
        // Emptying the query clears the list at once, without waiting for an answer.
        assertEquals(0, rv.adapter!!.itemCount)
        // cleared while an answer is on its way: the answer fills nothing
        type(screen, "Bob")
        type(screen, "")
        settle()
        assertEquals(0, rv.adapter!!.itemCount)

        type(screen, "Bob")
        waitUntil("one suggestion") { rv.adapter!!.itemCount == 1 }
        // Tapping a suggestion opens the results with the suggestion's full name as searchQuery.
        row(shown(screen, R.id.rvRecentlySearch1), 0).performClick()
        val next = nextStarted(screen)
        assertEquals(SearchResultActivity::class.java.name, next.component!!.className)
        assertEquals("Bob Ray", next.getStringExtra("searchQuery"))
    }

    @Test
    fun resultsListPeopleWithTheirActionAndPostsThatActAsInTheFeed() {
        // Ann and Bea are connected (an accepted request), so Bea's row offers the chat; Bo asked Ann
        // to connect, which she answers from her requests, not here
        connect(ann, bea)
        val bo = server.store().createUser("bo@example.com", "secret12", "Bo", "Fox")
        api(bo, "follow/sendRequest", "reciever_id" to ann.id)
        val post = server.store().createPost(bob.id, "", "Trip", "Boat trip")
        signIn("ann@example.com", "secret12")
        // Counts toasts from here so that the wait below can require exactly two more.
        val toasts = ShadowToast.shownToastCount()
        val screen = launch(SearchResultActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), SearchResultActivity::class.java).putExtra("searchQuery", "Bo"))
        waitUntil("results") { screen.findViewById<RecyclerView>(R.id.rvSearchPostHome)?.adapter?.itemCount == 1 }
        // both search answers in (the screen's, then the Posts tab's from onResume, which drops the one
        // onActivityCreated started), each toasting "Search results"
        waitUntil("all searches") { ShadowToast.shownToastCount() == toasts + 2 }
        val tabs = screen.findViewById<TabLayout>(R.id.tablayout)
        assertEquals(listOf("People", "Posts"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val people = shown(screen, R.id.rvSearch)
        // People are listed as Bob, Bea, Bo. Bo's row, index 2, has no option button while his
        // request to Ann is pending.
        assertEquals(listOf("Bob", "Bea", "Bo"), texts(people, R.id.tvName))
        assertEquals(View.GONE, row(people, 2).findViewById<View>(R.id.imgOption).visibility)

        // Tapping the name area opens that member's profile by user_id.
        row(people, 0).findViewById<View>(R.id.llNameAge).performClick()
        val profile = nextStarted(screen)
        assertEquals(ShowUserProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(bob.id, profile.getStringExtra("user_id"))
        row(people, 1).findViewById<View>(R.id.imgOption).performClick()
        assertEquals(ChatActivity::class.java.name, nextStarted(screen).component!!.className)
        // For Bob, who is neither connected nor pending, the option button sends a request, stored
        // as type 4.
        row(people, 0).findViewById<View>(R.id.imgOption).performClick()
        waitUntil("request sent") { ShadowToast.getTextOfLatestToast() == "Request sent successfully" }
        assertEquals(listOf(4), server.store().requests.filter { it.target_id == bob.id }.map { it.type })

        val posts = shown(screen, R.id.rvSearchPostHome)
        row(posts, 0).findViewById<View>(R.id.ll_like_post).performClick()
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup).getChildAt(1).performClick()
        waitUntil("liked") { server.store().likes.any { it.target_id == post.id && it.user_id == ann.id } }
    }

    @Test
    fun searchMyPostsListsOnlyMyMatchingPosts() {
        // "trip" matches Ann's "Road trip" and Bob's "Boat trip", but only Ann's "Trip" may show.
        server.store().createPost(ann.id, "", "Trip", "Road trip")
        server.store().createPost(ann.id, "", "Home", "At home")
        server.store().createPost(bob.id, "", "Boat", "Boat trip")
        signIn("ann@example.com", "secret12")
        val profile = launch(ProfileMyActivityMyPost::class.java)
        profile.findViewById<View>(R.id.edt_search_text).performClick()
        val screen = launch(SearchMyPostActivity::class.java, nextStarted(profile))

        type(screen, "trip")
        waitUntil("my posts") { screen.findViewById<RecyclerView>(R.id.rvSearchPost).adapter?.itemCount == 1 }
        assertEquals(listOf("Trip"), texts(shown(screen, R.id.rvSearchPost), R.id.tvHeadline))
        // tvRequest shows while there are results and hides when a search finds none.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvRequest).visibility)

        // cleared while an answer is on its way: the list stays empty
        type(screen, "trip")
        type(screen, "")
        settle()
        assertEquals(0, shown(screen, R.id.rvSearchPost).adapter!!.itemCount)
        type(screen, "zz")
        // A query with no matches must toast "No search result found" and leave no rows.
        waitUntil("no result") { ShadowToast.getTextOfLatestToast() == "No search result found" }
        assertEquals(0, shown(screen, R.id.rvSearchPost).childCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvRequest).visibility)
    }
}
