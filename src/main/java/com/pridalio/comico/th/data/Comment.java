/*
 * Serializable holder of one comment's ids, nickname and text, without accessors.
 */
package com.pridalio.comico.th.data;

import java.io.Serializable;

public class Comment implements Serializable {
	private int id;
	private int titleId;
	private int chapterId;
	private String nickname;
	private String text;

}
