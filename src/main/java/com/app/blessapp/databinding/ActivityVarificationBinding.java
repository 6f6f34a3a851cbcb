/*
 * Holds the five views of the activity_varification layout as final fields set once by the
 * protected constructor: the submit button, email field, back image, root LinearLayout and title.
 * Static inflate and bind overloads return the binding cast to this type. Those without a
 * component use DataBindingUtil's default one, and each forwards to a call that names
 * R.layout.activity_varification.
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

public abstract class ActivityVarificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTitle;

  protected ActivityVarificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etEmail, ImageView imgBack, LinearLayout llParent, TextView tvTitle) {
    // Base state is set before the view fields; the subclass passes its slot casts and 0 observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.imgBack = imgBack;
    this.llParent = llParent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityVarificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVarificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated root is added to root; with false, root is used only
    // for layout parameters.
    return DataBindingUtil.<ActivityVarificationBinding>inflate(inflater, R.layout.activity_varification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVarificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVarificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parentless inflation: the root's layout parameters are not resolved against any parent, and
    // nothing is attached.
    return DataBindingUtil.<ActivityVarificationBinding>inflate(inflater, R.layout.activity_varification, null, false, component);
  }

  public static ActivityVarificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVarificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's bind with this layout id. The view should be this layout's
    // root, and the result is cast to this type.
    return (ActivityVarificationBinding)bind(component, view, R.layout.activity_varification);
  }
}
