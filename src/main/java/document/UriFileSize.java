package document;

import android.content.Context;
import android.net.Uri;

/**
 * Class that provides the size of the content at a URI.
 */
class UriFileSize extends FileSizeSource {
    private Context context;
    private Uri uri;

    UriFileSize(FileSizeSource parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public long size(){
        return DocumentQueries.length(context, uri);
    }
}
