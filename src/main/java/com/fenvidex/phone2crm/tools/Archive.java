package com.fenvidex.phone2crm.tools;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes the listed files into one zip archive. Each file goes in under its own name; a folder
 * goes in with its contents under the folder name.
 */
public class Archive {
    private static final String TAG = "Archive";
    private static final int BUFFER_SIZE = 8192;

    private final String[] files;
    private final String zipFile;

    public Archive(String[] fullPaths, String zipFilePath) {
        files = fullPaths;
        zipFile = zipFilePath;
    }

    /**
     * Missing entries are skipped, and so is the archive itself when it is in the list. Throws
     * when the archive cannot be written or no listed file exists; a partly written archive is
     * deleted.
     */
    public void zip() throws IOException {
        if (zipFile == null || zipFile.isEmpty()) {
            throw new IOException("No archive path");
        }
        File target = new File(zipFile);
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create folder " + parent.getPath());
        }
        String targetPath = target.getCanonicalPath();

        // Pairs of (file, name inside the archive); folders are expanded in place.
        ArrayDeque<Object[]> pending = new ArrayDeque<>();
        if (files != null) {
            for (String path : files) {
                if (path != null && !path.isEmpty()) {
                    File f = new File(path);
                    pending.addLast(new Object[]{f, f.getName()});
                }
            }
        }

        Set<String> names = new HashSet<>();
        Set<String> seen = new HashSet<>();
        int added = 0;
        boolean ok = false;
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(target)));
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            while (!pending.isEmpty()) {
                Object[] item = pending.pollFirst();
                File f = (File) item[0];
                String name = (String) item[1];
                if (!f.exists()) {
                    continue;
                }
                String canonical = f.getCanonicalPath();
                // The archive itself, and a file listed twice, are left out.
                if (canonical.equals(targetPath) || !seen.add(canonical)) {
                    continue;
                }
                if (f.isDirectory()) {
                    File[] children = f.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            pending.addLast(new Object[]{child, name + "/" + child.getName()});
                        }
                    }
                    continue;
                }
                ZipEntry entry = new ZipEntry(uniqueName(name, names));
                entry.setTime(f.lastModified());
                out.putNextEntry(entry);
                InputStream in = new BufferedInputStream(new FileInputStream(f));
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
                added++;
            }
            if (added == 0) {
                throw new IOException("No files to archive");
            }
            ok = true;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                // With no entries close() fails too; the first error is the one reported.
                if (ok) {
                    throw e;
                }
            }
            if (!ok) {
                target.delete();
            }
        }
        Log.d(TAG, "zip " + added + " file(s) to " + zipFile);
    }

    /**
     * Two listed files with the same name would clash inside the archive; the later one gets a
     * "(n)" suffix before its extension.
     */
    private static String uniqueName(String name, Set<String> names) {
        String candidate = name;
        int n = 1;
        while (!names.add(candidate)) {
            int dot = name.lastIndexOf('.');
            int slash = name.lastIndexOf('/');
            if (dot > slash + 1) {
                candidate = name.substring(0, dot) + "(" + n + ")" + name.substring(dot);
            } else {
                candidate = name + "(" + n + ")";
            }
            n++;
        }
        return candidate;
    }
}
