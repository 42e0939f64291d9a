/*
 * Fills a gender spinner and drops the choose placeholder once a gender has been picked. bind
 * orders the list with the stored gender first, or uses a three-item list headed by the
 * placeholder when the gender is empty. onSelectGender then rebuilds that list on the first pick.
 * The shared isSelectGender flag records whether the placeholder list is still showing.
 */
package com.pridalio.comico.th.ui.setting;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pridalio.comico.th.R;

public class SelectGenderHolder extends RecyclerView.ViewHolder {
    private boolean isSelectGender;

    MaterialSpinner mGenderSpinner;

    /**
     * The spinner itself is the holder's item view, and its context supplies the label strings.
     */
    public SelectGenderHolder(MaterialSpinner view) {
        super(view);
        ButterKnife.bind(this, view);
        mGenderSpinner = view;
    }


    public void bind(String gender) {
        final Context context = itemView.getContext();
        if (!TextUtils.isEmpty(gender)) {
            // Any non-empty value other than "M" is shown as female; for example, "F" and "X" both
            // put female first.
            boolean isMale = "M".equals(gender);
            if (isMale) {
                mGenderSpinner.setItems(new String[]{context.getString(R.string.register_page_gender_male), context.getString(R.string.register_page_gender_female)});
            } else {
                mGenderSpinner.setItems(new String[]{context.getString(R.string.register_page_gender_female), context.getString(R.string.register_page_gender_male)});
            }
            isSelectGender = true;
            mGenderSpinner.setText(isMale ? context.getString(R.string.register_page_gender_male) : context.getString(R.string.register_page_gender_female));
        } else {
            isSelectGender = false;
            mGenderSpinner.setItems(new String[]{context.getString(R.string.register_page_gender_choose)
                    , context.getString(R.string.register_page_gender_male), context.getString(R.string.register_page_gender_female)});
        }
        mGenderSpinner.setOnItemSelectedListener(onSelectGender);
    }

    private MaterialSpinner.OnItemSelectedListener onSelectGender = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
            // Acts only while the placeholder list is showing. In that list, position 1 is male:
            // the list is rebuilt male-first, the listener is removed and the text is set to male.
            // Position 0 (the placeholder) or 2 (female) rebuilds the list female-first instead.
            if (!isSelectGender) {
                final Context context = itemView.getContext();
                isSelectGender = true;
                if (position == 1) {
                    mGenderSpinner.setItems(new String[]{context.getString(R.string.register_page_gender_male), context.getString(R.string.register_page_gender_female)});
                    mGenderSpinner.setOnItemSelectedListener(null);
                    mGenderSpinner.setText(context.getString(R.string.register_page_gender_male));
                } else {
                    mGenderSpinner.setItems(new String[]{context.getString(R.string.register_page_gender_female), context.getString(R.string.register_page_gender_male)});
                }
            }
        }
    };
}
