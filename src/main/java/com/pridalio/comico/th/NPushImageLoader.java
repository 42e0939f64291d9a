/*
 * Gives push code its own lazily created ImageLoader singleton, separate from ImageLoader's own
 * instance.
 */
package com.pridalio.comico.th;

import com.nostra13.universalimageloader.core.ImageLoader;

public class NPushImageLoader extends ImageLoader {
    private static volatile NPushImageLoader instance;

    public static NPushImageLoader getInstance() {
        if (instance == null) {
            // The lock with a second null check stops two threads both constructing one; volatile
            // makes the unlocked read safe.
            synchronized (NPushImageLoader.class) {
                if (instance == null) {
                    instance = new NPushImageLoader();
                }
            }
        }
        return instance;
    }
}
