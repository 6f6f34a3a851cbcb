package com.app.blessapp.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.app.blessapp.R
import com.app.blessapp.fragment.LikeNotificationFragment

class LikeNotificationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_like_notification)
        // The post id is shared through a companion field, not passed to the fragment. It outlives
        // this screen until the next launch overwrites it.
        selectionType_post_id = intent.getStringExtra("post_id")
        switchFragment(LikeNotificationFragment(), false)
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun initControl() {

    }

    /**
     * With isBack true the fragment is added to the back stack. Otherwise the whole back stack is
     * popped first, so the new fragment is the only entry. commitAllowingStateLoss lets the commit
     * run after state is saved, at the cost of losing it on restore.
     */
    fun switchFragment(fragment: Fragment, isBack: Boolean) {
        if (isBack) {
            supportFragmentManager.beginTransaction().replace(R.id.frag_container, fragment).addToBackStack(null)
                    .commitAllowingStateLoss()
        } else {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction().replace(R.id.frag_container, fragment)
                    .commitAllowingStateLoss()
        }
    }

    companion object {
        var selectionType_post_id: String? = null
    }

}
