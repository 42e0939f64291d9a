/*
 * Holds a hot-hit API reply: a result header plus a list of items. Each item carries title and
 * article numbers, a target, images, text fields and a like count, and Lombok @Data generates the
 * accessors, equals and hashCode.
 */
package com.pridalio.comico.th.object.recommend;

import com.melralin.remote.entities.ApiResultHeader;

import java.util.List;

import lombok.Data;

@Data
public class HotHitResponse {
    private List<HotHitItem> data;
    private ApiResultHeader header;

    @Data
    public static class HotHitItem {
        private int titleno;
        private int articleno;
        private String target;
        private String thumbnail;
        private String thumbnailVertical;
        private String subject;
        private String description;
        private String level;
        private String genrenames;
        private String copy;
        private int likeCount;
    }
}
