/*
 * Shows a web page inside the app. The launching intent carries a PojoModel under "TAG_URL": its
 * name becomes the toolbar title and its url is loaded into a WebView. onCreate binds views, sets
 * the toolbar as action bar and reads the model, and only then calls setWebView, because the load
 * uses tag_url. MyWebViewClients shows the progress bar while a page loads and decides for each
 * link whether the WebView or an outside app opens it. The back key, the refresh menu item and the
 * pause and resume callbacks are all forwarded to the same WebView.
 */
package com.obdevel.aym.zry.newspapers.activty;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.model.PojoModel;

public class WebActivty extends AppCompatActivity {

     private WebView webView;
     private ProgressBar progressBar;
     private  String tag_url;
     private Toolbar toolbar;
     private TextView textView;
    private ImageView image;
    /**
     * Set to true when a YouTube link is let through to the WebView.
     */
    private boolean isShowWebView = false;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_content);
        init();
        setSupportActionBar(toolbar);
        // Hides the default title; the custom TextView below shows the name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        PojoModel pojoModel = (PojoModel) getIntent().getSerializableExtra("TAG_URL");
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/olstandbold.ttf");
        textView.setText(pojoModel.getName());
        textView.setTypeface(type);
        // Must be set before setWebView, which loads this value.
        tag_url = pojoModel.getUrl();
        backList();

        setWebView();
    }

    private void init() {


        webView = findViewById(R.id.WebView);
        progressBar = findViewById(R.id.progressbar);
        toolbar = findViewById(R.id.web_toolbar);
        textView = findViewById(R.id.web_content_title);
        image = findViewById(R.id.webActivity_back);
    }

    private void setWebView() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays pages out at their own viewport width and zooms
        // out to fit the screen; built-in zoom adds pinch zoom.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);

        // Without a custom client, link clicks would go to whatever app handles them; with this
        // client, handlerUri decides for each link.
        webView.setWebViewClient(new MyWebViewClients());
        webView.loadUrl(tag_url);

    }

    private class MyWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handlerUri(url);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handlerUri(request.getUrl().toString());
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Shown at each page start and hidden on finish or on error, so a failed load does not
            // leave it visible.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }



        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            progressBar.setVisibility(View.GONE);

        }

        /**
         * Links that hold the paper's address past its first twelve characters ("https://www.")
         * stay in the page. Returning false lets the WebView load the link itself; returning true
         * means the link was handed off, here to another app through ACTION_VIEW.
         */
        private boolean handlerUri(String url) {
            String site_url = tag_url.substring(12);
            boolean matchSite = url.indexOf(site_url) > -1;
            if (matchSite){
                return false;
            }else if (url.contains("youtube.com")){

                isShowWebView = true;
                return false;
            }else{
                // Opens the link in whatever app handles its scheme, leaving this screen as it is.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and only leaves the activity when there is no
        // history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_web_refresh){
            // The refresh item reloads the page, yet still falls through to the default handling
            // below.
            webView.reload();
        }

        return super.onOptionsItemSelected(item);
    }

    private void backList() {
        // The toolbar back image closes the screen at once, unlike the back key, which walks the
        // page history first.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause lets the WebView pause its own processing while the screen is hidden;
        // onResume below restarts it.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
