/*
 * Checks notifyWithDiffUtil on a MultiTypeAdapter. adapterWith builds the adapter over the
 * starting items and registers an observer that records each range notification as text in events.
 * Each test then passes a new list and compares the adapter's items and the recorded events. The
 * first test relies on the default item comparison; the second passes a DiffUtil.Callback that
 * matches rows by id.
 */
package com.melralin.common.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotifyWithDiffUtilTest {

    /**
     * JUnit builds a new instance for each test, so this log starts empty every time.
     */
    private val events = mutableListOf<String>()

    private fun adapterWith(vararg items: Any) = MultiTypeAdapter(items.toList()).apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "insert $positionStart+$itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "remove $positionStart+$itemCount"
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                events += "change $positionStart+$itemCount"
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                events += "move $fromPosition>$toPosition"
            }
        })
    }

    @Test
    fun onlyTheRowsThatDifferAreNotifiedAndTheAdapterHoldsTheNewList() {
        val adapter = adapterWith("a", "b", "c")

        adapter.notifyWithDiffUtil(listOf("a", "c", "d"))

        assertEquals(listOf("a", "c", "d"), adapter.items)
        // Going from a, b, c to a, c, d reports d inserted at 3 before b is removed at 1, so c and
        // a are never reported.
        assertEquals(listOf("insert 3+1", "remove 1+1"), events)
    }

    data class Title(val id: Int, val name: String)

    @Test
    fun aGivenCallbackDecidesWhichRowIsTheSameItem() {
        val old = listOf(Title(1, "One"), Title(2, "Two"))
        val new = listOf(Title(1, "One"), Title(2, "Two, renamed"))
        val adapter = adapterWith(*old.toTypedArray())

        adapter.notifyWithDiffUtil(new, object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            // Rows match by id, so the renamed Title 2 counts as the same item with different
            // contents: one change at position 1, not a removal plus an insertion.
            override fun areItemsTheSame(o: Int, n: Int) = old[o].id == new[n].id
            override fun areContentsTheSame(o: Int, n: Int) = old[o] == new[n]
        })

        assertEquals(new, adapter.items)
        assertEquals(listOf("change 1+1"), events)
    }
}
