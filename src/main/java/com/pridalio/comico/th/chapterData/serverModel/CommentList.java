package com.pridalio.comico.th.chapterData.serverModel;

import lombok.Data;

/**
 * A page of a chapter's comments; the viewer reads only how many there are in all.
 */
@Data
public class CommentList {
    private int totalItemCount;
}
