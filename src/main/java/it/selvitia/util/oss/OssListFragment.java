/*
 * Shows the list of third-party open source components and opens the license of the one tapped.
 * The entries live in an OssViewModel so they survive recreation of the view. The first time, they
 * are filled from the oss.entries parcelables in the arguments and from lines of the
 * third_party_license_metadata raw resource, then sorted. A tap either opens the entry as a link
 * or loads its license text, from an asset file or from a byte range of the third_party_licenses
 * raw resource, and starts OssDetailsActivity with the theme, title and text.
 */
package it.selvitia.util.oss;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import it.selvitia.midi.R;
import it.selvitia.util.recyclerlist.RecyclerListFragment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;

import androidx.fragment.app.FragmentActivity;
import unnamed.Checks;
import unnamed.DebugFlags;
import unnamed.EntryAdapter;
import unnamed.ErrorReporter;
import unnamed.DividerItemDecoration;
import unnamed.OssViewModel;

/**
 * The fragment showing the list of OSS components
 */
public class OssListFragment extends RecyclerListFragment {
    /**
     * Holds the list shown on screen; onItemClick reads entries back from it by position.
     */
    public EntryAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DebugFlags.enabled)
            Log.d("RecyclerListFragment", "onCreateView");
        return inflater.inflate(R.layout.oss_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (DebugFlags.enabled)
            Log.d("RecyclerListFragment", "onViewCreated");

        setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new EntryAdapter(requireContext(), false, 0, 0, 0);
        setAdapter(adapter);
        addItemDecoration(new DividerItemDecoration(requireContext()));

        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory());
        Class<OssViewModel> modelClass = OssViewModel.class;
        String modelName = modelClass.getCanonicalName();
        if (modelName == null) {
            Checks.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        OssViewModel viewModel = (OssViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), modelClass);
        // Entries are loaded only while the view model's list is empty; otherwise the list already
        // held by the view model is shown.
        ArrayList<OssEntry> list = viewModel.entries;

        if (list.isEmpty()) {
            Parcelable[] parcels = requireArguments().getParcelableArray("oss.entries");
            Context context = viewModel.context;

            if (parcels != null) {
                for (Parcelable parcel : parcels)
                    list.add((OssEntry) parcel);
            }

            // Metadata lines are appended after the parcelable entries, and the whole list is
            // sorted together in comparator order.
            Resources resources = context.getResources();
            try {
                // The resource is looked up by name at run time; any failure to find, read or
                // parse it is reported, and entries already added are kept.
                try (BufferedReader buffer = new BufferedReader(new InputStreamReader(resources.openRawResource(resources.getIdentifier("third_party_license_metadata", "raw", context.getPackageName()))))) {

                    for (String line = buffer.readLine(); line != null; line = buffer.readLine()) {

                        Matcher lineMatcher = OssViewModel.LINE_PATTERN.matcher(line);
                        String title;

                        if (lineMatcher.find()) {
                            if (DebugFlags.enabled)
                                Log.d("OssListFragment", "Processing line: " + line);

                            // Group 1 gives the entry's byte offset in third_party_licenses, group
                            // 2 its length and group 3 its title.
                            int lineStart = Integer.parseInt(lineMatcher.group(1));
                            int length = Integer.parseInt(lineMatcher.group(2));
                            title = lineMatcher.group(3);

                            Matcher urlMatcher = OssViewModel.LINK_PATTERN.matcher(title);

                            String url;
                            // A title matching the link pattern is split into a URL (group 1) and
                            // the title to show (group 2); otherwise the entry has no URL.
                            if (urlMatcher.find()) {
                                url = urlMatcher.group(1);
                                title = urlMatcher.group(2);
                            } else
                                url = null;
                            list.add(new OssEntry(title, lineStart, url, length, null));
                        } else if (DebugFlags.enabled)
                            Log.e("OssListFragment", "Ignoring line: " + line);
                    }

                    Collections.sort(list, OssViewModel.COMPARATOR);
                }

            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
        adapter.setItems(list);
    }

    @Override
    public final void onItemClick(int pos) {
        OssEntry ossItem = (OssEntry) adapter.getItem(pos);
        FragmentActivity context = requireActivity();
        int theme = requireArguments().getInt("oss.theme");
        String bigTitle = ossItem.title;
        String assetSrc = ossItem.assetPath;

        // Entries with an asset path read their license from the app's assets; the others read a
        // slice of the raw licenses resource.
        if (assetSrc != null) {
            // When openIfUrl returns true for the path, no details screen is opened.
            if (ossItem.openIfUrl(context, assetSrc))
                return;

            String text;
            try (InputStream stream = context.getAssets().open(assetSrc)) {
                BufferedReader buffer = new BufferedReader(new InputStreamReader(stream));
                StringBuilder buf = new StringBuilder();

                // Every line, the last one included, is followed by a newline.
                for (String str = buffer.readLine(); str != null; str = buffer.readLine()) {
                    buf.append(str);
                    buf.append("\n");
                }

                text = buf.toString();
            } catch (Exception e) {
                ErrorReporter.report(e);
                text = null;
            }
            Intent intent = new Intent(context, OssDetailsActivity.class);
            intent.putExtra("oss.theme", theme);
            intent.putExtra("oss.title", bigTitle);
            intent.putExtra("oss.text", text);
            context.startActivity(intent);
        } else {
            Resources resources = context.getResources();
            String text;
            try (InputStream inputStream = resources.openRawResource(resources.getIdentifier("third_party_licenses", "raw", context.getPackageName()))) {

                long start;
                long length;

                try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                    start = ossItem.start;
                    length = ossItem.length;

                    byte[] buffer = new byte[1024];

                    // Counts the bytes copied so far, so each later read is capped at the bytes
                    // still wanted.
                    long optionalLimit = 0;

                    // The entry's start offset is skipped first; a start of 0 or less reads from
                    // the beginning.
                    if (start > 0)
                        //noinspection ResultOfMethodCallIgnored
                        inputStream.skip(start);
                    // A length of 0 copies nothing and yields an empty text; a negative length
                    // reads to the end of the resource in 1024-byte chunks.
                    if (length != 0) {
                        int read;
                        int len;
                        if (length > 0 && length < 1024)
                            len = (int) length;
                        else
                            len = 1024;

                        // Each read asks for at most len bytes. For example, with length 2500 and
                        // every read filled, the reads are 1024, 1024 and 452, which bring the
                        // count to 2500; len then becomes 0 and the loop stops.
                        for (; len > 0 && -1 != (read = inputStream.read(buffer, 0, len)); ) {
                            output.write(buffer, 0, read);
                            optionalLimit += read;
                            if (length > 0)
                                len = (int) Math.min(length - optionalLimit, 1024);
                        }
                    }

                    // The bytes are decoded with the platform default charset.
                    text = output.toString();
                }

            } catch (Exception e) {
                // If the resource cannot be opened or read, the error is reported and no screen
                // opens.
                ErrorReporter.report(e);
                return;
            }

            // The extracted text may itself be handled as a link by openIfUrl, in which case the
            // details screen is skipped.
            if (ossItem.openIfUrl(context, text))
                return;
            Intent intent = new Intent(context, OssDetailsActivity.class);
            intent.putExtra("oss.theme", theme);
            intent.putExtra("oss.title", bigTitle);
            intent.putExtra("oss.text", text);
            context.startActivity(intent);
        }
    }
}
