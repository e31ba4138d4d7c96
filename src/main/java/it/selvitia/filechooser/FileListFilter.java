package it.selvitia.filechooser;

import java.io.Serializable;
import java.util.List;

/**
 * Turns the children of a folder into the rows of the file list: the items it accepts, each as a
 * {@link FileListItem} of the type and icon it gives.
 */
public interface FileListFilter extends Serializable {
    List filter(List items);
}
