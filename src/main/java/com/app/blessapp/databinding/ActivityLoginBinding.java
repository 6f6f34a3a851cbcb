/*
 * Exposes the activity_login layout as one object holding its root LinearLayout and the seven
 * views below it. These are two EditTexts, three Buttons and two TextViews. Callers get an
 * instance from inflate, which builds the layout, or from bind, which wraps a view tree that
 * already exists. Both go through the data binding library with R.layout.activity_login, and the
 * forms without a component pass the default component. The fields are final and are filled only
 * by the protected constructor. The order of its parameters must match the argument order that the
 * concrete subclass passes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginFb;

  @NonNull
  public final Button btnLoginGoogle;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  /**
   * llParent is the layout's root view, not a child; the subclass fills it from slot 0 of its
   * mapped array.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSingup;

  /**
   * Parameters follow the fields' order, not the order of views in the layout; the subclass must
   * pass each view in that same position.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, Button btnLoginFb, Button btnLoginGoogle, EditText etEmail, EditText etPassword, LinearLayout llParent, TextView tvForgotPassword, TextView tvSingup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginFb = btnLoginFb;
    this.btnLoginGoogle = btnLoginGoogle;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.llParent = llParent;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSingup = tvSingup;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The component, possibly the default, is stored on the binding and handed to any binding
    // adapters the layout uses.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the layout comes back detached and the caller decides
    // where it goes.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding typed as ActivityLoginBinding; the view must be the root of an
    // activity_login tree for the cast to hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
