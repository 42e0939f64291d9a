/*
 * Recommended titles arrive in groups. A genre-name filter flattens every group into one list,
 * then keeps the titles that carry that genre. Each group can also give a filtered, sorted copy
 * through Utils. Null lists are replaced with empty ones on read.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

public class RecommendVO  {
	private Data data;

	public Data getData(){
		return ((data == null) ? new Data() : data);
	}
	
	/**
	 * Returns an empty list when data is null. For groups [A,B] and [C], if only B has the genre,
	 * the result is [B]. A title in two groups is added twice.
	 */
	public ArrayList<TitleVO> getTitleVOs(String genre) {
		ArrayList<TitleVO> ret = new ArrayList<TitleVO>();
		if (this.data != null) {
			ArrayList<TitleVO> allTitle = new ArrayList<TitleVO>();
			ArrayList<GroupRecommendVO> gAll = this.data.getList();
			for (GroupRecommendVO recommend : gAll) {
				allTitle.addAll(recommend.getList());
			}
			
			for (TitleVO title : allTitle) {
				// Genre names are compared with equals, so a null genre never matches.
				if(containsTitleVO(title.getGenreList(), genre))
					ret.add(title);
			}
		}
		return ret;
	}
	
	private static boolean containsTitleVO(Collection<Genre> genres, String genreName) {
		// Null entries in the genre collection are skipped, not treated as a match.
		for(Genre genre : genres){
			if(genre!=null&&genre.getName().equals(genreName)){
				return true;
			}
		}
		return false;
	}

	public class Data {
		private ArrayList<GroupRecommendVO> list;
		
		/**
		 * A new empty list is returned each call when list is null, and it is not stored.
		 */
		public ArrayList<GroupRecommendVO> getList(){
			return ((list == null) ? new ArrayList<GroupRecommendVO>() : list);
		}
	}
	
	public class GroupRecommendVO {

		private int groupId;
		private String groupName;
		private String _type;
		private ArrayList<TitleVO> list;
		
		public int getGroupId(){
			return groupId;
		}

		public String getGroupName(){
			return groupName;
		}

		public String get_type(){
			return _type;
		}
		
		public ArrayList<TitleVO> getList(){
			return ((list == null) ? new ArrayList<TitleVO>() : list);
		}
		
		/**
		 * Always builds a new list. For an empty group the loop is skipped, but Utils.sortTitle
		 * still gets the empty list.
		 */
		public ArrayList<TitleVO> getList(int sortType, int filterType){
			ArrayList<TitleVO> listVOs = new ArrayList<TitleVO>();
			
			if(getList().isEmpty() == false){
				for(int i=0;i<getList().size();i++){
					TitleVO titleVO = getList().get(i);
					// Utils.filterTitle receives the output list and decides what to add to it.
					Utils.filterTitle(filterType, titleVO,listVOs);
				}
			}
			Utils.sortTitle(sortType, listVOs);

			return listVOs;
		}
	}
}
