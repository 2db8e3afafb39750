/*
 * Shows either the terms of service or the privacy policy in a WebView, with a matching title and
 * a back button. The companion launchers put an int type extra, and onCreate reads it with the
 * stored display language to pick one of four fixed URLs. setUpWebView then configures the WebView
 * and loads the chosen URL.
 */
package com.lorvefen.choppvn.gui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.databinding.ActivityPolicyBinding

class PolicyActivity: AppCompatActivity() {
    private lateinit var binding: ActivityPolicyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra defaults to terms of service; any other value, such as 1 or an
        // unexpected 5, takes the privacy branch.
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_TERM_OF_SERVICE)
        // Only the exact code "en" selects English; any other stored value, such as "vi" or "fr",
        // loads the lang=vi URL.
        val isEnglish = TempDataDao.getDisplayLanguage() == "en"
        // Each branch sets the title as a side effect, and its last expression, the chosen URL,
        // becomes mURL.
        val mURL = if (type == TYPE_TERM_OF_SERVICE) {
            binding.tvTitle.text = getString(R.string.Term_Of_Service)
            if (isEnglish) TERM_OF_SERVICE_EN_URL else TERM_OF_SERVICE_VN_URL

        } else {
            binding.tvTitle.text = getString(R.string.Privacy_Policy)
            if (isEnglish) PRIVACY_POLICY_EN_URL else PRIVACY_POLICY_VN_URL

        }
        setUpWebView(mURL)
        binding.actionBack.setOnClickListener {
            onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView(mURL: String) {

        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to an external browser app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.settings.javaScriptEnabled =true
        binding.webView.settings.supportZoom()
        binding.webView.settings.allowContentAccess = true
        // Pinch zoom is turned on, while displayZoomControls false hides the on-screen zoom
        // buttons.
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        // DOM storage lets loaded pages use localStorage and sessionStorage.
        binding.webView.settings.domStorageEnabled = true
        binding.webView.loadUrl(mURL)
    }

    companion object {
        private const val TYPE_TERM_OF_SERVICE = 0
        private const val TYPE_PRIVACY_POLICY = 1
        private const val EXTRA_TYPE = "extra_type"
        private const val TERM_OF_SERVICE_EN_URL = "https://storefront.example/tos?embedder=storefront-android&lang=en"
        private const val TERM_OF_SERVICE_VN_URL = "https://storefront.example/tos?embedder=storefront-android&lang=vi"

        private const val PRIVACY_POLICY_EN_URL = "https://storefront.example/privacy?embedder=storefront-android&lang=en"
        private const val PRIVACY_POLICY_VN_URL = "https://storefront.example/privacy?embedder=storefront-android&lang=vi"

        /**
         * EXTRA_TYPE and the type constants are private, so these two launchers are the shown way
         * to pick a page.
         */
        fun startTermOfServiceActivity(context: Context) {
            val intent = Intent(context, PolicyActivity::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_TERM_OF_SERVICE)
            context.startActivity(intent)
        }

        fun startPrivacyPolicyActivity(context: Context) {
            val intent = Intent(context, PolicyActivity::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_PRIVACY_POLICY)
            context.startActivity(intent)
        }
    }
}
