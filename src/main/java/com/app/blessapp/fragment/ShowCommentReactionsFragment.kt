/*
 * Shows one tab of a comment's reactions, using the likes and tab titles kept by the host
 * ShowCommentReactionsActivity. The tab index comes from the position argument: tab 0 lists every
 * reaction, and any other tab lists only the reactions of that tab's emoji type.
 */
package com.app.blessapp.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import com.app.blessapp.activity.ShowCommentReactionsActivity
import com.app.blessapp.adapter.ShowCommentReactionsAdapter
import com.app.blessapp.constant.Constant
import com.app.blessapp.databinding.FragmentShowCommentReactionsBinding
import com.app.blessapp.model.bean.PostLikeBean

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_show_comment_reactions.*

class ShowCommentReactionsFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentShowCommentReactionsBinding
    private var commentReactionsFragmentDisposable: Disposable? = null
    var likeList = ArrayList<PostLikeBean>()
    var fragmentTitleList = ArrayList<String>()
    override fun init() {
        likeList = (context as ShowCommentReactionsActivity).likeList
        fragmentTitleList = (context as ShowCommentReactionsActivity).adapter?.mFragmentTitleList!!
        // If the fragment has no arguments, position is null, so the first branch is skipped and
        // position!! below throws.
        val position = arguments?.getInt("position")
        if (position == 0) {
            recyclerView.adapter = ShowCommentReactionsAdapter(context, likeList)

        } else {
            // Filter reactions by the emoji type of the selected tab
            val emojiNameArray = Constant.emojiNameArray
            // The emoji type is the title's index in Constant.emojiNameArray: a title at index 2
            // keeps only likes with like_type 2, and a title not in the array gives -1.
            var id = emojiNameArray.indexOf(fragmentTitleList[position!!])
            val filterPostLikeList = likeList.filter { it.like_type == id }
            recyclerView.adapter = ShowCommentReactionsAdapter(context, filterPostLikeList)

        }

    }

    override fun initControl() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_show_comment_reactions, container, false
        )

        return binding.root
    }

    // init runs here, after onCreateView, because it sets the adapter on recyclerView, which must
    // already be inflated.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        initControl()
    }

    override fun onClick(v: View) {

    }


}
