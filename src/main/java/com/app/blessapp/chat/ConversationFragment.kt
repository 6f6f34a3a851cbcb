/*
 * Shows the signed-in user's chat conversations from Firebase Realtime Database and keeps the list
 * live. A child listener on the conversation node adds or updates ConversationBean entries that
 * include the stored user id and sorts them newest first. For each entry it reads the last message
 * once, and that read then attaches a query for the other participant's user record. Results go
 * into three shared collections (conversationBeans, lastMessagesMap, usersMap) that are handed to
 * the list adapter, and each change ends with notifyDataSetChanged. A search box filters the list
 * by name from a backup copy, and lifecycle callbacks write the user's online flag.
 */
package com.app.blessapp.chat

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.blessapp.R
import com.app.blessapp.databinding.FragmentConversationBinding
import com.app.blessapp.fragment.BaseFragment
import com.app.blessapp.utils.SharedPreferenceUtil
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import kotlin.comparisons.compareValues

/**
 * Listener fields keep the latest registration so onDestroyView can detach it. The option and
 * search icons are routed through this class's onClick.
 */
class ConversationFragment : BaseFragment(),View.OnClickListener {
    private val conversationRef = FirebaseDatabase.getInstance().getReference("conversation")
    private val messagesRef = FirebaseDatabase.getInstance().getReference("messages")
    private val usersRef = FirebaseDatabase.getInstance().getReference("users")
    /**
     * Assigned in fetchAllConversations and removed from conversationRef in onDestroyView.
     */
    private var conversationListener: ChildEventListener? = null
    private var userQuery: Query? = null
    /**
     * Holds only the latest fetchLastMessage listener. Each one is a single-value listener, which
     * Firebase detaches by itself after it fires once.
     */
    private var lastMessageListener: ValueEventListener? = null
    private var usersListener: ChildEventListener? = null
    /**
     * Keyed by conversation key; the value pairs the user query with its listener, so each
     * conversation has at most one live user listener. onDestroyView detaches them all and clears
     * the map.
     */
    private val userListeners = HashMap<String, Pair<Query, ChildEventListener>>()
    private lateinit var binding: FragmentConversationBinding
    /**
     * The displayed list, passed by reference to the adapter. Search replaces its contents from
     * backUpListForSearch, so while a filter is active it holds only the matches.
     */
    internal val conversationBeans = ArrayList<ConversationBean>()
    /**
     * Keyed by conversation key, not by user id; holds the other participant's profile built in
     * fetchUser.
     */
    private val usersMap = HashMap<String, FcmUserBean>()
    /**
     * Unfiltered copy of each accepted conversation, appended next to conversationBeans in
     * onChildAdded. It holds the same bean objects, so field updates made in onChildChanged show
     * in both lists. It is never re-sorted.
     */
    var backUpListForSearch=ArrayList<ConversationBean>()
    var popup: PopupMenu? = null
    /**
     * Keyed by conversation key; holds the last readable message. The entry is dropped when the
     * message is deleted for this user, or when the conversation has no last_message_location.
     */
    internal val lastMessagesMap = HashMap<String, MessageBean>()

    companion object {
        val TAG: String = ConversationFragment::class.java.simpleName


        fun newInstance(): ConversationFragment {
            return ConversationFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true);
        // Writes users/<id>/isOnline. onResume writes true again, onPause and onDestroy false.
        setMeOnline(true);
    }

    override fun onResume() {
        super.onResume()
        setMeOnline(true)
    }

    /**
     * updateChildren writes only the isOnline child of users/<stored id>, so the other fields of
     * the user record stay as they are. The write is neither awaited nor checked.
     */
    private fun setMeOnline(b: Boolean) {
        val pr = SharedPreferenceUtil.getInstance(context)
        val map = HashMap<String, Any>()
        map["isOnline"] = b
        usersRef.child(pr.id).updateChildren(map)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Views elsewhere are looked up with requireView().findViewById; the binding is used only
        // for its root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation, container, false)
        return binding.root
    }

    /**
     * init and initControl run here, after the view exists, because both call requireView().
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        initControl()
    }

    override fun onPause() {
        super.onPause()
        setMeOnline(false);
    }

    override fun onDestroy() {
        super.onDestroy()
        setMeOnline(false);

    }

    /**
     * Builds a new PopupMenu anchored at iv_option on each tap and replaces popup. The only
     * handled item, action_clear_chat, snapshots the current conversation keys and passes them to
     * FirebaseUtils.clearAllConversations. Its callback then re-reads that conversation's last
     * message through fetchLastMessage, which updates or removes the row.
     */
    fun openPopup(){

        popup = PopupMenu(context, requireView().findViewById<ImageView>(R.id.iv_option))
        val inflater = popup!!.menuInflater
        inflater.inflate(R.menu.menu_chat_all_clear, popup!!.getMenu())

        // force the popup to show the menu icons
        try {
            // Uses reflection to find PopupMenu's declared field named mPopup, make it accessible
            // and call setForceShowIcon(true) on the helper it holds. If the field or the method
            // is absent, the exception is printed and the menu shows in its default form.
            val fields = popup!!.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popup)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        popup!!.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_clear_chat -> {

                                // The keys are copied at tap time from conversationBeans, so while
                                // a search filter is active only the matching conversations are
                                // included.
                                val conversation_keys = ArrayList<String>()
                                conversation_keys.addAll(conversationBeans.map { it.key }.toList())
                                // The size and the counter only feed the log line; with 3 keys,
                                // the second callback logs 2/3.
                                val conversation_keys_size = conversation_keys.size
                                var counter = 0

                        val clearChatListener = object : FirebaseUtils.ClearChatsListener {
                            override fun onChatHistoryCleared(conversation_key: String) {
                                counter++
                                Log.e("DELETED", "conversation_key: " + conversation_key + ", " + counter + "/" + conversation_keys_size)

                                val filtered = conversationBeans.filter { it.key==conversation_key }
                                // This needs the key to still be in conversationBeans, or first()
                                // throws, and this callback has no catch. A conversation with no
                                // last message has nothing to re-read.
                                val conv: ConversationBean = filtered.first()
                                val last_message_location = conv.last_message_location ?: return
                                fetchLastMessage(conversation_key, last_message_location)
                            }
                        }

                        FirebaseUtils.clearAllConversations(context,conversation_keys, clearChatListener);
                    }
                }


                // Returns true for any item, so every click counts as handled.
                return true
            }
        })

        popup!!.show()
    }
    override fun init() {
        val baseActivity = context
        // init runs on every onActivityCreated while these collections outlive the view, so they
        // (the search backup too) are emptied before the adapter and listener are attached.
        conversationBeans.clear()
        backUpListForSearch.clear()
        lastMessagesMap.clear()
        requireView().findViewById<RecyclerView>(R.id.rv_conversation).setHasFixedSize(true)
        // The adapter gets the same list and map instances that the listeners later change in
        // place. A new adapter is created each time init runs.
        requireView().findViewById<RecyclerView>(R.id.rv_conversation).adapter = ConversationListAdapter(baseActivity, conversationBeans, usersMap, lastMessagesMap)
        fetchAllConversations()
    }

    override fun initControl() {
        // Back handling is passed to the activity; when the fragment has no activity, a
        // NullPointerException is thrown instead.
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            if (activity == null) {
                throw NullPointerException()
            } else {
                activity!!.onBackPressed()
            }
        }
        // Both icons route to onClick, which switches on the view id.
        requireView().findViewById<ImageView>(R.id.iv_option).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgSearchNew).setOnClickListener(this)
    }

    /**
     * Detaches the listeners whose callbacks touch the view: the conversation listener, the latest
     * last-message listener and every per-conversation user query. usersListener and userQuery
     * need no separate removal because each is also stored in userListeners.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (conversationListener != null) {
            conversationRef.removeEventListener(conversationListener!!)
        }
        if (lastMessageListener != null) {
            messagesRef.removeEventListener((lastMessageListener)!!)
        }
        for ((query, listener) in userListeners.values) {
            query.removeEventListener(listener)
        }
        userListeners.clear()
    }

    /**
     * Listens to every child of the conversation node. Firebase calls onChildAdded once for each
     * existing child and then for each new one. Removed, moved and cancelled events do nothing, so
     * a deleted conversation stays listed until the next load.
     */
    private fun fetchAllConversations() {
        val baseActivity = context
        val fragment = this@ConversationFragment
        conversationListener = object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                Log.i(ConversationFragment.TAG, "conversationListener: onChildAdded()")
                Log.d(ConversationFragment.TAG, "conversationListener: dataSnapshot: $dataSnapshot")
                try {
                    // Callbacks can arrive after the fragment detaches. isAdded guards the
                    // requireView() calls below, and any exception inside is printed rather than
                    // thrown.
                    if (fragment.isAdded) {
                        if (dataSnapshot.exists()) {
                            var conversationBean: ConversationBean? = dataSnapshot.getValue(ConversationBean::class.java)
                            if (conversationBean != null) {
                                // The snapshot key is copied into the bean, so later lookups by
                                // key in getIndexOfBean, fetchLastMessage and the clear-chat
                                // callback can match it.
                                conversationBean.key = dataSnapshot.key!!
                                if (conversationBean != null) {
                                    // Only conversations for which isUserExist returns true for
                                    // the stored user id go on.
                                    val isUserExist  = conversationBean.isUserExist(SharedPreferenceUtil.getInstance(baseActivity).id)
                                    if (!isUserExist) {
                                        conversationBean =null
                                    }

                                    if (conversationBean != null) {
                                        fragment.conversationBeans.add(conversationBean)
                                            requireView().findViewById<TextView>(R.id.cv_empty).visibility = View.GONE
                                        fragment.backUpListForSearch.add(conversationBean)
                                        val list=fragment.conversationBeans;
                                        // Sorts descending by last_message_timestamp, because the
                                        // comparator passes (o1, o). For example, timestamps 100
                                        // and 300 end up ordered 300, 100. compareValues ranks
                                        // null below any value, so a bean without a timestamp
                                        // sorts last.
                                        if (list.size>1) {
                                            list.sortWith(object : Comparator<ConversationBean> {
                                                override fun compare(o: ConversationBean, o1: ConversationBean): Int {
                                                    return compareValues(o1.last_message_timestamp, o.last_message_timestamp)
                                                }

                                            })
                                        };    val last_message_location = conversationBean.last_message_location
                                        // onChildAdded itself never calls notifyDataSetChanged;
                                        // the row is refreshed when fetchLastMessage's read
                                        // completes. Without a location, no message is read and no
                                        // user lookup starts, since fetchUser is reached only
                                        // through fetchLastMessage.
                                        if (last_message_location != null) {
                                            fragment.fetchLastMessage(dataSnapshot.key!!, last_message_location)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }

            // Finds the stored bean by key in conversationBeans, copies in unread_count and
            // last_message_timestamp, re-sorts and refreshes.
            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
                Log.i(ConversationFragment.TAG, "conversationListener: onChildChanged()")
                Log.d(ConversationFragment.TAG, "conversationListener: dataSnapshot: $dataSnapshot")
                try {
                    if (fragment.isAdded) {
                        if (dataSnapshot.exists()) {
                            var updateConversationBean: ConversationBean? = dataSnapshot.getValue(ConversationBean::class.java)
                            if (updateConversationBean != null) {
                                updateConversationBean.key = dataSnapshot.key!!
                                if (updateConversationBean != null) {
                                    val isUserExist = updateConversationBean.isUserExist(SharedPreferenceUtil.getInstance(baseActivity).id)
                                    if (!isUserExist) {
                                      updateConversationBean = null
                                    }
                                    if (updateConversationBean != null) {
                                        val index = fragment.getIndexOfBean(fragment.conversationBeans, updateConversationBean)
                                        Log.e("index","="+index)
                                        // The existing entry is changed in place rather than
                                        // replaced, so its other fields, such as name, keep their
                                        // earlier values.
                                        if(fragment.conversationBeans[index]!=null){
                                            fragment.conversationBeans[index].unread_count=updateConversationBean.unread_count
                                        }
                                        if(fragment.conversationBeans[index]!=null){
                                            fragment.conversationBeans[index].last_message_timestamp=updateConversationBean.last_message_timestamp
                                        }
                                        if(fragment.conversationBeans.size>1) {
                                            fragment.conversationBeans.sortWith(object : Comparator<ConversationBean> {
                                                override fun compare(o: ConversationBean, o1: ConversationBean): Int {
                                                    return compareValues(o1.last_message_timestamp, o.last_message_timestamp)
                                                }

                                            })
                                        }

                                        requireView().findViewById<RecyclerView>(R.id.rv_conversation).adapter?.notifyDataSetChanged()
                                        val last_message_location = updateConversationBean.last_message_location
                                        // A missing or empty location clears the cached last
                                        // message for this key and refreshes. Otherwise the
                                        // message is read again, which also re-attaches the user
                                        // query.
                                        if (last_message_location != null && last_message_location.isNotEmpty()) {
                                            fragment.fetchLastMessage(dataSnapshot.key!!, last_message_location)
                                        }else{
                                            fragment.lastMessagesMap.remove(dataSnapshot.key)
                                            requireView().findViewById<RecyclerView>(R.id.rv_conversation).adapter?.notifyDataSetChanged()

                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {

            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {

            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        conversationRef.addChildEventListener(conversationListener!!)
    }
    /**
     * Scans in order and returns the position of the first bean whose key matches, or -1 when none
     * does. For example, keys [a, b, c] with update key b give 1.
     */
    internal fun getIndexOfBean(conversationBeans: ArrayList<ConversationBean>, updateConversationBean: ConversationBean): Int {
        var index = 0
        for (conversationBean in conversationBeans) {
            if (conversationBean.key.equals(updateConversationBean.key)) {
                return index
            }
            index++
        }
        return -1
    }
    /**
     * Finds the user node whose id child equals user_id and stores a FcmUserBean for it in
     * usersMap under the conversation key. It runs after each last-message read, so the same
     * conversation can query more than once.
     */
    private fun fetchUser(conversation_key: String, user_id: String) {
        // Each call replaces usersListener, so the field refers only to the most recent user
        // listener; userListeners keeps the latest one of each conversation for onDestroyView.
        usersListener = object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {

                Log.i(ConversationFragment.TAG, "onDataAdded()")
                Log.d(ConversationFragment.TAG, "usersListener: dataSnapshot: $dataSnapshot")
                // Fields are turned into text by string templates, so a missing id, name or
                // profilePic child becomes the text "null".
                if (dataSnapshot.exists()) {
                    var blockUserList : java.util.ArrayList<String> = ArrayList()
                        if(dataSnapshot.hasChild("blockUser"))
                            // blockUser stays an empty list when that child is absent. The last
                            // constructor argument is false for every user built here.
                            blockUserList = dataSnapshot.child("blockUser").value as ArrayList<String>
                    val fcmUserBean = FcmUserBean(
                        "${dataSnapshot.child("id").value}",
                        "${dataSnapshot.child("name").value}",
                        "${dataSnapshot.child("profilePic").value}",
                        blockUserList,false
                    )
                    usersMap[conversation_key] = fcmUserBean
                    requireView().findViewById<RecyclerView>(R.id.rv_conversation).adapter?.notifyDataSetChanged()
                }
            }

            // Same construction as onChildAdded, run when the matched user node changes; it
            // replaces the usersMap entry for this conversation.
            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {

                Log.i(ConversationFragment.TAG, "onChildChange()")
                Log.d(ConversationFragment.TAG, "usersListener: dataSnapshot: $dataSnapshot")
                if (dataSnapshot.exists()) {

                    var blockUserList : java.util.ArrayList<String> = ArrayList()
                    if(dataSnapshot.hasChild("blockUser"))
                        blockUserList = dataSnapshot.child("blockUser").value as ArrayList<String>

                    val fcmUserBean = FcmUserBean(
                        "${dataSnapshot.child("id").value}",
                        "${dataSnapshot.child("name").value}",
                        "${dataSnapshot.child("profilePic").value}",
                        blockUserList,
                    false
                    )
                    usersMap[conversation_key] = fcmUserBean
                    if(requireView().findViewById<RecyclerView>(R.id.rv_conversation)!=null)
                        requireView().findViewById<RecyclerView>(R.id.rv_conversation).adapter?.notifyDataSetChanged()

                }
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {

            }

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {

            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }
        // Orders users by their id child and filters with equalTo(user_id) and limitToFirst(1), so
        // at most one user node arrives as a child event.
        userQuery = usersRef.orderByChild("id").equalTo(user_id).limitToFirst(1)
        userQuery?.addChildEventListener(usersListener!!)
        // the conversation's earlier listener, if any, is detached rather than left to pile up
        userListeners.put(conversation_key, Pair(userQuery!!, usersListener!!))?.let { it.first.removeEventListener(it.second) }
    }

    /**
     * Reads messages/<conversation_key>/<last_message_location> once. If the message's is_deleted
     * map has the key user_<stored id>, the conversation is removed from lastMessagesMap and
     * conversationBeans; otherwise the message is cached. In both cases the list refreshes and the
     * other participant is looked up through FirebaseUtils.getRecieverId and fetchUser.
     */
    internal fun fetchLastMessage(conversation_key: String, last_message_location: String) {
        lastMessageListener = object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                Log.i(ConversationFragment.TAG, "lastMessageListener: onCancelled()")
            }
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                Log.i(ConversationFragment.TAG, "lastMessageListener onDataChange()")
                Log.d(ConversationFragment.TAG, "lastMessageListener: dataSnapshot: $dataSnapshot")
                try {
                    if(isAdded){
                        if (dataSnapshot.exists()) {
                            var messageBean = dataSnapshot.getValue(MessageBean::class.java)
                            if (messageBean != null) {
                                // is_deleted is read from the raw snapshot as a map and, when
                                // present, overrides the value from the bean mapping. Only the
                                // presence of the key counts: with stored id 7, {user_7: false}
                                // still marks the message as deleted for this user.
                                val is_deleted = dataSnapshot.child("is_deleted").value as? HashMap<String, Boolean>
                                if(is_deleted!=null){
                                    messageBean.is_deleted = is_deleted
                                }
                                if(messageBean!=null) {

                                    val isDeleted = messageBean.is_deleted.containsKey("user_" + SharedPreferenceUtil.getInstance(context).id)

                                    if (isDeleted) {
                                        lastMessagesMap.remove(conversation_key)
                                        // Removal affects conversationBeans only.
                                        // backUpListForSearch keeps the bean, so emptying the
                                        // search box brings it back.
                                        conversationBeans.remove(conversationBeans.filter { it.key==conversation_key }.first())

                                    } else {
                                        lastMessagesMap.put(conversation_key, messageBean)

                                    }
                                }


                                requireView().findViewById<RecyclerView>(R.id.rv_conversation).adapter?.notifyDataSetChanged()


                                // The user lookup runs for deleted and kept messages alike.
                                val recieverId = FirebaseUtils.getRecieverId(context, conversation_key)


                                if (recieverId != null) {
                                    fetchUser(conversation_key, recieverId)
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }
        }
        messagesRef.child(conversation_key).child(last_message_location).addListenerForSingleValueEvent(lastMessageListener!!)
    }

    override fun onClick(v: View) {
        Log.d(TAG,"onClick()")
        when(v.id){
            R.id.iv_option->{
                openPopup()
            }
            R.id.imgSearchNew -> {
                // Search opens only while attached to an activity. It swaps the chat toolbar for
                // the search toolbar and attaches a text watcher.
                if (activity != null) {
                    //new chat search function
                    requireView().findViewById<RelativeLayout>(R.id.rl_chat_toolbar).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.rl_search_toolbar).visibility = View.VISIBLE
                    setSearchFilter()
                }
            }
        }
    }


    /**
     * Filters on each text change. Two or more characters replace conversationBeans with the
     * backup entries whose name contains the text, ignoring case; for example, "wo" keeps "Work
     * group" and "Network". A single character leaves the list as it is. Empty text restores the
     * full backup.
     */
    fun setSearchFilter() {
        val edtSearchChat = requireView().findViewById<EditText>(R.id.edt_search_text)
        edtSearchChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 1) {
                    conversationBeans.clear()
                    conversationBeans.addAll(backUpListForSearch.filter { it.name.contains(s,true)})
                    requireView().findViewById<RecyclerView>(R.id.rv_conversation).adapter?.notifyDataSetChanged()

                } else if (s.length == 0) {
                    // The cross icon gets its click handler only here. Tapping it swaps the
                    // toolbars back without changing the text or the list.
                    requireView().findViewById<ImageView>(R.id.crossId).setOnClickListener(object:View.OnClickListener {
                        override fun onClick(v: View?) {
                            requireView().findViewById<RelativeLayout>(R.id.rl_chat_toolbar).visibility = View.VISIBLE
                            requireView().findViewById<RelativeLayout>(R.id.rl_search_toolbar).visibility = View.GONE

                        }
                    })
                    conversationBeans.clear()
                    // The restored order is the backup's insertion order, not the timestamp sort
                    // applied to conversationBeans.
                    conversationBeans.addAll(backUpListForSearch)
                    requireView().findViewById<RecyclerView>(R.id.rv_conversation).adapter?.notifyDataSetChanged()

                }
            }
            override fun afterTextChanged(editable: Editable) {

            }
        })
    }
}
