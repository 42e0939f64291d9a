/*
 * Keeps the home screen's reading history as a list of entries, newest first. The outer object
 * holds one DataHistory, whose addItem puts each new entry at the front. HistoryVO describes one
 * read title. Both inner classes are non-static, so their instances are tied to an enclosing
 * object.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.object.BaseObject;

import java.util.ArrayList;

public class HomeHistoryListVO extends BaseObject {
    /**
     * Starts non-null, with an empty history list.
     */
    private DataHistory data = new DataHistory();

    public DataHistory getData() {
        return this.data;
    }

    public class DataHistory{
        private ArrayList<HistoryVO> list = new ArrayList<>();

        /**
         * Returns the list itself, not a copy. The lock covers only this call, so callers that
         * iterate or change the list do so outside the lock.
         */
        public synchronized ArrayList<HomeHistoryListVO.HistoryVO> getHistoryList(){
            return this.list;
        }

        /**
         * Inserts at index 0, so the newest item comes first, and ignores a null item. It locks on
         * the same DataHistory as getHistoryList.
         */
        public synchronized void addItem(final HistoryVO vo){
            if(vo != null && this.getHistoryList() != null){
                this.getHistoryList().add(0, vo);
            }
        }
    }

    public class HistoryVO{
        private EnumTitleType _type;
        private int id;
        private String name;
        private EnumLevelType level;
        private String author;
        private String readAt;
        private String thumbnailUrl;
        private String verticalThumbnailUrl;

        public HistoryVO(){}

        /**
         * Passes every argument through its setter. The parameter order puts author before level.
         */
        public HistoryVO(EnumTitleType type, int id, String name, String author, EnumLevelType level, String readAt, String urlImg, String vUrlImage){
            this.set_type(type);
            this.setId(id);
            this.setName(name);
            this.setAuthor(author);
            this.setLevel(level);
            this.setReadAt(readAt);
            this.setThumbnailUrl(urlImg);
            this.setVerticalThumbnailUrl(vUrlImage);
        }

        /**
         * Reads the field _type.
         */
        public EnumTitleType getType() {
            return this._type;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getAuthor() {
            return this.author;
        }

        public EnumLevelType getLevel() {
            return this.level;
        }

        public String getReadAt() {
            return this.readAt;
        }

        public String getThumbnailUrl() {
            return this.thumbnailUrl;
        }

        public String getVerticalThumbnailUrl() {
            return this.verticalThumbnailUrl;
        }

        public void set_type(final EnumTitleType _type){
            this._type = _type;
        }
        public void setId(final int id){
            this.id = id;
        }
        public void setName(final String name){
            this.name = name;
        }
        public void setAuthor(final String author){
            this.author = author;
        }
        public void setLevel(final EnumLevelType level){
            this.level = level;
        }
        public void setReadAt(final String readAt){
            this.readAt = readAt;
        }
        public void setThumbnailUrl(final String thumbnailUrl){
            this.thumbnailUrl = thumbnailUrl;
        }
        public void setVerticalThumbnailUrl(final String verticalThumbnailUrl){
            this.verticalThumbnailUrl = verticalThumbnailUrl;
        }
    }
}
