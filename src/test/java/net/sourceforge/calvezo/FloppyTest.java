/*
 * Tests of files kept on floppy disks. FloppyOutputStream writes a header and the data, and
 * FloppyInputStream reads them back across one or more disk images. The input stream gets each
 * next disk through the Floppy mount methods. Floppy keeps its commands and the texts it looks for
 * in public fields, which the tests set directly. disks() overrides mount so that each call writes
 * the next image over the data file, standing in for a disk change.
 */
package net.sourceforge.calvezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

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
		// With both commands null the test runs without mount commands.
		floppy.mount = null;
		floppy.umount = null;
		byte[] data = "hello floppy".getBytes();

		FloppyOutputStream out = new FloppyOutputStream(floppy, file);
		out.assumePresent = true;
		out.write(data);
		out.close();
		// A second close, and a flush after it, as wrappers do, change nothing.
		out.close();
		out.flush();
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

	/** A disk image: its number, the end of its data, the last-disk flag, then the data. */
	private static byte[] disk(int id, String data, int end, boolean last) throws IOException {
		// Header is 4 + 8 + 4 = 16 bytes. The end is written as a long and counts the header, so
		// "one\ntw" on disk 1 ends at 16 + 6 = 22.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(id);
		out.writeLong(end);
		out.writeInt(last ? 1 : 0);
		out.writeBytes(data);
		return bytes.toByteArray();
	}

	/** A stream over the given disk images, each put in place when its disk is asked for. */
	private FloppyInputStream disks(final byte[]... images) {
		final File file = new File(folder.getRoot(), "data");
		// Images are used in order; one mount more than there are images makes remove() throw
		// NoSuchElementException.
		final Deque<byte[]> next = new ArrayDeque<>(Arrays.asList(images));
		// Both mount forms write the next image, so it does not matter which one the stream calls.
		Floppy floppy = new Floppy(folder.getRoot()) {
			public void mount() throws IOException {
				Files.write(file.toPath(), next.remove());
			}

			public void mount(String message, String title) throws IOException {
				mount();
			}
		};
		floppy.umount = null;
		FloppyInputStream in = new FloppyInputStream(floppy, file);
		in.assumePresent = true;
		return in;
	}

	/**
	 * The timeout ends the test if reading never reaches the end.
	 */
	@Test(timeout = 10000)
	public void fileOverSeveralDisksReadsToItsEnd() throws IOException {
		// Disk 2 holds 8 bytes, so its end is 16 + 8 = 24; the two pieces join into one text.
		FloppyInputStream in = disks(disk(1, "one\ntw", 22, false), disk(2, "o\nthree\n", 24, true));
		assertEquals("one\ntwo\nthree\n", new String(in.readAllBytes()));
		// The line "two" is split across the disks as "tw" and "o", and the reader still gets it
		// whole.
		BufferedReader reader = new BufferedReader(new InputStreamReader(disks(disk(1, "one\ntw", 22, false), disk(2, "o\n", 18, true))));
		assertEquals("one", reader.readLine());
		assertEquals("two", reader.readLine());
		assertNull(reader.readLine());
		try {
			// The image is 16 + 4 = 20 bytes long, but its header claims an end of 26.
			disks(disk(1, "abcd", 26, true)).readAllBytes();
			fail();
		} catch (IOException e) {
			assertEquals("Truncated file. \nlength = 20, length should be 26", e.getMessage());
		}
	}

	@Test
	public void failedCommandsTellNoDiskFromOtherErrors() throws Exception {
		// The directory does not exist, so the listing command fails; with no matching text this
		// is a plain IOException, not NoDiskException.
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
		// Once noDisk matches the failing command's output, the same failure is reported as
		// NoDiskException.
		floppy.noDisk = "No such file";
		try {
			floppy.mount();
			fail();
		} catch (NoDiskException e) {
			assertTrue(e.getMessage().startsWith("No disk in drive "));
		}
		// The failure is accepted when its text says the disk is already in place.
		floppy.noDisk = "not a valid block device";
		// Here noDisk no longer matches, but mountOK does, so mount returns normally.
		floppy.mountOK = "No such file";
		floppy.mount();
	}
}
