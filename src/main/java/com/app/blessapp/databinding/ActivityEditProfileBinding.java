/*
 * Exposes the sixteen views of the activity_edit_profile layout as typed, final fields: a button,
 * nine text inputs, two images, the root LinearLayout, a spinner and two text views. The static
 * inflate and bind methods pass that layout ID to DataBindingUtil, which builds a concrete
 * subclass such as ActivityEditProfileBindingImpl; the subclass resolves every view and hands it
 * to the protected constructor. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and the overloads without a parent inflate detached.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.app.blessapp.R;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFbLink;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etInstaLink;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etTagLine;

  @NonNull
  public final EditText etTwLink;

  /**
   * A RoundedImageView from the makeramen library, so the layout must declare that class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final ImageView imgback;

  /**
   * Filled from the layout's root view.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final Spinner spinnerGender1;

  @NonNull
  public final TextView tvChangePswrd;

  @NonNull
  public final TextView tvDob;

  /**
   * The sixteen views come in alphabetical order of field name, from btnProceed to tvDob, which
   * differs from their order in the layout, so a subclass has to line up each argument with this
   * list. _localFieldCount goes on to ViewDataBinding as the number of observable fields.
   */
  protected ActivityEditProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnProceed, EditText etAge, EditText etEmail, EditText etFbLink, EditText etFirstName, EditText etInstaLink, EditText etLastName, EditText etLocation, EditText etTagLine, EditText etTwLink, RoundedImageView imgProfile, ImageView imgback, LinearLayout llParent, Spinner spinnerGender1, TextView tvChangePswrd, TextView tvDob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.etAge = etAge;
    this.etEmail = etEmail;
    this.etFbLink = etFbLink;
    this.etFirstName = etFirstName;
    this.etInstaLink = etInstaLink;
    this.etLastName = etLastName;
    this.etLocation = etLocation;
    this.etTagLine = etTagLine;
    this.etTwLink = etTwLink;
    this.imgProfile = imgProfile;
    this.imgback = imgback;
    this.llParent = llParent;
    this.spinnerGender1 = spinnerGender1;
    this.tvChangePswrd = tvChangePswrd;
    this.tvDob = tvDob;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree joins root; when false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing activity_edit_profile is what makes DataBindingUtil produce this binding type.
    return DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    // Binds a view already built from activity_edit_profile, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Relies on the layout ID being activity_edit_profile for the cast to this class to hold.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
