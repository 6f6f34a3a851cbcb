/*
 * Exposes the nine views of the activity_enter_otp_screen layout as final fields: a submit button,
 * four single-character-style edit texts named first to fourth, an image, two LinearLayouts and a
 * text view. Its static inflate and bind methods pass that layout ID to DataBindingUtil, which
 * creates a concrete subclass such as ActivityEnterOtpScreenBindingImpl to look up the views and
 * call the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class ActivityEnterOtpScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText firstEdt;

  @NonNull
  public final EditText fourthEdt;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llOtpview;

  /**
   * Filled with the layout's root view; llOtpview is a different LinearLayout inside the tree.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final EditText secondEdt;

  @NonNull
  public final EditText thirdEdt;

  @NonNull
  public final TextView tvResend;

  /**
   * Parameters are alphabetical by field name, so fourthEdt comes before secondEdt and thirdEdt; a
   * subclass must follow this order, not the digit order.
   */
  protected ActivityEnterOtpScreenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText firstEdt, EditText fourthEdt, ImageView imgBack, LinearLayout llOtpview, LinearLayout llParent, EditText secondEdt, EditText thirdEdt, TextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.firstEdt = firstEdt;
    this.fourthEdt = fourthEdt;
    this.imgBack = imgBack;
    this.llOtpview = llOtpview;
    this.llParent = llParent;
    this.secondEdt = secondEdt;
    this.thirdEdt = thirdEdt;
    this.tvResend = tvResend;
  }

  @NonNull
  public static ActivityEnterOtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnterOtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityEnterOtpScreenBinding>inflate(inflater, R.layout.activity_enter_otp_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterOtpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnterOtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityEnterOtpScreenBinding>inflate(inflater, R.layout.activity_enter_otp_screen, null, false, component);
  }

  public static ActivityEnterOtpScreenBinding bind(@NonNull View view) {
    // Binds an existing activity_enter_otp_screen view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEnterOtpScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast depends on the layout ID being activity_enter_otp_screen.
    return (ActivityEnterOtpScreenBinding)bind(component, view, R.layout.activity_enter_otp_screen);
  }
}
