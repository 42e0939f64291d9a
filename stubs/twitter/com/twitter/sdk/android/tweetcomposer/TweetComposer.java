/*
 * Stand-in for Twitter Kit's tweet composer (com.twitter.sdk.android, not served here). With no Twitter
 * app or service here, show() hands the text and image to Android's share sheet, where the user picks
 * where they go.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TweetComposer {

    public static class Builder {
        private final Context context;
        private String text = "";
        private Uri image;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        public void show() {
            Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text);
            if (image != null) {
                send.setType("image/*").putExtra(Intent.EXTRA_STREAM, image);
            } else {
                send.setType("text/plain");
            }
            Intent chooser = Intent.createChooser(send, null);
            if (!(context instanceof android.app.Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        }
    }
}
