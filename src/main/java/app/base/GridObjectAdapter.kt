package app.base

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row

class GridObjectAdapter(presenter: Presenter) : ArrayObjectAdapter(presenter) {
    private val headerIndices = mutableMapOf<String, Int>()

    fun hasHeader(rowName: String) = indexOfHeader(rowName) != NOT_FOUND

    fun getRowIndex(item : Row) : Int {
        // Lookup is by the row's header name, so rows sharing a name resolve to the same index.
        val rowIds = headerIndices.get(item.headerItem?.name ?: "")
        return rowIds?: NOT_FOUND
    }

    /**
     * Returns NOT_FOUND when the row is not a ListRow or its adapter is not an ArrayObjectAdapter;
     * any exception is swallowed.
     */
    fun indexOfItem(item : Any, row : Row) : Int {
        try {
            return ((row as ListRow).adapter as ArrayObjectAdapter).indexOf(item)
        } catch (t : Throwable) {
        }
        return NOT_FOUND
    }

    fun indexOfHeader(header: String): Int =
        headerIndices[header] ?: NOT_FOUND

    fun addItems(index: Int, items: Collection<Row>) {
        // Rows at or after index move down by the rows inserted. A later row with the same name
        // overwrites an earlier one; rows without a header are keyed by an empty string.
        headerIndices.entries.forEach { if (it.value >= index) it.setValue(it.value + items.size) }
        items.forEachIndexed { rowIndex, row ->
            headerIndices[row.headerItem?.name ?: ""] = index + rowIndex
        }
        super.addAll(index, items)
    }

    companion object {
        const val NOT_FOUND = -1
    }
}
