/*
 * Common base for the app's screens. Subclasses implement init and initControl and call them from
 * their own onCreate. The companion holds one AppPrefs reference that all activities share. Every
 * activity's context is wrapped with Calligraphy, and activity results and permission results are
 * logged.
 */
package com.app.blessapp.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import com.app.blessapp.network.ApiInterface
import com.app.blessapp.network.RetrofitUtil
import com.app.blessapp.utils.AppPrefs
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity() {
    abstract fun init(savedInstanceState: Bundle?)
    abstract fun initControl()

    companion object {
        // Every onCreate overwrites this, so it holds what getInstance returned for the most
        // recently created activity, and it stays null until one has been created.
        var prefs: AppPrefs? = null
        var TAG: String? = BaseActivity::class.simpleName
        var CURRENT_USER: Void? = null
    }


    /**
     * Built on first access and then kept for the life of this activity instance.
     */
    val apiInterface: ApiInterface by lazy { RetrofitUtil.createBaseApiService() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = AppPrefs.getInstance(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult requestCode: $requestCode")
        Log.d(TAG, "onActivityResult resultCode: $resultCode")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d(TAG, "onRequestPermissionsResult requestCode: $requestCode")
        for (i in permissions.indices) {
            Log.d(TAG, "onRequestPermissionsResult permissions[$i] : " + permissions[i])
        }
        // Indexes grantResults by the positions in permissions, so each logged result lines up
        // with the permission logged above it.
        for (i in permissions.indices) {
            Log.d(TAG, "onRequestPermissionsResult grantResults[$i] : " + grantResults[i])
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Workaround for Bug 19917:
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        // The extra entry is written before super runs, so it goes into the same bundle as the
        // framework's saved state.
        super.onSaveInstanceState(outState)
    }

    protected override fun attachBaseContext(newBase: Context) {
        // Wrapping the context here, before any layout is inflated, lets Calligraphy apply to the
        // views of every subclass.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }
}
