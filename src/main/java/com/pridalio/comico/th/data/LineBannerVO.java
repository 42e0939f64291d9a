package com.pridalio.comico.th.data;

import com.pridalio.comico.th.enums.EnumBannerTargetType;

import java.util.ArrayList;

import lombok.Data;

/**
 * A line banner as the banner list gives it: where it shows (display, linePosition), its image and
 * where a tap leads (urlTarget with its two parameters).
 */
@Data
public class LineBannerVO {
    private int id;
    private String name;
    private String imageUrl;
    private EnumBannerTargetType urlTarget;
    private String urlParameter1;
    private String urlParameter2;
    private ArrayList<String> display = new ArrayList<>();
    private ArrayList<String> linePosition = new ArrayList<>();
    private boolean status = true;
}
