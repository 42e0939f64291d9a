package com.pridalio.comico.th.chapterData.serverModel;

import java.util.List;

import lombok.Data;

/**
 * A chapter's images, as the chapter content call answers them.
 */
@Data
public class ContentImageItemList {
    private List<ContentImageItem> list;
}
