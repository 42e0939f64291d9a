package com.melralin.home.views

class HomeFragmentListenerScrollingRecyclerView1(private val isValidFloatBanner: Boolean) :
    () -> Boolean {
    /**
     * Returns the flag captured at construction; later changes are never seen.
     */
    override fun invoke(): Boolean {
        return isValidFloatBanner
    }
}
