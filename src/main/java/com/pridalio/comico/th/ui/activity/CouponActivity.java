/*
 * Lets the user redeem a coupon code and shows a list of tappable partner banners. On create, and
 * again on each new intent, initData asks Utils for the banner JSON; mDataListener builds
 * PartnerBanner items on the UI thread and either fills BannerAdapter or shows the empty view.
 * Submitting sends the filtered input text to Utils.registerCoupon. mCouponRegisterListener fills
 * one shared Runnable, OnCouponSuccess or OnCouponError, and posts it to the UI thread. That
 * Runnable replaces any earlier dialog of the same kind with a new DialogFragment, which reads its
 * message and numbers back from its arguments Bundle.
 */
package com.pridalio.comico.th.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.detailview.imageloader.ListImageLoader;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponActivity extends BaseActionBarActivity implements View.OnClickListener {
    /////////////////////////////////////////////////////
    // Private constants
    private static final String TAG = CouponActivity.class.getSimpleName();
    /**
     * Upper bound for the LengthFilter in onCreate, which runs after the character filter, so the
     * limit counts only characters that survived it.
     */
    private static final int COUPON_CODE_LEN = 12;

    /////////////////////////////////////////////////////
    // Public constants
    public static final String COUPON_TYPE = "Coupon.type";

    /////////////////////////////////////////////////////
    // Private/Protected variables
    BannerAdapter mAdapter;

    /////////////////////////////////////////////////////
    // Inner Class...
    private static class PartnerBanner {
        /////////////////////////////////////////////////////
        // Constructor - Parameters
        String imgUrl;
        /**
         * Never set to anything but 0 by fromJSON, and nothing in this class reads it.
         */
        int status;
        String url;
        PartnerBanner(String imgUrl, int status, String url) {
            this.imgUrl = imgUrl;
            this.status = status;
            this.url = url;
        }

        // static parse
        static PartnerBanner fromJSON(JSONObject json, String basedUrl) {
            // Returns null when json is null or either field is missing or empty; the caller adds
            // that null to the adapter as is. The image URL is the plain concatenation basedUrl +
            // img, so a domain "D" and a path "/a.png" give "D/a.png".
            PartnerBanner self = null;
            if (json != null) {
                int status = 0;
                String img = json.optString("bannerImageUrl");
                String url = json.optString("targetLinkUrl");
                if (img != null && url != null && !img.isEmpty() && !url.isEmpty()) {
                    self = new PartnerBanner(basedUrl + img, status, url);
                }
            }

            return self;
        }
    }

    /////////////////////////////////////////////////////
    // Listener
    TextWatcher mCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables submit only while the field holds at least one character; the field itself
            // has already removed invalid characters, so whitespace-only input still counts as
            // empty.
            View view = findViewById(R.id.coupon_submit);
            view.setEnabled(s.length() > 0);
        }
    };

    AdapterView.OnItemClickListener mBannerClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> listView, final View itemView,
                final int pos, final long id) {
            // The list has a header and a footer spacer added with no data, so tapping one of them
            // yields null here and no browser is opened.
            PartnerBanner banner = (PartnerBanner) listView.getItemAtPosition(pos);
            Utils.nclick("coupon.banner_" + (banner == null ? "(null)" : banner.url));

            // open url in the browser
            if (banner != null && banner.url != null && banner.url.length() > 0) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.url));
                // Needed in case the context that starts the intent is not an activity task; here
                // it also keeps the browser in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CouponActivity.this.startActivity(intent);
            }
        }
    };
    
    /**
     * Shared by the error path and the empty-result path; it empties the adapter first, so stale
     * banners from an earlier load never remain behind the empty view.
     */
    private Runnable mClearBanner = new Runnable() {
        @Override
        public void run() {
            mAdapter.clear();
            findViewById(R.id.partner_list).setVisibility(View.GONE);
            findViewById(R.id.partner_list_empty).setVisibility(View.VISIBLE);
        }
        
    };

    private EventListener.EventGetJSONListener mDataListener =
            new EventListener.EventGetJSONListener() {

                @Override
                public void onError(int code, String message) {
                    DebugLog.e(message);

                    // Network callbacks may arrive off the main thread, so every view change is
                    // posted through runOnUiThread.
                    CouponActivity.this.runOnUiThread(mClearBanner);
                }

                @Override
                public void onComplete(JSONObject result) {
                    // The payload needs a "list" array and a "td" string; optJSONArray returns
                    // null when "list" is absent or is not an array.
                    final JSONArray items = result.optJSONArray("list");
                    final String domain = result.optString("td");
                    if (items == null || domain == null) {
                        CouponActivity.this.runOnUiThread(mClearBanner);
                    } else {
                        // data is ready!
                        CouponActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared before refilling because initData can run again from
                                // onNewIntent, and appending would duplicate banners.
                                mAdapter.clear();

                                for (int i = 0; i < items.length(); ++i) {
                                    JSONObject json = items.optJSONObject(i);
                                    if (json == null) {
                                        continue;
                                    }
                                    // May add null for entries without an image or link; getView
                                    // shows such rows with no image, and they still count toward
                                    // getCount below.
                                    PartnerBanner item = PartnerBanner.fromJSON(json, domain);
                                    mAdapter.add(item);
                                }
                                if (mAdapter.getCount() > 0) {
                                    CouponActivity.this.findViewById(
                                            R.id.partner_list).setVisibility(View.VISIBLE);
                                    CouponActivity.this.findViewById(
                                            R.id.partner_list_empty).setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // Already on the UI thread here, so runOnUiThread runs
                                    // mClearBanner at once rather than queuing it.
                                    CouponActivity.this.runOnUiThread(mClearBanner);
                                }
                            }
                        });
                    }
                }
            };

    /**
     * A single success Runnable and a single error Runnable are reused for every request; their
     * fields are written on the callback thread and read later when the posted run executes.
     */
    OnCouponSuccess mOnCouponSuccess = new OnCouponSuccess();
    private OnCouponError mOnCouponError = new OnCouponError();

    private EventListener.EventGetJSONListener mCouponRegisterListener =
            new EventListener.EventGetJSONListener() {
                @Override
                public void onError(int code, String message) {
                    mOnCouponError.setErrorCode(code);
                    CouponActivity.this.runOnUiThread(mOnCouponError);
                }

                @Override
                public void onComplete(JSONObject json) {
                    // success!
                    String type = json.optString("unit");
                    int amount = json.optInt("amount");
                    // isNull is true for an absent key and for JSON null; without it optString
                    // would turn JSON null into the text "null", and the success dialog would show
                    // that instead of its formatted fallback.
                    String msg = json.isNull("msg") ? null : json.optString("msg");
                    mOnCouponSuccess.setResult(msg, type, amount);
                    CouponActivity.this.runOnUiThread(mOnCouponSuccess);
                }
            };

    /////////////////////////////////////////////////////
    // Override for BaseActionBarActivity
    @Override
    public Pages getCurrentMenu() {
        return Pages.Coupon;
    }

    /////////////////////////////////////////////////////
    // Override for Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_activity);

        // listener
        findViewById(R.id.coupon_submit).setOnClickListener(this);

        // Input filters: allowed characters and maximum length of the coupon code.
        EditText et = (EditText) findViewById(R.id.coupon_input_box);
        // Filters run in array order: the character filter cleans the text before the length cap
        // counts it.
        et.setFilters(new InputFilter[] {
                new InputFilter() {
                    private boolean isCouponCode(char ch) {
                        // only digits and upper-case letters
                        return ('0' <= ch && ch <= '9') || ('A' <= ch && ch <= 'Z');
                    }

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                            Spanned dest, int dstart, int dend) {
                        Editable ed;
                        // When the source is an Editable, characters are deleted from it in place;
                        // otherwise a copy is made so the deletion does not touch an immutable
                        // CharSequence.
                        if (source instanceof Editable) {
                            ed = (Editable) source;
                        } else {
                            ed = new SpannableStringBuilder(source);
                            if (source instanceof Spanned) {
                                // copy spans!
                                TextUtils.copySpansFrom(
                                        (Spanned) source, start, end, null, ed, start);
                            }
                        }

                        // The index moves forward only when a character is kept, because a
                        // deletion shifts the next character into the current slot. Example:
                        // "ab12CD" loses "a" and "b" at index 0 and becomes "12CD"; lower-case
                        // letters are removed, not upper-cased.
                        int index = 0;
                        while (index < ed.length()) {
                            char ch = ed.charAt(index);
                            if (!isCouponCode(ch)) {
                                ed.delete(index, index + 1);
                            } else {
                                ++index;
                            }
                        }

                        return ed;
                    }
                }, new InputFilter.LengthFilter(COUPON_CODE_LEN)
        });

        ListView list = (ListView) findViewById(R.id.partner_list);
        // The same spacer layout is inflated twice because one View instance cannot be added as
        // both header and footer.
        list.addHeaderView(View.inflate(this, R.layout.coupon_banner_space, null));
        list.addFooterView(View.inflate(this, R.layout.coupon_banner_space, null));
        mAdapter = new BannerAdapter(this);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(mBannerClickListener);
        // initialize
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the activity's intent to the new one, then reloads the banners.
        setIntent(intent);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register
        EditText code = (EditText) findViewById(R.id.coupon_input_box);
        // The watcher is attached only while the activity is resumed and detached in onPause, so
        // text set by the success Runnable in the background does not toggle the button.
        code.addTextChangedListener(mCodeWatcher);
    }

    @Override
    protected void onPause() {
        // unregister
        EditText code = (EditText) findViewById(R.id.coupon_input_box);
        code.removeTextChangedListener(mCodeWatcher);
        super.onPause();
    }

    /////////////////////////////////////////////////////
    // Protected/Private methods
    private void initData() {
        Utils.getCouponBanner(mDataListener);
    }

    /////////////////////////////////////////////////////
    // Overrides of OnClickListener for View clicks
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coupon_submit:
                EditText et = (EditText) findViewById(R.id.coupon_input_box);
                String code = et.getText().toString();
                // The code is sent exactly as the filters left it: only 0-9 and A-Z, at most
                // COUPON_CODE_LEN characters.
                Utils.registerCoupon(code, mCouponRegisterListener);
                break;
        }
    }

    /////////////////////////////////////////////////////
    // for RegisterErrorDialog
    private class OnCouponError implements Runnable {
        /**
         * Never assigned in this class, so the dialog receives null for the message and falls back
         * to the "" default when reading it.
         */
        private String msg;
        private int errorCode;
        private final String FRAGMENT_TAG = RegisterErrorDialog.class.getSimpleName();

        OnCouponError() {
            super();
            errorCode = 0;
        }

        public void setMessage(String msg) {
            this.msg = msg;
        }
        public void setErrorCode(int errCode) {
            this.errorCode = errCode;
        }

        @Override
        public void run() {
            EditText et = (EditText) CouponActivity.this.findViewById(R.id.coupon_input_box);
            // Selecting the whole rejected code lets the user type over it straight away.
            et.selectAll();

            FragmentManager fm = getSupportFragmentManager();
            Fragment oldF = fm.findFragmentByTag(FRAGMENT_TAG);
            // Removing the earlier dialog with the same tag keeps at most one error dialog on
            // screen when submissions fail one after another.
            if (oldF != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(oldF).commitAllowingStateLoss();
            }

            DialogFragment newF = new RegisterErrorDialog();
            // set!
            Bundle args = new Bundle();
            args.putString(RegisterErrorDialog.REGISTER_ERROR_MSG, msg);
            args.putInt(RegisterErrorDialog.REGISTER_ERROR_CODE, errorCode);
            newF.setArguments(args);

            // commitAllowingStateLoss lets the dialog be shown even when the response arrives
            // after the activity state was saved, at the cost that the transaction may be dropped
            // on restore.
            fm.beginTransaction().add(newF, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    /**
     * Public and static so the fragment manager can recreate it; all of its data comes from the
     * arguments Bundle, not from the outer activity.
     */
    public static class RegisterErrorDialog extends DialogFragment {
        /////////////////////////////////////////////////////
        // Public constants
        public static final String REGISTER_ERROR_MSG = "register_error_msg";
        public static final String REGISTER_ERROR_CODE = "register_error_code";
        /////////////////////////////////////////////////////
        // member variables
        private String msg;
        private int errorCode = 0;

        private String getMessageDetail() {
            String detail;
            // errorCodeの切り替え用
            switch (errorCode) {
                // Codes -7001 to -7005 each map to a fixed string; any other value, such as 500,
                // uses coupon_err_unknown formatted with that number.
                case -7001: detail = getString(R.string.coupon_err_901); break;
                case -7002: detail = getString(R.string.coupon_err_902); break;
                case -7003: detail = getString(R.string.coupon_err_903); break;
                case -7004: detail = getString(R.string.coupon_err_904); break;
                case -7005: detail = getString(R.string.coupon_err_905); break;
                default: detail = getString(R.string.coupon_err_unknown, errorCode); break;
            }

            return detail;
        }

        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            Bundle args = getArguments();
            if (args != null) {
                // onCreateDialog is called again when the fragment is recreated, so the fields are
                // reloaded from the arguments each time.
                this.msg = args.getString(REGISTER_ERROR_MSG, "");
                this.errorCode = args.getInt(REGISTER_ERROR_CODE, 0);
            }

            AlertDialog.Builder adb = new AlertDialog.Builder(getActivity(),
                    com.pridalio.comico.th.R.style.comicoDialog_Alert);

            String md = getMessageDetail();
            // The mapped detail comes first and a fixed notice follows on a new line.
            adb.setMessage(md+"\n"+getString(R.string.coupon_err_notice));

            adb.setNeutralButton(R.string.confirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            return adb.create();
        }

    }

    /////////////////////////////////////////////////////
    // for RegisterSuccessDialog
    private class OnCouponSuccess implements Runnable {
        /**
         * Set by setResult on the callback thread and read in run on the UI thread; a later
         * setResult made before run executes replaces these values.
         */
        private String msg;
        private String type;
        private int value;
        final String FRAGMENT_TAG = RegisterSuccessDialog.class.getSimpleName();
        public void setResult(String msg, String type, int value) {
            this.msg = msg;
            this.type = type;
            this.value = value;
        }

        @Override
        public void run() {
            // クーポンコード入力部分を１度クリアする
            EditText et = (EditText) CouponActivity.this.findViewById(R.id.coupon_input_box);
            // Clearing the input also disables submit through the watcher while the activity is
            // resumed, so the same code cannot be resent at once.
            et.setText("");
            // キーボードを終了.
            InputMethodManager imm = (InputMethodManager) CouponActivity.this.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);

            // 完了メッセージを表示
            FragmentManager fm = getSupportFragmentManager();
            Fragment oldF = fm.findFragmentByTag(FRAGMENT_TAG);
            if (oldF != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(oldF).commitAllowingStateLoss();
            }

            DialogFragment newF = new RegisterSuccessDialog();

            // set!
            Bundle args = new Bundle();
            args.putString(RegisterSuccessDialog.REGISTER_SUCCESS_TYPE, type);
            args.putString(RegisterSuccessDialog.REGISTER_SUCCESS_MSG, msg);
            args.putInt(RegisterSuccessDialog.REGISTER_SUCCESS_VALUE, value);
            newF.setArguments(args);

            // show!
            fm.beginTransaction().add(newF, FRAGMENT_TAG).commitAllowingStateLoss();

            // Dispatched after the dialog transaction is queued, so any listener runs while the
            // dialog is still pending.
            EventManager.instance.dispatcher("couponregister");
        }
    }

    /**
     * Static and public for fragment recreation; it builds its text from the type, message and
     * amount in its arguments.
     */
    public static class RegisterSuccessDialog extends DialogFragment {

        /////////////////////////////////////////////////////
        // Public constants
        public static final String REGISTER_SUCCESS_TYPE = "register_success_type";
        public static final String REGISTER_SUCCESS_VALUE = "register_success_value";
        public static final String REGISTER_SUCCESS_MSG = "register_success_message";

        /////////////////////////////////////////////////////
        // member variables
        private String type;
        private String msg;
        private int value;

        private String getMessage() {
            // message 未設定の場合、Type相当を設定する.
            String ret;
            if (msg == null) {
                final int fmtId;
                // Only when no server message was given. Example: type "CP002" with value 50
                // formats fmt_coupon_success_coin with 50; an unknown or empty type uses the item
                // format.
                if ("CP001".equals(type)) {
                    fmtId = R.string.fmt_coupon_success_point;
                } else if ("CP002".equals(type)) {
                    fmtId = R.string.fmt_coupon_success_coin;
                } else {
                    fmtId = R.string.fmt_coupon_success_item;
                }
                ret = getString(fmtId, value);
            } else {
                // 指定メッセージそのまんまで.
                ret = msg;
            }

            return ret;
        }

        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            Bundle args = getArguments();
            if (args != null) {
                // Defaults to null, not "", so that a missing message takes the formatted fallback
                // in getMessage.
                this.msg = args.getString(REGISTER_SUCCESS_MSG, null);
                this.type = args.getString(REGISTER_SUCCESS_TYPE, "");
                this.value = args.getInt(REGISTER_SUCCESS_VALUE, 0);
            }

            AlertDialog.Builder adb = new AlertDialog.Builder(getActivity(),
                    com.pridalio.comico.th.R.style.comicoDialog_Alert);

            String md = getMessage();
            adb.setMessage(md);

            adb.setNeutralButton(R.string.confirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            return adb.create();
        }

    }

    /////////////////////////////////////////////////////
    // Inner class for ListView items(Banners)...
    private class BannerAdapter extends ArrayAdapter<PartnerBanner> {
        public BannerAdapter(Context context) {
            // Resource id 0 is fine here because getView inflates its own layout and never uses
            // the ArrayAdapter default.
            super(context, 0);
        }

        @Override
        public View getView(int pos, View convert, ViewGroup parent) {
            // Recycled rows are reused; the else branch below clears the image so a row reused for
            // a null entry does not keep the previous banner's picture.
            View view = convert;
            if (view == null) {
                view = View.inflate(getContext(), R.layout.coupon_banner_item, null);
            }

            PartnerBanner item = getItem(pos);
            ImageView icon = (ImageView) view.findViewById(R.id.banner_image);
            // invalid banner entries are stored as null
            if (item != null) {
                // The image is fetched by URL through the shared loader.
                ListImageLoader.getInstance().displayImage(item.imgUrl, icon);
            } else {
                icon.setImageDrawable(null);
            }
            return view;
        }
    }

}
