/*
 * Checks FileSizeSource.of: a FileProvider URI for a 1234-byte cache file should give 1234, and a
 * URI that no provider serves should give 0 instead of an error.
 */
package document;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FileSizeSourceTest {

    @Test
    public void sizeIsLengthOfProvidedFileAndZeroForUnknownContent() throws Exception {
        // FileProvider caches its roots statically; an earlier test's temp folders would stay.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "data.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1234]);
        }
        // getUriForFile throws IllegalArgumentException unless a provider with this authority has
        // a root covering the cache folder.
        Uri uri = FileProvider.getUriForFile(context,
                "com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.fileprovider", file);
        assertEquals(1234, FileSizeSource.of(context, uri).size());

        // No provider serves the authority "unknown", so the size falls back to 0.
        assertEquals(0, FileSizeSource.of(context, Uri.parse("content://unknown/data.bin")).size());
    }
}
