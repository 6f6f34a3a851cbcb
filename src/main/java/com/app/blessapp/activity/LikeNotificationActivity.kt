/*
 * Hosts LikeNotificationFragment in frag_container and keeps the "post_id" extra in a companion
 * field. That field outlives any one instance. switchFragment either stacks a fragment so Back
 * returns to the previous one, or clears the back stack and makes the new fragment the root.
 * redirectProfile sends a user id to one of two profile screens.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.app.blessapp.R
import com.app.blessapp.fragment.LikeNotificationFragment
import com.app.blessapp.utils.SharedPreferenceUtil

class LikeNotificationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_like_notification)
        // getStringExtra gives null when the extra is absent. The static field keeps the value
        // after this screen closes, until the next launch overwrites it.
        selectionType_post_id = intent.getStringExtra("post_id")
        // Passing false makes this first fragment the root, with an empty back stack beneath it.
        switchFragment(LikeNotificationFragment(), false)
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun initControl() {

    }

    /**
     * commitAllowingStateLoss lets the swap go through even after state has been saved; the change
     * may then be lost if the activity is restored.
     */
    fun switchFragment(fragment: Fragment, isBack: Boolean) {
        if (isBack) {
            supportFragmentManager.beginTransaction().replace(R.id.frag_container, fragment).addToBackStack(null)
                    .commitAllowingStateLoss()
        } else {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so Back then leaves the
            // activity instead of stepping through old fragments.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction().replace(R.id.frag_container, fragment)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Opens the signed-in user's own profile screen for their own id, the public one otherwise.
     */
    fun redirectProfile(userId: String) {
        // Compared against the id held in SharedPreferenceUtil.
        if (userId == SharedPreferenceUtil.getInstance(this).id) {
            startActivity(Intent(this, ProfileMyActivityMyPost::class.java).putExtra("user_id", userId))
        } else {
            startActivity(Intent(this, ShowUserProfileActivity::class.java).putExtra("user_id", userId))
        }
    }

    companion object {
        var selectionType_post_id: String? = null
    }

}
