/*
 * Holds ranking results as five TitleVO lists under Data, one for each kind of content. Each list
 * is read through a getter that turns null into an empty list.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.data.TitleVO;

import java.util.ArrayList;

public class RankingResponse extends BaseObject {
	/**
	 * Starts as an empty Data. If parsing sets data to null, getData still hands back a new,
	 * unstored Data.
	 */
	private Data data = new Data();
	public Data getData() {
		if (data == null){
			return new Data();
		}
		return data;
	}

	public class Data {
		private ArrayList<TitleVO> titles = new ArrayList<TitleVO>();
		private ArrayList<TitleVO> books = new ArrayList<TitleVO>();
		/**
		 * Only list has no initializer. The getters are named getListTitles, getListBooks and so
		 * on, but the JSON keys follow the field names titles, books, list, novel and enovel.
		 */
		private ArrayList<TitleVO> list;
		private ArrayList<TitleVO> novel = new ArrayList<>();
		private ArrayList<TitleVO> enovel = new ArrayList<>();

		public ArrayList<TitleVO> getListTitles() {
			return titles == null? new ArrayList<>() : titles;
		}

		public ArrayList<TitleVO> getListBooks() {
			return books == null? new ArrayList<>() : books;
		}

		public ArrayList<TitleVO> getList() {
			return list == null? new ArrayList<>() : list;
		}

		public ArrayList<TitleVO> getListNovels() {
			return novel == null? new ArrayList<>() : novel;
		}

		public ArrayList<TitleVO> getListENovels() {
			return enovel == null? new ArrayList<>() : enovel;
		}
	}
}
