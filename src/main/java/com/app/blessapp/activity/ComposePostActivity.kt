/*
 * Lets the user pick an interest category, type a headline and post text, then opens
 * PostPreviewActivity with those values. In onCreate the layout is bound and init runs first: it
 * reads the isAnonymous extra, sets the scope label and requests the interest list. A successful
 * response fills interestArray and builds the spinner. Tapping tvNext runs isValidInput and only
 * starts the preview when every check passes. The request is only sent when a connection is
 * available, and it is sent once, from init.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.adapter.NothingSelectedSpinnerAdapter
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivityComposePostBinding
import com.app.blessapp.model.response.GetInterestsResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_compose_post.*

class ComposePostActivity : BaseActivity(), AdapterView.OnItemSelectedListener, View.OnClickListener {

    private lateinit var binding: ActivityComposePostBinding
    // Read from the launching intent in init and passed unchanged to the preview screen.
    private var isAnonymous : Boolean = false
    lateinit var interestArray : List<String>
    lateinit var composeInterestSpinnerAdapter : ArrayAdapter<String>
    // Holds the subscription returned by the interest request.
    private var getInterestDisposable : Disposable? = null
    companion object {
        var TAG : String? = ComposePostActivity::class.simpleName
        /**
         * Used both as the placeholder row text and as the spinner prompt.
         */
        val SPINER_LABLE : String = "SELECT CATEGORY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose_post)
        // init must run after setContentView because it writes to tvPostScopeType through the
        // synthetic view references.
        init(savedInstanceState)
        initControl()
    }


    // Lazy, so the dialog is only created the first time getInterests shows it.
    private val progressDialog : CustomProgress by lazy {
        CustomProgress(this)
    }
    override fun init(savedInstanceState: Bundle?) {
        isAnonymous = intent.getBooleanExtra("isAnonymous", false)
        if (isAnonymous) {
            tvPostScopeType.text = getString(R.string.anonymous_post )
        } else {
            tvPostScopeType.text = getString(R.string.public_post )
        }
        getInterests()
    }



    override fun initControl() {
        tvNext.setOnClickListener(this)
        imgBack.setAsBackButton()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvNext -> {
                if (isValidInput()) {
                    val intent = Intent(this, PostPreviewActivity::class.java)
                    intent.putExtra("isAnonymous", isAnonymous)
                    // By this point isValidInput has already rejected positions 0 and -1, so the
                    // chosen row is a loaded category.
                    intent.putExtra("intrested_category",spinnerInterest.selectedItem.toString())
                    intent.putExtra("headline",etHeadline.getString())
                    intent.putExtra("post_text",etPost.getString())
                    startActivity(intent)
                }

            }
        }
    }



    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // This recolours the shown view on every selection, whatever its position.
        val textView = view as TextView
        textView.setTextColor(resources.getColor(R.color.colorSkyBlue))
    }





    private fun setSpinnerView() {

        // Closed-spinner rows use textview_layout_spiner_dob, and dropdown rows use the platform's
        // simple dropdown layout.
        composeInterestSpinnerAdapter = ArrayAdapter(this, R.layout.textview_layout_spiner_dob, interestArray)
        composeInterestSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerInterest.adapter = NothingSelectedSpinnerAdapter(
            composeInterestSpinnerAdapter,
            R.layout.spiner_default_text_layout,
            this,
            SPINER_LABLE
        )
        spinnerInterest.prompt = SPINER_LABLE
        spinnerInterest.onItemSelectedListener = this
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    fun isValidInput(): Boolean {

        // Position 0 is treated as "no category chosen", since the options adapter is wrapped in
        // NothingSelectedSpinnerAdapter with SPINER_LABLE as its default row. Before the
        // interests have loaded there is no adapter and the position is -1.
        if (spinnerInterest.selectedItemPosition <= 0){
            spinnerInterest.requestFocus()
            val errorEmptyIntrestTypeStr = getString(R.string.error_empty_category)
            showShortToast(this, errorEmptyIntrestTypeStr)
            return false
        }else if ( etHeadline.text!!.isBlank() || etHeadline.text!!.length < 5){
            etHeadline.requestFocus()
            val errorEmptyHeadLineStr = getString(R.string.error_empty_healine)
            showShortToast(this, errorEmptyHeadLineStr)
            return false
        }else if ( etPost.text.isBlank() || etPost.text.length < 10){
            etPost.requestFocus()
            val errorEmptyHeadLineStr = getString(R.string.error_empty_write_post )
            showShortToast(this, errorEmptyHeadLineStr)
            return false
        } else {
            // validation success
            return true
        }
    }

    /**
     * Get interests from server.
     */
    private fun getInterests() {
        //hide keyboard
        KeyboardUtils.hideKeyboard(this@ComposePostActivity)
        // When offline, no progress is shown and the spinner keeps no adapter, so category
        // validation fails.
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()

            // The request runs on the io scheduler and the results are delivered on the main
            // thread, where both handlers update views.
            getInterestDisposable = apiInterface.getIntersts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { getInterestsResponse ->

                        onGetInterestsSuccess(getInterestsResponse)
                    },
                    { throwable ->
                        onGetInterestsError(throwable)
                    }
                )

        }
    }



    private fun onGetInterestsError(throwable: Throwable) {
        // Hides the progress shown in getInterests before ll_parent is handed to the error
        // handler.
        progressDialog.hideProgress()
        // show general error
        ErrorUtil.handlerGeneralError(this@ComposePostActivity, ll_parent, throwable)
        throwable.printStackTrace()
    }

    private fun onGetInterestsSuccess(getInterestsResponse : GetInterestsResponse) {
        Log.e(TAG,"response getInterestsResponse= ")
        progressDialog.hideProgress()
        // The list is rebuilt for each response, and each += makes a new list with one more entry.
        // For example, three interests give three category rows after the placeholder.
        interestArray = ArrayList()
        for (interestData in getInterestsResponse.data) {
            interestArray += interestData.meaning
        }
        setSpinnerView()
    }
}
