/*
 * Outcomes of a download request: success, already present, already requested, file error or
 * generic error.
 */
package it.selvitia.midi.download;

public enum DownloadHandler$DownloadRequestResult {
    OK,
    ALREADY_PRESENT,
    ALREADY_REQUESTED,
    FILE_ERROR,
    GENERIC_ERROR,
}
