/*
 * Full-screen dialog that lets the user choose rent or buy as the auto-purchase method, with each
 * option greyed out and disabled when no article permits it. Callers must call setPurchaseMethod
 * with the article list before the view is created, since onCreateView reads the two flags it sets
 * once. They must also register an OnButtonClickListener to receive the choice. While attached,
 * the dialog locks the host activity to portrait and restores the earlier orientation on detach.
 * ButterKnife binds the two image buttons and routes rent, buy and cancel clicks to the annotated
 * methods.
 */
package com.pridalio.comico.th.widget.purchase;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.ArticleListVO;
import com.pridalio.comico.th.data.ArticleVO;

public class AutoPurchaseSettingDialog extends DialogFragment {

    public interface OnButtonClickListener {
        void onRentButtonClick();

        void onBuyButtonClick();
    }

    /**
     * Written only by setPurchaseMethod and only ever switched from false to true, so repeated
     * calls accumulate.
     */
    private boolean enableRentMethod = false;
    private boolean enableBuyMethod = false;


    /**
     * isSetOrientation records whether onAttach changed the orientation, so onDetach restores
     * requestedOrientation only then and leaves an activity that was already portrait untouched.
     */
    private boolean isSetOrientation = false;
    private int requestedOrientation = -1;

    @BindView(R.id.dialog_auto_purchase_setting_rent)
    ImageView viewRentButton;
    @BindView(R.id.dialog_auto_purchase_setting_buy)
    ImageView viewBuyButton;

    private OnButtonClickListener buttonClickListener;

    public AutoPurchaseSettingDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AutoPurchaseSettingDialog);
    }

    @Nullable
    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_auto_purchase_setting, container, false);
        // Binding must come before updateButtonUI because it fills viewRentButton and
        // viewBuyButton.
        ButterKnife.bind(this, view);

        int rentRes = enableRentMethod ?
                R.drawable.ic_dialog_auto_purchase_setting_rent :
                R.drawable.ic_dialog_auto_purchase_setting_rent_unactive;
        updateButtonUI(viewRentButton, enableRentMethod, rentRes);

        int buyRes = enableBuyMethod ?
                R.drawable.ic_dialog_auto_purchase_setting_buy :
                R.drawable.ic_dialog_auto_purchase_setting_buy_unactive;
        updateButtonUI(viewBuyButton, enableBuyMethod, buyRes);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Example: an activity set to landscape is switched to portrait and landscape is saved
            // in requestedOrientation; one already in portrait is left alone and isSetOrientation
            // stays false.
            int oldOrientation = activity.getRequestedOrientation();

            if (oldOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                isSetOrientation = true;
                requestedOrientation = oldOrientation;

                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        FragmentActivity activity = getActivity();
        if (activity != null && isSetOrientation) {
            activity.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onStart() {
        // Full-screen window with a translucent status bar; cancel is off, so only the rent, buy
        // or cancel buttons close the dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        super.onStart();
    }

    private void updateButtonUI(ImageView imageView, boolean enable, int drawableRes) {
        // A disabled view does not perform clicks, so a greyed-out option cannot reach
        // onRentButtonClick or onBuyButtonClick.
        imageView.setEnabled(enable);
        imageView.setImageResource(drawableRes);
    }

    @OnClick(R.id.dialog_auto_purchase_setting_rent)
    public void onRentButtonClick() {
        // With no listener registered the click does nothing and the dialog stays open; the dialog
        // is dismissed only after the listener has been told.
        if (this.buttonClickListener != null) {
            this.buttonClickListener.onRentButtonClick();
            dismiss();
        }
    }

    @OnClick(R.id.dialog_auto_purchase_setting_buy)
    public void onBuyButtonClick() {
        if (this.buttonClickListener != null) {
            this.buttonClickListener.onBuyButtonClick();
            dismiss();
        }
    }

    @OnClick(R.id.dialog_auto_purchase_setting_cancel)
    public void onCancelButtonClick() {
        dismiss();
    }


    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * A null result or an empty list leaves both flags as they were, so on a first call both
     * buttons show as inactive.
     */
    public void setPurchaseMethod(ArticleListVO res) {
        if (res == null) {
            return;
        }

        ArticleVO[] list = res.getListArticles();
        if (list == null || list.length == 0) {
            return;
        }

        for (ArticleVO vo : list) {
            // An article that is purchased or rented enables neither option. Example: with two
            // articles, the first purchased and the second unowned with isUseCoinRent true but
            // isUseCoin false, only rent ends up enabled.
            boolean isBought = vo.getPurchaseInfo().isPurchased() || vo.getPurchaseInfo().isRented();
            if (!enableBuyMethod) {
                enableBuyMethod = vo.isUseCoin() && !isBought;
            }

            if (!enableRentMethod) {
                enableRentMethod = vo.isUseCoinRent() && !isBought;
            }

            // Stops scanning once both options are on, since nothing in the loop can switch them
            // off again.
            if (enableBuyMethod && enableRentMethod) {
                break;
            }
        }
    }
}
