/*
 * Gives typed access to the sixteen views of the activity_signup layout: three buttons, two check
 * boxes, six text inputs, the root, a gender spinner and three text views. Code that needs these
 * views gets an instance from the static inflate or bind overloads. Each inflate overload passes
 * the layout id to DataBindingUtil.inflate and each bind overload passes it to
 * ViewDataBinding.bind, which let the library build the concrete subclass that fills these fields.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginFb;

  @NonNull
  public final Button btnLoginGoogle;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final CheckBox cbAge;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvLegalDescription;

  @NonNull
  public final TextView tvSingin;

  /**
   * Only a subclass calls this. Parameters are in field-name order, not layout order, so the
   * subclass must map each looked-up view to the matching position. Each reference is stored
   * unchanged in the field of the same name.
   */
  protected ActivitySignupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLoginFb, Button btnLoginGoogle, Button btnSignup, CheckBox cbAge, CheckBox cbTerms, EditText etConfirmPassword, EditText etEmail, EditText etFirstName, EditText etLastName, EditText etLocation, EditText etPassword, LinearLayout llParent, Spinner spinnerGender, TextView tvDob, TextView tvLegalDescription, TextView tvSingin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginFb = btnLoginFb;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnSignup = btnSignup;
    this.cbAge = cbAge;
    this.cbTerms = cbTerms;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLocation = etLocation;
    this.etPassword = etPassword;
    this.llParent = llParent;
    this.spinnerGender = spinnerGender;
    this.tvDob = tvDob;
    this.tvLegalDescription = tvLegalDescription;
    this.tvSingin = tvSingin;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both overloads produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root provides layout params for the inflated view. attachToRoot decides whether
    // the view is also added to root.
    return DataBindingUtil.<ActivitySignupBinding>inflate(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the
    // returned root to the screen.
    return DataBindingUtil.<ActivitySignupBinding>inflate(inflater, R.layout.activity_signup, null, false, component);
  }

  public static ActivitySignupBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySignupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast means the view must have been inflated from activity_signup.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
