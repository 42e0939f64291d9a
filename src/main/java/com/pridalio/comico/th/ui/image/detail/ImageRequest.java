package com.pridalio.comico.th.ui.image.detail;

import com.pridalio.comico.th.ui.image.detail.net.Request;

/**
 * Request for one image of a chapter: the toon id, the chapter's sequence and the image's position
 * name its cache file, and the image listener hears the outcome.
 */
public class ImageRequest extends Request {
    private final String id;
    private final int sequence;
    private final int position;
    private final IImageListener imageListener;

    public ImageRequest(String id, int sequence, int position, IImageListener imageListener) {
        this.id = id;
        this.sequence = sequence;
        this.position = position;
        this.imageListener = imageListener;
    }

    public String getId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }

    public int getPosition() {
        return position;
    }

    public IImageListener getImageListener() {
        return imageListener;
    }
}
