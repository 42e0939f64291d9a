package com.pridalio.comico.th.chapterData.serverModel;

import lombok.Data;

/**
 * One keyword (hashtag) of a title, as the title's keyword list answers it.
 */
@Data
public class TitleHashTagItem {
    private long id;
    private String name;
}
