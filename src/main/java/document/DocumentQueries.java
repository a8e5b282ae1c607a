package document;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

final class DocumentQueries {
    private DocumentQueries() {
    }

    /**
     * Size column of the content at uri; 0 when unknown or unreadable.
     */
    static long length(Context context, Uri uri) {
        String[] projection = {OpenableColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            // The provider refused or failed the query.
        }
        return 0;
    }
}
