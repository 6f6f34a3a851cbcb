/*
 * Shows a welcome message after verification. On the next arrow, it opens profile creation with
 * the same user passed on and closes itself. The user is read from the "user" extra in onCreate
 * before initControl wires the click, so it is set before any tap can use it.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Html
import android.view.View
import com.app.blessapp.R
import com.app.blessapp.databinding.ActivityVarifiedBinding
import com.app.blessapp.model.bean.UserBean
import kotlinx.android.synthetic.main.activity_varified.*

class VerifiedActivity : BaseActivity(), View.OnClickListener {

    companion object {
        var TAG = VerifiedActivity::class.simpleName
    }

    private lateinit var binding: ActivityVarifiedBinding
    lateinit var user:UserBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_varified)
        init(savedInstanceState)
        user=intent.getParcelableExtra<UserBean>("user")
        initControl()
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun initControl() {
        tvWelcomeMessage.text=Html.fromHtml("<center>Welcome to Blessapp!</center><br/><br/>Share your journey and testimony boldly.<br/>Make positive connections with<br/> people who understand and motivate you.<br/>Most importantly, be sure to give back the love!")
        imgNext.setOnClickListener(this)
    }

    override fun onClick(view:View) {
        when (view.id) {
            R.id.imgNext -> {
                // The same UserBean is forwarded under the same "user" key.
                startActivity(Intent(this,ProfileCreationActivity::class.java).putExtra("user",user))
                // Finishing removes this screen, so going back from profile creation does not
                // return here.
                finish()
            }
        }
    }
}
