/*
 * Shows a feed of posts in four tabs picked from a bottom navigation bar, with the current tab
 * kept in selection_type_Update. The feed is loaded through the getAllPost call on the host
 * BaseActivity's apiInterface. Every load goes through homeApi, which sends the tab, the shared
 * pageNumber and a time value, then passes the answer to onHomeSuccess or onHomeError on the main
 * thread. A success replaces the contents of postList, which the adapter shows, and raises
 * pageNumber by one; an empty answer hides the list and shows a message for the tab. Loads start
 * when the view is first created, on a tab change, on a pull at either end, from onRefresh and
 * onNeedUpdate, and on return from another activity when the isHomeUpdateNeed preference is set.
 */
package com.app.blessapp.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.widget.SwipeRefreshLayout
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.SearchRecentlyActivity
import com.app.blessapp.adapter.HomeAdapter
import com.app.blessapp.callback.NeedUpdateListener
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.customview.NestedRecyclerView
import com.app.blessapp.databinding.FragmentHomeBinding
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.model.response.HomeResponse
import com.app.blessapp.utils.BottomNavigationViewHelper
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.loadImage
import com.makeramen.roundedimageview.RoundedImageView
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Implements View.OnClickListener for the header icons, NeedUpdateListener so the adapter (given
 * this in init) can ask for a reload, and SwipeRefreshLayout.OnRefreshListener.
 */
class HomeFragment : BaseFragment(), View.OnClickListener, NeedUpdateListener, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: FragmentHomeBinding
    private lateinit var homeAdapter: HomeAdapter
    /**
     * Holds only the subscription of the latest load; each homeApi call overwrites it, so
     * onDestroyView disposes just that one.
     */
    private var homeFragmentDisposable: Disposable? = null
    /**
     * Reloads the current tab from the present time without resetting pageNumber, and stops the
     * refresh indicator at once instead of waiting for the answer.
     */
    override fun onRefresh() {
        homeApi(selection_type_Update!!, System.currentTimeMillis())
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false


    }

    /**
     * Created on first use with the context of that moment, so it must not be touched before the
     * fragment is attached.
     */
    private val progressDialog by lazy {
        CustomProgress(context)

    }

    //if selection_type is 1 its a ALL tab
    //if selection_type is 2 its a interest tab
    //if selection_type is 3 its a popular tab
    //if selection_type is 4 its a connection tab

    var selection_type_Update: Int? = 1

    /**
     * Reloads the current tab from now but keeps pageNumber as it stands, unlike the tab-switch
     * and top-pull paths.
     */
    override fun onNeedUpdate() {
        homeApi(selection_type_Update!!, System.currentTimeMillis())
    }

    /**
     * initControl also registers the refresh layout, so its clicks arrive here, but no branch
     * matches its id and they do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.imgProfilePic ->   {

               startActivity(Intent(context, ProfileMyActivityMyPost::class.java))

            }
           // Puts MoreFragment in frag_container and adds the change to the back stack, so Back
           // returns to this feed; activity!! throws if the fragment is detached.
           R.id.imgNotificationIc ->  {
               val moreFragment = MoreFragment()
               activity!!.supportFragmentManager.beginTransaction().run {
                   replace(R.id.frag_container, moreFragment)
                   addToBackStack(null)
                   commit()
               }
           }

           R.id.imgSearch ->
               gotoSearch()

        }
    }

    fun gotoSearch(){
        startActivity(Intent(context, SearchRecentlyActivity::class.java))

    }

    private var postList = arrayListOf<PostBean>()
    /**
     * Returning true marks the item as selected in the bar; returning false, for an unknown item,
     * leaves the selection unchanged and starts no load.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        // a tab opens at its first page
        pageNumber = 1
        when (item.itemId) {
            R.id.menuAll -> {

                selection_type_Update = 1
                homeApi(selection_type_Update!!, System.currentTimeMillis())
            }

            R.id.menuInterest -> {

                selection_type_Update = 2
                homeApi(selection_type_Update!!, System.currentTimeMillis())

            }
            R.id.menuPopular -> {

                selection_type_Update = 3
                homeApi(selection_type_Update!!, System.currentTimeMillis())

            }
            R.id.menuConnection -> {

                selection_type_Update = 4
                homeApi(selection_type_Update!!, System.currentTimeMillis())

            }
            else -> return@OnNavigationItemSelectedListener false
        }
        true
    }

    /**
     * Fills the header with the stored profile image and the greeting, e.g. a first name of X
     * gives "Hey X!", then builds an adapter over postList. onResume can call this again, which
     * attaches a fresh adapter over the same list.
     */
    @SuppressLint("SetTextI18n")
    override fun init() {
        requireView().findViewById<RoundedImageView>(R.id.imgProfilePic).loadImage(ApiConstant.BASE_IMAGE_URL + SharedPreferenceUtil.getInstance(context).profile_image,false, false, false, false,0,R.drawable.placeholder,R.drawable.placeholder)
        requireView().findViewById<TextView>(R.id.tvTitle).text="Hey "+SharedPreferenceUtil.getInstance(context).first_name+"!"
        homeAdapter = HomeAdapter(context, postList, this)

        requireView().findViewById<NestedRecyclerView>(R.id.rvMyHome).adapter = homeAdapter

    }
    /**
     * Wires the header icons and the two-way pull layout. A top pull restarts from page 1 at the
     * current time, and a bottom pull asks for the next page before the last non-shared post.
     */
    override fun initControl() {
        requireView().findViewById<ImageView>(R.id.imgSearch).setOnClickListener(this)
        requireView().findViewById<RoundedImageView>(R.id.imgProfilePic).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgNotificationIc).setOnClickListener(this)
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipeRefreshLayout).setOnClickListener(this)
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(
            object : SwipyRefreshLayout.OnRefreshListener {
                override fun onRefresh(direction: SwipyRefreshLayoutDirection?) {
                    // A null direction is logged as "bottom", yet it falls into the empty else
                    // branch and starts no load.
                    Log.d("MainActivity", "Refresh triggered at " + if (direction == SwipyRefreshLayoutDirection.TOP) "top" else "bottom")
                    when (direction) {
                        SwipyRefreshLayoutDirection.TOP -> {
                            pageNumber = 1
                            homeApi(selection_type_Update!!, System.currentTimeMillis())
                        }
                        SwipyRefreshLayoutDirection.BOTTOM -> {
                            // load older posts, using the creation time of the last non-shared post;
                            // with none, the pull just ends
                            val last = postList.lastOrNull { it.is_shared == 0 }
                            // pageNumber is not reset here, so after a first load that raised it
                            // to 2, this asks for page "2" with that post's created_at as the time
                            // value.
                            if (last != null) homeApi(selection_type_Update!!, last.created_at)
                            else requireView().findViewById<SwipyRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                        }
                        else -> {
                        }
                    }
                }
            })

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is used only for its root view; the rest of the class finds its views through
        // requireView().
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // init must run before the first load, because onHomeSuccess uses homeAdapter, which is
        // lateinit and would throw if unset.
        init()
        initControl()

        BottomNavigationViewHelper.disableShiftMode(requireView().findViewById(R.id.navigationView))
        requireView().findViewById<BottomNavigationView>(R.id.navigationView).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        pageNumber = 1
        homeApi(selection_type_Update!!, System.currentTimeMillis())
    }

    // An answer that comes after the view is gone has nowhere to show.
    override fun onDestroyView() {
        homeFragmentDisposable?.dispose()
        // A disposed load never reaches onHomeSuccess or onHomeError, so the dialog is hidden here
        // instead.
        progressDialog.hideProgress()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // prefs is read with !!, so BaseActivity.prefs must be set before this fragment resumes.
        val isHomeProfileImageUpdate: Boolean = BaseActivity.prefs!!.getData("isHomeProfileImageUpdate", false)
        if(isHomeProfileImageUpdate)
        {
            init()


            BaseActivity.prefs!!.putData("isHomeProfileImageUpdate", true)
        }

    }

    /**
     * Without a connection nothing is sent: no progress dialog and no error message, and a pull
     * indicator that was already running stays as it is.
     */
    private fun homeApi(selection_type: Int, currentTimeMillis: Long) {
        KeyboardUtils.hideKeyboard(context)

        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()
            // The cast requires the host activity to be a BaseActivity. Work runs on the io
            // scheduler and results come back on the main thread, where the view code in both
            // handlers has to run; the page and time are sent as strings.
            homeFragmentDisposable = (activity as BaseActivity).apiInterface.getAllPost(SharedPreferenceUtil.getInstance(context).access_token, selection_type, pageNumber.toString(), currentTimeMillis.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { onHomeSuccess(it) }, Consumer { onHomeError(it) })
        }
    }

    companion object {

        /**
         * Kept in the companion, so the page count is shared by every instance and outlives the
         * view. It rises by one on each successful response, and every load from the newest post
         * (the first load, a tab switch, a reload or a top pull) sets it back to 1 first.
         */
        var pageNumber = 1
        var TAG: String? = HomeFragment::class.simpleName
    }

    /**
     * pageNumber is left as it was, so a retry asks for the same page again.
     */
    private fun onHomeError(e: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(context, requireView().findViewById<LinearLayout>(R.id.ll_parent), e)
    }

    /**
     * Example: the first load sends page "1", and its success sets pageNumber to 2.
     */
    private fun onHomeSuccess(response: HomeResponse) {
        progressDialog.hideProgress()
        pageNumber += 1
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false


        // A non-empty answer replaces the whole contents of postList and clears isHomeUpdateNeed;
        // an empty one leaves both postList and the flag untouched.
        if (response.data.size >= 1) {
            requireView().findViewById<TextView>(R.id.tvNoPostFound).visibility = View.GONE
            requireView().findViewById<NestedRecyclerView>(R.id.rvMyHome).visibility = View.VISIBLE

            postList.clear()
            postList.addAll(response.data)
            homeAdapter.notifyDataSetChanged()

            BaseActivity.prefs!!.putData("isHomeUpdateNeed", false)

        } else {
            requireView().findViewById<NestedRecyclerView>(R.id.rvMyHome).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvNoPostFound).visibility = View.VISIBLE

            // Tabs 1 and 3 share one message, and any other value leaves the text as it was.
            when (selection_type_Update) {

                1,3 ->  requireView().findViewById<TextView>(R.id.tvNoPostFound).setText("No post found")


                2 ->  requireView().findViewById<TextView>(R.id.tvNoPostFound).setText("Update your interests to see more activity here!")


                4 ->  requireView().findViewById<TextView>(R.id.tvNoPostFound).setText("Try following 10 people and making connections to see more activity here!")


            }


        }


    }


    /**
     * Runs for every result, whatever the request or result code, and reloads from page 1 only
     * when isHomeUpdateNeed is set; onHomeSuccess clears that flag after a non-empty load.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val isHomeUpdateNeed: Boolean = BaseActivity.prefs!!.getData("isHomeUpdateNeed", false)
        if (isHomeUpdateNeed) {
            pageNumber = 1
            homeApi(selection_type_Update!!, System.currentTimeMillis())
        }
    }

}
