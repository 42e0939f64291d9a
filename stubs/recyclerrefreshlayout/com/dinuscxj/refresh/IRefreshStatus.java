package com.dinuscxj.refresh;

/**
 * Stand-in for the RecyclerRefreshLayout library's refresh-view callbacks (not served here): a refresh
 * view that implements this hears each stage of a pull from {@link RecyclerRefreshLayout}.
 */
public interface IRefreshStatus {

    /** Back at rest, hidden. */
    void reset();

    /** A refresh has started. */
    void refreshing();

    /** The refresh has ended; reset follows once the view is hidden. */
    void refreshComplete();

    /** Being pulled, not yet far enough to refresh on release. */
    void pullToRefresh();

    /** Pulled far enough: letting go starts a refresh. */
    void releaseToRefresh();

    /** pullProgress is pullDistance over the refresh distance, so 1 is the point where release refreshes. */
    void pullProgress(float pullDistance, float pullProgress);
}
