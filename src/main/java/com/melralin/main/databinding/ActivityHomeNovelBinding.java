/*
 * View binding for the activity_home_novel layout. inflate builds the view tree and hands its root
 * to bind, which finds each of seven child views by id and keeps them in public final fields
 * alongside the root FrameLayout. Objects are created only through bind, so a binding exists only
 * when every view was found. Otherwise bind throws NullPointerException naming the first missing
 * id. No data-binding variables or observers are involved.
 */
package com.melralin.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.common.ui.common.view.SilapakonTextViewBold;
import com.melralin.main.R;

public final class ActivityHomeNovelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentListLayout;

  @NonNull
  public final FragmentContainerView framePopups;

  @NonNull
  public final RelativeLayout giftInfoLayout;

  @NonNull
  public final AppCompatImageView homeNovelBack;

  @NonNull
  public final SilapakonTextViewBold titleHeaderE;

  @NonNull
  public final SilapakonTextViewBold titleHeaderW;

  @NonNull
  public final LinearLayout vgHeaderComicNovel;

  /**
   * Private, so bind is the only way to build an instance, which guarantees that every field is
   * non-null.
   */
  private ActivityHomeNovelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentListLayout, @NonNull FragmentContainerView framePopups,
      @NonNull RelativeLayout giftInfoLayout, @NonNull AppCompatImageView homeNovelBack,
      @NonNull SilapakonTextViewBold titleHeaderE, @NonNull SilapakonTextViewBold titleHeaderW,
      @NonNull LinearLayout vgHeaderComicNovel) {
    this.rootView = rootView;
    this.contentListLayout = contentListLayout;
    this.framePopups = framePopups;
    this.giftInfoLayout = giftInfoLayout;
    this.homeNovelBack = homeNovelBack;
    this.titleHeaderE = titleHeaderE;
    this.titleHeaderW = titleHeaderW;
    this.vgHeaderComicNovel = vgHeaderComicNovel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout's
    // own root. The parent only supplies layout params, and adding to the parent happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_home_novel, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNovelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are missing, the error reports the
      // first one in this sequence.
      id = R.id.content_list_layout;
      FrameLayout contentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentListLayout == null) {
        break missingId;
      }

      id = R.id.framePopups;
      FragmentContainerView framePopups = ViewBindings.findChildViewById(rootView, id);
      if (framePopups == null) {
        break missingId;
      }

      id = R.id.gift_info_layout;
      RelativeLayout giftInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoLayout == null) {
        break missingId;
      }

      id = R.id.homeNovelBack;
      AppCompatImageView homeNovelBack = ViewBindings.findChildViewById(rootView, id);
      if (homeNovelBack == null) {
        break missingId;
      }

      id = R.id.titleHeaderE;
      SilapakonTextViewBold titleHeaderE = ViewBindings.findChildViewById(rootView, id);
      if (titleHeaderE == null) {
        break missingId;
      }

      id = R.id.titleHeaderW;
      SilapakonTextViewBold titleHeaderW = ViewBindings.findChildViewById(rootView, id);
      if (titleHeaderW == null) {
        break missingId;
      }

      id = R.id.vgHeaderComicNovel;
      LinearLayout vgHeaderComicNovel = ViewBindings.findChildViewById(rootView, id);
      if (vgHeaderComicNovel == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityHomeNovelBinding((FrameLayout) rootView, contentListLayout, framePopups,
          giftInfoLayout, homeNovelBack, titleHeaderE, titleHeaderW, vgHeaderComicNovel);
    }
    // The full resource name is used in the message instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
