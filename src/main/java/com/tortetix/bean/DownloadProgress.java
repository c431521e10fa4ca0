/*
 * Carries a download's total and its progress value, with no checks on either.
 */
package com.tortetix.bean;

public class DownloadProgress {
    public long total;
    public float progress;
}
