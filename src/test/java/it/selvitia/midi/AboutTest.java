/*
 * Drives one Robolectric scenario through the main activity's navigation drawer. It checks the
 * About dialog, the open-source list that dialog leads to, one licence detail screen, the help
 * page and both web-search items. The last item runs after the package manager is set to reject
 * starts that resolve to nothing, which exercises the browser fallback. Two helpers find a list
 * row by its text and read an asset for comparison.
 */
package it.selvitia.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.selvitia.midi.dialog.AboutDialog;
import it.selvitia.util.oss.OssActivity;
import it.selvitia.util.oss.OssDetailsActivity;
import it.selvitia.util.web.WebActivity;

/**
 * About shows the version and the history and leads to the licences and their texts;
 * help opens the help page; the web-search items hand a search to the system.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends TestHost {

	@Test
	public void aboutLicencesHelpAndWebSearch() throws Exception {
		MidiActivityMain main = startMain().get();
		drawerItem(main, R.id.nav_info);
		DialogFragment about = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ABOUT_DIALOG");
		assertTrue(about instanceof AboutDialog);
		TextView version = about.getDialog().findViewById(R.id.about1);
		// Only the prefix is checked, so anything after the comma in the version text can change
		// freely.
		assertTrue(version.getText().toString().startsWith(main.getString(R.string.version) + " 1.0,"));
		TextView history = about.getDialog().findViewById(R.id.history);
		assertTrue(history.getText().length() > 0);

		about.getDialog().findViewById(R.id.open_source).performClick();
		idle();
		OssActivity oss = startNext(main, OssActivity.class).get();
		RecyclerView list = oss.findViewById(R.id.recyclerlist);
		// The About entries join those of the libraries' licence list.
		assertTrue(list.getAdapter().getItemCount() > AboutDialog.ossEntries.length);
		// The first About entry's licence text is an asset of the app.
		rowWithText(list, AboutDialog.ossEntries[0].title).performClick();
		idle();
		OssDetailsActivity details = startNext(oss, OssDetailsActivity.class).get();
		assertEquals(AboutDialog.ossEntries[0].title, details.getTitle().toString());
		TextView licence = details.findViewById(R.id.oss_license_text);
		// Both texts are trimmed and the asset's CRLF endings become LF, so only surrounding
		// whitespace and line-ending style may differ.
		assertEquals(asset(oss, AboutDialog.ossEntries[0].assetPath).trim(), licence.getText().toString().trim());

		drawerItem(main, R.id.nav_help);
		WebActivity help = startNext(main, WebActivity.class).get();
		assertEquals(main.getString(R.string.help), help.getTitle().toString());
		// Only the page's file name is checked, not where it is loaded from.
		assertTrue(shadowOf(help.webView).getLastLoadedUrl().endsWith("/midi_help.html"));

		drawerItem(main, R.id.nav_search_mod_web);
		Intent search = shadowOf(main).getNextStartedActivity();
		assertNotNull(search);
		assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
		assertTrue(search.getStringExtra(SearchManager.QUERY).contains("mod"));

		// A system without a web search takes the search to the browser.
		shadowOf(main.getApplication()).checkActivities(true);
		// checkActivities(true) makes starting an intent with no matching activity throw, so a
		// made-up component with an https VIEW filter is registered for the fallback to resolve
		// to.
		ComponentName browser = new ComponentName("browser", "browser.Main");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
		// Earlier recorded starts are dropped so the next read returns the fallback intent.
		shadowOf(main).clearNextStartedActivities();
		drawerItem(main, R.id.nav_search_cdg_web);
		search = shadowOf(main).getNextStartedActivity();
		assertNotNull(search);
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		assertTrue(search.getData().getQueryParameter("q").contains("cdg"));
	}

	/**
	 * Searches depth first for a TextView whose text equals text exactly. It returns group when
	 * that TextView is a direct child, otherwise the child of group that contains the match;
	 * called on a list, it yields the row item. It returns null when nothing matches.
	 */
	private static View rowWithText(ViewGroup group, String text) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof TextView && text.contentEquals(((TextView) child).getText()))
				return group;
			if (child instanceof ViewGroup && rowWithText((ViewGroup) child, text) != null)
				return child;
		}
		return null;
	}

	private static String asset(Context context, String path) throws IOException {
		try (InputStream in = context.getAssets().open(path)) {
			// Decoded as UTF-8, with CRLF folded to LF so the comparison does not depend on the
			// file's line endings.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\r\n", "\n");
		}
	}
}
