/*
 * Binds the views of a social-account linking screen to fields on LinkSNSActivity and sends taps
 * on five of them to the activity's single onClick method. The constructor looks up each view by
 * id under a root view and stores it on the target. For each clickable view it also keeps a
 * private reference, so that unbind can later detach its listener. unbind may run only once after
 * binding, and it clears the target's fields and the listeners in one pass.
 */
package com.pridalio.comico.th.ui.activity.linksns;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.pridalio.comico.th.R;

public class LinkSNSActivity_ViewBinding implements Unbinder {
	private LinkSNSActivity target;

	/**
	 * These five fields hold the clickable views only so that unbind can remove their click
	 * listeners; views without listeners are not kept here.
	 */
	private View view7f0a013c;
	private View view7f0a013d;
	private View view7f0a013f;
	private View view7f0a0141;
	private View view7f0a0142;

	public LinkSNSActivity_ViewBinding(LinkSNSActivity target) {
		// Binds against the activity's decor view, so ids are searched across the whole window.
		this(target, target.getWindow().getDecorView());
	}

	public LinkSNSActivity_ViewBinding(final LinkSNSActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent, and the quoted description names the
		// field and method in that error.
		view = Utils.findRequiredView(source, R.id.btn_link_sns_close, "field 'btnClose' and method 'onClick'");
		target.btnClose = view;
		view7f0a013c = view;
		// The debouncing listener ignores further clicks until the main thread re-enables it, so a
		// fast double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_link_sns_facebook, "field 'btnLinkFb' and method 'onClick'");
		target.btnLinkFb = view;
		view7f0a013d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_link_sns_google, "field 'btnLinkGg' and method 'onClick'");
		// Only the Google button is cast to ImageView, and castView fails if the view has another
		// type; the listener goes on the uncast view.
		target.btnLinkGg = Utils.castView(view, R.id.btn_link_sns_google, "field 'btnLinkGg'", ImageView.class);
		view7f0a013f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_link_sns_line, "field 'btnLinkLine' and method 'onClick'");
		target.btnLinkLine = view;
		view7f0a0141 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_link_sns_tw, "field 'btnLinkTw' and method 'onClick'");
		target.btnLinkTw = view;
		view7f0a0142 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The library login buttons and the group view are bound as typed fields with no
		// listeners.
		target.mFBLogin = Utils.findRequiredViewAsType(source, R.id.btn_link_sns_facebook_lib, "field 'mFBLogin'", LoginButton.class);
		target.mGGLogin = Utils.findRequiredViewAsType(source, R.id.btn_link_sns_google_lib, "field 'mGGLogin'", SignInButton.class);
		target.mGroupLinkSNS = Utils.findRequiredView(source, R.id.groupLinkSNS, "field 'mGroupLinkSNS'");
	}

	@Override
	public void unbind() {
		LinkSNSActivity target = this.target;
		// A second unbind throws, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnClose = null;
		target.btnLinkFb = null;
		target.btnLinkGg = null;
		target.btnLinkLine = null;
		target.btnLinkTw = null;
		target.mFBLogin = null;
		target.mGGLogin = null;
		target.mGroupLinkSNS = null;

		// Detaching the listeners drops the references from the views back to the target held by
		// the anonymous listeners.
		view7f0a013c.setOnClickListener(null);
		view7f0a013c = null;
		view7f0a013d.setOnClickListener(null);
		view7f0a013d = null;
		view7f0a013f.setOnClickListener(null);
		view7f0a013f = null;
		view7f0a0141.setOnClickListener(null);
		view7f0a0141 = null;
		view7f0a0142.setOnClickListener(null);
		view7f0a0142 = null;
	}
}
