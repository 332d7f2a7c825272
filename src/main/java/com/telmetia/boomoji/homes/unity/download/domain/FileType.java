/*
 * A one-constant enum passed to FileClient.downloadFile to tag a download as a zip.
 */
package com.telmetia.boomoji.homes.unity.download.domain;

/**
 * Kind of file a download brings.
 */
public enum FileType {
    BooUploadFileTypeZIP
}
