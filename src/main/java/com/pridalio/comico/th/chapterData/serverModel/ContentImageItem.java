package com.pridalio.comico.th.chapterData.serverModel;

import lombok.Data;

/**
 * One image of a chapter's content: its id (page order), url and size.
 */
@Data
public class ContentImageItem {
    private int imageId;
    private String url;
    private int width;
    private int height;
}
