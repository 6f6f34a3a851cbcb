/*
 * Robolectric tests run the chat feature end to end against a stub server and the Firebase
 * database. Users sign in, open chat screens from a profile or the dashboard's chat tab, and the
 * tests check what the other user sees in the list, the chat screen, the database and the stub
 * server's records. Before each test the database is emptied and Ann and Bob are connected.
 * Helpers either write data straight into the database (seed) or read it back (read), so a test
 * seeds first and opens screens afterwards. send and conversations block until the screen shows
 * the expected result, which keeps each step in order.
 */
package com.app.blessapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.format.DateFormat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.activity.VideoPlayerActivity
import com.app.blessapp.activity.ZoomPhotoChatActivity
import com.app.blessapp.chat.ChatActivity
import com.app.blessapp.chat.FirebaseUtils
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import java.io.File
import java.util.Calendar

class ChatTest : AppTest() {
    /**
     * Root reference of the database, used for seeding, for reading back values and for the wipe
     * before each test.
     */
    private val db = FirebaseDatabase.getInstance().getReference()

    @Before
    fun users() {
        // Wipes everything left in the database, so counts such as conversations(bob, 2) see only
        // what the current test writes.
        db.removeValue()
        createAnnAndBob()
        // Ann and Bob are connected (an accepted request), so Bob's profile offers the chat
        connect(ann, bob)
    }

    private fun key(a: Store.User, b: Store.User) = FirebaseUtils.getUserConversationKey(a.id, b.id)

    /** [of]'s profile, once it has loaded. */
    private fun profileOf(of: Store.User): ShowUserProfileActivity {
        // Started the way the app starts a profile, with the viewed user's id under "user_id".
        val profile = launch(ShowUserProfileActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), ShowUserProfileActivity::class.java).putExtra("user_id", of.id))
        // Clicks made before the user has loaded would land on an empty profile.
        waitUntil("profile") { profile.user != null }
        return profile
    }

    /** [me] signs in, opens [other]'s profile and taps its chat button: the chat screen it starts. */
    private fun chatFromProfile(me: Store.User, other: Store.User): ActivityController<ChatActivity> {
        signIn(me)
        val profile = profileOf(other)
        profile.click(R.id.llChat)
        // nextStarted takes the intent the chat button started. setup() moves it through create,
        // start and resume. The controller is returned so tests can pause or destroy the screen
        // later.
        return Robolectric.buildActivity(ChatActivity::class.java, nextStarted(profile)).setup()
    }

    private fun send(chat: Activity, text: String) {
        chat.v<EditText>(R.id.et_message).setText(text)
        chat.click(R.id.iv_send)
        // The input field empties once the message has gone out. Waiting for that keeps the next
        // send or check from overtaking this one.
        waitUntil("sent") { chat.v<EditText>(R.id.et_message).text.isEmpty() }
    }

    /** The laid-out rows of a list. */
    private fun rows(a: Activity, id: Int): List<View> {
        val rv = list(a, id).laidOut()
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // !! fails if a list holds more rows than fit on the laid-out screen.
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** [me] signs in and opens the dashboard's chat tab; waits until it lists [n] conversations. */
    private fun conversations(me: Store.User, n: Int): ActivityController<DashBoardActivity> {
        // signIn(me) returns the intent that sign-in opens, and the dashboard is built from it.
        val controller = Robolectric.buildActivity(DashBoardActivity::class.java, signIn(me)).setup()
        val dash = controller.get()
        dash.click(R.id.tvChat)
        // The list view may not exist until the tab is shown, hence the null-safe calls. Rows can
        // bind before the user and message data arrive, so the wait also requires every row to
        // have a name and a message.
        waitUntil("conversations") {
            dash.findViewById<RecyclerView>(R.id.rv_conversation)?.adapter?.itemCount == n &&
                    rows(dash, R.id.rv_conversation).all { text(it, R.id.tv_name).isNotEmpty() && text(it, R.id.tv_message).isNotEmpty() }
        }
        return controller
    }

    /** The database's value at [path] as a listener hears it. */
    private fun read(path: String): Any? {
        var value: Any? = null
        // A single-value listener fires once and is then removed.
        db.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        // Idling the main looper delivers the callback before returning. If it never comes, or
        // onCancelled fires, the result stays null.
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    /** An older conversation of [from] with [to], as a chat screen leaves it in the database. */
    private fun seed(from: Store.User, to: Store.User, text: String, time: Long) {
        val k = key(from, to)
        // Writes every path in one updateChildren call: both users, one message m1 from [from] to
        // [to], and a conversation record that points at m1 with an unread count of 1 for the
        // receiver.
        db.updateChildren(hashMapOf<String, Any>(
                "users/${from.id}" to hashMapOf("id" to from.id, "name" to from.fullName(), "profilePic" to ""),
                "users/${to.id}" to hashMapOf("id" to to.id, "name" to to.fullName(), "profilePic" to ""),
                "messages/$k/m1" to hashMapOf("content" to text, "from" to from.id, "to" to to.id, "timestamp" to time, "type" to "1"),
                "conversation/$k" to hashMapOf("type" to 1, "last_message_location" to "m1", "last_message_timestamp" to time,
                        "unread_count" to hashMapOf("user_${to.id}" to 1))))
    }

    @Test
    fun textsReachTheOtherUsersListAndChat() {
        val cy = server.store().createUser("cy@example.com", "secret12", "Cy", "Doe")
        // Cy's conversation is seeded with time 1000, older than anything sent live, so it should
        // sort after Ann's in Bob's list.
        seed(cy, bob, "Old news", 1000)
        val chat = chatFromProfile(ann, bob).get()
        send(chat, "Hi Bob")
        send(chat, "How are you?")

        // Bob's list is expected to hold two conversations: Ann's live one and Cy's seeded one.
        val dash = conversations(bob, 2).get()
        val list = rows(dash, R.id.rv_conversation)
        // Each row gives name, last message and unread count: Ann's two sends make "2", Cy's
        // seeded count makes "1", and the newer conversation comes first.
        assertEquals(listOf("Ann Lee", "How are you?", "2", "Cy Doe", "Old news", "1"), list.flatMap { row ->
            listOf(R.id.tv_name, R.id.tv_message, R.id.tv_count).map { text(row, it) } })
        list[0].performClick()
        val bobsChat = launch(ChatActivity::class.java, nextStarted(dash))
        // Bob's chat screen counts as loaded once both of Ann's messages are there.
        waitUntil("messages") { bobsChat.v<RecyclerView>(R.id.rv_chat).adapter!!.itemCount == 2 }
        val messages = rows(bobsChat, R.id.rv_chat)
        assertEquals(listOf("Hi Bob", "How are you?"), messages.map { text(it, R.id.tv_reciever_text_content) })
        // The date label shows above the first message only, not above the second.
        assertEquals(listOf(View.VISIBLE, View.GONE), messages.map { it.findViewById<View>(R.id.tv_date_reciever_text).visibility })
        assertEquals("Ann Lee", text(bobsChat.window.decorView, R.id.tv_name))
        // Opening the chat as Bob resets his unread count for the conversation to 0 in the
        // database.
        assertEquals(0L, read("conversation/${key(ann, bob)}/unread_count/user_${bob.id}"))
    }

    @Test
    fun firstMessageOfEachOpeningAsksToNotifyTheReceiver() {
        val first = chatFromProfile(ann, bob)
        send(first.get(), "Hi Bob")
        send(first.get(), "Still there?")
        // The first screen is fully destroyed before a new one is built from the same intent,
        // which makes a second opening of the chat.
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(ChatActivity::class.java, first.get().intent).setup()
        send(again.get(), "Back again")
        // Three messages are sent but two notification requests are expected: "Still there?" in
        // the first opening asks for none.
        waitUntil("notifications") { server.store().messageNotifications.size == 2 }
        // Fields compared: key, target, message, number and is_first. The first opening gives
        // is_first 1 and the second opening gives 0.
        assertEquals(listOf(listOf(key(ann, bob), bob.id, "Hi Bob", 1, 1), listOf(key(ann, bob), bob.id, "Back again", 1, 0)),
                server.store().messageNotifications.map { listOf(it.key, it.target_id, it.message, it.number, it.is_first) })
    }

    @Test
    fun searchClearAllAndABlockedUsersChat() {
        val cy = server.store().createUser("cy@example.com", "secret12", "Cy", "Doe")
        // Ann's message (time 2000) is newer than Cy's (1000), so Ann's row comes first.
        seed(ann, bob, "From Ann", 2000)
        seed(cy, bob, "From Cy", 1000)
        val dash = conversations(bob, 2).get()
        dash.click(R.id.imgSearchNew)
        dash.v<EditText>(R.id.edt_search_text).setText("cy d")
        // "cy d" matches "Cy Doe", so the search ignores case and matches part of the full name.
        assertEquals(listOf("Cy Doe"), rows(dash, R.id.rv_conversation).map { text(it, R.id.tv_name) })
        dash.v<EditText>(R.id.edt_search_text).setText("")
        dash.click(R.id.crossId)
        // With the text cleared and the cross tapped, both rows come back and the chat toolbar
        // shows again.
        assertEquals(2, rows(dash, R.id.rv_conversation).size)
        assertEquals(View.VISIBLE, dash.v<View>(R.id.rl_chat_toolbar).visibility)

        menu(dash.v(R.id.iv_option), R.id.action_clear_chat)
        waitUntil("cleared") { dash.v<RecyclerView>(R.id.rv_conversation).adapter!!.itemCount == 0 }
        // Clearing keeps the message and marks it deleted for Bob only, under
        // is_deleted/user_<id>.
        assertEquals(true, read("messages/${key(ann, bob)}/m1/is_deleted/user_${bob.id}"))

        // Bob blocks Ann from her profile; Ann's chat with him then shows as blocked
        val profile = profileOf(ann)
        menu(profile.v(R.id.llMore), R.id.menuBlockMore)
        yes()
        // The block shows up as Bob's blockUser list holding exactly Ann's id.
        waitUntil("blocked") { read("users/${bob.id}/blockUser") == listOf(ann.id) }
        // The seeded Ann–Bob conversation is Ann's only one.
        val annsList = conversations(ann, 1).get()
        rows(annsList, R.id.rv_conversation)[0].performClick()
        val chat = launch(ChatActivity::class.java, nextStarted(annsList))
        waitUntil("block shown") { chat.v<View>(R.id.tv_blocked).visibility == View.VISIBLE }
        // A blocked chat shows the notice and hides the input row.
        assertEquals(listOf("You can't reply to this conversation", View.GONE), listOf(text(chat.window.decorView, R.id.tv_blocked), chat.v<View>(R.id.ll_input).visibility))
    }

    @Test
    fun oldDatesUnknownUsersAndConversationsWithoutMessages() {
        val cy = server.store().createUser("cy@example.com", "secret12", "Cy", "Doe")
        val monthAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        seed(cy, bob, "Last month", monthAgo.timeInMillis)
        // Ann's conversation with Bob has no message yet, and Ann no entry under users
        db.child("conversation/${key(bob, ann)}").setValue(hashMapOf("type" to 1, "unread_count" to hashMapOf("user_${bob.id}" to 0)))
        // Built here instead of with conversations(), which waits for a name and a message on
        // every row; the message-less row would never have one.
        val dash = Robolectric.buildActivity(DashBoardActivity::class.java, signIn(bob)).setup().get()
        dash.click(R.id.tvChat)
        // The wait also needs Cy's row, the only one with a message, to be first.
        waitUntil("conversations") { dash.findViewById<RecyclerView>(R.id.rv_conversation)?.adapter?.itemCount == 2 && text(rows(dash, R.id.rv_conversation)[0], R.id.tv_name) == "Cy Doe" }
        val rv = list(dash, R.id.rv_conversation)
        // the same day number a month ago is not today
        assertEquals(DateFormat.format(if (monthAgo[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR]) "EEE, MMM d" else "MMM d yyyy", monthAgo).toString(),
                text(rows(dash, R.id.rv_conversation)[0], R.id.tv_time))
        // Cy's row recycled for the conversation whose user is unknown shows no one's name
        val holder = rv.findViewHolderForAdapterPosition(0)!!
        // Binding position 1 into the holder that shows Cy checks that the unknown user's row
        // replaces Cy's name rather than keeping it.
        rv.adapter!!.bindViewHolder(holder, 1)
        assertEquals("", text(holder.itemView, R.id.tv_name))

        menu(dash.v(R.id.iv_option), R.id.action_clear_chat)
        // After clearing, one row is still listed.
        waitUntil("cleared") { rv.adapter!!.itemCount == 1 }
    }

    /**
     * Text of the chat screen's presence label for the other user.
     */
    private fun online(chat: Activity) = text(chat.window.decorView, R.id.tv_online)

    @Test
    fun usersShowOnlineWhileTheirChatScreensAreOpen() {
        val annChat = chatFromProfile(ann, bob)
        val a = annChat.get()
        send(a, "Hi")
        // Bob has no screen open yet, so Ann sees him as offline.
        assertEquals("Offline", online(a))
        val dash = conversations(bob, 1)
        // Opening his chat tab is enough for Bob to show as online.
        waitUntil("Bob online in his list") { online(a) == "Online" }
        rows(dash.get(), R.id.rv_conversation)[0].performClick()
        // Paused before Bob's chat starts, as Android does when a new screen covers the list.
        dash.pause()
        val bobChat = Robolectric.buildActivity(ChatActivity::class.java, nextStarted(dash.get())).setup()
        waitUntil("both online") { online(bobChat.get()) == "Online" && online(a) == "Online" }
        bobChat.pause()
        // Pausing Bob's chat alone makes him offline, even with the list only paused.
        waitUntil("Bob offline") { online(a) == "Offline" }
        // Bob, having read it while his list stayed live, goes back to it and leaves the chat tab:
        // Ann's later changes must not reach its gone view
        dash.resume()
        waitUntil("Bob online again with his list") { online(a) == "Online" }
        dash.get().click(R.id.tvHome)
        annChat.pause()
        // Ann pausing her chat shows her offline on Bob's still-open chat.
        waitUntil("Ann offline") { online(bobChat.get()) == "Offline" }
    }

    @Test
    fun photoFileAndVideoAreUploadedSentAndOpenedByTheReceiver() {
        val chat = chatFromProfile(ann, bob).get()
        val sent = chat.v<RecyclerView>(R.id.rv_chat).adapter!!
        // Each pair is the option to tap in the attach dialog and the name of the file that pick
        // returns. The document option is used both for the PDF and for the video.
        for ((option, name) in listOf(R.id.iv_gallery to "me.jpg", R.id.iv_document to "notes.pdf", R.id.iv_document to "clip.mp4")) {
            chat.click(R.id.iv_attach)
            ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
            // me.jpg gets a picture written by the picture helper; the other files get plain text.
            val picked = File(RuntimeEnvironment.getApplication().filesDir, name).apply { if (name == "me.jpg") picture(this) else writeText("bytes of $name") }
            // The picked file's URI is handed back as the result of the pick.
            answer(chat, Intent().setData(Uri.fromFile(picked)))
            val count = sent.itemCount
            // Each pick must add exactly one row to Ann's own list before the next pick starts.
            waitUntil("$name sent") { sent.itemCount == count + 1 }
        }
        val uploads = server.store().attachments.map { it.file }
        // Attachments are stored in upload order, so uploads[0] is the photo and uploads[2] the
        // video.
        assertEquals(3, uploads.size)

        val dash = conversations(bob, 1).get()
        rows(dash, R.id.rv_conversation)[0].performClick()
        val bobs = launch(ChatActivity::class.java, nextStarted(dash))
        waitUntil("messages") { bobs.v<RecyclerView>(R.id.rv_chat).adapter!!.itemCount == 3 }
        val messages = rows(bobs, R.id.rv_chat)
        loaded(messages[0].findViewById(R.id.iv_reciever_image_image))
        messages[0].findViewById<View>(R.id.iv_reciever_image_image).performClick()
        val zoom = nextStarted(bobs)
        // The zoom screen gets a path relative to the server.
        assertEquals(listOf(ZoomPhotoChatActivity::class.java.name, "/uploads/attachments/${uploads[0]}"),
                listOf(zoom.component!!.className, zoom.getStringExtra("imageUrl")))
        // Launching with that intent checks that the zoom screen starts from it.
        launch(ZoomPhotoChatActivity::class.java, zoom)
        messages[1].findViewById<View>(R.id.iv_reciever_file_image).performClick()
        // a viewer app gets the file through the app's FileProvider, with leave to read it
        val file = nextStarted(bobs)
        assertEquals(listOf(Intent.ACTION_VIEW, "content", Intent.FLAG_GRANT_READ_URI_PERMISSION),
                listOf(file.action, file.data!!.scheme, file.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION))
        // Reading the content URI returns the bytes written for notes.pdf on Ann's side.
        assertEquals("bytes of notes.pdf", RuntimeEnvironment.getApplication().contentResolver.openInputStream(file.data!!)!!.reader().readText())
        messages[2].performClick()
        val video = nextStarted(bobs)
        // The video player, unlike the zoom screen, gets a full URL. trimEnd keeps a base URL
        // ending in "/" from doubling the slash.
        assertEquals(listOf(VideoPlayerActivity::class.java.name, server.baseUrl().trimEnd('/') + "/uploads/attachments/${uploads[2]}"),
                listOf(video.component!!.className, video.getStringExtra("videoPath")))
        // sent to the background and back, the video goes on from where it was
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, video).setup()
        val playerView = player.get().v<PlayerView>(R.id.player_view)
        // The player is moved to 1500 ms and the screen taken through pause, stop, start and
        // resume; the position must still be 1500.
        playerView.player!!.seekTo(1500)
        player.pause().stop().start().resume()
        assertEquals(1500L, playerView.player!!.currentPosition)
        // Stored messages carry a type per attachment kind: "2" photo, "3" file and "4" video.
        // Content is "Photo", the file name or "Video".
        assertEquals(listOf("Photo", "notes.pdf", "Video"), listOf("2", "3", "4").map { type ->
            (read("messages/${key(ann, bob)}") as Map<*, *>).values.map { it as Map<*, *> }.first { it["type"] == type }["content"] })
    }
}
