package unnamed;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web search for a text, in the device's search app or else in the browser.
 */
public final class WebSearch {

	private WebSearch() {
	}

	public static void openSearch(Activity activity, String query) {
		Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
		intent.putExtra(SearchManager.QUERY, query);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Uri uri = Uri.parse("https://www.google.com/search").buildUpon().appendQueryParameter("q", query).build();
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (ActivityNotFoundException e2) {
				ErrorReporter.failSafe(e2);
			}
		}
	}
}
