/*
 * Binds the activity_event layout to typed fields without data binding. inflate creates the view
 * tree detached from any parent, optionally adds it by hand, and hands it to bind. bind looks up
 * each required child by id and builds the immutable holder, aborting with a NullPointerException
 * that names the first id not found.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.home.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public final class ActivityEventBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the root instead of searching for a child, this is the
   * same object as the public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatImageView closeButtonImg;

  @NonNull
  public final AppCompatImageView commentButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FloatingActionButton menuButton;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final FrameLayout navigationContainer;

  @NonNull
  public final SilapakonTextViewBold title;

  private ActivityEventBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatImageView closeButtonImg, @NonNull AppCompatImageView commentButton,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameContainer,
      @NonNull FloatingActionButton menuButton, @NonNull NavigationView navigation,
      @NonNull FrameLayout navigationContainer, @NonNull SilapakonTextViewBold title) {
    this.rootView = rootView;
    this.closeButtonImg = closeButtonImg;
    this.commentButton = commentButton;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.menuButton = menuButton;
    this.navigation = navigation;
    this.navigationContainer = navigationContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view is neither attached nor given layout parameters from
    // a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs. Attaching is then done separately, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventBinding bind(@NonNull View rootView) {
    // On any missing child, id holds the id that was not found
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path after it, so
    // the constructor is reached only after all seven lookups succeed.
    missingId: {
      id = R.id.close_button_img;
      AppCompatImageView closeButtonImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButtonImg == null) {
        break missingId;
      }

      id = R.id.comment_button;
      AppCompatImageView commentButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      // The drawer is not looked up; the root itself is cast, so a layout whose root is not a
      // DrawerLayout fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.menuButton;
      FloatingActionButton menuButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigationContainer;
      FrameLayout navigationContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.title;
      SilapakonTextViewBold title = (SilapakonTextViewBold) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityEventBinding((DrawerLayout) rootView, closeButtonImg, commentButton,
          drawerLayout, frameContainer, menuButton, navigation, navigationContainer, title);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent,
    // for example the close_button_img entry when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
