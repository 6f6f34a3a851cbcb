/*
 * Collects and submits a user's profile. It fills the form from a UserBean passed in the launching
 * intent, then lets the user pick a photo, birth date, gender and location before checking the
 * input and uploading it as a multipart request. The shared `location` field can be set from three
 * sources: the bean's stored coordinates, the device's last known fix, or a place chosen in the
 * autocomplete screen. Each source also writes a readable label into etLocation. Photo picking is
 * handed to FilePickUtils, whose callback manager receives the activity and permission results
 * that this class forwards to it. init must run before anything reads userBean or
 * fusedLocationClient, and a successful upload stores the returned user data and opens interest
 * selection.
 */
package com.app.blessapp.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.adapter.NothingSelectedSpinnerAdapter
import com.app.blessapp.constant.Constant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivityProfileCreationBinding
import com.app.blessapp.model.bean.UserBean
import com.app.blessapp.model.response.SignUpResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.SnackbarUtils
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.setImageFromDevice
import com.app.blessapp.utils.showShortToast
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import com.imagepicker.FilePickUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_profile_creation.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfileCreationActivity : BaseActivity(), AdapterView.OnItemSelectedListener, View.OnClickListener, View.OnTouchListener, DatePickerDialog.OnDateSetListener {
    private lateinit var binding: ActivityProfileCreationBinding
    var filePath: String? = null
    /**
     * Entries shown in the gender spinner; the spinner's selected item text is what getGender
     * sends to the server.
     */
    val genders = arrayOf("Male", "Female", " Agender", "Androgyne", "Androgynous", "Bigender", "Cis", "Cisgender", "Cis Female", "Cis Male", "Cis Man",
            "Cis Woman", "Cisgender Female", "Cisgender Male", "Cisgender Man", "Cisgender Woman", "Female to Male", "FTM", " Gender Fluid",
            "Gender Nonconforming", "Gender Questioning", "Gender Variant", "Genderqueer", "Intersex", "Male to Female", "MTF", "Neither", "Neutrois",
            "Non-binary", "Other", "Pangender", "Trans", "Trans Female", "Trans Male", "Trans Man", "Trans Person", "Trans Woman", "Transfeminine", "Transgender",
            "Transgender Female", "Transgender Male", "Transgender Person", " Transgender Woman", "Transmasculine", "Transsexual", "Transsexual Female", "Transsexual Male",
            "Transsexual Man", "Transsexual Person", "Transsexual Woman", "Two-Spirit")
    lateinit var genderAdaptor: ArrayAdapter<String>

    companion object {
        var TAG = ProfileCreationActivity::class.simpleName
        // Label handed to NothingSelectedSpinnerAdapter together with the gender adapter.
        val GENDER_SPINER_LABLE = "Your Gender"
    }

    lateinit var userBean: UserBean
    private val RC_PERM_LOCATION = 55
    private val RC_PERM_CAMERA = 56
    /**
     * Time of the last back press that did not exit; starting at 0 means the first press always
     * only shows the toast.
     */
    private var backPressedTime: Long = 0

    /**
     * Receives the photo path once FilePickUtils finishes; isValidInput refuses to submit until
     * this has set filePath.
     */
    private val onFileChoose = object : FilePickUtils.OnFileChoose {
        override fun onFileChoose(path: String?, requestCode: Int) {
            Log.e(TAG, "File= " + path)
            filePath = path
            val imageView = findViewById(R.id.imgProfile) as RoundedImageView
            imageView.setImageFromDevice(path)
        }
    }

    /**
     * Builds the date as zero-padded month-day-year, the layout that completeAge splits.
     * monthOfYear is zero-based, so year 1990, monthOfYear 2, day 5 gives "03-05-1990".
     */
    override fun onDateSet(datPickerView: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        var month = monthOfYear + 1
        Log.e("Dob=", "$year-$dayOfMonth-$month")
        val dob = "${if (month < 10) "0$month" else month}-${if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth}-${year.toString()}"
        tvDob.text = "$dob"
        etAge.setText(completeAge(dob))
    }

    /**
     * Coordinates sent with the profile update. setValues, getCurrentLocation and a picked place
     * each overwrite them.
     */
    var location: Location = Location("")

    /**
     * Created at construction with this activity; its callback manager is what onActivityResult
     * and onRequestPermissionsResult forward to.
     */
    var filePickUtils: FilePickUtils = FilePickUtils(this, onFileChoose)

    var lifeCycleCallBackManager = filePickUtils.callBackManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_creation)


        // init reads the intent extra and sets up the location client, so it must run before
        // initControl and any touch or click handling.
        init(savedInstanceState)

        initControl()

    }


    private fun calculateAge(dob: String): String {
        val age: String
        val cal = Calendar.getInstance()
        val cur_year = cal.get(Calendar.YEAR)
        val year = dob.split("-")[2]
        age = (cur_year - year.trim().toInt() - 1).toString()
        return age
    }

    /**
     * Returns the whole years between the MM-dd-yyyy date and today as a string. A malformed date
     * with fewer than three fields or non-numeric parts throws here.
     */
    private fun completeAge(dob: String): String {

        val cal = Calendar.getInstance()

        val cur_month = cal.get(Calendar.MONTH) + 1
        val cur_year = cal.get(Calendar.YEAR)
        val cur_day = cal.get(Calendar.DAY_OF_MONTH)

        val month = dob.split("-")[0].trim()
        val year = dob.split("-")[2].trim()
        val day = dob.split("-")[1].trim()

        // Fields are read as split by "-": field 0 is the birth month, field 2 the birth year, and
        // field 1 (held in `day`) is compared against today's day of month. With birth month 3
        // and current month 5 the age is the plain year difference; with birth month 8 it is one
        // less.
        if (cur_month > month.toInt() || (cur_month == month.toInt() && cur_day >= day.toInt())) {
            // Birthday already reached this year
            return (cur_year - dob.split("-")[2].trim().toInt()).toString()

        } else {
            // Birthday not yet reached this year
            return (cur_year - dob.split("-")[2].trim().toInt() - 1).toString()
        }


    }

    override fun init(savedInstanceState: Bundle?) {

        // Removing the key listeners stops keyboard typing into these fields; they are filled only
        // from the bean, the date picker or the location flows.
        etEmail.setKeyListener(null)
        etFirstName.setKeyListener(null)
        tvDob.setKeyListener(null)
        etLastName.setKeyListener(null)
        etLocation.setKeyListener(null)
        etAge.setKeyListener(null)
        setSpinnerView()
        // The launching intent must carry a UserBean under "user"; the later steps all read it.
        userBean = intent.getParcelableExtra("user") as UserBean

        // Must be assigned here because getCurrentLocation uses this lateinit field.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        setValues()

    }

    /**
     * Copies the bean into the form. setLocation reads the bean's coordinates directly, so it does
     * not depend on the location field being set on the lines after it.
     */
    private fun setValues() {
        etFirstName.setText(userBean.first_name)
        etLastName.setText(userBean.last_name)
        etEmail.setText(userBean.email)

        setLocation()
        // The bean's latitude and longitude are parsed from text, so a non-numeric value throws
        // during init.
        location.latitude = userBean.latitude.toDouble()
        location.longitude = userBean.longitude.toDouble()
        tvDob.setText(userBean.dob)
        etAge.setText(completeAge(userBean.dob))
        // Position 0 of the spinner is treated in this class as the unselected prompt, so the
        // gender's index is shifted by one. A gender missing from Constant.gendersArray gives
        // indexOf -1 and therefore position 0.
        spinnerGender1.setSelection(Constant.gendersArray.indexOf(userBean.gender) + 1);
    }

    @SuppressLint("CheckResult")
    private fun setLocation() {
        Observable.fromCallable<Address> {
            val gcd = Geocoder(this)
            gcd.getFromLocation(userBean.latitude.toDouble(), userBean.longitude.toDouble(), 1).get(0)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: Address ->
                    etLocation.setText(t.locality + ", " + t.adminArea)

                }, { t ->
                    t.printStackTrace()
                })

    }

    private fun setSpinnerView() {
        genderAdaptor = ArrayAdapter(this, R.layout.textview_layout_spiner_dob, genders)
        genderAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerGender1.setPrompt("Select Gender")
        // The real adapter is wrapped so a prompt row sits at position 0; every position check in
        // this class relies on that offset.
        spinnerGender1.adapter = NothingSelectedSpinnerAdapter(
                genderAdaptor,
                R.layout.spiner_default_text_layout,

                this,
                GENDER_SPINER_LABLE)
        spinnerGender1.onItemSelectedListener = this
        imgProfile.setOnClickListener(this)

    }

    override fun initControl() {
        btnProceed.setOnClickListener(this)
        etLocation.setOnTouchListener(this)
    }

    /**
     * Handles the date field, the photo and the proceed button. Proceed validates first, and then
     * only sends the request when a connection is available.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvDob -> {
                showCalender()
            }
            R.id.imgProfile -> {
                showImagePickDialog()
            }
            R.id.btnProceed -> {
                var file: File? = null
                if (filePath != null) {
                    file = File(filePath)

                }

                // The keyboard is hidden before validation, so the toast that explains a failed
                // check is not covered.
                KeyboardUtils.hideKeyboard(this)

                if (isValidInput())
                    if (NetworkUtils.isInternetAvailable(this)) {
                        progressDialog.showProgress()
                        // Each form value goes as a text/plain part. The Disposable is kept in
                        // profileDisposable, and the result comes back on the main thread to
                        // onSignUpSuccess or onSignUpError.
                        profileDisposable = apiInterface.updateProfile(userBean.access_token,
                                RequestBody.create(MediaType.parse("text/plain"), etTagLine.getString()),
                                RequestBody.create(MediaType.parse("text/plain"), etFbLink.getString()),
                                RequestBody.create(MediaType.parse("text/plain"), etTwLink.getString()),
                                RequestBody.create(MediaType.parse("text/plain"), etInstaLink.getString()),
                                RequestBody.create(MediaType.parse("text/plain"), etFirstName.getString()),
                                RequestBody.create(MediaType.parse("text/plain"), if (etLastName.text!!.length == 0) " " else etLastName.text.toString()),
                                RequestBody.create(MediaType.parse("text/plain"), "" + location.latitude),
                                RequestBody.create(MediaType.parse("text/plain"), "" + location.longitude),
                                RequestBody.create(MediaType.parse("text/plain"), tvDob.getString()),
                                RequestBody.create(MediaType.parse("text/plain"), getGender()),

                                if (file != null)
                                    MultipartBody.Part.createFormData("profile_image", file.name, RequestBody.create(MediaType.parse("image/*"), file))
                                else null
                        ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ onSignUpSuccess(it) }, { onSignUpError(it) })
                    }
            }

        }

    }

    /**
     * Recolours the chosen row's text when a real gender is picked; the prompt at position 0 keeps
     * its own styling.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        if (pos != 0)
            (view as TextView).setTextColor(resources.getColor(R.color.colorSkyBlue))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    private var profileDisposable: Disposable? = null

    /**
     * Created on first use, so the dialog is not built until a request starts.
     */
    private val progressDialog: CustomProgress by lazy {
        CustomProgress(this)
    }


    /**
     * A tap on etLocation either fetches the device location, when it lands in the right-hand
     * drawable area, or opens place search. The raw touch x is compared with the field's right
     * edge minus the width of compoundDrawables[2]. Returning false elsewhere lets the field
     * handle the touch normally.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        if (v != null && v.id == R.id.etLocation) {
            if (event.action == MotionEvent.ACTION_UP) {
                // A tap on the right-hand drawable fetches the current location
                if (event.rawX >= (v as EditText).right - (v).compoundDrawables[2].bounds.width()) {

                    Log.e(LoginActivity.TAG, "Click")
                    if (ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Without coarse location permission, the fetch is deferred to
                        // onRequestPermissionsResult, which calls getCurrentLocation once
                        // permission is granted.
                        ActivityCompat.requestPermissions(this, arrayOf(ACCESS_COARSE_LOCATION), RC_PERM_LOCATION)
                        return true
                    } else {
                        showShortToast(this, "fetching location")
                        getCurrentLocation()
                        return true
                    }

                } else if (NetworkUtils.isInternetAvailable(this))
                    findPlace()

                else
                    showShortToast(this, getString(R.string.error_no_internet))
            }
            return false
        } else return false
    }

    /**
     * Separates place-search results from the photo picker's results in onActivityResult.
     */
    private val PLACE_AUTOCOMPLETE_REQUEST_CODE = 1234
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    @SuppressLint("MissingPermission")
    fun getCurrentLocation() {
        if (isLocationServiceEnabled()) {
            showShortToast(this, "fetching location")

            fusedLocationClient.lastLocation.addOnSuccessListener { location ->

                // Got last known location. In some rare situations this can be null.
                Log.e(SignupActivity.TAG, "LOC=" + location)
                if (location != null)
                    // Only a non-null fix replaces the stored coordinates, so an earlier value
                    // such as the bean's survives a null result.
                    this.location = location
                // Logic to handle location object
                if (location != null)
                    Observable.fromCallable<Address> {
                        val gcd = Geocoder(this)
                        gcd.getFromLocation(location.latitude, location.longitude, 1).get(0)
                    }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ t: Address ->
                                etLocation.setText(t.locality + ", " + t.adminArea)

                            }, { t ->
                                t.printStackTrace()
                            })

            }.addOnFailureListener {
                it.printStackTrace()
            }
        } else
            showShortToast(this, "Please enable location service")
    }

    /**
     * Place-search results update the coordinates and address text. A cancelled search changes
     * nothing, and every other request code goes to the file picker's callback manager, which
     * delivers camera and gallery images to onFileChoose.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val place = PlaceAutocomplete.getPlace(this, data)

                Log.i(SignupActivity.TAG, "Place: " + place.name)
                this.location.latitude = place.latLng.latitude
                this.location.longitude = place.latLng.longitude
                etLocation.setText(place.address)
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                val status = PlaceAutocomplete.getStatus(this, data)
                Log.i(SignupActivity.TAG, status.statusMessage)
            }
        } else {
            if (lifeCycleCallBackManager != null)
                lifeCycleCallBackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Hides the progress dialog, opens interest selection and saves the returned user data through
     * SharedPreferenceUtil.
     */
    private fun onSignUpSuccess(userBeanResponse: SignUpResponse) {
        Log.e(SignupActivity.TAG, "response signup= " + userBeanResponse.error + ": " + userBeanResponse.data.toString() + ":, " + userBeanResponse.message)
        progressDialog.hideProgress()


        startActivity(Intent(this, SelectInterestActivity::class.java))

        SharedPreferenceUtil.getInstance(this).saveUserBeanResponse(userBeanResponse.data)
    }

    /**
     * Hides the progress dialog and lets ErrorUtil report the failure against the root layout
     * ll_parent.
     */
    private fun onSignUpError(error: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, ll_parent, error)
        Log.e(SignupActivity.TAG, "Error:" + error.message)
        error.printStackTrace()
    }

    /**
     * Row 0 starts the camera with request code 115 and row 1 the gallery with 111; both results
     * come back through onActivityResult.
     */
    fun showImagePickDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose any")
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice)
        arrayAdapter.add("Camera")
        arrayAdapter.add("Gallery")
        builder.setAdapter(arrayAdapter) { dialog, which ->
            when (which) {

                0 -> filePickUtils.requestImageCamera(115, true, false)
                1 -> filePickUtils.requestImageGallery(111, true, false)

            }
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Limits the birth date to between 17 and 97 years ago. If today is June 10 of year Y, the
     * default and latest date is June 10 of Y−17 and the earliest is June 10 of Y−97.
     * Calendar.MONTH is zero-based, matching the +1 in onDateSet.
     */
    fun showCalender() {
        val c = Calendar.getInstance()
        c.add((Calendar.YEAR), -17)
        SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(this)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
                .maxDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
                .minDate(c.get(Calendar.YEAR) - 80, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
                .build()
                .show()

    }

    /**
     * Checks run in a fixed order and stop at the first failure, which focuses that field, when
     * one exists, and shows its message. The photo, names, location, birth date, gender and
     * tagline are required, while the social links are optional.
     */
    fun isValidInput(): Boolean {


        if (this.filePath == null) {
            showShortToast(this, getString(R.string.error_empty_photo))
            return false
        }
        if (etFirstName.text!!.isBlank()) {
            etFirstName.requestFocus()
            showShortToast(this, getString(R.string.error_empty_fisrt_name))
            return false
        }
        if (etLastName.text!!.isBlank()) {
            etLastName.requestFocus()
            showShortToast(this, getString(R.string.error_empty_last_name))
            return false
        }
        if (etLocation.text!!.isBlank()) {
            etLocation.requestFocus()
            showShortToast(this, getString(R.string.error_empty_location))
            return false
        }
        if (tvDob.text.isBlank()) {
            tvDob.requestFocus()
            showShortToast(this, getString(R.string.error_empty_dob))
            return false
        }
        if (spinnerGender1.selectedItemPosition == 0) {
            spinnerGender1.requestFocus()
            showShortToast(this, getString(R.string.error_empty_gender))
            return false
        }
        if (etTagLine.text!!.isBlank()) {
            etTagLine.requestFocus()
            showShortToast(this, getString(R.string.error_empty_tagline))
            return false
        }
        if (!etFbLink.text!!.isBlank()) {
            if (!etFbLink.text.toString().toLowerCase().startsWith("www.facebook.com/")) {
                etFbLink.requestFocus()
                showShortToast(this, getString(R.string.error_invalid_facebook_link))
                return false
            }
        }
        if (!etTwLink.text!!.isBlank()) {
            if (!etTwLink.text.toString().toLowerCase().startsWith("www.twitter.com/")) {
                etTwLink.requestFocus()
                showShortToast(this, getString(R.string.error_invalid_twitter_link))
                return false
            }
        }
        if (!etInstaLink.text!!.isBlank()) {
            if (!etInstaLink.text.toString().toLowerCase().startsWith("www.instagram.com/")) {
                etInstaLink.requestFocus()
                showShortToast(this, getString(R.string.error_invalid_instagram_link))
                return false
            }
        }

        return true

    }

    /**
     * Returns the text of the selected row; isValidInput has already ruled out the prompt at
     * position 0.
     */
    private fun getGender(): String {
        return spinnerGender1.selectedItem.toString()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Every permission result is passed to the file picker first, so camera and gallery
        // requests get their answers as well.
        lifeCycleCallBackManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RC_PERM_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation()
            } else {
                SnackbarUtils.displaySnackbar(findViewById(android.R.id.content), getString(R.string.error_perm_required_for_location))

            }
        }
    }

    /**
     * Returns true if either the GPS or the network provider is enabled. An exception from either
     * check counts as disabled.
     */
    fun isLocationServiceEnabled(): Boolean {
        val lm: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gps_enabled = false
        var network_enabled = false




        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
        }

        return (gps_enabled || network_enabled)
    }

    /**
     * Opens full-screen place search with PLACE_AUTOCOMPLETE_REQUEST_CODE. If Play Services is
     * missing or needs repair, the tap does nothing.
     */
    fun findPlace() {
        try {
            val intent =
                    PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .build(this)
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE)
        } catch (e: GooglePlayServicesRepairableException) {
            // Place picker unavailable; ignored
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Place picker unavailable; ignored
        }

    }

    /**
     * Exits only when back is pressed again within 2000 ms. After a press at t=0 shows the toast,
     * a press at t=1500 exits, while a press at t=2500 shows the toast again and restarts the
     * window.
     */
    override fun onBackPressed() {
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
            return
        } else {
            showShortToast(this, "Tap back button in order to exit")
        }
        backPressedTime = System.currentTimeMillis()
    }
}
