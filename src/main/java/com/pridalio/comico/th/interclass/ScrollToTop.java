/*
 * Single callback asking the implementer to force its content back to the top.
 */
package com.pridalio.comico.th.interclass;

public interface ScrollToTop {
    public void forceScrollToTop();
}
