/*
 * Robolectric test that walks one FileStorage through creating the zynj/ directory and a hotline
 * file inside it. It checks that the file's path is getRootPath followed by the relative name,
 * then deletes the file.
 */
package app.spotmap.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileStorageTest {

    @Test
    public void createsFindsAndDeletesACacheFileUnderZynj() throws Exception {
        FileStorage storage = new FileStorage();
        storage.createDirectory("zynj/");
        File file = storage.createFile("zynj/hotline");
        assertEquals(storage.getRootPath() + "zynj/hotline", file.getPath());
        assertTrue(storage.fileExists("zynj/hotline"));
        // The test expects deleteFile on zynj/ to return false while hotline is still inside it,
        // so the file is deleted first.
        assertFalse(storage.deleteFile("zynj/"));
        assertTrue(storage.deleteFile("zynj/hotline"));
        assertFalse(storage.fileExists("zynj/hotline"));
        // A second delete of the now missing file reports false rather than throwing.
        assertFalse(storage.deleteFile("zynj/hotline"));
    }
}
