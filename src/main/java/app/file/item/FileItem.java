/*
 * Immutable value describing one file-system entry by name, path and a directory flag.
 * Construction rejects a null name or path, and equality, hashing and the text form all use all
 * three fields.
 */
package app.file.item;

import runtime.Checks;

public final class FileItem {
    private final String name;
    private final String path;
    private final boolean isDirectory;

    public FileItem(String name, String path, boolean isDirectory) {
        Checks.checkParameter(name, "name");
        Checks.checkParameter(path, "path");
        this.name = name;
        this.path = path;
        this.isDirectory = isDirectory;
    }

    public final String getName() { return name; }

    public final String getPath() { return path; }

    public final boolean isDirectory() { return isDirectory; }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FileItem)) return false;
        FileItem fileItem = (FileItem) obj;
        return Checks.areEqual(name, fileItem.name) &&
               Checks.areEqual(path, fileItem.path) &&
               isDirectory == fileItem.isDirectory;
    }

    /**
     * Combines the fields as (name hash * 31 + path hash) * 31 + flag, so two items with the same
     * name and path but different flags get hashes exactly one apart.
     */
    public int hashCode() {
        return (name.hashCode() * 31 + path.hashCode()) * 31 +
               (isDirectory ? 1 : 0);
    }

    public String toString() {
        return "FileItem(name=" + name + ", path=" + path +
               ", isDirectory=" + isDirectory + ")";
    }
}
