/*
 * Shows the signed-in user's profile for editing and sends the changes to the server. setValues
 * fills the fields from SharedPreferenceUtil, and the user can then change the tagline, social
 * links, birth date (which also sets the age), gender, location and photo. Two fields carry state
 * to the submit: location holds the coordinates, set by the device fix or the place picker, and
 * filePath holds a newly picked photo. On Proceed, isValidInput runs first; if it passes,
 * apiInterface.editProfile sends a multipart request, and the returned user is saved to
 * preferences before the screen closes. onCreate must set the content view before init and
 * initControl, because those reach views through the synthetic properties.
 */
package com.app.blessapp.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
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
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.constant.Constant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivityEditProfileBinding
import com.app.blessapp.model.bean.UserBean
import com.app.blessapp.model.response.SignUpResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.SnackbarUtils
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.setImageFromDevice
import com.app.blessapp.utils.showShortToast
import com.app.blessapp.utils.underLine
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.imagepicker.FilePickUtils
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_edit_profile.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditProfileActivity : BaseActivity(), AdapterView.OnItemSelectedListener, View.OnClickListener, View.OnTouchListener,DatePickerDialog.OnDateSetListener {

    /**
     * Called by the spinner date picker opened in showCalender. It formats the chosen date as
     * MM-dd-yyyy and shows it in tvDob, then fills etAge from that same string.
     */
    override fun onDateSet(view: DatePicker?, year: Int, mm: Int, dayOfMonth: Int) {

        // The picker's month is zero-based, so a month index of 2 becomes 3.
        var month = mm + 1

        Log.e("Dob=", year.toString() + "-" + dayOfMonth + "-" + month)

        // Pads month and day to two digits, so month 3 and day 5 become "03" and "05".
        var m = if (month < 10) "0$month" else month.toString()


        var d = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
        // calculateAge splits on "-" and reads month, day and year by position, so this order and
        // separator must stay as they are.
        var s: String = "$m" + "-" + "$d" + "-" + "${year.toString()}"

        tvDob.setText("$s")
        etAge.setText("${calculateAge(s)}")
    }

    /**
     * Set in setSpinnerView from genders, then wrapped by NothingSelectedSpinnerAdapter.
     */
    lateinit var genderAdaptor: ArrayAdapter<String>


    /**
     * The spinner shows these strings after a placeholder row, so the spinner position is the
     * array index plus one. setValues finds the saved gender in Constant.gendersArray and adds
     * one, so that array's order must match this one for the saved entry to be selected.
     */
    val genders = arrayOf("Male", "Female", " Agender", "Androgyne", "Androgynous", "Bigender", "Cis", "Cisgender", "Cis Female", "Cis Male", "Cis Man", "Cis Woman", "Cisgender Female", "Cisgender Male", "Cisgender Man", "Cisgender Woman", "Female to Male", "FTM", " Gender Fluid", "Gender Nonconforming", "Gender Questioning", "Gender Variant", "Genderqueer", "Intersex", "Male to Female", "MTF", "Neither", "Neutrois", "Non-binary", "Other", "Pangender", "Trans", "Trans Female", "Trans Male", "Trans Man", "Trans Person", "Trans Woman", "Transfeminine", "Transgender", "Transgender Female", "Transgender Male", "Transgender Person", " Transgender Woman", "Transmasculine", "Transsexual", "Transsexual Female", "Transsexual Male", "Transsexual Man", "Transsexual Person", "Transsexual Woman", "Two-Spirit")

    /**
     * Handles only finger-up events on etLocation. compoundDrawables index 2 is the right-hand
     * drawable, and a touch counts as on it when it lands within that drawable's width of the
     * view's right edge.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (v != null && v.id == R.id.etLocation && event.action == MotionEvent.ACTION_UP) {
            // A touch on the right-hand drawable fetches the current location
            if (event.rawX >= (v.right - (v as EditText).compoundDrawables[2].bounds.width())) {

                Log.e(LoginActivity.TAG, "Click")

                // Without coarse-location permission it asks for it; onRequestPermissionsResult
                // then calls getCurrentLocation if the user grants it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), RC_PERM_LOCATION)
                } else {

                    showShortToast(this, "fetching location")
                    getCurrentLocation()
                }
                // Returning true consumes the touch, so the EditText does not handle a tap on the
                // location icon.
                return true
            } else {
                // A tap anywhere else on the field opens the place picker when online, then falls
                // through to return false so the EditText still gets the event.
                if (NetworkUtils.isInternetAvailable(this)) {
                    findPlace()
                } else {
                    showShortToast(this, getString(R.string.error_no_internet))
                }
            }


        }

        return false
    }


    /**
     * Holds the subscription of the latest editProfile request.
     */
    private var profileDisposable: Disposable? = null
    /**
     * Created on first use. onSignUpSuccess and onSignUpError hide this same instance.
     */
    private val progressDialog: CustomProgress by lazy {
        CustomProgress(this)
    }

    /**
     * Callers check the permission first, which is why the lint warning is suppressed. It does
     * nothing but toast when both GPS and network providers are off. Otherwise it reads the last
     * known fix, stores it in location for the submit, and reverse-geocodes it to show "locality,
     * adminArea".
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation() {

        if (isLocationServiceEnabled()) {

           showShortToast(this,"fetching location")
            fusedLocationClient.lastLocation
                    .addOnSuccessListener { location: Location? ->
                        // Got last known location. In some rare situations this can be null.
                        Log.e(SignupActivity.TAG, "LOC=" + location)
                        // lastLocation can be null when no fix is cached; then neither location
                        // nor the text field changes.
                        if (location != null) {
                            this@EditProfileActivity.location = location
                        }

                        if (location != null) {
                            // Geocoder lookups block, so this runs on the io scheduler, and the
                            // text is set back on the main thread.
                            Observable.fromCallable {
                                // get(0) throws when no address matches; the error handler below
                                // only prints it, leaving the field as it was.
                                Geocoder(this).getFromLocation(location.latitude, location.longitude, 1).get(0)
                            }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        etLocation.setText("${it.locality}, ${it.adminArea}")
                                    }, {
                                        it.printStackTrace()
                                    })
                        }
                    }
                    .addOnFailureListener {
                        it.printStackTrace()

                    }


        } else {
            showShortToast(this, "Please enable location service");
        }


    }

    /**
     * Parses a dd/MM/yyyy string and returns 0 when parsing fails. init calls it with the stored
     * dob.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getAge(dobString: String): Int {

        var date: Date? = null
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        try {
            date = sdf.parse(dobString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (date == null) return 0

        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()

        dob.time = date

        dob.set(dob.get(Calendar.YEAR), dob.get(Calendar.MONTH) + 1, dob.get(Calendar.DAY_OF_MONTH))

        // The difference in calendar years, made one lower when today's day of the year is below
        // that of the adjusted birth date.
        var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--
        }

        return age
    }


    /**
     * Only onDateSet calls it, and its string always has three dash-separated numeric parts; any
     * other shape would make split or toInt throw.
     */
    private fun calculateAge(dob: String): String {
        var currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Takes the parts of the MM-dd-yyyy string from onDateSet. The difference of years counts
        // one less until this year's birthday: a 03-15-2000 birth date gives "23" on March 14,
        // 2024 and "24" from March 15.
        var dobYear = dob.split("-")[2]
        val (birthMonth, birthDay) = dob.split("-").take(2).map { it.trim().toInt() }
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val before = if (month < birthMonth || (month == birthMonth && day < birthDay)) 1 else 0
        return "${currentYear - dobYear.trim().toInt() - before}"



    }


    /**
     * Only sets the text of etLocation from the stored coordinates; location gets them in
     * setValues.
     */
    private fun setLocation() {
        Observable.fromCallable {
            Geocoder(this).getFromLocation(SharedPreferenceUtil.getInstance(this).latitude.toDouble(), SharedPreferenceUtil.getInstance(this).longitude.toDouble(), 1).get(0)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    etLocation.setText("${it.locality}, ${it.adminArea}")
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * NothingSelectedSpinnerAdapter puts a row labelled GENDER_SPINER_LABLE at position 0, so
     * onItemSelected, isValidInput and setValues all treat position 0 as "no gender chosen".
     */
    private fun setSpinnerView() {

        genderAdaptor = ArrayAdapter(this, R.layout.textview_layout_spiner_dob, genders);
        genderAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender1.setPrompt("Select Gender");
        spinnerGender1.setAdapter(NothingSelectedSpinnerAdapter(genderAdaptor, R.layout.spiner_default_text_layout, this, GENDER_SPINER_LABLE));
        spinnerGender1.onItemSelectedListener = this
        imgProfile.setOnClickListener(this)

    }

    /**
     * No action is needed when nothing is selected; the placeholder row already covers the empty
     * state.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        return
    }

    /**
     * Runs after init from onCreate and wires the click and touch handlers to this activity.
     */
    override fun initControl() {
        tvChangePswrd.underLine()

        btnProceed.setOnClickListener(this)
        etLocation.setOnTouchListener(this)
        tvChangePswrd.setOnClickListener(this)
        tvDob.setOnClickListener(this)

    }

    private lateinit var binding: ActivityEditProfileBinding
    /**
     * Lets onActivityResult tell place-picker results from file-picker results.
     */
    private val PLACE_AUTOCOMPLETE_REQUEST_CODE = 1234

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before init, because the synthetic view properties used there look views up in
        // this content.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        init(savedInstanceState = savedInstanceState)
        initControl()
    }


    lateinit var userBean: UserBean

    /**
     * Clearing keyListener blocks typing but still shows the text, so name, email, age and birth
     * date change only through code, such as onDateSet.
     */
    override fun init(savedInstanceState: Bundle?) {

        etEmail.keyListener = null
        etFirstName.keyListener = null
        etLastName.keyListener = null
        etAge.keyListener = null
        tvDob.keyListener = null

        setSpinnerView()
        // Must be assigned before any touch on etLocation can reach getCurrentLocation; reading
        // the lateinit field earlier would throw.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)




        setValues()

        getAge(SharedPreferenceUtil.getInstance(this).dob)

        imgback.setAsBackButton()


    }

    /**
     * Each field gets the value saved at the last login or profile update; a successful submit
     * rewrites these values through saveUserBeanResponse.
     */
    private fun setValues() {
        imgProfile.loadImage(ApiConstant.BASE_IMAGE_URL + SharedPreferenceUtil.getInstance(this).profile_image)

        etFirstName.setText(SharedPreferenceUtil.getInstance(this).first_name)
        etLastName.setText(SharedPreferenceUtil.getInstance(this).last_name)
        etEmail.setText(SharedPreferenceUtil.getInstance(this).email_id)

        etAge.setText(SharedPreferenceUtil.getInstance(this).age)
        etTagLine.setText(SharedPreferenceUtil.getInstance(this).tag_lines)
        tvDob.setText(SharedPreferenceUtil.getInstance(this).dob)

        etInstaLink.setText(SharedPreferenceUtil.getInstance(this).in_profile_link)
        etTwLink.setText(SharedPreferenceUtil.getInstance(this).tw_profile_link)
        etFbLink.setText(SharedPreferenceUtil.getInstance(this).fb_profile_link)


        // Runs asynchronously, so the place name may appear after the rest of the form.
        setLocation()
        // The stored place is sent back unless the user fetches or picks another.
        SharedPreferenceUtil.getInstance(this).latitude.toDoubleOrNull()?.let { location.latitude = it }
        SharedPreferenceUtil.getInstance(this).longitude.toDoubleOrNull()?.let { location.longitude = it }

        // indexOf gives -1 for an unknown or missing gender, and adding one selects the
        // placeholder at position 0.
        spinnerGender1.setSelection(Constant.gendersArray.indexOf(SharedPreferenceUtil.getInstance(this).gender) + 1)


    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.imgProfile -> {
                showImagePickDialog()
            }
            R.id.btnProceed -> {

                // A null filePath means no new photo, and then no image part is sent.
                var file = filePath?.let { File(it) }
                KeyboardUtils.hideKeyboard(this)

                // Validation runs first, so a failing field shows its message even when offline.
                if (isValidInput() && NetworkUtils.isInternetAvailable(this)) {

                    progressDialog.showProgress()

                    Log.e("latittude.........", "" + location.latitude)
                    Log.e("longitude.........", "" + location.longitude)


                    // Each text field is sent as a text/plain part, and an empty last name is
                    // replaced by a single space. The coordinates come from location, and the
                    // photo is sent under "profile_image" only when a file was picked. Results
                    // arrive on the main thread.
                    profileDisposable = apiInterface.editProfile(
                            SharedPreferenceUtil.getInstance(this).access_token,
                            RequestBody.create(MediaType.parse("text/plain"), etTagLine.getString()),
                            RequestBody.create(MediaType.parse("text/plain"), etFbLink.getString()),
                            RequestBody.create(MediaType.parse("text/plain"), etTwLink.getString()),
                            RequestBody.create(MediaType.parse("text/plain"), etInstaLink.getString()),
                            RequestBody.create(MediaType.parse("text/plain"), etFirstName.getString()),
                            RequestBody.create(MediaType.parse("text/plain"),if(etLastName.getText()!!.length==0) " " else etLastName.getText().toString() ),
                            location.latitude,
                            location.longitude,
                            RequestBody.create(MediaType.parse("text/plain"), tvDob.getString()),
                            RequestBody.create(MediaType.parse("text/plain"), getGender()),
                            if (file != null) MultipartBody.Part.createFormData("profile_image", file.name, RequestBody.create(MediaType.parse("image/*"), file)) else null)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({

                                onSignUpSuccess(it)

                            }, {
                                onSignUpError(it)
                            })

                }
            }
            R.id.tvDob -> {

                showCalender()
            }
            R.id.tvChangePswrd -> {
                startActivity(Intent(this, ChangePasswordActivity::class.java))

            }
        }

    }

    /**
     * Assigned in init and used only by getCurrentLocation.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient


    /**
     * Position 0 is the placeholder and keeps its default colour; any real gender is tinted sky
     * blue.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        when (position) {
            0 -> {
            }
            else -> {
                (view as TextView).setTextColor(getResources().getColor(R.color.colorSkyBlue));
            }
        }
    }

    /**
     * Holds the coordinates sent on submit. setValues starts it at the stored place, and it
     * changes only through the location fetch or the place picker; setLocation fills the text
     * field alone.
     */
    var location: Location = Location("")
    /**
     * A successful place pick replaces both coordinates in location and the address text.
     * RESULT_ERROR is only logged, and a cancel changes nothing. Every other request code, such as
     * the camera and gallery requests, goes to the file picker's callback manager, which reports
     * the image through onFileChoose.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                val place: com.google.android.gms.location.places.Place =
                        com.google.android.gms.location.places.ui.PlaceAutocomplete.getPlace(this, data)
                Log.i(SignupActivity.TAG, "Place: " + place.name)
                location.latitude = place.latLng.latitude
                location.longitude = place.latLng.longitude



                etLocation.setText(place.address)

            } else if (resultCode == com.google.android.gms.location.places.ui.PlaceAutocomplete.RESULT_ERROR) {
                val status: com.google.android.gms.common.api.Status =
                        com.google.android.gms.location.places.ui.PlaceAutocomplete.getStatus(this, data)
                Log.i(SignupActivity.TAG, status.statusMessage)
            }
        } else {
            lifeCycleCallBackManager?.onActivityResult(requestCode, resultCode, data)

        }


    }

    /**
     * Saving the returned data means the next opening of this screen, through setValues, shows the
     * updated profile. The screen then closes.
     */
    private fun onSignUpSuccess(signUpResponse: SignUpResponse) {
        Log.e(SignupActivity.TAG, "response signup= " + signUpResponse.error + ": " + signUpResponse.data.toString() + ":, " + signUpResponse.message)

        progressDialog.hideProgress()

        SharedPreferenceUtil.getInstance(this).saveUserBeanResponse(signUpResponse.data)

        finish()
    }

    /**
     * The screen stays open with its input kept, so the user can correct it and submit again.
     * ErrorUtil reports the error against ll_parent.
     */
    private fun onSignUpError(throwable: Throwable) {
        progressDialog.hideProgress()

        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
        Log.e(SignupActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()

    }

    /**
     * Method to show the dialog with
     * Camera and Gallery Option to select the image
     */
    fun showImagePickDialog() {

        var builder = AlertDialog.Builder(this)
        builder.setTitle("Choose any")
        var arrayAdapter = ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("Camera")
        arrayAdapter.add("Gallery")
        // which follows the order the items were added: 0 is Camera (request 115) and 1 is Gallery
        // (request 111). The picked file comes back through onFileChoose.
        builder.setAdapter(arrayAdapter) { dialog, which ->

            when (which) {


            //Camera
                0 -> {

                    filePickUtils.requestImageCamera(115, true, false)
                }

            //Gallery
                1 -> {

                    filePickUtils.requestImageGallery(111, true, false)
                }
            }
            dialog.dismiss()
        }

        builder.show()


    }


    /**
     * Stays null until a photo is picked. Once set, it both fills the upload part and satisfies
     * the photo check in isValidInput.
     */
    var filePath: String?=null

    /**
     * Keeps the picked path for the submit and shows the image at once in imgProfile.
     */
    private val onFileChoose = FilePickUtils.OnFileChoose { file, requestCode ->

        Log.e(TAG, "File= " + file)
        filePath = file
        imgProfile.setImageFromDevice(file)
    }

    /**
     * Property initialisers run in declaration order, so onFileChoose must be declared above this
     * line and lifeCycleCallBackManager below it; otherwise either one would read null.
     */
    var filePickUtils = FilePickUtils(this, onFileChoose);

    /**
     * Both the latest selectable date and the default date are today's day and month 17 years
     * back, and the earliest is 80 years before that. Opened in a year Y, the picker spans Y-97 to
     * Y-17 on today's day and month.
     */
    fun showCalender() {
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, -17)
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
     * GENDER_SPINER_LABLE is the text of the spinner's placeholder row.
     */
    companion object {

        var TAG: String? = ProfileCreationActivity::class.simpleName
        val GENDER_SPINER_LABLE: String = "Your Gender"
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, focusing that field and
     * showing a toast. The photo passes if a new file was picked or a stored profile_image is
     * non-null.
     */
    fun isValidInput(): Boolean {


        if (filePath == null && SharedPreferenceUtil.getInstance(this).profile_image == null) {
            showShortToast(this, getString(R.string.error_empty_photo))
            return false

        }

        if (etFirstName.text!!.isBlank()) {
            etFirstName.requestFocus()
            showShortToast(this, getString(R.string.error_empty_fisrt_name))

            return false
        } else if (etLastName.text!!.isBlank()) {
            etLastName.requestFocus()
            showShortToast(this, getString(R.string.error_empty_last_name))

            return false
        } else if (etLocation.text!!.isBlank()) {
            etLocation.requestFocus()
            showShortToast(this, getString(R.string.error_empty_location))

            return false
        } else if (tvDob.text!!.isBlank()) {
            tvDob.requestFocus()

            showShortToast(this, getString(R.string.error_empty_dob))

            return false
        } else if (spinnerGender1.selectedItemPosition == 0) {
            spinnerGender1.requestFocus()

            showShortToast(this, getString(R.string.error_empty_gender))

            return false
        } else if (etTagLine.text!!.isBlank()) {
            etTagLine.requestFocus()
            showShortToast(this, getString(R.string.error_empty_tagline))

            return false
        } else if (etFbLink.text!!.isBlank().not() && etFbLink.text.toString().toLowerCase().startsWith("www.facebook.com/").not()) {
            etFbLink.requestFocus()
            showShortToast(this, getString(R.string.error_invalid_facebook_link))

            return false
        } else if (etTwLink.text!!.isBlank().not() && etTwLink.text.toString().toLowerCase().startsWith("www.twitter.com/").not()) {
            etTwLink.requestFocus()
            showShortToast(this, getString(R.string.error_invalid_twitter_link))

            return false
        } else if (etInstaLink.text!!.isBlank().not() && etInstaLink.text.toString().toLowerCase().startsWith("www.instagram.com/").not()) {
            etInstaLink.requestFocus()
            showShortToast(this, getString(R.string.error_invalid_instagram_link))

            return false
        }

        return true
    }

    /**
     * Returns the displayed text of the selected row; submit calls it only after isValidInput has
     * ruled out the placeholder.
     */
    private fun getGender(): String {
        return spinnerGender1.selectedItem.toString()


    }

    /**
     * The file picker's callback manager gets every result first for its own requests, and then
     * the location request code is handled here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        lifeCycleCallBackManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RC_PERM_LOCATION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation()
            } else {
                SnackbarUtils.displaySnackbar(findViewById(android.R.id.content), getString(R.string.error_perm_required_for_location))
            }
        }


    }


    /**
     * Takes the callback manager from filePickUtils, so it must stay declared after that property.
     */
    var lifeCycleCallBackManager = filePickUtils.callBackManager

    private val RC_PERM_CAMERA: Int = 56
    /**
     * Used for the location permission request and matched in onRequestPermissionsResult.
     */
    private val RC_PERM_LOCATION: Int = 55

    /**
     * Returns true when either GPS or the network provider is enabled. An exception from either
     * check counts as disabled.
     */
    fun isLocationServiceEnabled(): Boolean {
        val locationService = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var isGPSEnabled = false

        try {
            isGPSEnabled = locationService.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }

        var isNetworkLocationEnabled = false
        try {
            isNetworkLocationEnabled = locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {

        }



        return isGPSEnabled || isNetworkLocationEnabled
    }

    /**
     * Opens the full-screen place autocomplete; its result arrives in onActivityResult under
     * PLACE_AUTOCOMPLETE_REQUEST_CODE. If Play services throws either exception, nothing opens and
     * nothing is shown.
     */
    fun findPlace() {
        try {
            val intent: Intent = com.google.android.gms.location.places.ui.PlaceAutocomplete.IntentBuilder(com.google.android.gms.location.places.ui.PlaceAutocomplete.MODE_FULLSCREEN).build(this)
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (e: GooglePlayServicesRepairableException) {
        } catch (e: GooglePlayServicesNotAvailableException) {
        }

    }


}
