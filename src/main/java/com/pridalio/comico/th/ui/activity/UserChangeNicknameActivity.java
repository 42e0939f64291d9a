/*
 * Shows a nickname form in which the register button and the keyboard's Go action both lead to
 * registerNickname. Empty input opens a popup and then returns focus and the keyboard to the
 * field. Any other input is URL-encoded and sent through Utils.updateUser. On completion the
 * screen closes, and on error a nickname_exist dialog appears and the field is cleared. initView
 * must run before hideSoftInput, since it sets the input manager and the edit field that
 * hideSoftInput uses.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.ui.common.dialog.PopupDialog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

public class UserChangeNicknameActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Set in initView; hideSoftInput and the empty-nickname dismiss handler rely on it.
   */
  private InputMethodManager imm;

  private TextView mActionButton;
  private EditText mNickNameEdit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Hides the keyboard using the edit field's window token, so the keyboard does not stay up
    // after the screen is gone.
    hideSoftInput();
  }

  public void hideSoftInput() {
    imm.hideSoftInputFromWindow(mNickNameEdit.getWindowToken(), 0);
  }

  private void initView() {
    imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    setContentView(R.layout.guest_user_setting_nickname_layout);
    mNickNameEdit = findViewById(R.id.nick_name_edit);
    mNickNameEdit.addTextChangedListener(new NickNameValidater.NickNameTextWatcher());
    mNickNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_GO registers, and false is returned for every action, so the editor's
        // default handling still runs.
        switch (actionId) {
          case EditorInfo.IME_ACTION_GO:
            registerNickname();
            break;
        }
        return false;
      }
    });
    mActionButton = findViewById(R.id.register_button);
    mActionButton.setOnClickListener(this);
    findViewById(R.id.btCancel).setOnClickListener(this);
  }

  public void registerNickname() {
    String mNickname = mNickNameEdit.getText().toString();
    if (Utils.isEmpty(mNickname)) {
      PopupDialog.create(this)
              .setEnableCancel(true, true, false)
              .setContentText(R.string.temp_empty_nickname)
              .setButton(R.string.confirm)
              .setDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                  // After the empty-nickname popup closes, focus and the keyboard return to the
                  // field so the user can type right away.
                  mNickNameEdit.requestFocus();
                  imm.showSoftInput(mNickNameEdit, InputMethodManager.SHOW_FORCED);
                  imm.showSoftInputFromInputMethod(
                          mNickNameEdit.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED);
                }
              }).show();
    } else {
      // The nickname is URL-encoded before sending, so spaces or Thai letters go out in
      // percent-encoded form.
      Utils.updateUser(Utils.encodeUrlString(mNickname), null, null, new EventListener.BaseListener() {
        @Override
        public void onComplete() {
          // The activity finishes before hideSoftInput runs; the field still exists, so the
          // window-token lookup still works.
          UserChangeNicknameActivity.this.finish();
          hideSoftInput();
        }

        @Override
        public void onError(int code, String msg) {
          // Every error code gets the same nickname_exist message, shown on Constant.topActivity;
          // the button listener is empty.
          PopupUtil.getDialogOK(Constant.topActivity, R.string.nickname_exist, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
          }).show();
          // runOnUiThread makes sure the field is cleared on the UI thread, whichever thread
          // onError is called on.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              mNickNameEdit.setText("");
            }
          });
        }
      });
    }
  }

  @Override
  public void onClick(View v) {
    // Only btCancel and register_button are handled; any other view that has this listener is
    // ignored.
    int id = v.getId();
    if (id == R.id.btCancel) {
      finish();
    } else if (id == R.id.register_button) {
      registerNickname();
    }
  }
}
