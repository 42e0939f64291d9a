package com.pridalio.comico.th.chapterData.serverModel;

import lombok.Data;

/**
 * A novel chapter's content: its HTML (or a URL to it).
 */
@Data
public class ContentHtmlItem {
    private String content;
}
