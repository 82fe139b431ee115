/*
 * Shows a full-screen web page in a WebView, with a progress bar that tracks loading. onCreate
 * colours the status bar and background from a night-mode preference and sets the zoom and
 * viewport options. It attaches a chrome client that feeds progress values into the bar, and a
 * page client that shows the bar when a page starts and hides it when the page finishes. Finally
 * it loads the address stored in the web string resource, and links tapped in the page open in the
 * same WebView.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.areej.shah.urdu.novels.offline.R;

public class webviewjava extends Activity
{
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);

        progressBar =  findViewById(R.id.progressbar);
        // onProgressChanged reports values from 0 to 100, matching this maximum, and the bar shows
        // 1 until the first callback arrives.
        progressBar.setMax(100);
        progressBar.setProgress(1);
        Window window = getWindow();
        // setStatusBarColor needs this flag in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        final SharedPreferences prefs = getSharedPreferences("night_eng", MODE_PRIVATE);
        final int st;
        // Only whether the "savefor_night_eng" key exists matters, not its value. In night mode
        // the layout background and the status bar both use darktop; otherwise only the status bar
        // is set, to colorPrimary.
        if (prefs.contains("savefor_night_eng")) {
            ((RelativeLayout) findViewById(R.id.rlweb)).setBackgroundColor(getResources().getColor(R.color.darktop));
            st = getResources().getColor(R.color.darktop);
        }
        else
        {
            st = getResources().getColor(R.color.colorPrimary);
        }
        window.setStatusBarColor(st);

        webView =  findViewById(R.id.webview);
        // Together with the wide viewport below, this lays the page out at its full width and
        // zooms out so it fits the screen on first load.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public final void onPageFinished(WebView view, String url)
            {
                Toast.makeText(webviewjava.this, "Finished loading", Toast.LENGTH_SHORT).show();
            }
        });
        webView.setWebChromeClient(new WebChromeClient()
        {
            public final void onProgressChanged(WebView view, int progress)
            {
                progressBar.setProgress(progress);
            }
        });

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public final void onPageFinished(WebView view, String url)
            {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loading the URL here and returning true keeps every tapped link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public final void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // Showing the bar at each page start undoes the GONE set in onPageFinished, so
                // every new page load gets a visible bar again.
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        String webUrl = getString(R.string.web);

        // this will load the url of the website
        webView.loadUrl(webUrl);

    }

}
