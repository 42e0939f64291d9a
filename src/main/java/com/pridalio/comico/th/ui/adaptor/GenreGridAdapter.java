/*
 * Feeds a grid of genre cells, each with a name and an image loaded from a URL list that uses the
 * same indexes as the genre list. getCount pads the genre count up to a full last row and caps it
 * at twelve. Padding cells are drawn blank and report themselves as disabled. Each cell's height
 * is one sixth of the grid's current height.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.Genre;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

import java.util.ArrayList;

public class GenreGridAdapter extends BaseAdapter {

    private ArrayList<Genre> result;
    private ArrayList<String> imageLink;
    private LayoutInflater inflater = null;
    private GridView gridView;
    private int mNumColumn;

    public GenreGridAdapter(GridView gridView, Context context, ArrayList<Genre> names, ArrayList<String> images, int numColumn) {
        this.mNumColumn = numColumn;
        imageLink = images;
        result = names;
        this.gridView = gridView;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Example: 7 genres with 3 columns leave a remainder of 1, so 2 blank cells are added for 9 in
     * total; 14 genres with 4 columns pad to 16 and are capped at 12. A column count of zero or
     * less skips the padding.
     */
    public int getCount() {
        int size = result.size();
        if (mNumColumn > 0 && size % mNumColumn != 0) //pad the last row with "dummy" items
            size += mNumColumn - (size % mNumColumn);
        if (size > 12)
            return 12;
        else
            return size;
    }

    /**
     * Returns the position itself rather than the Genre.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Filler cells past the genre list take no clicks.
     */
    @Override
    public boolean isEnabled(int position) {
        return position < result.size();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_genre, null);
            holder = new Holder();
            holder.tv = (SilapakonTextView) convertView.findViewById(R.id.genre_name);
            holder.img = (ImageView) convertView.findViewById(R.id.genre_img);
            holder.bg = (LinearLayout) convertView.findViewById(R.id.main_genre);

            // The height is read from the grid only when a cell is first inflated; reused cells
            // keep their first height.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gridView.getHeight() / 6));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // A position past the list or an empty name marks a filler cell. Its text, image and click
        // listener are cleared because the view may be reused from a real genre.
        if (position >= result.size() || result.get(position).getName().isEmpty()) {
            holder.tv.setText("");
            holder.img.setImageDrawable(null);
            holder.bg.setOnClickListener(null);
        } else {
            holder.tv.setText(result.get(position).getName());
            try {
                // A failed load falls back to the default genre icon, and a successful one leaves
                // the image to the loader. Any exception thrown by the URL lookup or the load call
                // is printed, and the cell keeps its name.
                ImageLoader.getInstance().load(imageLink.get(position), holder.img, new ImageLoader.ImageLoaderListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                    }

                    @Override
                    public void onFail() {
                        holder.img.setImageDrawable(ContextCompat.getDrawable(Constant.context, R.drawable.gnb_genre_icon_nor));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * Holds the three looked-up views of one cell and is stored in that cell's tag.
     */
    private class Holder {
        SilapakonTextView tv;
        ImageView img;
        LinearLayout bg;
    }

}
