/*
 * Backs a list of menu rows, each an icon beside a label taken from two parallel lists by
 * position, and turns a row tap into one of two listener callbacks. The row count follows the name
 * list, so the icon list must hold at least as many entries.
 */
package com.pridalio.comico.th.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridalio.comico.th.R;

import java.util.List;

public class ForYouOptionAdapter extends BaseAdapter {

    List<String> optionsName;
    List<Drawable> icons;
    /**
     * Null until setListener is called; taps before then are ignored.
     */
    private OnForYouMenuClickListener listener;

    public ForYouOptionAdapter(List<String> optionsName, List<Drawable> icons) {
        this.optionsName = optionsName;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return optionsName.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.item_spinner_for_you, parent, false);
        }
        ImageView imgIcon = (ImageView) view.findViewById(R.id.img_icon);
        TextView tvOption = (TextView) view.findViewById(R.id.tv_option);
        imgIcon.setImageDrawable(icons.get(position));
        tvOption.setText(optionsName.get(position));
        // Only the last row shows the bottom gradient; with three options, row 2 shows it and rows
        // 0 and 1 hide it.
        view.findViewById(R.id.vwBottomGradient).setVisibility(position != optionsName.size() - 1 ? View.GONE : View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                // The first row means favorite only when there is more than one option: with two
                // options, row 0 calls onFavorite and row 1 onHide, while a single option always
                // calls onHide.
                if (position == 0 && optionsName.size() != 1)
                    listener.onFavorite();
                else {
                    listener.onHide();
                }
            }
        });
        return view;
    }

    public void setListener(OnForYouMenuClickListener listener) {
        this.listener = listener;
    }

    public interface OnForYouMenuClickListener {
        void onFavorite();

        void onHide();
    }
}
