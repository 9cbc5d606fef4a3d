/*
 * Five states a download can be in while active or finished.
 */
package download;

public enum DownloadStatus {
    CANCELED,
    DOWNLOADING,
    PAUSED,
    DONE,
    ERROR
}
