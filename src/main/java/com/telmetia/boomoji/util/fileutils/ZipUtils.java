/*
 * Unpacks a zip archive into a folder, keeping each entry's relative path. Every entry is resolved
 * to a canonical path and checked against the target folder before anything is written. The
 * archive is closed on every exit, including when an entry is rejected.
 */
package com.telmetia.boomoji.util.fileutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Zip extraction.
 */
public class ZipUtils {

    /**
     * Extracts every entry of zipFile under folderPath, creating folders as needed.
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        File folder = new File(folderPath);
        folder.mkdirs();
        ZipFile zip = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(folder, entry.getName());
                // Canonical paths resolve .. and symlinks, so an entry named ../a.txt resolves
                // outside base and fails the check below. The separator suffix stops a sibling
                // such as /data/out2 from passing as inside /data/out.
                String base = folder.getCanonicalPath();
                String path = target.getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    // Extraction stops at the first such entry; files already written stay in
                    // place.
                    throw new IOException("Entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Archives may list files without separate folder entries, so the parent folders
                // are created here for every file.
                target.getParentFile().mkdirs();
                InputStream in = zip.getInputStream(entry);
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            }
        } finally {
            zip.close();
        }
    }
}
