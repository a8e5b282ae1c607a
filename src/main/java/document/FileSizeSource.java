package document;

import android.content.Context;
import android.net.Uri;

/**
 * Abstract class that provides the size of a content
 */
public abstract class FileSizeSource {

    private final FileSizeSource parent;

    FileSizeSource(FileSizeSource parent) {
        this.parent = parent;
    }

    /**
     * Get size of the content.
     */
    public abstract long size();

    /**
     * Builds a top-level size source for a URI; its parent is null.
     */
    public static FileSizeSource of(Context context, Uri file) {
        return new UriFileSize(null, context, file);
    }
}
