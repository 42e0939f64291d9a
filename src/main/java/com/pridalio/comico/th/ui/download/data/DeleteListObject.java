/*
 * Holds three int arrays that the constructor makes zero-filled and of equal length. Getters
 * return the stored arrays themselves, so writes by callers change this object's state. Setters
 * store a new array as given, without checking its length.
 */
package com.pridalio.comico.th.ui.download.data;

public class DeleteListObject {
	private int[] checkedArticle;
	private int[] checkedTitle;
	private int[] contentType;
	
	/**
	 * A negative size throws NegativeArraySizeException, and zero gives three empty arrays.
	 */
	public DeleteListObject(int size) {
		checkedArticle = new int[size];
		checkedTitle  = new int[size];
		contentType  = new int[size];
	}

	public int[] getCheckedArticle() {
		return checkedArticle;
	}

	public void setCheckedArticle(int[] checkedArticle) {
		this.checkedArticle = checkedArticle;
	}

	public int[] getCheckedTitle() {
		return checkedTitle;
	}

	public void setCheckedTitle(int[] checkedTitle) {
		this.checkedTitle = checkedTitle;
	}

	public int[] getContentType() {
		return contentType;
	}

	public void setContentType(int[] contentType) {
		this.contentType = contentType;
	}
	
	
}
