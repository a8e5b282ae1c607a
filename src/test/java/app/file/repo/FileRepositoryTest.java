/*
 * Checks under Robolectric what FileRepository.listItems returns. For a folder holding a
 * subfolder, an .apk file and a text file, it must return FileItems for the subfolder and the
 * .apk, each with name, absolute path and folder flag, and nothing else. For a folder that does
 * not exist it must return an empty list.
 */
package app.file.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.file.item.FileItem;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileRepositoryTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsOnlyFoldersAndApksAndNothingForMissingFolder() throws Exception {
        File dir = tmp.getRoot();
        File sub = tmp.newFolder("sub");
        File apk = tmp.newFile("a.apk");
        tmp.newFile("notes.txt");

        Set<FileItem> expected = new HashSet<>();
        expected.add(new FileItem("sub", sub.getAbsolutePath(), true));
        expected.add(new FileItem("a.apk", apk.getAbsolutePath(), false));
        // Comparing as sets ignores the order that listItems returns, so only membership and the
        // item fields are checked.
        assertEquals(expected, new HashSet<>(new FileRepository().listItems(dir.getPath())));

        assertTrue(new FileRepository().listItems(new File(dir, "gone").getPath()).isEmpty());
    }
}
