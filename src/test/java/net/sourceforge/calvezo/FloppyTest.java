package net.sourceforge.calvezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FloppyTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void fileReadsBackWithoutMountCommands() throws IOException {
		File file = new File(folder.getRoot(), "data");
		Floppy floppy = new Floppy(folder.getRoot());
		floppy.mount = null;
		floppy.umount = null;
		byte[] data = "hello floppy".getBytes();

		FloppyOutputStream out = new FloppyOutputStream(floppy, file);
		out.assumePresent = true;
		out.write(data);
		out.close();
		// A 16 byte header: disk 1, the end of the data, and the last-disk flag.
		assertEquals(16 + data.length, file.length());

		FloppyInputStream in = new FloppyInputStream(floppy, file);
		in.assumePresent = true;
		byte[] back = new byte[data.length];
		assertEquals(data.length, in.read(back));
		assertArrayEquals(data, back);
		assertEquals(-1, in.read());
		in.close();
	}

	@Test
	public void failedCommandsTellNoDiskFromOtherErrors() throws Exception {
		Floppy floppy = new Floppy(new File(folder.getRoot(), "missing"));
		floppy.mount = "ls ";
		try {
			floppy.mount();
			fail();
		} catch (NoDiskException e) {
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage().startsWith("System Error on 'ls "));
		}
		floppy.noDisk = "No such file";
		try {
			floppy.mount();
			fail();
		} catch (NoDiskException e) {
			assertTrue(e.getMessage().startsWith("No disk in drive "));
		}
		// The failure is accepted when its text says the disk is already in place.
		floppy.noDisk = "not a valid block device";
		floppy.mountOK = "No such file";
		floppy.mount();
	}
}
