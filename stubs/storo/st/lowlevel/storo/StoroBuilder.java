/*
 * Stand-in for the Storo cache library (st.lowlevel:storo), which no registry here serves: only the members that the
 * app calls, written from its callers. Sets where Storo keeps its files and how many bytes they may take.
 */
package st.lowlevel.storo;

import android.content.Context;

import java.io.File;

public final class StoroBuilder {
    private final long maxSize;
    private File directory;

    private StoroBuilder(long maxSize) {
        this.maxSize = maxSize;
    }

    public static StoroBuilder configure(long maxSize) {
        return new StoroBuilder(maxSize);
    }

    /** The app's cache directory, in a folder of its own. */
    public StoroBuilder setDefaultCacheDirectory(Context context) {
        directory = new File(context.getCacheDir(), "storo");
        return this;
    }

    public void initialize() {
        directory.mkdirs();
        Storo.init(directory, maxSize);
    }
}
