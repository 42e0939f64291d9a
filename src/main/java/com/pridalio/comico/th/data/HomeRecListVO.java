/*
 * Models one home-screen recommendation list and the nested item types that JSON fills in through
 * the @SerializedName mappings. HomeRecListVO holds an array of HomeRecVO groups. Each group holds
 * HomeRecDetailVO items and an optional HomeRecommendationOptionalLinks. The three nested classes
 * are inner, not static, so each instance is tied to an enclosing HomeRecListVO. Both count
 * getters report 0 instead of failing when their collection is null.
 */
package com.pridalio.comico.th.data;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTargetType;

import java.util.ArrayList;
import java.util.List;

/**
 * 메인 화면 추천 데이터 클래스.
 *
 */

public class HomeRecListVO extends BaseVO {

    @Override
    protected void parse() {
    }

    /**
     * Filled from the JSON key "list"; it stays null when the key is absent.
     */
    @SerializedName("list")
    private HomeRecVO[] listHomeRec;
    
    public int getTotalCount() {
    	return null != listHomeRec ? listHomeRec.length : 0;
    }
    
    public HomeRecVO getHomeRecVO(final int index) {
    	// Checks both ends and null, so for a 3-element array, indexes 0 to 2 return items while
    	// -1 or 3 return null.
    	if(index >= 0 && listHomeRec != null && index <= listHomeRec.length - 1) {
    		return listHomeRec[index];
    	}
    	
    	return null;
    }
    
    /**
     * A recommendation group. The JSON keys componentsId, componentsName and _type land in
     * groupId, groupName and groupType.
     */
    public class HomeRecVO extends BaseVO {
        @SerializedName("componentsId")
        public int groupId;
        @SerializedName("componentsName")
        public String groupName;
        @SerializedName("_type")
        public String groupType;

        @SerializedName("optionalLink")
        private HomeRecommendationOptionalLinks optionalLinks;
        
        @SerializedName("components")
        private List<HomeRecDetailVO> listHomeRecDetailVO;
        
        /**
         * Reports 0 for a missing components list, so callers can loop without a null check.
         */
        public int getTotalCount() {
        	return null != listHomeRecDetailVO ? listHomeRecDetailVO.size() : 0;
        }
        
        public List<HomeRecDetailVO> getListHomeRecDetailVO() {
			return listHomeRecDetailVO;
		}

		public HomeRecommendationOptionalLinks getOptionalLinks() {
            return optionalLinks;
        }

		public void setOptionalLinks(HomeRecommendationOptionalLinks optionalLinks) {
			this.optionalLinks = optionalLinks;
		}

		public void setListHomeRecDetailVO(List<HomeRecDetailVO> listHomeRecDetailVO) {
			this.listHomeRecDetailVO = listHomeRecDetailVO;
		}
		
		/**
		 * Makes a shallow copy. The detail list is copied into a new ArrayList, so adding or
		 * removing items on the copy leaves the original list unchanged. The detail objects
		 * themselves and optionalLinks are shared, though. The copy also belongs to the same
		 * enclosing HomeRecListVO as this group.
		 */
		public HomeRecVO copyFromThis() {
			final HomeRecVO copy = new HomeRecVO();
			copy.groupId = this.groupId;
			copy.groupName = this.groupName;
			copy.groupType = this.groupType;
			copy.optionalLinks = this.optionalLinks;
			if(this.listHomeRecDetailVO != null) {
				copy.listHomeRecDetailVO = new ArrayList<HomeRecDetailVO>(this.listHomeRecDetailVO);
			}
			
			return copy;
		}

    }

    /**
     * One recommended title or article in a group; articleno decides which of the two it is.
     */
    public class HomeRecDetailVO extends BaseVO {
        private int titleno;
        private int articleno;
        private EnumLevelType level;
        private EnumTargetType target;
        private String targetUrl;
        private String subject;
        private String thumbnail;
        private String description;
        private int userno;
        private int contentListId;
        private int packageno;

        public int getUserno() {
            return userno;
        }

        public int getTitleno() {
            return titleno;
        }

        public int getArticleno() {
            return articleno;
        }

        /**
         * A missing target reads as WEBCOMIC, so callers never see null here.
         */
        public EnumTargetType getTarget() {
            return target == null ? EnumTargetType.WEBCOMIC : target;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getSubject() {
            return subject;
        }

        public String getDescription() {
            return description;
        }

        public EnumLevelType getLevel() {
            return level;
        }

        public int getContentListId() {
            return contentListId;
        }

        public int getPackageno() {
            return packageno;
        }

        public String getThumbnailVertical() {
            return thumbnailVertical;
        }

        public void setThumbnailVertical(String thumbnailVertical) {
            this.thumbnailVertical = thumbnailVertical;
        }

        private String thumbnailVertical;
        /**
         * "new" or "end" tags the cell; anything else shows no tag.
         */
        public String icon;

        /**
         * An item without an article number recommends its title; one with it, that article.
         */
        public boolean isTitleCellView() {
            return articleno == 0;
        }

        public TitleVO getTitleVO() {
            // Looks the title up by titleno through BaseVO.findTitle.
            return BaseVO.findTitle(titleno);
        }

        public ArticleVO getArticleVO() {
            if (isTitleCellView()) {
                return null;
            }
            // Builds the article from a small JSON string; for titleno 12 and articleno 5 it
            // passes {"titleId":12,"id":5} to ArticleVO.newInstance.
            return ArticleVO.newInstance("{\"titleId\":" + titleno + ",\"id\":" + articleno + "}");
        }
    }

    /**
     * Link choices for a group: a thumbnail type plus option, app and web links, each kept as a
     * plain string.
     */
    public class HomeRecommendationOptionalLinks extends BaseVO {

        public String getThumbnailType() {
            return thumbnailType;
        }

        public void setThumbnailType(String thumbnailType) {
            this.thumbnailType = thumbnailType;
        }

        private String thumbnailType;
        private String optLink;
        private String appLink;
        private String webLink;

        public String getOptLink() {
            return optLink;
        }

        public void setOptLink(String optLink) {
            this.optLink = optLink;
        }

        public String getAppLink() {
            return appLink;
        }

        public void setAppLink(String appLink) {
            this.appLink = appLink;
        }

        public String getWebLink() {
            return webLink;
        }

        public void setWebLink(String webLink) {
            this.webLink = webLink;
        }
    }
}
