/*
 * Shows a caller-supplied fragment inside a dialog-styled activity. The static startActivity
 * overloads store the fragment in a static field and pass layout flags as intent extras. onCreate
 * then reads those flags, sets margins, window background and close-button visibility, and places
 * the stored fragment into the layout. A launcher must therefore run before onCreate, and one
 * static slot is shared by every instance. The close button finishes the activity unless a custom
 * listener is set, and results for request codes 100 and 300 are passed back to the caller before
 * finishing.
 */
package com.pridalio.comico.th.ui.download.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.utils.DisplayUtil;

public class DialogActivity extends BaseActivity implements View.OnClickListener {

    public ImageView buttonClose;
    private boolean isNeverClose = false;

    /**
     * When set, this replaces the default finish() for close-button taps. onDestroy clears it once
     * the activity is finishing.
     */
    private View.OnClickListener clickListener;
    public static int REQUEST_CODE_CLOSE = 0x0001;

    /**
     * Written by the BaseFragment launchers and shown by onCreate when isMainteApi is false. It is
     * cleared in onDestroy only when the activity is finishing.
     */
    private static BaseFragment fragment;
    /**
     * Written only by the plain-Fragment launcher and shown only when isMainteApi is true. Nothing
     * here clears it.
     */
    private static Fragment supportFragment;

    /**
     * Static, so a value read in one instance's onCreate is seen by any other instance.
     */
    private static boolean isMainteApi;

    /**
     * Forwards with an empty title, -9999 so no result is expected, and isNeverClose false.
     */
    public static void startActivity(Activity mActivity, Fragment child, boolean isFullsize, boolean isVisibleClose, boolean isMainteApi) {
        startActivity(mActivity, "", child, isFullsize, isVisibleClose, isMainteApi, -9999, false);
    }

    /**
     * This and the next three overloads fill each missing argument with -9999 for requestCode and
     * false for isNeverClose.
     */
    public static void startActivity(Activity mActivity, BaseFragment child, boolean isFullsize, boolean isVisibleClose) {
        startActivity(mActivity, child, isFullsize, isVisibleClose, -9999, false);
    }

    public static void startActivity(Activity mActivity, BaseFragment child, boolean isFullsize, boolean isVisibleClose, int requestCode) {
        startActivity(mActivity, child, isFullsize, isVisibleClose, requestCode, false);
    }

    public static void startActivity(Activity mActivity, BaseFragment child, boolean isFullsize, boolean isVisibleClose, boolean isNeverClose) {
        startActivity(mActivity, child, isFullsize, isVisibleClose, -9999, isNeverClose);
    }

    public static void startActivity(Activity mActivity, String title, BaseFragment child, boolean isFullsize, boolean isVisibleClose) {
        startActivity(mActivity, title, child, isFullsize, isVisibleClose, -9999, false);
    }

    /**
     * Stores child in supportFragment without destroying a BaseFragment already held. This is the
     * only overload that writes the isMainteApi extra, so after any other launcher onCreate falls
     * back to false.
     */
    public static void startActivity(Activity mActivity, String title, Fragment child, boolean isFullsize, boolean isVisibleClose, boolean isMainteApi, int requestCode, boolean isNeverClose) {
        supportFragment = child;
        Intent intent = new Intent(mActivity, DialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isFullsize", isFullsize);
        intent.putExtra("isVisibleClose", isVisibleClose);
        intent.putExtra("isMainteApi", isMainteApi);
        intent.putExtra("isNeverClose", isNeverClose);

        // -9999 means no result is expected
        if (requestCode == -9999) {
            mActivity.startActivity(intent);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startActivity(Activity mActivity, String title, BaseFragment child, boolean isFullsize, boolean isVisibleClose, int requestCode, boolean isNeverClose) {

        // Calls onDestroy directly on the previously held fragment, ignoring any exception, before
        // the static field is overwritten with the new child.
        if (fragment != null) {
            try {
                fragment.onDestroy();
            } catch (Exception e) {
            }

        }

        fragment = child;

        Intent intent = new Intent(mActivity, DialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isFullsize", isFullsize);
        intent.putExtra("isVisibleClose", isVisibleClose);
        intent.putExtra("isNeverClose", isNeverClose);

        if (requestCode == -9999) {
            mActivity.startActivity(intent);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Does nothing when mActivity or child is null. Unlike the titled overloads, it sends no title
     * extra.
     */
    public static void startActivity(Activity mActivity, BaseFragment child, boolean isFullsize, boolean isVisibleClose, int requestCode, boolean isNeverClose) {
        if (mActivity != null && child != null) {

            try {
                if (fragment != null)
                    fragment.onDestroy();
            } catch (Exception e) {
            }

            fragment = child;

            Intent intent = new Intent(mActivity, DialogActivity.class);
            intent.putExtra("isFullsize", isFullsize);
            intent.putExtra("isVisibleClose", isVisibleClose);
            intent.putExtra("isNeverClose", isNeverClose);

            if (requestCode == -9999) {
                mActivity.startActivity(intent);
            } else {
                mActivity.startActivityForResult(intent, requestCode);
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These defaults remain if reading the extras throws, so the dialog then opens full size
        // with the close button shown.
        boolean isFullsize = true;
        boolean isVisibleClose = true;

        setContentView(R.layout.dialog_activity);

        try {
            if (savedInstanceState != null) {
                // The restored state takes priority over the intent. Missing keys, which nothing
                // here saves, fall back to the intent's values.
                isFullsize = savedInstanceState.getBoolean("isFullsize", getIntent().getBooleanExtra("isFullsize", true));
                isVisibleClose = savedInstanceState.getBoolean("isVisibleClose", getIntent().getBooleanExtra("isVisibleClose", true));
                isMainteApi = savedInstanceState.getBoolean("isMainteApi", getIntent().getBooleanExtra("isMainteApi", false));
                isNeverClose = savedInstanceState.getBoolean("isNeverClose", getIntent().getBooleanExtra("isNeverClose", false));
            } else {
                isFullsize = getIntent().getBooleanExtra("isFullsize", true);
                isVisibleClose = getIntent().getBooleanExtra("isVisibleClose", true);
                isMainteApi = getIntent().getBooleanExtra("isMainteApi", false);
                isNeverClose = getIntent().getBooleanExtra("isNeverClose", false);
            }
        } catch (Exception e) {
        }

        // The button is wired to onClick only when visible, so a hidden button never reaches the
        // close logic.
        buttonClose = (ImageView) findViewById(R.id.dialog_activity_close);
        if (isVisibleClose) {
            buttonClose.setVisibility(View.VISIBLE);
            buttonClose.setOnClickListener(this);
        } else {
            buttonClose.setVisibility(View.GONE);
        }

        RelativeLayout fragmentLayout = (RelativeLayout) findViewById(R.id.dialog_activity_flagment_layout);
        // Copying the current params keeps the layout's width and height, and then the same margin
        // is applied on all four sides.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(fragmentLayout.getLayoutParams());

        int marginSafe = 0;

        // Full-size dialogs keep zero margins so the fragment fills the layout. Otherwise the
        // value converted from 20 is used as the margin on every side.
        if (!isFullsize) {
            marginSafe = (int) DisplayUtil.convertDpToPixel(20, getApplicationContext());
        }

        marginLayoutParams.setMargins(marginSafe, marginSafe, marginSafe, marginSafe);
        fragmentLayout.setLayoutParams(new RelativeLayout.LayoutParams(marginLayoutParams));


        try {
            Window window = getWindow();

            if (window != null) {
                // Full size gets a transparent window background, and a smaller dialog gets
                // dialog_background behind its margins.
                int bgColor = ContextCompat.getColor(getApplicationContext(), isFullsize ? R.color.transparent : R.color.dialog_background);
                window.setBackgroundDrawable(new ColorDrawable(bgColor));
            }

            // The isMainteApi flag chooses which static field is shown. Any exception from the
            // window or transaction setup finishes the activity instead of leaving an empty
            // dialog.
            if (isMainteApi) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.dialog_activity_flagment_layout, supportFragment);
                fragmentTransaction.commit();
            } else {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.dialog_activity_flagment_layout, fragment);
                fragmentTransaction.commit();
            }

        } catch (Exception e) {
            finish();
        }
        // Passes the launch intent to onNewIntent, which here only calls the superclass.
        onNewIntent(getIntent());
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // default Implement
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Once finishing, clears the static fragment so the next launch starts empty; a
        // recreation keeps it. When nothing is held, the NullPointerException is ignored.
        if (!isFinishing()) return;
        // The listener is cleared before fragment.onDestroy(), so it is dropped even when fragment
        // is null and that call throws.
        try {
            clickListener = null;
            fragment.onDestroy();
        } catch (NullPointerException ignore) {
        }

        fragment = null;
    }

    /**
     * Returns false for every key without calling the superclass, so the Activity's default
     * onKeyDown handling, including for the back key, never runs here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only taps on the close button are handled. A custom listener takes over entirely and
        // then becomes responsible for closing the dialog.
        if (view == buttonClose) {
            if (clickListener != null) {
                clickListener.onClick(view);
            } else {
                finish();
            }
        }
    }

    /**
     * Must be called on the running instance, since launchers only start the activity and hold no
     * reference to it.
     */
    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 100 closes the dialog with RESULT_OK and drops the returned
        // data. Code 300 passes the result code and data through unchanged. Any other code leaves
        // the dialog open.
        if (requestCode == 100) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (requestCode == 300) {
            setResult(resultCode, data);
            finish();
        }
    }
}
