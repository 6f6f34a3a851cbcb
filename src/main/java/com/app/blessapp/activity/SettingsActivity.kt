/*
 * Shows a settings menu with two rows. onCreate sets the layout and calls initControl, which wires
 * the back button and registers this activity for both rows' clicks. onClick matches the tapped
 * view's id to open EditProfileActivity or AppSettingActivity, and this screen stays on the stack
 * beneath it.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.app.blessapp.R
import com.app.blessapp.utils.setAsBackButton

import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : BaseActivity(),View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        initControl()
    }


    override fun init(savedInstanceState: Bundle?) {

    }

    override fun initControl() {
        imgback.setAsBackButton()
        rl_ProfileSettings.setOnClickListener(this)
        rl_AppSettings.setOnClickListener(this)
    }



    override fun onClick(v: View) {
        when(v.id){
            R.id.rl_ProfileSettings->{
                startActivity(Intent(this,EditProfileActivity::class.java))
            }

            R.id.rl_AppSettings->{
                startActivity(Intent(this,AppSettingActivity::class.java))
            }

        }
    }
}
