/*
 * Shows a remote page in a WebView over a transparent background, with a progress bar that stays
 * visible until the first page finishes loading. onCreateView inflates the binding and
 * onViewCreated then installs the client, enables JavaScript and starts the load, so the binding
 * must exist before any of that runs.
 */
package com.valnonix.sportsguide

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.FragmentSportsGuideBinding
import com.valnonix.ServerSetting
import com.valnonix.base.BaseFragment

class SportsGuideFragment : BaseFragment() {
    private lateinit var binding: FragmentSportsGuideBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSportsGuideBinding.inflate(inflater, container, false)
        // Make the WebView background transparent
        binding.webView.setBackgroundColor(0)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client is installed before loadUrl so that the finish callback of this first load is
        // caught and hides the progress bar.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.settings.javaScriptEnabled = true

        // The bar is shown just before the load starts and is hidden only by the onPageFinished
        // override above.
        binding.progressBar.visibility = View.VISIBLE

        val url = "https://guide.example/api/sports.php"
        // The address goes through ServerSetting.url, and the result of that call is what gets
        // loaded.
        binding.webView.loadUrl(ServerSetting.url(url))
    }
}
