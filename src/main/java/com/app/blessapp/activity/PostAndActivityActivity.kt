package com.app.blessapp.activity

import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.response.LoginResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Privacy screen with five spinners. Each stores a choice from 1 to 4, which the spinner shows as
 * positions 0 to 3.
 */
class PostAndActivityActivity : BaseActivity(), AdapterView.OnItemSelectedListener,
    View.OnClickListener {

   
    var activityFeedDisposable: Disposable? = null
    override fun onClick(v: View?) {
    }

    lateinit var privacySpinnerAdapter: ArrayAdapter<String>


    //Declaration of objects here
    private val progressDialog by lazy { CustomProgress(this) }

    /**
     * The same listener serves all five spinners and recolors the view of whichever row was
     * chosen; a selection made before the first layout has no view yet.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (view as? TextView)?.setTextColor(resources.getColor(R.color.colorSkyBlue))

    }

    /**
     * Callback method to be invoked when the selection disappears from this
     * view. The selection can disappear for instance when touch is activated
     * or when the adapter becomes empty.
     *
     * @param parent The AdapterView that now contains no selected item.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Method is used for creating instances of class or contentView, etc.
     * Use this method to call super.onCreate()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_and_activity)
        initControl()
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    /**
     * Each call builds a new adapter, so privacySpinnerAdapter ends up holding the one given to
     * the last spinner in the array.
     */
    private fun setSpinnerView(spinner: Spinner) {
        val privacyList =
            arrayOf<String>("Anyone", "Connects Only", "My followers", "Only Me")
        privacySpinnerAdapter = ArrayAdapter(this, R.layout.textview_layout_spiner_dob, privacyList)
        privacySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = privacySpinnerAdapter
        spinner.onItemSelectedListener= this
    }


    /**
     * Method is used for getting the intent of the activity, bindView object
     * and for widget initialization

     */
    override fun initControl() {
        val spinnerArray = arrayOf(
                findViewById<Spinner>(R.id.spnSeeConnect),
            findViewById<Spinner>(R.id.spnSearch), findViewById<Spinner>(R.id.spnHometown),
            findViewById<Spinner>(R.id.spnBirthday), findViewById<Spinner>(R.id.spnActivityFeed)
        )

        // Adapters must be attached before the setSelection calls below, since a spinner with no
        // items cannot hold a position.
        for (spinnerObject in spinnerArray) {
            setSpinnerView(spinnerObject)
        }
        // Stored values start at 1 and positions at 0, so a stored 3 selects "My followers" at
        // position 2.
        findViewById<Spinner>(R.id.spnSeeConnect)
            .setSelection(SharedPreferenceUtil.getInstance(this).can__see_connects -1)
        findViewById<Spinner>(R.id.spnSearch)
            .setSelection(SharedPreferenceUtil.getInstance(this).can_search_me-1)
        findViewById<Spinner>(R.id.spnHometown)
            .setSelection(SharedPreferenceUtil.getInstance(this).can_see_hometown -1)
        findViewById<Spinner>(R.id.spnBirthday)
                .setSelection(SharedPreferenceUtil.getInstance(this).can_see_age_birthday -1)
        findViewById<Spinner>(R.id.spnActivityFeed)
            .setSelection(SharedPreferenceUtil.getInstance(this).can_see_activitylog -1)

        // Both the save button and leaving the screen through back send the current choices.
        findViewById<AppCompatButton>(R.id.btnSave).setOnClickListener {
            savePrivacy()
        }
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }


    }

    /**
     * Leaving through the system back key or imgBack also triggers a save request.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        savePrivacy()

    }

    /**
     * Without a connection nothing is sent and no progress dialog appears. Nor does one when the
     * screen is already closing, as it does on back: the choices are still sent.
     */
    private fun savePrivacy() {

        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            // Progress dialog show  here
            if (!isFinishing) progressDialog.showProgress()
            // Positions are shifted back to stored values, so "Only Me" at position 3 is sent as
            // 4.
            activityFeedDisposable = apiInterface.activityFeed(access_token = SharedPreferenceUtil.getInstance(
                    this
                ).access_token,
                can_see_connects = findViewById<Spinner>(R.id.spnSeeConnect).selectedItemPosition+1,
                can_search_me = findViewById<Spinner>(R.id.spnSearch).selectedItemPosition+1,
                can_see_hometown = findViewById<Spinner>(R.id.spnHometown).selectedItemPosition+1,
                can_see_age_birthday = findViewById<Spinner>(R.id.spnBirthday).selectedItemPosition+1,
                can_see_activitylog = findViewById<Spinner>(R.id.spnActivityFeed).selectedItemPosition+1)
                
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onActivitySuccess(it)
                }, {
                    onActivityError(it)
                })
        }

    }

    /**
     * On failure the activity is not finished, and the error is shown inside ll_parent.
     */
    private fun onActivityError(throwable: Throwable) {
        // dismiss the progress dialog here
        progressDialog.hideProgress()
        // now Handle errors here
        ErrorUtil.handlerGeneralError(
            this,
            findViewById<LinearLayout>(R.id.ll_parent),
            throwable
        )
        throwable.printStackTrace()
    }

    private fun onActivitySuccess(listResponse: LoginResponse) {
        finish()

        // dismiss the progress dialog here
        progressDialog.hideProgress()
        // The returned data is saved through SharedPreferenceUtil as the user bean.
        SharedPreferenceUtil.getInstance(this)
            .saveUserBeanResponse(listResponse.data)
        Log.e(
            TAG,
            "response verifyOtpResponse= " + listResponse.error + ": :, " + listResponse.data
        )

    }

    companion object {
        val TAG = PostAndActivityActivity::class.java.simpleName
    }

}
