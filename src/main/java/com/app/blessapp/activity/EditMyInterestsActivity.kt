/*
 * Lets the user change their interests. On creation it fetches the user's profile to get the names
 * of interests already chosen, and only when that succeeds does it fetch the full interest list.
 * It then marks entries whose meaning matches a chosen name and shows the list in a two-column
 * grid. Save sends the meanings of all selected entries once at least three are selected, stores
 * the returned user data and closes the screen. dataList stays null until the second request
 * succeeds.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.app.blessapp.R
import com.app.blessapp.adapter.SelectInterestAdapter
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivityEditMyInterestsBinding
import com.app.blessapp.model.InterestBean
import com.app.blessapp.model.response.GetInterestsResponse
import com.app.blessapp.model.response.SetInterestsResponse
import com.app.blessapp.model.response.ShowUserProfileResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.hideKeyboard
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * user can edit/change interest in this class.
 */
class EditMyInterestsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created on first use and shared by all three requests; each success and error handler hides
     * it again.
     */
    private val progressDialog: CustomProgress by lazy { CustomProgress(this) }

    /**
     * Time of the last back press in milliseconds; starting at zero makes the first press always
     * show the toast.
     */
    private var backPressedTime: Long = 0
    private var binding: ActivityEditMyInterestsBinding? = null
    /**
     * Full interest list from the server. The adapter gets this same list, and save later reads
     * the isSelected flags on its items.
     */
    private var dataList: ArrayList<InterestBean>? = null
    /**
     * Interest names from the profile, matched against each entry's meaning.
     */
    var arrayList: ArrayList<String> = ArrayList()

    //Api call disposables
    private var getInterestDisposable: Disposable? = null
    private var setInterestDisposable: Disposable? = null
    private var getMyInterestDisposable: Disposable? = null

    companion object {
        var TAG: String? = SelectInterestActivity::class.simpleName
    }


    override fun initControl() {

        findViewById<ImageView>(R.id.imgBack).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        }
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_my_interests)
        init(savedInstanceState)
        // Starts the request chain; the grid and the save listener are set up only after both
        // requests succeed.
        getMyInterests()
        initControl()
    }


    /**
     * Method to get my existing interests from server.
     */
    private fun getMyInterests() {
        hideKeyboard(this)
        // When offline no request is made and no message is shown, so the grid stays empty.
        if (NetworkUtils.isInternetAvailable(this)) {

            progressDialog.showProgress()
            getMyInterestDisposable = apiInterface.showUserProfile(SharedPreferenceUtil.getInstance(this).access_token, SharedPreferenceUtil.getInstance(this).id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        response -> onShowUserProfileSuccess(response)
                    }, {
                        error -> onShowUserProfileError(error)
                    })

        }
    }

    /**
     * error while get exiting interests
     */
    private fun onShowUserProfileError(throwable: Throwable) {
        progressDialog.hideProgress()

    }

    /**
     * success while get exiting interests
     */
    private fun onShowUserProfileSuccess(showUserProfileResponse: ShowUserProfileResponse) {
        progressDialog.hideProgress()
        // Replaces the empty default; a null interests field makes the !! throw here.
        arrayList = showUserProfileResponse.data.interests!!
        // Chained inside this success callback so arrayList is filled before onGetInterestsSuccess
        // matches against it.
        getInterests()

    }

    /**
     * Method to get all interests from server.
     */
    private fun getInterests() {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {

            progressDialog.showProgress()
            getInterestDisposable = apiInterface.getIntersts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        response -> onGetInterestsSuccess(response)
                    }, {
                        error -> onGetInterestsError(error)
                    })

        }
    }


    /**
     * error while get all interests
     */
    private fun onGetInterestsError(throwable: Throwable) {

        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, findViewById<LinearLayout>(R.id.ll_parent), throwable)
        Log.e(VarificationActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    /**
     * success while get all interests
     */
    private fun onGetInterestsSuccess(getInterestsResponse: GetInterestsResponse) {
        Log.e(SelectInterestActivity.TAG, "response getInterestsResponse= ")
        progressDialog.hideProgress()
        dataList = getInterestsResponse.data

        //update selection status for exiting interest from dataList
        (0..arrayList.size - 1).forEach { i ->
            val index = dataList!!.indexOfFirst { it.meaning == arrayList.get(i) }
            if (index >= 0) {
                dataList!![index].isSelected = true
            }
        }

        //make grid of list of interests
        val gridLayoutManager = GridLayoutManager(this, 2)
        val selectInterestAdapter = SelectInterestAdapter(this, dataList!!)
        findViewById<RecyclerView>(R.id.rvSelectInterest).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.rvSelectInterest).adapter = selectInterestAdapter
        // The listener is attached only here, so dataList is already non-null whenever onClick
        // handles the save button.
        findViewById<AppCompatButton>(R.id.btnSave).setOnClickListener(this)
    }


    override fun onClick(v: View) {

        when (v.id) {
            R.id.btnSave -> {

                KeyboardUtils.hideKeyboard(this)
                // Both conditions must hold. For example, with two entries selected no request is
                // sent and the minimum-interest toast is shown.
                if (dataList!!.filter { it.isSelected }.size >= 3 && NetworkUtils.isInternetAvailable(this)) {

                    progressDialog.showProgress()
                    setInterestDisposable = apiInterface.setEditIntersts(SharedPreferenceUtil.getInstance(this).access_token, getSelectedInterest())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                response -> onSetInterestsSuccess(response)
                            }, {
                                error -> onSetInterestsError(error)
                            })
                } else {
                    // The same message appears when three or more are selected but the network is
                    // unavailable.
                    val message = getString(R.string.error_min_interest)
                    showShortToast(this, message)
                }
            }

            else -> {
            }
        }
    }

    /**
     *  list of selected interest
     */
    private fun getSelectedInterest(): List<String> {
        // Names come out in the order of dataList, not the order in which the user tapped them.
        return dataList!!.filter { it.isSelected }
                .map { it.meaning }
    }

    /**
     * error while saving interests
     */
    private fun onSetInterestsError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, findViewById<LinearLayout>(R.id.ll_parent), throwable)
        Log.e(VarificationActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    /**
     * success while saving interests
     */
    private fun onSetInterestsSuccess(setInterestsResponse: SetInterestsResponse) {
        Log.e(SelectInterestActivity.TAG, "response setInterestsResponse= ")
        progressDialog.hideProgress()
        showShortToast(this, setInterestsResponse.message)
        // Stores the user data returned by the save call in preferences.
        SharedPreferenceUtil.getInstance(this).saveUserBeanResponse(setInterestsResponse.data)
        // These flags are added to this activity's own intent just before finish closes the
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        finish()
    }

    override fun onBackPressed() {
        // Exits only on a second press within 2000 ms. For example, a press at 10000 stores that
        // time. A press at 11500 exits because 12000 > 11500, while a press at 12500 shows the
        // toast again and resets the time.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            showShortToast(this, "Tap back button in order to exit")
            backPressedTime = System.currentTimeMillis()
        }
    }

}
