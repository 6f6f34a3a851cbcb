package com.app.blessapp.activity

import android.content.Intent
import android.os.Bundle

import com.app.blessapp.R

/**
 * Has no screen of its own: it hands an invitation (the app's store link) to the system share
 * sheet and closes, so Back returns to the settings.
 */
class InviteAfriendActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(savedInstanceState)
        initControl()
    }

    override fun init(savedInstanceState: Bundle?) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        share.putExtra(Intent.EXTRA_TEXT, "Join me on " + getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + packageName)
        startActivity(Intent.createChooser(share, "Invite a friend"))
        finish()
    }

    override fun initControl() {
    }
}
