/*
 * Shows a referral reward pop-up: both close controls dismiss it, and the move button opens the
 * coin history screen. ButterKnife binds the close image and the click handler in onCreate.
 */
package com.pridalio.comico.th.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;

public class ReferralRewardActivity extends Activity {
  @BindView(R.id.close_img)
  ImageView mCloseImg;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pop_up_reward_referral);
    ButterKnife.bind(this);
    // Raises the close image above sibling views in its parent, so it is drawn on top and gets the
    // touches.
    mCloseImg.bringToFront();
  }



  @OnClick({R.id.close_btn, R.id.close_img, R.id.move_btn}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.close_btn:
      case R.id.close_img:
        finish();
        break;

      case R.id.move_btn:
        Intent intent = new Intent(this, NewCoinHistoryActivity.class);
        // REORDER_TO_FRONT brings an existing coin history activity in the task forward instead of
        // stacking a new one. The pop-up then finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
        break;
    }
  }
}
