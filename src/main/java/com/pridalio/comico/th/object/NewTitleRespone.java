/*
 * Holds title lists in NData and derives filtered, sorted views of them. Each view reads
 * NData.getList and hands every title to Utils.filterTitle with a new output list. It then orders
 * that output list with Utils.sortTitle, so the stored list keeps its order. getTitleVOs on the
 * outer class selects titles by exact genre name instead.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.data.Genre;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

public class NewTitleRespone extends BaseObject {

    public NData getData() {
        return data == null ? new NData() : data;
    }

    private NData data = new NData();

    public ArrayList<TitleVO> getTitleVOs(String genre) {
        ArrayList<TitleVO> list = new ArrayList<>();
        // data starts as a new NData, but this check covers the field being set to null and
        // returns an empty list in that case.
        if (data == null) {
            return list;
        }
        for (TitleVO titleList : data.getList()) {
            if (NewTitleRespone.containsTitleVO(titleList.getGenreList(), genre)) {
                list.add(titleList);
            }
        }
        return list;
    }

    /**
     * Matches names exactly and case-sensitively, and skips null Genre entries.
     */
    private static boolean containsTitleVO(Collection<Genre> list, String name) {
        for (Genre object : list) {
            if (object != null && object.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public class NData {
        private ArrayList<TitleVO> titles = new ArrayList<>();

        public void setList(ArrayList<TitleVO> list) {
            this.list = list;
        }

        /**
         * Unlike the other list getters, this one replaces a null list with a stored empty list,
         * so anything added through it persists.
         */
        public ArrayList<TitleVO> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        private ArrayList<TitleVO> books = new ArrayList<>();
        private ArrayList<TitleVO> list = new ArrayList<>();
        private ArrayList<TitleVO> novel = new ArrayList<>();
        private ArrayList<TitleVO> enovel = new ArrayList<>();

        /**
         * Calls Utils.filterTitle once per title, with typeFilter and mList as the target, then
         * sorts mList by typeSort. An empty source gives an empty list.
         */
        public ArrayList<TitleVO> getList(int typeSort, int typeFilter) {
            ArrayList<TitleVO> mList = new ArrayList<>();
            if (!getList().isEmpty()) {
                for (int i = 0; i<getList().size(); i++) {
                    Utils.filterTitle(typeFilter, getList().get(i), mList);
                }
            }
            Utils.sortTitle(typeSort, mList);
            return mList;
        }

        /**
         * These getters return a fresh, unstored empty list when their field is null.
         */
        public ArrayList<TitleVO> getListTitles() {
            return titles == null ? new ArrayList<>() : titles;
        }

        public ArrayList<TitleVO> getListBooks() {
            return books == null ? new ArrayList<>() : books;
        }

        public ArrayList<TitleVO> getListNovels() {
            return novel == null ? new ArrayList<>() : novel;
        }

        public ArrayList<TitleVO> getListENovels() {
            return enovel == null ? new ArrayList<>() : enovel;
        }

        /**
         * Reads from list, not from titles, and runs the same filter and sort as getList(int,
         * int).
         */
        public ArrayList<TitleVO> getListTitles(int typeSort, int typeFilter) {
            ArrayList<TitleVO> mList = new ArrayList<>();
            if (!getList().isEmpty()) {
                for (int i = 0; i<getList().size(); i++) {
                    Utils.filterTitle(typeFilter, getList().get(i), mList);
                }
            }
            Utils.sortTitle(typeSort, mList);
            return mList;
        }

        public ArrayList<TitleVO> getListNovelTitles(int typeSort, int typeFilter) {
            ArrayList<TitleVO> mList = new ArrayList<>();
            if (!getList().isEmpty()) {
                for (int i = 0; i<getList().size(); i++) {
                    TitleVO titleVO = getList().get(i);
                    // Only titles whose get_type is EnumTitleType.NOVEL reach the filter; all
                    // others are dropped first.
                    if (titleVO.get_type() == EnumTitleType.NOVEL) {
                        Utils.filterTitle(typeFilter, titleVO, mList);
                    }
                }
            }
            Utils.sortTitle(typeSort, mList);
            return mList;
        }
    }
}
