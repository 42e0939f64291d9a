/*
 * Shows a popup banner whose image comes from a URL passed in the launching intent, and sends a
 * tap on that image to a destination chosen by a type code. onCreate reads the screen size and six
 * string extras, then initView inflates the layout, wires the click handlers and requests the
 * bitmap. Every exit goes through close, which finishes the activity and, when the checkbox is
 * ticked, first stores false under the banner's key in the "banner.dat" preferences. A tap on the
 * image calls close first and then starts the destination.
 */
package com.pridalio.comico.th.ui.activity.popup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.detailview.ui.DetailMainActivity;
import com.pridalio.comico.th.ui.setting.NoticeActivity;
import com.pridalio.comico.th.utils.Utils;

public class BannerActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Checked only in the webpage branch: an exact match opens the external browser instead of the
	 * in-app NoticeActivity.
	 */
	private final static String TARGET_BROWSER = "BROWSER";

	/**
	 * Single-letter codes compared against the BANNER_TYPEAPP extra in onClick; any other value
	 * falls through to opening webUrl in the external browser.
	 */
	private final static String APPTYPE_TITLE = "T";
	private final static String APPTYPE_ARTICLE = "A";
	private final static String APPTYPE_NOTICE = "N";
	private final static String APPTYPE_WEBPAGE = "W";
	private final static String APPTYPE_IMAGE = "I";

	private ImageView mBanner, btnClose;
	private LinearLayout layoutCheckbox;
	private CheckBox btnCheckbox;

	/**
	 * Overwritten in onCreate with the display's pixel size.
	 */
	protected int windowWidth = 400;
	protected int windowHeight = 800;

	/**
	 * The meaning of webUrl depends on the type code: for T and A it is parsed as an integer title
	 * id, and for W and unknown codes it is used as a URL.
	 */
	private String webUrl = "";
	private String imgUrl = "";
	private String preferenceKey = "";
	private String target = "";
	private String typeApp = "";
	/**
	 * Read only by the article branch, where it is parsed as the article number.
	 */
	private String link2 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		windowWidth = dm.widthPixels;
		windowHeight = dm.heightPixels;

		webUrl = getIntent().getStringExtra("BANNER_URL");
		imgUrl = getIntent().getStringExtra("BANNER_IMG");
		preferenceKey = getIntent().getStringExtra("BANNER_KEY");
		link2 = getIntent().getStringExtra("BANNER_LINK2");
		target = getIntent().getStringExtra("BANNER_TARGET");
		typeApp = getIntent().getStringExtra("BANNER_TYPEAPP");

		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initView() {
		setContentView(R.layout.popup_banner_activity);

		mBanner = (ImageView) findViewById(R.id.popup_banner_image);
		mBanner.setOnClickListener(this);
		btnClose = (ImageView) findViewById(R.id.popup_banner_close_button);
		btnClose.setOnClickListener(this);
		layoutCheckbox = (LinearLayout) findViewById(R.id.popup_banner_checkbox_layout);
		layoutCheckbox.setOnClickListener(this);
		btnCheckbox = (CheckBox) findViewById(R.id.popup_banner_checkbox);

		// The image view is made visible only inside the callback, so the banner stays hidden
		// until a bitmap is delivered.
		Utils.getBitmap(0, imgUrl, new EventListener.EventGetBitmapListener() {
			@Override
			public void onBitmapLoadComplete(int id, Bitmap img) {
				mBanner.setImageBitmap(img);
				mBanner.setVisibility(View.VISIBLE);
			}
		});
	}

	public void close(boolean isExit) {
		// An unticked box leaves the preference untouched; only a ticked box writes false under
		// preferenceKey.
		if (btnCheckbox.isChecked() == true) {
			PreferenceManager.PreferenceObject pref = PreferenceManager.instance.pref("banner.dat");
			pref.setBoolean(preferenceKey, false).save();
		}
		// The custom transition is applied only on SDK version 10 or lower.
		if (Constant.sdkVersion <= 10) {
			overridePendingTransition(R.anim.hold, R.anim.anim_back_left);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.popup_banner_close_button:
				close(false);
				break;
			case R.id.popup_banner_image:
				// finish() does not end this method, so the routing below still starts its
				// activity from this context.
				close(false);

				if (typeApp.equals(APPTYPE_TITLE)) {
					Intent intent = new Intent(this, ChapterActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("TitleId", Integer.valueOf(webUrl));
					intent.putExtra("isRead", Utils.checkReadAlreadyChapters(Integer.valueOf(webUrl)));
					startActivity(intent);
				} else if (typeApp.equals(APPTYPE_ARTICLE)) {
					// When a DetailMainActivity instance already exists, nothing is started and
					// the tap only closes the popup.
					if (DetailMainActivity.instance == null) {
						Intent intent = new Intent(this, DetailMainActivity.class);
						intent.putExtra("TitleId", Integer.valueOf(webUrl));
						intent.putExtra("articleNo", Integer.valueOf(link2));
						startActivity(intent);
					}
				} else if (typeApp.equals(APPTYPE_NOTICE)) {
					Intent intent = new Intent(this, NoticeActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("WEB_TYPE", NoticeActivity.ACTIVITY_POPUP_BANNER);
					intent.putExtra("WEB_HEADER", NetworkManager.instance.getCertification());
					startActivity(intent);
				} else if (typeApp.equals(APPTYPE_WEBPAGE)) {
					if (target.equals(TARGET_BROWSER)) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					} else {
						Intent intent = new Intent(this, NoticeActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("WEB_TYPE", NoticeActivity.ACTIVITY_BANNER);
						// Only this in-app branch passes the address through
						// Utils.getURLtoRelayAppToWeb; the browser branches use webUrl as it is.
						intent.putExtra("WEB_URL", Utils.getURLtoRelayAppToWeb(webUrl));
						intent.putExtra("WEB_HEADER", NetworkManager.instance.getCertification());
						startActivity(intent);
					}
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
				break;

			case R.id.popup_banner_checkbox_layout:
				// Tapping the surrounding row flips the checkbox, so the whole row serves as its
				// touch area; its state is read only when close runs.
				btnCheckbox.setChecked(!btnCheckbox.isChecked());
				break;
		}
	}
}
