/*
 * Shows who reacted to a post, in one tab per reaction type. The like list comes either from the
 * intent extra "data" or from getPostLikeList for "post_id", fetched on an IO thread and delivered
 * on the main thread. Either way, the same three steps follow in a fixed order: setupViewPager
 * builds the pages, setupWithViewPager makes the tabs, and createTabIcons adds counts and emoji
 * icons. createTabIcons finds each tab's reaction type again from the adapter's titles.
 */
package com.app.blessapp.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.constant.Constant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivityShowCommentReactionBinding
import com.app.blessapp.fragment.ShowCommentReactionsFragment
import com.app.blessapp.model.bean.PostLikeBean
import com.app.blessapp.model.response.PostLikeListResponse
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.hideKeyboard
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.setLeftDrawable
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_show_comment_reaction.*
import kotlinx.android.synthetic.main.custom_tab.view.*

class ShowCommentReactionsActivity : BaseActivity() {
    private lateinit var binding: ActivityShowCommentReactionBinding
    var likeList = ArrayList<PostLikeBean>()
    var adapter: ViewPagerAdapter? = null
    // Drawables indexed by the same reaction type as Constant.emojiNameArray.
    var emojiArray = Constant.emojiArray
    // Built on first use, so it is created only when the list is fetched from the network.
    private val progressDialog: CustomProgress by lazy {
        CustomProgress(this)
    }

    private var showCommentsReactionsDisposable: Disposable? = null

    companion object {
        var TAG: String? = ShowCommentReactionsActivity::class.simpleName
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_show_comment_reaction
        )
        init(savedInstanceState)
        initControl()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The intent extra takes precedence, and post_id is read only when no "data" list was
        // passed.
        if (intent.hasExtra("data")) {
            likeList = intent.getParcelableArrayListExtra<PostLikeBean>("data")
            setupViewPager(viewpager)
            tablayout.setupWithViewPager(viewpager)
            createTabIcons()
        } else {
            var post_id = intent.getStringExtra("post_id")
            postLikeList(post_id)
        }
        imgBack.setAsBackButton()
    }

    // One "All" page, then one page per reaction type that has at least one like
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        this.adapter = adapter
        adapter.addFragment(ShowCommentReactionsFragment(), "All")
        // Reaction types run from 0 to 6. With likes of types 0, 0 and 3, this yields the pages
        // All, emojiNameArray[0] and emojiNameArray[3].
        for (i in 0..6) {
            val added = likeList.filter { it.like_type == i }
            if (added.size != 0)
                adapter.addFragment(ShowCommentReactionsFragment(), Constant.emojiNameArray[i])
        }

        viewPager.adapter = adapter
        // At most eight pages exist (All plus seven types), so a limit of 8 keeps every page's
        // fragment alive.
        viewPager.offscreenPageLimit = 8
    }


    // Must run after setupWithViewPager, because that call creates the tabs fetched here by index;
    // before it, the !! calls would throw.
    private fun createTabIcons() {
        val textView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null) as TextView
        textView.text = "All ${likeList.size}"
        tablayout.getTabAt(0)!!.customView = textView
        val colorStateList = tablayout.tabTextColors
        // A custom view does not take on the tab colours, so the layout's colour state list is
        // applied again to keep the selected and unselected looks.
        tablayout.getTabAt(0)!!.customView!!.tvTab.setTextColor(colorStateList)
        val mFragmentList = adapter!!.mFragmentList

        for (i in 1 until mFragmentList.size) {
            // The title is the only link back to the reaction type, so this relies on the names in
            // emojiNameArray being distinct, since indexOf returns the first match.
            val emoji =
                Constant.emojiNameArray.indexOf(adapter!!.mFragmentTitleList[i])
            val textView =
                LayoutInflater.from(this).inflate(R.layout.custom_tab, null) as TextView
            textView.text = "" + likeList.filter { it.like_type == emoji }.size

            textView.setLeftDrawable(emojiArray[emoji])
            tablayout.getTabAt(i)!!.customView = textView
            val colorStateList = tablayout.tabTextColors
            tablayout.getTabAt(i)!!.customView!!.tvTab.setTextColor(colorStateList)

        }

    }

    // mFragmentList and mFragmentTitleList are parallel lists: index i in each describes page i,
    // and only addFragment grows them, always together.
    class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        var currentFragment: Fragment? = null
        val mFragmentList = ArrayList<Fragment>()
        val mFragmentTitleList = ArrayList<String>()

        /**
         * Each time the pager asks for a page, this sets the page index as the argument "position"
         * on the fragment already held, instead of creating a new one.
         */
        override fun getItem(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val fragment = mFragmentList[position]
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    // Makes the request only when NetworkUtils reports a connection.
    private fun postLikeList(post_id: String) {
        hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this@ShowCommentReactionsActivity)) {
            progressDialog.showProgress()
            showCommentsReactionsDisposable = apiInterface.getPostLikeList(
                SharedPreferenceUtil.getInstance(
                    this@ShowCommentReactionsActivity
                ).access_token, post_id
            ).subscribeOn(
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<PostLikeListResponse> { t ->
                    onPostLikeListSuccess(t)
                }, Consumer<Throwable> { t ->
                    onPostLikeListError(t)
                })
        }
    }

    // Hides the dialog and shows a toast, leaving the pager and tabs unbuilt.
    private fun onPostLikeListError(throwable: Throwable) {
        progressDialog.hideProgress()
        this@ShowCommentReactionsActivity.showShortToast("Error occured")
    }

    private fun onPostLikeListSuccess(postLikeListResponse: PostLikeListResponse) {
        progressDialog.hideProgress()
        likeList = postLikeListResponse.data
        setupViewPager(viewpager)
        tablayout.setupWithViewPager(viewpager)
        createTabIcons()
    }

    override fun initControl() {

    }
}
