package com.pridalio.comico.th.ui.download.activity;

import android.view.View;
import android.view.ViewGroup;

import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.enums.EnumLevelType;

import java.util.List;

/**
 * Mirrors the BaseAdapter methods and adds check-state handling for the download chapter list.
 */
interface IDownloadAdapter {

    /**
     * @see BaseAdapter#getCount()
     */
    int getCount();

    /**
     * @see BaseAdapter#getItem(int)
     */
    Object getItem(int position);

    /**
     * @see BaseAdapter#getItemId(int)
     */
    long getItemId(int position);

    /**
     * @see BaseAdapter#getView(int, View, ViewGroup)
     */
    View getView(int position, View convertView, ViewGroup parent);

    /**
     * @see BaseAdapter#notifyDataSetChanged()
     */
    void notifyDataSetChanged();

    /**
     * Change all of state check of items.
     *
     * @param isChecked    each item are checked?
     * @param isNotifyData whether {@link #notifyDataSetChanged()} should be called after setting the state
     */
    void setAllChecked(boolean isChecked, boolean isNotifyData);

    /**
     * Add data
     *
     * @param list data
     */
    void setContentListAll(List<ChapterDetail> list, EnumLevelType levelType);

    /**
     * Clean data
     */
    void clear();

    /**
     * @return total count of item checked
     */
    int getCheckedCount();

    /**
     * Copy checked item
     *
     * @param checkedArr int array
     */
    void getCheckedList(int[] checkedArr);
}
