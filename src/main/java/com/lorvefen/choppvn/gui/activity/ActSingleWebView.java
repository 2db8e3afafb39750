/*
 * Shows the page given by the EXTRA_URL extra in a WebView with JavaScript and DOM storage on, and
 * a progress bar until the first page finishes. Links to the app_link_host host are not loaded.
 * handleUrl turns their path and query into an Intent through DeepLinkIntentHelper and starts it
 * in a cleared task. Back moves through the WebView history before leaving the screen.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.deeplink.DeepLinkIntentHelper;
import com.lorvefen.choppvn.utility.AppLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ActSingleWebView extends ActBase {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;


    /**
     * Read once from the intent in parseIntent; it is null when the extra is missing.
     */
    private String mUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        ButterKnife.bind(this);
        parseIntent();
        drawWebView();
    }

    private void parseIntent() {
        try {
            mUrl = getIntent().getStringExtra("EXTRA_URL");
            AppLogger.verbose("url: " + mUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //draw Webview
    private void drawWebView() {
        AppLogger.verbose("drawWebView");
        final WebSettings webSettings = mWebView.getSettings();
        // Script and DOM storage are on so that sites relying on them work inside the view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        mWebView.setWebViewClient(new MyWebViewClient());

        // Shown only here; onPageFinished hides it, and later navigations do not show it again.
        mProgressBar.setVisibility(View.VISIBLE);
        //load URL
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onBackPressed() {
        try {
            // Back first steps through the page history. When there is none left, or the WebView
            // throws, the normal back handling closes the screen.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Any certificate error cancels that load, so the page is never shown on a bad
            // certificate.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs on every finished page, which is harmless once the bar is already hidden.
            mProgressBar.setVisibility(View.GONE);
        }

        /**
         * Links of the shop's own site are handed back to the app; any other page opens here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL with no host gives null, which never equals the app host, so the WebView loads
            // it itself.
            if (!getString(R.string.app_link_host).equals(Uri.parse(url).getHost())) {
                return false;
            }
            handleUrl(url);
            return true;
        }
    }

    /**
     * Splits the path on "/". The leading empty part counts, so "/search" gives 2 parts and
     * "/cart/add/123" gives 4. A path of just "/" gives none, and nothing is started. Two parts
     * take their value from the query; three or more take it from the path.
     */
    private void handleUrl(String url) {
        Uri uri = Uri.parse(url);
        AppLogger.verbose("Uri data " + uri.toString());
        AppLogger.verbose("Intent data host " + uri.getHost());
        AppLogger.verbose("Intent data lastPathSegment " + uri.getLastPathSegment());
        AppLogger.verbose("Intent data query " + uri.getQuery());
        AppLogger.verbose("Intent data path " + uri.getPath());
        String[] paths = uri.getPath().split("/");
        AppLogger.verbose("Intent data PATHS " + paths.length + " - " + Arrays.toString(paths));
        DeepLinkIntentHelper deepLinkInthent = new DeepLinkIntentHelper();
        // One segment: the segment is the deep-link host and the query picks the value. Example:
        // "/search?q=shoes" gives host "search" and value "shoes".
        if (paths.length == 2) {
            String host = paths[1];
            String query = uri.getQuery();
            AppLogger.verbose("paths == 2, host " + host + " query " + query);
            Intent intent = new Intent();
            if (query != null) {
                // The token runs up to the next "&": "a=1&token=abc&b=2" gives "abc". It is
                // checked before utm_source and q, so a token wins when several are present.
                if (query.contains("token=")) {
                    String token = query.substring(query.indexOf("token=") + 6).split("&")[0];
                    intent = deepLinkInthent.newIntentFromAppLink(this, host, token);
                } else if (query.contains("utm_source=")) {
                    intent = deepLinkInthent.newIntentFromAppLink(this, host, "");
                } else if (query.contains("q=")) {
                    // Every "q=" is removed from the whole query, so "q=shoes" gives "shoes", but
                    // any other parameters stay in the value.
                    String searchKey = query.replace("q=", "");
                    AppLogger.verbose("searchKey " + searchKey);
                    intent = deepLinkInthent.newIntentFromAppLink(this, host, searchKey);
                } else {
                    intent = deepLinkInthent.newIntentFromAppLink(this, host, "");
                }
            } else {
                AppLogger.verbose("query == null");
                intent = deepLinkInthent.newIntentFromAppLink(this, host, "");
            }

            AppLogger.verbose("created intent host " + intent.getStringExtra("EXTRA_DEEP_LINK_HOST")
                    + " value1 " + intent.getStringExtra("EXTRA_DEEP_LINK_VALUE_1")
                    + " value2 " + intent.getStringExtra("EXTRA_DEEP_LINK_VALUE_2")
                    + " value3 " + intent.getStringExtra("EXTRA_DEEP_LINK_VALUE_3"));
            // NEW_TASK with CLEAR_TASK clears the current task, so the deep-link target becomes
            // its new root and this web screen is dropped.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (paths.length >= 3) {
            String host = paths[1];
            String value = paths[2];
            // For "/cart/add/123", the item after "add" becomes the value, giving host "cart" and
            // value "123".
            if (host.equals("cart") && value.equals("add") && paths.length > 3) {
                value = paths[3];
            }
            String option = "";
            // "/x/categories/shoes" keeps value "categories" and sends "shoes" as the option.
            if (value.equals("categories") && paths.length > 3) {
                option = paths[3];
            }
            if (host.equals("account")) {
                if (value.equals("orders")) {
                    // Only exactly four parts, as in "/account/orders/55", pass "55" as the
                    // option; deeper order paths get none.
                    if (paths.length == 4) {
                        option = paths[3];
                    }
                }
            }
            // The helper always gets two values; the option is empty unless one of the rules above
            // set it.
            String[] params = new String[]{value, option};
            AppLogger.verbose("paths >= 3, host " + host + " value " + value);
            Intent intent = deepLinkInthent.newIntentFromAppLink(this, host, params);
            AppLogger.verbose("created intent host " + intent.getStringExtra("EXTRA_DEEP_LINK_HOST")
                    + " value " + intent.getStringExtra("EXTRA_DEEP_LINK_VALUE_1"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }

    public Map<String, Object> splitString(String url) {
        String[] res = url.split("=|\\&");
        int size = res.length;
        Map<String, Object> properties = new HashMap<String, Object>();
        for (int i = 0; i < size; i += 2) {
            properties.put(res[i], res[i + 1]);
        }
        return properties;
    }
}
