package it.selvitia.filechooser;

/**
 * What the file list shows: a folder or a search result, each either loaded or loading.
 */
public enum FileListViewModel$ListState {
    DIRECTORY,
    DIRECTORY_LOADING,
    SEARCH,
    SEARCH_LOADING
}
