/*
 * Base fragment with shared helpers: a progress loader, child-fragment transactions, keyboard
 * hiding and an Rx disposable container. The loader is built in onCreate from the host activity,
 * so loader calls made before onCreate are skipped by the null-safe calls. Disposables that
 * subclasses add are disposed in onDestroy. After that, the CompositeDisposable disposes anything
 * added to it at once.
 */
package com.valnonix.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.base.MenuInterceptFragment
import app.base.ProgressLoader
import app.util.AppData

open class BaseFragment: Fragment(), MenuInterceptFragment {
    val disposables = CompositeDisposable()
    /**
     * Holds the runtime subclass name, not BaseFragment.
     */
    val simpleTagName = this::class.java.simpleName

    private var loader: ProgressLoader? = null

    var stateHolder: AppData = AppData.holder.getInstance()

    private fun createLoader() {
        loader = ProgressLoader(requireActivity())
    }

    private fun initExtras() {

    }

    /**
     * Uses childFragmentManager, so id must be a container inside this fragment's view. The class
     * simple name serves as both tag and back-stack name, so two instances of one class share a
     * tag.
     */
    fun addFragment(addToBackStack: Boolean = false,fragment: Fragment, id: Int) {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()

        transaction.add(id,fragment, fragment::class.java.simpleName)

        if (addToBackStack) {
            transaction.addToBackStack(fragment::class.java.simpleName)
        }
        // commit() runs asynchronously and throws if called after state is saved.
        transaction.commit()
    }

    fun showLoader(loaderText: String){
        loader?.showMessage(loaderText)
    }

    /**
     * The view only supplies the window token; flag 0 hides with no extra conditions.
     */
    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }


    fun hideLoader() {
        loader?.safeDismiss()
    }


    /**
     * Replace removes all fragments in that container before adding, and nothing goes on the back
     * stack, so Back cannot undo it.
     */
    fun replaceFragment(fragment: Fragment, id: Int){

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()

        transaction.replace(id,fragment, fragment::class.java.simpleName)
        transaction.commit()
    }

    fun dismissLoader() {
        loader?.showLoader()
    }

    fun showLoaderText(loaderText: String){
        loader?.showWithMessage(loaderText)
    }

    override fun isBackHandled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity() throws before attach, so the loader is created here rather than at
        // construction.
        createLoader()
        initExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }


}
