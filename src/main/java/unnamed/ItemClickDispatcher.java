/*
 * Turns a list item click into one of five actions, chosen by the tag given at construction, with
 * the payload cast to the type that tag needs. Tag 0 selects and clicks a row of a DropdownPopup,
 * 1 passes the click to a ListFragment, 2 fills a TintedSpinnerSource and forwards the click, 3
 * passes the position to a SearchView, and any other tag opens OssLicensesActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.ListFragment;

import com.google.android.gms.internal.oss_licenses.zzg;
import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.gms.oss.licenses.zzp;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int tag;
    public final Object payload;

    public ItemClickDispatcher(int i, Object obj) {
        this.tag = i;
        this.payload = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.tag;
        Object obj = this.payload;
        // A payload whose class does not match its tag fails with ClassCastException at the cast.
        switch (i2) {
            case 0:
                DropdownPopup dropdownPopup = (DropdownPopup) obj;
                dropdownPopup.listView.setSelection(i);
                // The row is clicked only if the list has a listener of its own; the popup is
                // dismissed in every case.
                if (dropdownPopup.listView.getOnItemClickListener() != null) {
                    AdapterView listPopup = dropdownPopup.listView;
                    listPopup.performItemClick(view, i, dropdownPopup.adapter.getItemId(i));
                }
                dropdownPopup.dismiss();
                return;
            case 1:
                ((ListFragment) obj).s0((ListView) adapterView, view, i, j);
                return;
            case 2:
                TintedSpinnerSource tintedSpinnerSource = (TintedSpinnerSource) obj;
                // A negative position takes the popup's selected item while the popup is showing,
                // or null when it is hidden; otherwise the adapter item at that position supplies
                // the text.
                tintedSpinnerSource.setText(TintedSpinnerSource.labelFor(tintedSpinnerSource, i < 0 ? !tintedSpinnerSource.popup.window.isShowing() ? null : tintedSpinnerSource.popup.list.getSelectedItem() : tintedSpinnerSource.getAdapter().getItem(i)), false);
                AdapterView.OnItemClickListener onItemClickListener = tintedSpinnerSource.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // A missing view or position is refilled from the popup list, or set to null,
                    // -1 and Long.MIN_VALUE when the popup is hidden.
                    if (view == null || i < 0) {
                        view = !tintedSpinnerSource.popup.window.isShowing() ? null : tintedSpinnerSource.popup.list.getSelectedView();
                        i = !tintedSpinnerSource.popup.window.isShowing() ? -1 : tintedSpinnerSource.popup.list.getSelectedItemPosition();
                        j = !tintedSpinnerSource.popup.window.isShowing() ? Long.MIN_VALUE : tintedSpinnerSource.popup.list.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(tintedSpinnerSource.popup.list, view, i, j);
                }
                tintedSpinnerSource.popup.dismiss();
                return;
            case 3:
                ((SearchView) obj).n(i);
                return;
            default:
                // The clicked zzg item goes into the intent's "license" extra.
                zzg license = (zzg) ((AdapterView) adapterView).getItemAtPosition(i);
                zzp fragment = (zzp) obj;
                Intent intent = new Intent(fragment.d0, OssLicensesActivity.class);
                intent.putExtra("license", license);
                fragment.q0(intent);
                return;
        }
    }
}
