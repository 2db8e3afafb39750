/*
 * Inflates the FAQ layout and sets up its WebView before returning the root view. A WebViewClient
 * shows the progress bar when a page starts and hides it when the page finishes, JavaScript and
 * DOM storage are enabled, and one of two fixed URLs is loaded depending on the stored display
 * language.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.databinding.FragmentFaqsBinding;

/**
 * Shows the FAQ web page in the display language, with a progress bar while a page loads. URLs
 * are built like the terms and privacy pages of PolicyActivity.
 */
public class FragFAQs extends FragBase {

    private static final String FAQS_EN_URL = "https://storefront.example/faq?embedder=storefront-android&lang=en";
    private static final String FAQS_VN_URL = "https://storefront.example/faq?embedder=storefront-android&lang=vi";

    private FragmentFaqsBinding binding;

    /**
     * The arguments bundle is empty; no parameters are passed in.
     */
    public static FragFAQs newInstance() {
        FragFAQs fragment = new FragFAQs();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be set before setUpWebView, whose callbacks read binding.progressbar.
        // attachToRoot is false because the fragment manager adds the root itself.
        binding = FragmentFaqsBinding.inflate(inflater, container, false);
        setUpWebView();
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        WebView webView = binding.fragmentFaqsWebview;
        // Links stay inside this WebView instead of opening an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // This runs again for each new page or redirect, so the bar reappears on every
                // load within the WebView.
                binding.progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressbar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Only the exact value "en" selects the English page. Calling equals on the literal means
        // a null language loads the other URL instead of throwing.
        boolean isEnglish = "en".equals(TempDataDao.getDisplayLanguage());
        webView.loadUrl(isEnglish ? FAQS_EN_URL : FAQS_VN_URL);
    }
}
