/*
 * Exposes four views of the activity_edit_my_interests layout as final fields: a save button, an
 * image, the root LinearLayout and a RecyclerView. Static inflate and bind methods send that
 * layout ID through DataBindingUtil, which builds a concrete subclass such as
 * ActivityEditMyInterestsBindingImpl; the subclass looks up each view and passes it to the
 * protected constructor. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.blessapp.R;

public abstract class ActivityEditMyInterestsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds the layout's root view, which the subclass fills from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvSelectInterest;

  /**
   * Parameters follow the field names alphabetically (btnSave, imgBack, llParent,
   * rvSelectInterest), and subclasses must pass views in that order.
   */
  protected ActivityEditMyInterestsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSave, ImageView imgBack, LinearLayout llParent, RecyclerView rvSelectInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.imgBack = imgBack;
    this.llParent = llParent;
    this.rvSelectInterest = rvSelectInterest;
  }

  @NonNull
  public static ActivityEditMyInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditMyInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityEditMyInterestsBinding>inflate(inflater, R.layout.activity_edit_my_interests, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditMyInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditMyInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityEditMyInterestsBinding>inflate(inflater, R.layout.activity_edit_my_interests, null, false, component);
  }

  public static ActivityEditMyInterestsBinding bind(@NonNull View view) {
    // Binds an existing view from activity_edit_my_interests with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditMyInterestsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds because the layout ID given is activity_edit_my_interests.
    return (ActivityEditMyInterestsBinding)bind(component, view, R.layout.activity_edit_my_interests);
  }
}
