/*
 * Shows a single coach-mark image chosen by the TYPE_SHOW_QUICK_TUTORIAL extra and closes on the
 * first touch of the container. Types 1 to 7 each make one image visible in onCreate. finish calls
 * setShowAready, which sets the matching seen flag for the same type before the activity ends. Any
 * other value, including the default 0, shows no image and records nothing.
 */
package com.pridalio.comico.th.ui.activity.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.utils.Utils;

public class QuickTutorialActivity extends BaseActivity {

    private ImageView ivHome, ivArticle, ivDetail, ivPurcahseAll, ivAutoPurchase, ivGifl, ivNovelViewer;
    /**
     * Kept from onCreate so that finish() can map the same value to its seen flag; it stays 0 when
     * there is no intent.
     */
    private int typeShowQuiclTutorial;

    private void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        setContentView(R.layout.quick_tutorial_layout);
        ivHome = (ImageView) findViewById(R.id.home_quick_tutorial);
        // Only the home image gets its drawable set in code; the other images are only switched to
        // visible.
        ivHome.setBackgroundResource(R.drawable.ic_home_quick_tutorial);
        ivGifl = (ImageView) findViewById(R.id.gilf_quick_tutorial);
        ivArticle = (ImageView) findViewById(R.id.article_quick_tutorial);
        ivDetail = (ImageView) findViewById(R.id.detail_quick_tutorial);
        ivNovelViewer = (ImageView) findViewById(R.id.novel_viewer_quick_tutorial);
        ivPurcahseAll = (ImageView) findViewById(R.id.purchase_all_quick_tutorial);
        ivAutoPurchase = (ImageView) findViewById(R.id.auto_purchase_quick_tutorial);
        Intent intent = getIntent();
        if (intent != null) {
            typeShowQuiclTutorial =  intent.getIntExtra("TYPE_SHOW_QUICK_TUTORIAL", 0);
        }
        switch (typeShowQuiclTutorial){
            case 1:
                ivHome.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivGifl.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivArticle.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivDetail.setVisibility(View.VISIBLE);
                break;
            case 5:
                ivNovelViewer.setVisibility(View.VISIBLE);
                break;
            case 6:
                ivPurcahseAll.setVisibility(View.VISIBLE);
                break;
            case 7:
                ivAutoPurchase.setVisibility(View.VISIBLE);
                break;
        }
        View layout = findViewById(R.id.container);
        // Returning false leaves the down event unconsumed, so this listener is not sent the rest
        // of that gesture.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return false;
            }
        });
    }

    /**
     * Mirrors the switch in onCreate: the same type number that chose the image chooses which
     * Utils flag is set to true.
     */
    private void setShowAready(){
        switch (typeShowQuiclTutorial){
            case 1:
                Utils.setQuickTutorialHome(true);
                break;
            case 2:
                Utils.setQuickTutorialGilf(true);
                break;
            case 3:
                Utils.setQuickTutorialArticle(true);
                break;
            case 4:
                Utils.setQuickTutorialDetail(true);
                break;
            case 5:
                Utils.setQuickTutorialNovelViewer(true);
                break;
            case 6:
                Utils.setQuickTutorialPurchaseAll(true);
                break;
            case 7:
                Utils.setQuickTutorialAutoPurchase(true);
                break;
        }
    }

    /**
     * The touch on the container exits through here, so the seen flag is written before the
     * activity closes.
     */
    @Override
    public void finish() {
        setShowAready();
        super.finish();
    }
}
