/*
 * Checks ApkUriResolver: formatSize uses 1024-based units with one decimal place above bytes, and
 * resolve returns a pair of two nulls for a URI that no provider serves.
 */
package util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkUriResolverTest {
    @Test
    public void formatsSizesInBinaryUnits() {
        assertEquals("512 B", ApkUriResolver.INSTANCE.formatSize(512));
        // 1536 / 1024 = 1.5, giving "1.5 KB"; 512 is below 1024, so it stays in plain bytes with
        // no decimal.
        assertEquals("1.5 KB", ApkUriResolver.INSTANCE.formatSize(1536));
        assertEquals("1.0 MB", ApkUriResolver.INSTANCE.formatSize(1 << 20));
        // 2L << 30 is 2147483648, which is above the int range, so the shift needs a long.
        assertEquals("2.0 GB", ApkUriResolver.INSTANCE.formatSize(2L << 30));
    }

    @Test
    public void unreadableContentGivesNulls() {
        Context context = RuntimeEnvironment.getApplication();
        // No provider serves this authority (FileProvider caches its roots statically, and they
        // would not match the next test's folders).
        Uri uri = Uri.parse("content://nobody/gone.apk");
        assertEquals(new Pair<>(null, null), ApkUriResolver.INSTANCE.resolve(uri, context));
    }
}
