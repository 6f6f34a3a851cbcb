/*
 * Shows a full-screen splash, then after 2000 ms opens DashBoardActivity when the stored flag
 * "setProfileCreation" is true, and LoginActivity otherwise. prefs is loaded in onCreate before
 * init because the delayed task reads it, and onDestroy clears this same handler.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager

import com.app.blessapp.R
import com.app.blessapp.databinding.ActivitySplashBinding
import com.app.blessapp.model.bean.UserBean
import com.app.blessapp.utils.AppPrefs

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    var prefs: AppPrefs? = null
    /**
     * Created on the main thread, so the delayed task runs there.
     */
    private val handler = Handler()
    lateinit var userBean: UserBean

    companion object {
        var TAG: String? = SplashActivity::class.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title must be removed before setContentView adds content, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        prefs = AppPrefs.getInstance(this)
        init(savedInstanceState)
        initControl()
    }

    override fun init(savedInstanceState: Bundle?) {
        startNextScreen()
    }

    private fun startNextScreen() {
        handler.postDelayed(
            {
                // The == true test sends any value other than true, including the false default
                // for a missing key, to LoginActivity.
                if (prefs!!.getData("setProfileCreation", false) == true)
                    startActivity(Intent(this@SplashActivity, DashBoardActivity::class.java))
                else
                    startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            }, 2000
        )
    }

    override fun initControl() {

    }

    // Left before the two seconds are up, the splash opens nothing.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
