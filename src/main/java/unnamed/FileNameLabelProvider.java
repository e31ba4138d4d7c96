/*
 * Builds the fast-scroll popup label for a file list row: the first letter of the item's name at
 * that adapter position, upper-cased, and bold for directories when the fragment's view model has
 * bit 0x40 of requestLimit set.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import it.selvitia.filechooser.FileListFragment;
import it.selvitia.filechooser.FileListItem;
import it.selvitia.util.recyclerlist.RecyclerList;

import me.zhanghai.android.fastscroll.PopupTextProvider;

public final class FileNameLabelProvider implements PopupTextProvider {

  public final FileListFragment fragment;
  public final RecyclerList recyclerList;

  public FileNameLabelProvider(FileListFragment fragment, RecyclerList recyclerList) {
    this.fragment = fragment;
    this.recyclerList = recyclerList;
  }

  @Override
  public final SpannableStringBuilder getPopupText(int position) {
    FileListItem fileListItem = (FileListItem) recyclerList.getRecyclerListAdapter().getItem(position);
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    // An empty name makes substring(0, 1) throw; toUpperCase uses the default locale.
    stringBuilder.append(fileListItem.getStorageItem().getName().substring(0, 1).toUpperCase());
    if(((fragment.viewModel.requestLimit & 0x40) != 0) && fileListItem.getStorageItem().isDirectory()) {
      // The span covers only the single letter, index 0 to 1.
      stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return stringBuilder;
  }

}
