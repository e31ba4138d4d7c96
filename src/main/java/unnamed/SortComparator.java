/*
 * A single Comparator whose kind selects one of many orderings over different element types. Each
 * case casts both arguments to its own type, so the values being sorted must match the kind. Kinds
 * 12 and 13 are also used inside kind 10 to pick each list's best entry. Any kind not listed falls
 * to the default ordering by line.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import it.selvitia.filechooser.FileListItem;
import it.selvitia.util.file.StorageItem;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                AudioDeviceInfo a2 = (AudioDeviceInfo) first;
                AudioDeviceInfo b = (AudioDeviceInfo) second;
                // Higher device id first. For example, ids 3 and 7 put 7 first.
                return b.getId() - a2.getId();
            case 1:
                androidx.media3.common.b f1 = (androidx.media3.common.b) first;
                androidx.media3.common.b f2 = (androidx.media3.common.b) second;
                // Descending by the field i.
                return f2.i - f1.i;
            case 2:
                PriorityItem a6 = (PriorityItem) first;
                PriorityItem b6 = (PriorityItem) second;
                // Higher priority first. Integer.compare avoids the overflow that subtraction
                // could cause.
                return Integer.compare(b6.priority, a6.priority);
            case 3:
                String a3 = (String) first;
                String b2 = (String) second;
                // Compares characters from index 4 up to the shorter length, then puts the shorter
                // string first. "abcd1" before "wxyz2" because '1' < '2'; strings of four
                // characters or fewer are ordered by length alone.
                int j = Math.min(a3.length(), b2.length());
                // the first four characters are not compared
                for (int i = 4; i < j; i++) {
                    char ca = a3.charAt(i);
                    char cb = b2.charAt(i);
                    if (ca != cb) {
                        return ca < cb ? -1 : 1;
                    }
                }
                int m = a3.length();
                int n = b2.length();
                if (m == n) {
                    return 0;
                }
                return m < n ? -1 : 1;
            case 4:
                File a = (File) first;
                File b4 = (File) second;
                // Newest modification time first.
                return Long.compare(b4.lastModified(), a.lastModified());
            case 5:
                File a7 = (File) first;
                File b7 = (File) second;
                // Reverse lexicographic order of file names.
                return b7.getName().compareTo(a7.getName());
            case 6:
                File af = (File) first;
                File bf = (File) second;
                String an = af.getName();
                String bn = bf.getName();
                int i0 = FileNames.prefixLength;
                // Only the first FileNames.prefixLength characters of each name are compared. A
                // shorter name makes substring throw.
                return an.substring(0, i0).compareTo(bn.substring(0, i0));
            case 7:
                Integer i2 = (Integer) first;
                Integer i3 = (Integer) second;
                // -1 sorts ahead of every other value; the rest are ascending. For example, [3,
                // -1, 1] becomes [-1, 1, 3].
                if (i2.intValue() == -1) {
                    return i3.intValue() == -1 ? 0 : -1;
                } else if (i3.intValue() == -1) {
                    return 1;
                } else {
                    return i2.intValue() - i3.intValue();
                }
            case 8:
                List z = (List) first;
                List z2 = (List) second;
                // Ascending by the score of each list's first entry; an empty list throws on
                // get(0).
                return Integer.compare(((ScoredTrackInfo) z.get(0)).score, ((ScoredTrackInfo) z2.get(0)).score);
            case 9:
                List l = (List) first;
                List l2 = (List) second;
                // Compares lists through their greatest elements under natural ordering, so the
                // elements must be Comparable.
                return ((Rankable) Collections.max(l)).compareWith(
                        (Rankable) Collections.max(l2));
            case 10:
                List x = (List) first;
                List x2 = (List) second;
                // First compares each list's best entry under kind 12. Ties fall to the list
                // sizes, then to each list's best entry under kind 13.
                return ComparisonResult.of(SortKeyComparator.comparePreferences(
                        (SortKeyComparator) Collections.max(x, new SortComparator(12)),
                        (SortKeyComparator) Collections.max(x2, new SortComparator(12))))
                        .compareInts(
                        x.size(), x2.size()).compareBy(
                        (SortKeyComparator) Collections.max(x, new SortComparator(13)),
                        (SortKeyComparator) Collections.max(x2, new SortComparator(13)),
                        new SortComparator(13)).result();
            case 11:
                List l3 = (List) first;
                List l4 = (List) second;
                return ((RankedItem) l3.get(0)).compareWith((RankedItem) l4.get(0));
            case 12:
                return SortKeyComparator.comparePreferences((SortKeyComparator) first, (SortKeyComparator) second);
            case 13:
                SortKeyComparator a9 = (SortKeyComparator) first;
                SortKeyComparator b9 = (SortKeyComparator) second;
                boolean withinLimits = a9.withinMaxConstraints && a9.withinRendererCapabilities;
                int bitrate = a9.bitrate;
                // The reversal depends only on the first item's two flags. Pixel count is compared
                // first, then bitrate, under the same ordering.
                com.google.common.collect.Ordering ordering = withinLimits ? SortDefaults.valueOrdering : SortDefaults.valueOrdering.reverse();
                return ComparisonStart.chain.compareBy(
                        a9.pixelCount,
                        b9.pixelCount,
                        ordering
                ).compareBy(bitrate, b9.bitrate, ordering).result();
            case 14:
                MediaPlayerLockCompat a10 = (MediaPlayerLockCompat) first;
                MediaPlayerLockCompat b10 = (MediaPlayerLockCompat) second;
                return a10.compareWith(b10);
            case 15:
                PairItem al = (PairItem) first;
                PairItem bl = (PairItem) second;
                // Key first, then position index as the tie-breaker; kind 16 checks the same two
                // fields in the opposite order.
                int k = al.key.compareWith(bl.key);
                return k != 0 ? k :
                        Integer.compare(al.index, bl.index);
            case 16:
                PairItem fi = (PairItem) first;
                PairItem fi0 = (PairItem) second;
                int o = Integer.compare(fi.index, fi0.index);
                return o != 0 ? o :
                        fi.key.compareWith(fi0.key);
            case 17:
                com.google.firebase.firestore.model.a a20 = (com.google.firebase.firestore.model.a) first;
                com.google.firebase.firestore.model.a b20 = (com.google.firebase.firestore.model.a) second;
                return DocumentOrdering.keyOf(a20).compareWith(DocumentOrdering.keyOf(b20));
            case 18:
                StorageItem storageItem = (StorageItem) first;
                StorageItem storageItem2 = (StorageItem) second;
                String name = storageItem != null ? storageItem.getName() : null;
                String name2 = storageItem2 != null ? storageItem2.getName() : null;
                // Case-insensitive by storage item name.
                return String.CASE_INSENSITIVE_ORDER.compare(name, name2);
            case 19:
                FileListItem a22 = (FileListItem) first;
                FileListItem b22 = (FileListItem) second;
                return String.CASE_INSENSITIVE_ORDER.compare(a22.getStorageItem().getName(), b22.getStorageItem().getName());
            case 20:
                FileListItem a23 = (FileListItem) first;
                FileListItem b23 = (FileListItem) second;
                FileListItem.FileItemType aType = a23.getType();
                FileListItem.FileItemType bType = b23.getType();
                // Directories come before files; within the same type, names are compared
                // case-insensitively.
                if (aType == FileListItem.FileItemType.DIRECTORY_TYPE && bType != FileListItem.FileItemType.DIRECTORY_TYPE) {
                    // directory first
                    return -1;
                } else if (aType != FileListItem.FileItemType.DIRECTORY_TYPE && bType == FileListItem.FileItemType.DIRECTORY_TYPE) {
                    // file after
                    return 1;
                } else {
                    return String.CASE_INSENSITIVE_ORDER.compare(a23.getStorageItem().getName(), b23.getStorageItem().getName());
                }
            case 21:
                byte[] sig1 = (byte[]) first;
                byte[] sig2 = (byte[]) second;
                // Arrays of different lengths are ordered by length alone, shorter first. Equal
                // lengths are compared byte by byte as signed values, so 0x80 sorts below 0x01.
                if (sig1.length == sig2.length) {
                    for (int i = 0; i < sig1.length; i++) {
                        if (sig1[i] != sig2[i]) {
                            return sig1[i] - sig2[i];
                        }
                    }
                    return 0;
                } else {
                    return sig1.length - sig2.length;
                }
            case 22:
                VersionedItem at = (VersionedItem) first;
                VersionedItem bt = (VersionedItem) second;
                // Lower version first; equal versions fall back to compareWith.
                return ((at.version - bt.version) == 0) ?
                        at.compareWith((bt)) : (at.version < bt.version) ?
                        -1 : 1;
            case 23:
                Long la2 = (Long) first;
                Long lb2 = (Long) second;
                // Descending: the larger Long sorts first.
                return lb2.compareTo(la2);
            case 24:
                LyricsEvent a4 = (LyricsEvent) first;
                LyricsEvent b5 = (LyricsEvent) second;
                final int k0 = a4.track - b5.track;
                // Ordered by track, then by ticks within a track.
                return k0 == 0 ? a4.ticks - b5.ticks : k0;
            case 25:
                StorageItem a12 = (StorageItem) first;
                StorageItem b12 = (StorageItem) second;
                return a12.getName().compareToIgnoreCase(b12.getName());
            case 26:
                TimedEntry a5 = (TimedEntry) first;
                TimedEntry b1 = (TimedEntry) second;
                // Ordered by time value; equal times fall back to the key's natural order.
                int f0 = Long.compare(a5.time.value, b1.time.value);
                return f0 == 0 ? a5.key.compareTo(b1.key) : f0;
            case 27:
                IndexedItem a11 = (IndexedItem) first;
                IndexedItem b11 = (IndexedItem) second;
                return Integer.compare(a11.index, b11.index);
            case 28:
                return ((ListedEntryImpl) ((ListedEntry) first)).sortKey.compareTo(((ListedEntryImpl) ((ListedEntry) second)).sortKey);
            default:
                PlaybackPosition3 a1b = (PlaybackPosition3) first;
                PlaybackPosition3 b1b = (PlaybackPosition3) second;
                // Ascending by line.
                final int l0 = a1b.line - b1b.line;
                return l0;
        }
    }
}
