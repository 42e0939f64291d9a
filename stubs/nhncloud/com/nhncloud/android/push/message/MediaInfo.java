/*
 * Stand-in for NHN Cloud Push (com.nhncloud.android.push, not served here): the kind of media that a rich message
 * carries.
 */
package com.nhncloud.android.push.message;

public final class MediaInfo {
    private MediaInfo() {
    }

    public enum MediaType {
        IMAGE
    }
}
