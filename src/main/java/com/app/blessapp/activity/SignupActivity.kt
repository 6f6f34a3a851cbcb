/*
 * Runs a sign-up screen that collects name, email, location, birth date, gender and passwords,
 * checks them in a fixed order and posts a SignUpRequest, then opens code entry. Facebook and
 * Google callbacks fill in the same form, switch signupType away from MANUAL, hide the password
 * fields and first try a login with the social id; onLoginSuccess then picks the next screen from
 * flags on the returned user. Location comes either from the fused last-known fix,
 * reverse-geocoded off the main thread, or from the Places autocomplete screen through
 * onActivityResult. The fields signupType, the two social ids and location are shared state that
 * the request builders read only when they send.
 */
package com.app.blessapp.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import android.text.method.KeyListener
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.app.blessapp.R
import com.app.blessapp.adapter.NothingSelectedSpinnerAdapter
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivitySignupBinding
import com.app.blessapp.facebook.FacebookManagerTemp
import com.app.blessapp.facebook.OnFacebookLoginListener
import com.app.blessapp.googleplus.GooglePlusLogin
import com.app.blessapp.model.request.LoginRequest
import com.app.blessapp.model.request.SignUpRequest
import com.app.blessapp.model.response.LoginResponse
import com.app.blessapp.model.response.SignUpResponse
import com.app.blessapp.utils.AsteriskPasswordTransformationMethod
import com.app.blessapp.utils.EnumUtils
import com.app.blessapp.utils.EnumUtils.LoginType
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.SnackbarUtils
import com.app.blessapp.utils.disableSpace
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.isValidEmail
import com.app.blessapp.utils.isValidPassword
import com.app.blessapp.utils.setRightDrawable
import com.app.blessapp.utils.showShortToast
import com.app.blessapp.utils.underLine
import com.facebook.login.LoginManager
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.places.ui.PlaceAutocomplete
import com.google.firebase.iid.FirebaseInstanceId
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.regex.Pattern

/**
 * Acts as its own listener for clicks, touches, spinner selection, date picking and both social
 * login callbacks, so all UI events land in the methods below.
 */
class SignupActivity : BaseActivity(), AdapterView.OnItemSelectedListener,
        View.OnClickListener, View.OnTouchListener, OnFacebookLoginListener, GooglePlusLogin.OnClientConnectedListener, DatePickerDialog.OnDateSetListener {



    /**
     * Subscription for the sign-up request started in onClick; onDestroy disposes it.
     */
    private var signUpDisposable: Disposable? = null
    /**
     * Subscription for the social login request started by doLogin.
     */
    private var signInDisposable: Disposable? = null
    /**
     * Starts as MANUAL and switches to FACEBOOK or GOOGLE when social data arrives. It decides
     * whether the password checks run in isValidInput and which type value is sent to the server.
     */
    var signupType = EnumUtils.LoginType.MANUAL
    lateinit var fbManager: FacebookManagerTemp
    var googleClient: GoogleApiClient? = null
    lateinit var plusLogin: GooglePlusLogin
    /**
     * Social id from Facebook; the Facebook callback sets it and clears google_social_id, and both
     * ids are sent as they stand in the sign-up and login requests.
     */
    var fb_social_id: String? = null
    /**
     * Social id from Google; the Google callback sets it and clears fb_social_id.
     */
    var google_social_id: String? = null
    /**
     * Assigned in init; getCurrentLocation reads its last known location.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Coordinates that are sent. init sets them to 0,0, and they change only when a last-known fix
     * arrives or a place is picked, so a user who types nothing here sends "0.0" for both.
     */
    var location = Location("no")
    /**
     * Created on first use, so the dialog is built only when a request starts.
     */
    private val progressDialog by lazy { CustomProgress(this) }
    lateinit var genderAdaptor: ArrayAdapter<String>
    private lateinit var binding: ActivitySignupBinding
    /**
     * Entries shown in the gender spinner. The selected entry's text, not an index, is what the
     * sign-up request sends.
     */
    val genders = arrayOf("Male","Female","Agender", "Androgyne", "Androgynous", "Bigender", "Cis", "Cisgender", "Cis Female", "Cis Male", "Cis Man", "Cis Woman", "Cisgender Female", "Cisgender Male", "Cisgender Man", "Cisgender Woman", "Female to Male", "FTM", "Gender Fluid", "Gender Nonconforming", "Gender Questioning", "Gender Variant", "Genderqueer", "Intersex", "Male to Female", "MTF", "Neither", "Neutrois", "Non-binary", "Other", "Pangender", "Trans", "Trans Female", "Trans Male", "Trans Man", "Trans Person", "Trans Woman", "Transfeminine", "Transgender", "Transgender Female", "Transgender Male", "Transgender Person", "Transgender Woman", "Transmasculine", "Transsexual", "Transsexual Female", "Transsexual Male", "Transsexual Man", "Transsexual Person", "Transsexual Woman", "Two-Spirit")
    var termsAndConditions = "Terms and Conditions"
    var privacyPolicy = "Privacy Policy"
    val prefs by lazy { SharedPreferenceUtil.getInstance(this) }
    /**
     * Request code matched in onRequestPermissionsResult for the coarse location prompt.
     */
    private val RC_PERM_LOCATION = 55
    /**
     * Request code matched in onActivityResult for the Places autocomplete result.
     */
    private val PLACE_AUTOCOMPLETE_REQUEST_CODE = 123

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init and initControl, since both read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup)
        init(savedInstanceState)
        initControl()
    }

    /**
     * Handles only ACTION_UP on the password fields and the location field. Any other view or
     * action falls through to return false, so the field's normal touch handling still runs.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        if (v?.id == R.id.etPassword || v?.id == R.id.etConfirmPassword) {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // touch landed on the right-hand drawable
                    if (event.rawX >= ((v as EditText).right - v.compoundDrawables[2].bounds.width())) {
                        Log.e(LoginActivity.TAG, "Click")
                        // A null transformation means the text is showing in plain form, so this
                        // tap masks it again; otherwise the mask is removed. The drawable changes
                        // along with it.
                        if (v.transformationMethod == null) {
                            v.transformationMethod = AsteriskPasswordTransformationMethod()
                            v.setRightDrawable(R.mipmap.selection_password)
                        } else {
                            v.transformationMethod = null
                            v.setRightDrawable(R.mipmap.eye_hidden_password)
                        }
                        // Consumes the tap on the icon so it does not also move the cursor.
                        return true
                    }
                    return false
                }
            }
        } else if (v?.id == R.id.etLocation) {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // A tap on the location icon asks for the current position, first requesting
                    // permission if needed; a tap anywhere else in the field opens place search.
                    // Both paths return false below.
                    if (event.rawX >= ((v as EditText).right - v.compoundDrawables[2].bounds.width())) {
                        Log.e(LoginActivity.TAG, "Click")
                        if (ContextCompat.checkSelfPermission(this,
                                        Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                                    RC_PERM_LOCATION)
                        } else {
                            getCurrentLocation()
                        }
                    } else {
                        // Place search needs the network, so without it the user gets a toast
                        // instead.
                        if (NetworkUtils.isInternetAvailable(this))
                            findPlace()
                        else {
                            showShortToast(this, getString(R.string.error_no_internet))
                        }
                    }

                }
            }
        }

        return false
    }

    /**
     * Runs once from onCreate. It fills the form from social extras when they are present, sets up
     * the spinner and both social login helpers, then asks for location permission or starts the
     * location lookup straight away.
     */
    override fun init(savedInstanceState: Bundle?) {

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Default coordinates used until a real fix or a chosen place replaces them.
        location.latitude = 0.toDouble()
        location.longitude = 0.toDouble()
        // The original key listener is kept in the view tag and then removed, so the location
        // field cannot be typed into and changes only by code or by place selection.
        binding.etLocation.tag = binding.etLocation.keyListener
        binding.etLocation.keyListener = null
        // The email field keeps its key listener in the tag so onBackPressed can make it editable
        // again after a social prefill has locked it.
        binding.etEmail.tag = binding.etEmail.keyListener

        // The "user_name" extra marks a launch with social data. Other code passes the profile
        // values in these extras.
        if (intent.hasExtra("user_name")) {
            fb_social_id = intent.getStringExtra("fb_social_id")
            google_social_id = intent.getStringExtra("gl_social_id")
            var name: String? = intent.getStringExtra("user_name")

            var email: String? = intent.getStringExtra("user_email")
            var nameList = emptyList<String>()
            if (name != null) {
                // The name is split on single spaces: "Ann Lee Smith" gives first name "Ann" and
                // last name "Lee", and any third part is dropped. A name with one word leaves the
                // last name empty, because getOrNull returns null.
                nameList = name.split(" ")
                var firstname: String = nameList[0]
                if (firstname != null) {
                    binding.etFirstName.setText(firstname)
                }
                var lastname: String? = nameList.getOrNull(1)
                if (lastname != null) {
                    binding.etLastName.setText(lastname)
                }
            }
            if (email != null) {
                binding.etEmail.setText(email)
                // Only a non-empty social email becomes read-only; an empty one stays editable so
                // the user can type it.
                if (email.length > 0) {
                    binding.etEmail.keyListener = null
                }
            }
            binding.etEmail.setOnKeyListener(null)
            // If both ids are present, Facebook takes priority. If neither is present the type
            // stays MANUAL and a toast is shown.
            if (fb_social_id != null) {
                signupType = LoginType.FACEBOOK
            } else if (google_social_id != null) {
                signupType = LoginType.GOOGLE
            } else {
                showShortToast(this, "something went wrong")
            }
            // Social sign-ups have no password. Clearing and hiding both fields makes the sign-up
            // request send a null password.
            binding.etPassword.setText("")
            binding.etConfirmPassword.setText("")
            binding.etPassword.visibility = View.GONE
            binding.etConfirmPassword.visibility = View.GONE
        }

        setSpinnerView()
        fbManager = FacebookManagerTemp(this)
        fbManager.setOnLoginListener(this)
        plusLogin = GooglePlusLogin(this, this)
        // Asks for location permission on screen start. If it is already granted, the current
        // location is looked up at once.
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    RC_PERM_LOCATION)
        } else {
            getCurrentLocation()
        }
    }

    /**
     * Checked at runtime: every caller either checks the permission first or runs from a granted
     * permission result.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation() {
        // Both listeners run on the main thread. The Geocoder lookup is blocking, so it is moved
        // to the io scheduler and only the text update comes back to the main thread.
        if (isLocationServiceEnabled()) {
            showShortToast(this, "fetching location")
            fusedLocationClient.lastLocation
                    .addOnSuccessListener { loc: Location? ->
                        Log.e(TAG, "LOC=" + loc.toString())
                        // lastLocation can be null when there is no recent fix. In that case both
                        // the stored coordinates and the field text are left unchanged.
                        if (loc != null)
                            location = loc
                        if (loc != null)
                            Observable.fromCallable {
                                var geocoder = Geocoder(this)
                                val addresses = geocoder.getFromLocation(loc.latitude, loc.longitude, 1)
                                // If the geocoder returns an empty list, get(0) throws inside the
                                // callable and the error consumer only prints the stack trace, so
                                // the field stays as it was.
                                return@fromCallable addresses.get(0)
                            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ result ->
                                        binding.etLocation.setText("" + result.locality + ", " + result.adminArea)
                                    }, { error ->
                                        error.printStackTrace()
                                    })


                    }
                    .addOnFailureListener { e ->
                        e.printStackTrace()
                    }
        } else {
            showShortToast(this, "Please enable location service")
        }


    }

    @SuppressLint("MissingPermission")
    fun getLatLngFromAddress() {
        Observable.fromCallable {
            var geocoder = Geocoder(this)
            val addresses = geocoder.getFromLocationName(binding.etLocation.getString(), 1)
            return@fromCallable addresses.get(0)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    binding.etLocation.setText(result.getAddressLine(0))
                }, { error ->
                    error.printStackTrace()
                })

    }


    /**
     * Wraps the gender adapter so that spinner position 0 is the placeholder label. onItemSelected
     * and isValidInput both treat position 0 as "not chosen".
     */
    private fun setSpinnerView() {

        genderAdaptor = ArrayAdapter(this, R.layout.textview_layout_spiner_dob, genders)
        genderAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerGender.prompt = "Select Gender"
        binding.spinnerGender.adapter = NothingSelectedSpinnerAdapter(
                genderAdaptor,
                R.layout.spiner_default_text_layout,
                this, GENDER_SPINER_LABLE)
        binding.spinnerGender.onItemSelectedListener = this
    }

    /**
     * Sets up masking, the legal links and all click and touch listeners; it runs after init from
     * onCreate.
     */
    override fun initControl() {
        binding.tvSingin.underLine()
        binding.etPassword.transformationMethod = AsteriskPasswordTransformationMethod()
        binding.etConfirmPassword.transformationMethod = AsteriskPasswordTransformationMethod()

        // The password fields use disableSpace, so whatever it enforces applies to both.
        binding.etPassword.disableSpace()
        binding.etConfirmPassword.disableSpace()

        // The sentence already contains both phrases. Each Pattern below matches one phrase
        // exactly, and Linkify builds the URL by putting the scheme in front of the matched text,
        // for example "terms:" plus "Terms and Conditions".
        binding.tvLegalDescription.text = String.format("Yes, I've read and accept Terms and Conditions and Privacy Policy. ", termsAndConditions, privacyPolicy)
        // Without LinkMovementMethod the linked spans would show but taps on them would not be
        // delivered.
        binding.tvLegalDescription.movementMethod = LinkMovementMethod.getInstance()
        var termsConditionPattern: Pattern = Pattern.compile(termsAndConditions)
        Linkify.addLinks(binding.tvLegalDescription, termsConditionPattern, "terms:")
        var privacyPolicyPattern: Pattern = Pattern.compile(privacyPolicy)
        Linkify.addLinks(binding.tvLegalDescription, privacyPolicyPattern, "privacy:")
        binding.tvSingin.setOnClickListener(this)
        binding.btnSignup.setOnClickListener(this)
        binding.tvDob.setOnClickListener(this)
        binding.btnLoginFb.setOnClickListener(this)
        binding.btnLoginGoogle.setOnClickListener(this)
        binding.etPassword.setOnTouchListener(this)
        binding.etConfirmPassword.setOnTouchListener(this)
        binding.etLocation.setOnTouchListener(this)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // Colors the chosen item's text only for real choices. Position 0 is the placeholder and
        // keeps its default look.
        if (position != 0) (view as TextView).setTextColor(resources.getColor(R.color.colorSkyBlue))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSingin -> {
                // Replaces this activity's intent with one for LoginActivity and starts it, then
                // closes sign-up.
                setIntent(Intent(this, LoginActivity::class.java))
                startActivity(intent)
                finish()
            }
            R.id.btnSignup -> {
                KeyboardUtils.hideKeyboard(this@SignupActivity)
                // Validation runs first and short-circuits. The network check only runs when every
                // field passes.
                if (isValidInput() && NetworkUtils.isInternetAvailable(this)) {
                    progressDialog.showProgress()
                    // A blank password becomes null, which is the case for social sign-ups where
                    // the fields were cleared and hidden.
                    val password = if (binding.etPassword.text.isNullOrBlank()) null else binding.etPassword.text.toString()
                    // The request reads the shared state at the moment of sending: coordinates as
                    // text, signupType, both social ids and the spinner's selected text. The
                    // instance-ID token must be available, since the !! on it throws if it is
                    // null.
                    signUpDisposable = apiInterface.signUp(
                            SignUpRequest(
                                    binding.etFirstName.getString(),
                                    if (binding.etLastName.text.toString().trim().isEmpty()) null else binding.etLastName.getString(),
                                    binding.etEmail.getString(), password,
                                    EnumUtils.DeviceType.ANDROID.value,
                                    FirebaseInstanceId.getInstance().token!!,
                                    "" + location.latitude,
                                    "" + location.longitude,
                                    binding.tvDob.getString(),
                                    signupType.value,
                                    binding.spinnerGender.selectedItem.toString(),
                                    fb_social_id,
                                    google_social_id)
                    ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response: SignUpResponse? ->
                                onSignUpSuccess(response!!)
                            }, { t: Throwable? ->
                                onSignUpError(t!!)
                            })
                }
            }
            // Opens the birth-date spinner dialog; onDateSet writes the result back into tvDob.
            R.id.tvDob -> {
                showCalender()
            }
            R.id.btnLoginFb -> {
                Log.e("fb clicked", "true")
                if (NetworkUtils.isInternetAvailable(this)) {
                    // Facebook results come back through onFacebookLogin or onFacebookError.
                    fbManager.doLogin()
                }
            }
            R.id.btnLoginGoogle -> {
                if (NetworkUtils.isInternetAvailable(this)) {
                    // Google results arrive in onActivityResult under GooglePlusLogin.RC_SIGN_IN
                    // and then reach onGoogleProfileFetchComplete or onClientFailed.
                    plusLogin.signIn()
                }
            }
        }
    }


    /**
     * Maps spinner positions 1 to 3 to single letters. Position 0 and every later position give an
     * empty string.
     */
    private fun getGender(): String {
        when (binding.spinnerGender.selectedItemPosition) {
            0 -> return ""
            1 -> return "M"
            2 -> return "F"
            3 -> return "O"
            else -> return ""
        }
    }

    /**
     * On success the user goes to code entry with type "2". The server's email value is passed as
     * user_id, and sign-up is finished.
     */
    private fun onSignUpSuccess(signUpResponse: SignUpResponse) {
        Log.e(TAG, "response signup= " + signUpResponse.error + ": " + signUpResponse.data.toString() + ":, " + signUpResponse.message)
        progressDialog.hideProgress()
        showShortToast(this, "Enter the 4 digit code received")
        var intent = Intent(this, EnterOtpActivity::class.java)
        intent.putExtra("type", "2")
        intent.putExtra("user_id", signUpResponse.data.email)
        startActivity(intent)
        finish()
    }

    /**
     * Hides progress and hands the error to ErrorUtil using the ll_parent view.
     */
    private fun onSignUpError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, findViewById(R.id.ll_parent), throwable)
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    /**
     * Checks fields in screen order and stops at the first failure, which gets focus and a toast.
     * Last name is required here even though the request code allows it to be null.
     */
    fun isValidInput(
    ): Boolean {

        if (binding.etFirstName.text.isNullOrBlank()) {
            binding.etFirstName.requestFocus()
            showShortToast(this, getString(R.string.error_empty_fisrt_name))
            return false
        }
        if (binding.etLastName.text.isNullOrBlank()) {
            binding.etLastName.requestFocus()
            showShortToast(this@SignupActivity, getString(R.string.error_empty_last_name))
            return false
        }
        if (binding.etEmail.text.isNullOrBlank()) {
            binding.etEmail.requestFocus()
            showShortToast(this@SignupActivity, getString(R.string.error_empty_email))
            return false
        } else if (!binding.etEmail.text.toString().isValidEmail()) {
            binding.etEmail.requestFocus()
            showShortToast(this@SignupActivity, getString(R.string.error_invalid_email))
            return false
        }
        if (binding.etLocation.text.isNullOrBlank()) {
            binding.etLocation.requestFocus()
            showShortToast(this@SignupActivity, getString(R.string.error_empty_location))
            return false
        }
        if (binding.tvDob.text.isNullOrBlank()) {
            binding.tvDob.requestFocus()
            showShortToast(this@SignupActivity, getString(R.string.error_empty_dob))
            return false
        }
        if (binding.spinnerGender.selectedItemPosition == 0) {
            binding.spinnerGender.requestFocus()
            showShortToast(this@SignupActivity, getString(R.string.error_empty_gender))
            return false
        }
        // The four password checks apply only to manual sign-up, because social sign-ups hide
        // these fields.
        if (signupType == LoginType.MANUAL) {
            if (binding.etPassword.text.isNullOrBlank()) {
                binding.etPassword.requestFocus()
                showShortToast(this@SignupActivity, getString(R.string.error_empty_password))
                return false
            }
        }
        if (signupType == LoginType.MANUAL) {
            if (!binding.etPassword.text.toString().isValidPassword()) {
                binding.etPassword.requestFocus()
                showShortToast(this@SignupActivity, getString(R.string.error_min_password))
                return false
            }
        }
        if (signupType == LoginType.MANUAL) {
            if (binding.etConfirmPassword.text.isNullOrBlank()) {
                binding.etConfirmPassword.requestFocus()
                showShortToast(this@SignupActivity, getString(R.string.error_empty_confirm_password))
                return false
            }
        }
        if (signupType == LoginType.MANUAL) {
            // A mismatch puts focus back on the first password field, not on the confirmation
            // field.
            if (!binding.etPassword.text.toString().contentEquals(binding.etConfirmPassword.text.toString())) {
                binding.etPassword.requestFocus()
                showShortToast(this@SignupActivity, getString(R.string.error_invalid_confirm_password))
                return false
            }
        }
        // Both boxes must be ticked. Terms are checked before age, so only one of the two messages
        // shows at a time.
        if (!binding.cbTerms.isChecked) {
            binding.cbTerms.requestFocus()
            showShortToast(this@SignupActivity, getString(R.string.error_empty_check_terms))
            return false
        } else if (!binding.cbAge.isChecked) {
            binding.cbAge.requestFocus()
            showShortToast(this@SignupActivity, getString(R.string.error_empty_check_terms_age))
            return false
        } else return true
    }

    companion object {
        var TAG = SignupActivity::class.simpleName
        /**
         * Placeholder text passed to NothingSelectedSpinnerAdapter as the label for position 0.
         */
        val GENDER_SPINER_LABLE = "Your Gender"
    }

    override fun onDestroy() {
        signUpDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * The default and latest date are both today minus 17 years, and the earliest date is 80 years
     * before that. A user can therefore pick a birth date from 97 years ago up to 17 years ago.
     */
    fun showCalender() {
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, -17)
        val dialog = SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(this)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
                .maxDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
                .minDate(c.get(Calendar.YEAR) - 80, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
                .build()
        dialog.show()
    }

    override fun onBackPressed() {
        // For a manual sign-up, back simply closes the screen. After a social prefill it starts a
        // new SignupActivity with no extras, so the user gets an empty manual form. The lines
        // after finish reset this instance's state and unlock the email field using the listener
        // saved in init.
        if (signupType == LoginType.MANUAL) {
            finish()
        } else {
            startActivity(Intent(this@SignupActivity, SignupActivity::class.java))
            finish()
            signupType = LoginType.MANUAL
            fb_social_id = null
            google_social_id = null
            binding.etEmail.keyListener = binding.etEmail.tag as KeyListener
        }
    }

    override fun onGoogleProfileFetchComplete(id: String, name: String, email: String?, picURL: String?, gender: String?) {
        Log.e(LoginActivity.TAG, "GP: name=" + name + "\nemail=" + email + "\nid=" + id)
        // A name with one word makes nameList[1] throw, which is caught here, so the last name is
        // left unchanged.
        var nameList: List<String> = name.split(" ")
        binding.etFirstName.setText(nameList[0])
        try {
            var lastName: String = nameList[1]
            if (lastName != null) {
                binding.etLastName.setText(lastName)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if (email != null) {
            binding.etEmail.setText(email)
            // A non-null Google email is locked from editing even when it is empty, unlike the
            // check in init.
            binding.etEmail.keyListener = null
        }
        google_social_id = id
        fb_social_id = null
        signupType = LoginType.GOOGLE
        binding.etPassword.setText("")
        binding.etConfirmPassword.setText("")
        binding.etPassword.visibility = View.GONE
        binding.etConfirmPassword.visibility = View.GONE
        // Tries a login with the Google id first. If login fails, the form stays filled with the
        // password fields hidden, and the user can finish through the sign-up button. A null email
        // makes this !! throw.
        doLogin(email!!)
    }

    override fun onClientFailed(msg: String?) {
        Log.e(LoginActivity.TAG, "GP: error" + msg)
        showShortToast(this, "Google login error")

    }

    /**
     * Fills the form in the same way as the Google callback, then tries a login with the Facebook
     * id.
     */
    override fun onFacebookLogin(name: String, email: String, id: String, imageUrl: String, gender: String) {
        Log.e("name=", name)
        Log.e("email=", email)
        Log.e("id=", id)

        var nameList: List<String> = name.split(" ")
        binding.etFirstName.setText(nameList[0])
        var lastName: String? = nameList.getOrNull(1)
        if (lastName != null) {
            binding.etLastName.setText(lastName)
        }
        binding.etEmail.setText(email)
        binding.etEmail.keyListener = null
        fb_social_id = id
        google_social_id = null
        signupType = LoginType.FACEBOOK
        binding.etPassword.setText("")
        binding.etConfirmPassword.setText("")
        binding.etPassword.visibility = View.GONE
        binding.etConfirmPassword.visibility = View.GONE
        doLogin(email)
    }

    override fun onFacebookError(message: String) {
        Log.e("error msg=", message)
        showShortToast(this, "Facebook login error")
        // When the message contains that code text, it also logs out of the SDK's LoginManager and
        // asks the user to log in again. fbManager.doLogout runs on every error.
        if (message.contains("190")) {
            LoginManager.getInstance().logOut()
            Toast.makeText(this@SignupActivity.getApplicationContext(), "Please login again.", Toast.LENGTH_LONG).show()
        }
        fbManager.doLogout()
    }

    /**
     * Sends no password and both social ids. An empty email is sent as null. The result is routed
     * by onLoginSuccess or onLoginError.
     */
    private fun doLogin(email: String) {
        progressDialog.showProgress()
        signInDisposable = apiInterface.login(
                LoginRequest(if (email.length == 0) null else email, null, EnumUtils.DeviceType.ANDROID.value, FirebaseInstanceId.getInstance().token!!.toString(), fb_social_id, google_social_id)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: LoginResponse? ->
                    onLoginSuccess(response!!)
                }, { t: Throwable? ->
                    onLoginError(t!!)
                })

    }

    /**
     * Saves the user, then sends them to the first unfinished step: unverified email goes to code
     * entry, a missing profile to profile creation, an empty interest list to interest selection,
     * and anything else to the dashboard. A null interests list does not equal 0, so it goes to
     * the dashboard.
     */
    private fun onLoginSuccess(loginResponse: LoginResponse) {
        Log.e(TAG, "response login= " + loginResponse.error + ": " + loginResponse.data.toString() + ":, " + loginResponse.message)
        progressDialog.hideProgress()
        showShortToast(this, loginResponse.message)
        SharedPreferenceUtil.getInstance(this@SignupActivity).saveUserBeanResponse(loginResponse.data)
        if (loginResponse.data.is_email_verify == 0) {
            var intent: Intent = Intent(this@SignupActivity, EnterOtpActivity::class.java)
            intent.putExtra("type", "2")
            intent.putExtra("user_id", loginResponse.data.email)
            startActivity(intent)
            finish()
        } else if (loginResponse.data.is_profile_create == 0) {
            var intent = Intent(this@SignupActivity, ProfileCreationActivity::class.java)
            intent.putExtra("user", loginResponse.data)
            startActivity(intent)
            finish()
        } else if (loginResponse.data.interests?.size == 0) {
            var intent = Intent(this@SignupActivity, SelectInterestActivity::class.java)
            intent.putExtra("user", loginResponse.data)
            startActivity(intent)
            finish()
        } else {
            // setIntent makes the activity's intent property the dashboard intent, so the flags
            // below are added to it. Clearing the task means back does not return here.
            setIntent(Intent(this@SignupActivity, DashBoardActivity::class.java))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent)

            finish()
        }
    }

    private fun onLoginError(throwable: Throwable) {

        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, findViewById(R.id.ll_parent), throwable)
        Log.e(LoginActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google sign-in results go to plusLogin. A place result updates the coordinates that are
        // sent and the visible text, while an error result is only logged.
        if (requestCode == GooglePlusLogin.RC_SIGN_IN) {
            plusLogin.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                val place = PlaceAutocomplete.getPlace(this, data)
                Log.i(TAG, "Place: " + place.name)
                location.latitude = place.getLatLng().latitude
                location.longitude = place.getLatLng().longitude
                binding.etLocation.setText(place.address);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                val status = PlaceAutocomplete.getStatus(this, data)
                Log.i(TAG, status.getStatusMessage())

            }
        }

        // Runs for every request code, including those handled above, so the Facebook helper sees
        // every result.
        fbManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == RC_PERM_LOCATION) {
            // Only the first grant is read, because a single permission is requested. An empty
            // result array counts as a denial and shows the snackbar.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation()
            } else {
                SnackbarUtils.displaySnackbar(findViewById<View>(android.R.id.content), getString(R.string.error_perm_required_for_location))
            }
        }
    }


    /**
     * Returns true when either the GPS or the network provider is on. A provider whose check
     * throws counts as off.
     */
    fun isLocationServiceEnabled(): Boolean {
        var isGpsEnabled = false;
        var isNetworkEnabled = false;
        var manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        try {
            isGpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (e: Exception) {
        }

        try {
            isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (e: Exception) {

        }

        if (!isGpsEnabled && !isNetworkEnabled) {
            return false
        } else {
            return true
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dd: Int) {
        // The picker's month is zero-based. For year 1990, monthOfYear 0, dd 5 the text becomes
        // "01-05-1990" (MM-dd-yyyy, zero-padded).
        val mm = monthOfYear + 1
        Log.e("Dob=", "" + year + "-" + dd + "-" + mm)
        val date = ("" + (if (mm < 10) "0$mm" else mm) + "-"
                + (if (dd < 10) "0$dd" else dd) + "-" + year)

        binding.tvDob.setText("" + date)
    }

    /**
     * Opens full-screen place search, whose result is handled in onActivityResult. If Play
     * Services throws, the exception is swallowed and the tap does nothing.
     */
    fun findPlace() {
        try {
            val intent = PlaceAutocomplete.IntentBuilder(
                    PlaceAutocomplete.MODE_FULLSCREEN)
                    .build(this)
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE)
        } catch (e: GooglePlayServicesRepairableException) {
        } catch (e: GooglePlayServicesNotAvailableException) {
        }

    }


}
