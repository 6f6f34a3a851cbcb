/*
 * Exposes two views of the activity_home layout as final fields: a submit button and the root
 * LinearLayout. Static inflate and bind methods pass that layout ID through DataBindingUtil, which
 * builds a concrete subclass such as ActivityHomeBindingImpl; the subclass finds both views and
 * passes them to the protected constructor. Overloads that omit a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(), and those that omit a parent inflate detached.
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
import android.widget.LinearLayout;

import com.app.blessapp.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * Filled with the layout's root view, so that root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * Subclasses pass btnSubmit then llParent, the alphabetical order of the fields.
   */
  protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, LinearLayout llParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.llParent = llParent;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_home with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on activity_home being the layout ID passed.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
