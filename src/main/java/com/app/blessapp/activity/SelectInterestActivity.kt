/*
 * Lets the user pick interests from a server-provided list and save them before reaching the
 * dashboard. onCreate inflates the binding, wires the back button and requests the list; a
 * successful reply fills a two-column grid, and only then is the Save button given its click
 * listener. Saving needs at least three selected items and a connection; the selected items'
 * meaning values are posted with the stored access token. The returned user data is stored, and
 * the task is cleared to open DashBoardActivity. Each request shows the progress dialog, and both
 * of its outcomes hide it.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.View

import com.app.blessapp.R
import com.app.blessapp.adapter.SelectInterestAdapter
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivitySelectInterestBinding
import com.app.blessapp.model.InterestBean
import com.app.blessapp.model.response.GetInterestsResponse
import com.app.blessapp.model.response.SetInterestsResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_select_interest.*

class SelectInterestActivity : BaseActivity(), View.OnClickListener {
    // Assigned only in onGetInterestsSuccess; the same list is passed to the adapter, and onClick
    // and getSelectedInterest read each item's isSelected flag from it.
    private lateinit var dataList: ArrayList<InterestBean>
    private var getInterestDisposable: Disposable? = null
    private var setInterestDisposable: Disposable? = null
    private lateinit var binding: ActivitySelectInterestBinding

    // Built on first use, so no dialog exists until a request starts.
    private val progressDialog: CustomProgress by lazy {
        CustomProgress(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_interest)

        init(savedInstanceState)
        getInterests()
        initControl()
    }


    // With no connection reported, no request is made, no dialog appears and the grid stays empty.
    private fun getInterests() {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()

            // The request runs on the IO scheduler, and results return on the main thread so the
            // callbacks can touch views.
            getInterestDisposable = apiInterface
                .getIntersts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onGetInterestsSuccess(it)
                }, {
                    onGetInterestsError(it)
                })
        }
    }

    private fun onGetInterestsError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
        Log.e(VarificationActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    private fun onGetInterestsSuccess(getResponse: GetInterestsResponse) {
        Log.e(TAG, "response getInterestsResponse= ")
        progressDialog.hideProgress()
        // Setting dataList here, before the Save listener below is attached, keeps onClick from
        // reading it uninitialised.
        dataList = getResponse.data
        val layoutManager = GridLayoutManager(this, 2)
        val adapter = SelectInterestAdapter(this, dataList)
        rvSelectInterest.layoutManager = layoutManager
        rvSelectInterest.adapter = adapter
        btnSave.setOnClickListener(this)
    }



    override fun init(savedInstanceState: Bundle?) {
        imgBack.setAsBackButton()
    }

    override fun initControl() {

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSave -> {
                KeyboardUtils.hideKeyboard(this)
                // The flags are read at tap time, so they reflect whatever is selected in the grid
                // at that moment.
                val filterList = dataList.filter { it.isSelected }

                // For example, two selected items show the minimum-interest toast. Three selected
                // items while offline show the same toast, because both checks share one branch.
                if (filterList.size >= 3 && NetworkUtils.isInternetAvailable(this)) {
                    progressDialog.showProgress()
                    setInterestDisposable = apiInterface
                        .setIntersts(
                            SharedPreferenceUtil.getInstance(this).access_token,
                            getSelectedInterest()
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            onSetInterestsSuccess(it)
                        }, {
                            onSetInterestsError(it)
                        })
                } else {
                    showShortToast(getString(R.string.error_min_interest))
                }
            }
        }
    }

    // Filters the selected items and maps each to its meaning string; three selected beans give a
    // list of their three meaning values.
    private fun getSelectedInterest(): List<String> {
        val selectedList = dataList.filter { it.isSelected }
        return selectedList.map { it.meaning }

    }

    private fun onSetInterestsError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
        Log.e(VarificationActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    private fun onSetInterestsSuccess(setInterestsResponse: SetInterestsResponse) {
        Log.e(TAG, "response setInterestsResponse= ")
        showShortToast(setInterestsResponse.message)
        progressDialog.hideProgress()
        // The user data returned by the save call is stored before the dashboard opens.
        SharedPreferenceUtil.getInstance(this).saveUserBeanResponse(setInterestsResponse.data)
        intent = Intent(this, DashBoardActivity::class.java)
        // Clearing the task keeps this screen out of the back stack, so Back on the dashboard
        // cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()

    }

    // Starting at zero makes the first press always fall into the toast branch, since 0 + 2000 is
    // far below the current time.
    private var backPressedTime: Long = 0

    // A second back press within two seconds exits
    override fun onBackPressed() {
        // For example, a press at 10000 ms stores 10000; a press at 11500 ms passes 12000 > 11500
        // and exits, while one at 12500 ms shows the toast again and restarts the window.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
            return
        } else {
            showShortToast("Tap back button in order to exit")
        }
        backPressedTime = System.currentTimeMillis()
    }

    companion object {
        var TAG = SelectInterestActivity::class.simpleName
    }
}
