/*
 * Binds LoginActivity's view fields and click handlers to views found in a source view, and undoes
 * the binding. The constructor looks up each required view by id, casts the ones stored in typed
 * fields, and sends clicks from five views through debouncing listeners to the activity's single
 * onClick. Every clickable view is also kept here so unbind can detach its listener. Unbind clears
 * the activity's fields, removes the listeners and then delegates to the superclass, and it may
 * run only once per binding.
 */
package com.gardatra.loverys.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.BaseDayNightActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseDayNightActivity_ViewBinding {
  private LoginActivity target;

  private View viewExplore;
  private View viewClose;
  private View viewLogin;
  private View viewWeltbild;
  private View viewLivelystory;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Using the decor view as the source lets the ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base class binds its own fields first, before this subclass adds the login-screen ones.
    super(target, source);

    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", AppCompatEditText.class);
    // The loading view stays a plain View with no cast, so any widget type with this id is
    // accepted.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    View view;
    view = Utils.findRequiredView(source, R.id.explore, "field 'explore' and method 'onClick'");
    target.explore = Utils.castView(view, R.id.explore, "field 'explore'", Button.class);
    viewExplore = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Login, weltbild and livelystory have no activity field. The reference held here is the only
    // way unbind can reach them to remove their listeners.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weltbild, "method 'onClick'");
    viewWeltbild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.livelystory, "method 'onClick'");
    viewLivelystory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.loading = null;
    target.explore = null;
    target.close = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // listener classes.
    viewExplore.setOnClickListener(null);
    viewExplore = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewWeltbild.setOnClickListener(null);
    viewWeltbild = null;
    viewLivelystory.setOnClickListener(null);
    viewLivelystory = null;

    // The superclass clears its own bindings last, mirroring the order used in the constructor.
    super.unbind();
  }
}
