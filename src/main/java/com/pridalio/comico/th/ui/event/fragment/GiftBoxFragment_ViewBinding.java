/*
 * Connects GiftBoxFragment's fields to the views in its layout and routes clicks on the
 * receive-all, close and help views to clickEvent. Each click goes through a debouncing listener,
 * so rapid repeated taps are collapsed into one call. The clickable views are also kept here so
 * that unbind can detach their listeners after nulling the fragment's fields. unbind may run only
 * once.
 */
package com.pridalio.comico.th.ui.event.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

public class GiftBoxFragment_ViewBinding implements Unbinder {
  private GiftBoxFragment target;

  private View viewReceiveAll;

  private View viewClose;

  private View viewNoticeGift;

  public GiftBoxFragment_ViewBinding(final GiftBoxFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mListGift = Utils.findRequiredViewAsType(source, R.id.daily_gift_list, "field 'mListGift'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_message_layout, "field 'mEmptyView'");
    target.mInfoWarningLayout = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoWarningLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a SilapakonTextView.
    View view = Utils.findRequiredView(source, R.id.receive_all_btn, "field 'mReceivedBtn' and method 'clickEvent'");
    target.mReceivedBtn = Utils.castView(view, R.id.receive_all_btn, "field 'mReceivedBtn'", SilapakonTextView.class);
    viewReceiveAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.mGiftTitle = Utils.findRequiredView(source, R.id.gift_title, "field 'mGiftTitle'");
    // The close view is stored as a plain View, since the fragment field needs no narrower type.
    view = Utils.findRequiredView(source, R.id.close_button_img, "field 'mBackButton' and method 'clickEvent'");
    target.mBackButton = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // The help icon gets only a click handler and no fragment field, which is why its lookup
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.notice_gift_img, "method 'clickEvent'");
    viewNoticeGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftBoxFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mListGift = null;
    target.mEmptyView = null;
    target.mInfoWarningLayout = null;
    target.mReceivedBtn = null;
    target.mGiftTitle = null;
    target.mBackButton = null;

    // Detaching the listeners drops the references to the fragment that each anonymous listener
    // holds through target.
    viewReceiveAll.setOnClickListener(null);
    viewReceiveAll = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewNoticeGift.setOnClickListener(null);
    viewNoticeGift = null;
  }
}
