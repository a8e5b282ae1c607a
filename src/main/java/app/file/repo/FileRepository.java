/*
 * Lists a directory's immediate entries as FileItem values, keeping only subdirectories and files
 * whose path ends in .apk. A missing path, a path that is not a directory, an unlistable directory
 * or any thrown exception is logged and yields an empty list rather than propagating. A failure on
 * a single entry skips only that entry, and the rest are still collected.
 */
package app.file.repo;

import android.util.Log;

import app.file.item.FileItem;
import lists.Lists;
import runtime.Checks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileRepository {
    public final List<FileItem> listItems(String directoryPath) {
        Checks.checkParameter(directoryPath, "path");
        List items = new ArrayList();

        File directory = new File(directoryPath);
        // A missing path and a path to a regular file both stop here, before any listing is
        // attempted.
        if (!directory.exists() || !directory.isDirectory()) {
            Log.e("FileRepository", "Invalid directory path: " + directoryPath);
            return Lists.emptyList(); // Return an empty list if the path is invalid
        }

        try {
            File[] files = directory.listFiles();
            // listFiles gives null when the directory cannot be read, which differs from an empty
            // directory: that gives an empty array and so an empty result.
            if (files == null) {
                Log.e("FileRepository", "Failed to list files for directory: " + directoryPath);
                return Lists.emptyList(); // Return an empty list if files can't be listed
            }
            for (File file : files) {
                // This per-entry handler keeps one unreadable entry from discarding the entries
                // already collected.
                try {
                    // Only directories and APK files are listed
                    if (file.isDirectory() || file.getPath().endsWith(".apk")) {
                        String name = file.getName();
                        Checks.checkExpressionValue(name, "getName(...)");
                        String absolutePath = file.getAbsolutePath();
                        Checks.checkExpressionValue(absolutePath, "getAbsolutePath(...)");

                        items.add(new FileItem(name, absolutePath, file.isDirectory()));
                    }
                } catch (SecurityException e) {
                    Log.e("FileRepository", "Permission denied for file: " + file.getAbsolutePath(), e);
                } catch (Exception e) {
                    Log.e("FileRepository", "Unexpected error processing file: " + file.getAbsolutePath(), e);
                }
            }
            return items;
        } catch (SecurityException e) {
            Log.e("FileRepository", "Permission denied for directory: " + directoryPath, e);
        } catch (Exception e) {
            Log.e("FileRepository", "Unexpected error accessing directory: " + directoryPath, e);
        }

        return Lists.emptyList();
    }
}
