/*
 * Shows the home layout through data binding and wires one submit button. That button wipes the
 * stored preferences and starts LoginActivity as a fresh task, then finishes this screen. Two
 * sign-out callbacks follow the same idea for a request result. The error one hides the progress
 * dialog and passes the error to ErrorUtil. The success one hides the dialog, clears preferences
 * and opens login.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.util.Log
import android.view.View

import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivityHomeBinding
import com.app.blessapp.model.response.CommonResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.SharedPreferenceUtil

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : BaseActivity(), View.OnClickListener {
    /***********************************start*******************************/
    //Lateinit variables here
    private lateinit var binding: ActivityHomeBinding
    private val progressDialog: CustomProgress by lazy { CustomProgress(this) }
    private var forgetPasswordDisposable: Disposable? = null

    companion object {
        var TAG = HomeActivity::class.java.simpleName
    }

    /*****************************start******************************/
    //Interface function here
    override fun initControl() {
        // The activity is its own listener, so clicks land in onClick, which picks the action by
        // view id.
        this.btnSubmit.setOnClickListener(this)
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSubmit -> {
                // Preferences are wiped before login starts, so the next screen starts with no
                // saved session data.
                SharedPreferenceUtil.getInstance(this@HomeActivity).deletePreferences()
                // This assigns the activity's own intent property rather than a local value.
                intent = Intent(this@HomeActivity, LoginActivity::class.java)
                // CLEAR_TASK with NEW_TASK empties the existing task before LoginActivity starts,
                // so Back from login cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
        }

    }

    /*****************************start******************************/
    //Override Function here
    override fun init(savedInstanceState: Bundle?) {
    }

    /*************************Create function start***********************************/
    //Create your functions here
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil sets the content view and returns the binding in one step; the synthetic
        // view references used in initControl need this layout in place.
        binding = DataBindingUtil.setContentView(this@HomeActivity, R.layout.activity_home)
        // init runs before initControl, keeping the same order as other screens built on
        // BaseActivity.
        init(savedInstanceState)
        initControl()
    }

    /*************************Api calling here***********************************/
    //function for signout
    private fun onSignoutError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this@HomeActivity, ll_parent, throwable)
        Log.e(VarificationActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    // Unlike the button path, this start adds no task flags, so only this screen is finished.
    private fun onSignoutSuccess(logoutResponse: CommonResponse) {
        Log.e(VarificationActivity.TAG, "response logout= " + logoutResponse.error + ": :, " + logoutResponse.message)
        progressDialog.hideProgress()
        SharedPreferenceUtil.getInstance(this@HomeActivity).deletePreferences()
        intent = Intent(this@HomeActivity, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }
}
