/*
 * Carries one related-titles section: a heading, its titles and whether a divider follows it. Each
 * TitleModel holds the fields of a single title. Every field is final and set only in a
 * constructor, with no setters. The title list is stored as passed rather than copied, so the
 * caller and this object share the same list.
 */
package com.pridalio.comico.th.adapter.vo;

import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;

import java.util.List;

public class RelatedTitleModel {
    private final String sectionName;
    private final List<TitleModel> relatedTitleModels;
    private final boolean displayBottomDivider;

    public RelatedTitleModel(String sectionName, List<TitleModel> relatedTitleModels, boolean displayBottomDivider) {
        this.sectionName = sectionName;
        // Not copied or null-checked; the related-titles sections call isEmpty on it, so a null
        // list throws there.
        this.relatedTitleModels = relatedTitleModels;
        this.displayBottomDivider = displayBottomDivider;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<TitleModel> getRelatedTitleModels() {
        return relatedTitleModels;
    }

    public boolean isDisplayBottomDivider() {
        return displayBottomDivider;
    }

    /**
     * One title's display data, set once through the constructor and read back through getters.
     */
    public static class TitleModel {
        private final int id;
        private final String name;
        private final EnumLevelType level;
        private final EnumTitleType type;
        private final String author;
        private final String description;
        private final String thumbnailUrl;
        /**
         * Kept apart from thumbnailUrl; neither URL is validated or checked for null.
         */
        private final String verticalThumbnailUrl;

        public TitleModel(int id, String name, EnumLevelType level, EnumTitleType type, String author, String description, String thumbnailUrl, String verticalThumbnailUrl) {
            this.id = id;
            this.name = name;
            this.level = level;
            this.type = type;
            this.author = author;
            this.description = description;
            this.thumbnailUrl = thumbnailUrl;
            this.verticalThumbnailUrl = verticalThumbnailUrl;
        }

        public String getVerticalThumbnailUrl() {
            return verticalThumbnailUrl;
        }

        public EnumTitleType getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public EnumLevelType getLevel() {
            return level;
        }

        public String getAuthor() {
            return author;
        }

        public String getDescription() {
            return description;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}
