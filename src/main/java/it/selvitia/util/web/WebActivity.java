package it.selvitia.util.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import it.selvitia.midi.R;

import java.util.Objects;

import unnamed.AnimationCallback;
import unnamed.InsetsActivity;

/**
 * Shows a web page (help, privacy policy) in a WebView under the app's toolbar.
 * <p>
 * The activity is launched with an intent with the following extras:
 * <ul>
 * <li><b>web.url</b>: the address of the page</li>
 * <li><b>web.title</b>: the title of the activity</li>
 * <li><b>web.inside</b>: true to follow links inside the activity, false to hand them to the
 * system browser</li>
 * </ul>
 */
public class WebActivity extends InsetsActivity {

	public WebView webView;
	public ProgressBar progressBar;
	public boolean pageLoading;
	public boolean linksInside;

	public static void start(Context context, String url, String title, boolean linksInside) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("web.url", url);
		intent.putExtra("web.title", title);
		intent.putExtra("web.inside", linksInside);
		context.startActivity(intent);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// initEdgeToEdge also runs the activity's onCreate.
		initEdgeToEdge(savedInstanceState);
		setContentView(R.layout.activity_web);
		setSupportToolbar(findViewById(R.id.toolbar));
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

		Intent intent = getIntent();
		setTitle(intent.getStringExtra("web.title"));
		linksInside = intent.getBooleanExtra("web.inside", true);

		progressBar = findViewById(R.id.web_progress);
		webView = findViewById(R.id.web_view);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				if (linksInside)
					return false;
				startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				pageLoading = true;
				progressBar.clearAnimation();
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				pageLoading = false;
				// The bar fades out; AnimationCallback hides it at the end unless a new page started.
				Animation fade = new AlphaAnimation(1f, 0f);
				fade.setDuration(300);
				fade.setAnimationListener(new AnimationCallback(2, WebActivity.this));
				progressBar.startAnimation(fade);
			}
		});
		if (savedInstanceState == null)
			webView.loadUrl(intent.getStringExtra("web.url"));
		else
			webView.restoreState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}
}
