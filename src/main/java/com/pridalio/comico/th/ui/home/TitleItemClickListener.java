/*
 * Handles a tap on a title item. It reads the TitleVO stored in the view's tag, logs an analytics
 * event chosen by the click-type string, then opens that title. A null tag, or a tag of another
 * class, makes the tap do nothing. Any exception ends the tap quietly after printing its stack
 * trace.
 */
package com.pridalio.comico.th.ui.home;

import android.content.Context;
import android.view.View;

import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.Utils;

public class TitleItemClickListener implements View.OnClickListener {
	private Context mContext;
	private String mTypeClick;
	/**
	 * Sent only with RANKING clicks, as the third analytics argument.
	 */
	private int otherNo;
	
	public TitleItemClickListener(Context ctx, String typeClick, int otherNo){
		super();
		mContext = ctx;
		mTypeClick = typeClick;
		this.otherNo = otherNo;
	}
	
	@Override
	public void onClick(View v) {
		try {
			ComicoUtil.enableClickFastCheck(v);
			
			Object obj = v.getTag();
			// The check uses exact class equality, so a subclass of TitleVO in the tag is ignored
			// as well.
			if(obj != null && obj.getClass().equals(TitleVO.class)){
				TitleVO titleVO = (TitleVO) obj;
				// Click types other than the two cases skip logging but still open the title. A
				// null click type throws here and is caught below.
				switch (mTypeClick){
				case "NEWUPDATE" :
					// A NOVEL title logs "NOVEL TAB"; every other type logs "TITLE_TYPE_COMIC
					// TAB".
					Utils.ToastAnalyticTrace("AOS_CLK_HOME", "NEWUPDATE", (!titleVO.get_type().equals(EnumTitleType.NOVEL) ? "TITLE_TYPE_COMIC TAB" : "NOVEL TAB"), String.valueOf(titleVO.getTitleID()));
					break;
				case "RANKING" :
					// A NOVEL title logs "RANKING_WEBNOVEL"; any other type logs
					// "RANKING_WEBCOMIC". For example, otherNo 3 is sent as "3".
					Utils.ToastAnalyticTrace("AOS_CLK_HOME", (EnumTitleType.NOVEL.equals(titleVO.get_type()) ? "RANKING_WEBNOVEL" : (!titleVO.get_type().equals(EnumTitleType.NOVEL) ? "RANKING_WEBCOMIC" : "RANKING_ECOMIC")), String.valueOf(otherNo), String.valueOf(titleVO.getTitleID()));
					break;
				}
				
				// The redirect shares the try block with logging, so a failure in logging skips
				// navigation.
				Utils.redirectTitle(titleVO);
			}
		} catch (Exception e) {
			e.printStackTrace();
        }
	}
}
