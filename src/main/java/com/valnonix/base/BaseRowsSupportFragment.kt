/*
 * Leanback rows fragment base with the same loader, keyboard and disposable helpers as the plain
 * fragment base, plus queries on the horizontal rows. Both row queries look up a row's view holder
 * and read its grid view. One returns the item count, the other the focused item in the selected
 * row. Both return -1 when the row has no bound view holder.
 */
package com.valnonix.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ListRowPresenter
import app.base.MenuInterceptFragment
import app.base.ProgressLoader
import app.util.AppData

open class BaseRowsSupportFragment: RowsSupportFragment(), MenuInterceptFragment {
    val disposables = CompositeDisposable()
    val simpleTagName = this::class.java.simpleName
    private var loader: ProgressLoader? = null
    var stateHolder: AppData = AppData.holder.getInstance()

    override fun isBackHandled(): Boolean {
        return false
    }

    /**
     * Public and called from onCreate; calling it again replaces the loader with a new one.
     */
    fun createLoader(){
        loader = ProgressLoader(requireActivity())

    }

    fun showLoader(loaderText: String){
        loader?.showMessage(loaderText)
    }

    /**
     * Returns -1 when no row view exists at index or its adapter is missing. The cast assumes
     * every row holder is a ListRowPresenter.ViewHolder and throws otherwise.
     */
    fun getItemCountAt(index: Int): Int {
        // For a row whose adapter holds 5 cards this returns 5; an empty adapter returns 0,
        // distinct from -1.
        return getRowViewHolder(index)?.let {
            ((it as ListRowPresenter.ViewHolder).gridView)?.adapter?.itemCount
        } ?: -1
    }

    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createLoader()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing after super.onDestroy ends subscriptions still held by the fragment.
        disposables.dispose()
    }

    fun initViews(){

    }

    fun hideLoader() {
        loader?.safeDismiss()
    }

    fun dismissLoader() {
        loader?.showLoader()
    }

    fun showLoaderText(loaderText: String){
        loader?.showWithMessage(loaderText)
    }


    fun getSelectedRowIndex(): Int {
        // The fragment's selectedPosition picks the row; the result is the selected item inside
        // that row's grid, such as 2 for the third card. The same cast rule as getItemCountAt
        // applies.
        return getRowViewHolder(selectedPosition)?.let {
            ((it as ListRowPresenter.ViewHolder).gridView)?.selectedPosition
        } ?: -1
    }
}
