/*
 * Maps one persisted reading-state row per service, title and article to an ORMLite table, holding
 * a state code, location id, percent and update time. Rows come either from ORMLite, through the
 * no-argument constructor and setters, or from the full constructor before being saved.
 */
package com.pridalio.comico.th.orm.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class ArticleState {
	@DatabaseField(generatedId = true)
	private int id;

	/**
	 * The uniqueCombo flag on this and the next two fields makes the three-value combination
	 * unique, so the database rejects a second row with the same serviceCode, titleNo and
	 * articleNo.
	 */
	@DatabaseField(uniqueCombo = true)
	private int serviceCode;

	@DatabaseField(uniqueCombo = true)
	private int titleNo;

	@DatabaseField(uniqueCombo = true)
	private int articleNo;

	@DatabaseField
	private int state;

	@DatabaseField
	private int locationId;

	@DatabaseField
	private int percent;

	@DatabaseField
	private Date updatetime;

	public ArticleState() {
		// needed by ormlite
	}

	public ArticleState(int sCode, int tNo, int aNo, int state, int locationId, int percent, Date updateDate) {
		this.serviceCode = sCode;
		this.titleNo = tNo;
		this.articleNo = aNo;
		this.state = state;
		this.locationId = locationId;
		this.percent = percent;
		this.updatetime = updateDate;
	}

	public int getServiceCode() {
		return this.serviceCode;
	}

	public void setServiceCode(int sCode) {
		this.serviceCode = sCode;
	}

	public int getTitleNo() {
		return this.titleNo;
	}

	public void setTitleNo(int tNo) {
		this.titleNo = tNo;
	}

	public int getArticleNo() {
		return articleNo;
	}

	public void setArticleNo(int aNo) {
		this.articleNo = aNo;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
	
	public int getLocationId() {
		return locationId;
	}
	
	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}
	
	public int getPercent() {
		return percent;
	}
	
	public void setPercent(int percent) {
		this.percent = percent;
	}

	public Date getUpdatetime() {
		return updatetime;
	}
	
	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}

	@Override
	public String toString()
	{
		// serviceCode and id are left out, so rows from different services can print identically.
		return "titleNo : "+this.titleNo+",articleNo : "+this.articleNo+",state : "+this.state+",locationId : "+this.locationId+",percent : "+this.percent+",updatetime : "+this.updatetime;
	}
	
}
