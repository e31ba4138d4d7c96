/*
 * Soundfont description whose fields @FieldName binds to stored keys such as size_original_mb;
 * toString appends these fields to the parent's text.
 */
package it.selvitia.midi.download;

import unnamed.FieldName;
import unnamed.FirestoreItem;

public class FirestoreSoundFont extends FirestoreItem {
    @FieldName("compressed")
    public boolean compressed;
    @FieldName("info")
    public String info;
    @FieldName("size_original_mb")
    public int sizeOriginal;
    @FieldName("uri_info")
    public String uriInfo;

    @Override
    public String toString() {
        return super.toString() + " FirestoreSoundFont{uriInfo='" + this.uriInfo + "', compressed=" + this.compressed + ", sizeOriginal=" + this.sizeOriginal + ", info='" + this.info + "'}";
    }
}
