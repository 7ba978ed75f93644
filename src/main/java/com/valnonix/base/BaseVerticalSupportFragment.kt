/*
 * Vertical grid base fragment with the same loader, keyboard and state-holder helpers, but without
 * row queries or an Rx disposable container. createLoader runs in onCreate, so loader methods
 * called earlier do nothing. isBackHandled is declared open here and returns false, so back
 * handling stays with the host unless a subclass overrides it.
 */
package com.valnonix.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.leanback.app.VerticalGridSupportFragment
import app.base.ProgressLoader
import app.util.AppData

open class BaseVerticalSupportFragment : VerticalGridSupportFragment() {
    private var loader: ProgressLoader? = null
    val simpleTagName = this::class.java.simpleName
    var stateHolder: AppData = AppData.holder.getInstance()

    open fun isBackHandled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createLoader()
        initViews()
    }

    fun createLoader(){
        // requireActivity throws if the fragment is detached; onCreate runs after attach.
        loader = ProgressLoader(requireActivity())

    }

    fun initViews(){

    }

    fun showLoader(loaderText: String){
        loader?.showMessage(loaderText)
    }

    fun hideKeyboard(context: Context, view: View) {
        // Flag 0 hides the keyboard without extra conditions.
        val inputMethodManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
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

}
