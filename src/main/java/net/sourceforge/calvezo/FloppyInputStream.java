package net.sourceforge.calvezo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;

/**
 *  <P>A FloppyInputStream is a stream that reads data from a file,
 *  asking for different floppies if the file spans multiple floppies.
 *<P>
 *  This class asks for the next diskette when it hits the end
 *  of the data on the current one.  Each diskette's file starts with
 *  a header: the disk number, the size of the data and a flag that
 *  marks the last diskette.
 *<P>
 *  Note that you cannot seek.
 */
public class FloppyInputStream extends InputStream
{
  /** The file that is being read from. */
  RandomAccessFile in;
  /** How many disks have changeover so far. */
  int count = 0;
  /** If true, mount the first disk without asking the user
   *  to insert it.
   */
  public boolean assumePresent = false;
  /** If true, throw a FileNotFoundException instead of asking for
   *  another disk when the file is missing or on the wrong disk.
   */
  public boolean justChecking = false;
  /** current read position within this file. */
  protected long nextPt = 0;
  /** offset of the end of the data within this file. */
  protected long maxPt = 0;
  /** flag to say that this is the last diskette. */
  protected boolean last = false;
  /** delete file after we're done. */
  protected boolean deleteAfter = false;
  /** The correct disk has been read. */
  protected boolean correctDisk = false;
  /** The floppy device to open for the next stream. */
  public Floppy floppy;
  /** the File we are reading. */
  File file;
//==========================================================
//  Constructors
//==========================================================
  /** create a FloppyInputStream. */
  public FloppyInputStream (Floppy floppy, File file)
  {
    this.floppy = floppy;
    this.file = file;
  }
  /** create a FloppyInputStream.
      @exception NullPointerException if the filename is null
   */
  public FloppyInputStream (String filename)
  {
    this (new File(filename));
  }
  /** create a FloppyInputStream.
      @exception NullPointerException if file is null
   */
  public FloppyInputStream (File file)
  {
    this (file.getParentFile(), file);
  }
  /** create a FloppyInputStream. */
  public FloppyInputStream (File floppy, File file)
  {
    this (new Floppy(floppy), file);
  }
//==========================================================
//  Other Stuff
//==========================================================
  /** Switch to another disk. 
      @exception FileNotFoundException if justChecking is set and
       the file is missing or the wrong disk is in the drive.
   */
  void swapDisk() throws IOException 
  {
    // count is the disk number expected next, so the first call asks for disk 1.
    count++;
    String message = "Insert Floppy #"+count;
    // First, mount the disk.
    Debug.println(Floppy.DEBUG, "Looking for disk " + count +
                         ", justChecking=" + justChecking + ", assume=" + assumePresent);
    // Loop until the header ID matches count. Each failure sets a new message and prompts again.
    for (;;)
    {
      // The file from the previous disk is closed and unmounted before another disk is mounted.
      if ( null != in ) umount(); 
      try 
      {
        if (assumePresent) 
        {
          floppy.mount(); 
          Debug.println(Floppy.DEBUG, "Mount succeeded."); 
          // assumePresent applies to the first try only, and every later try prompts the user.
          assumePresent = false;
        }
        else floppy.mount(message, "Floppy Read");
        int id = checkFile();
        if (id == count)
        {
         Debug.println(Floppy.DEBUG, "Floppy ID was correct."); 
          // justChecking guards only the first disk. Once a correct disk is found, later swaps
          // prompt instead of throwing.
          justChecking = false;
          return;
        }
       Debug.println(Floppy.DEBUG, "Floppy ID was incorrect: " + id); 
        // The disk was not the correct disk.
        if (justChecking) 
        {
          Debug.println(Floppy.DEBUG, "Throwing file not found."); 
          throw new java.io.FileNotFoundException(file.toString() + 
               " disk 1 not found, disk " + id + " found instead.");
        }
        message = "That was floppy "+id+"\nInsert Floppy #"+count;
      }
      catch (InterruptedException ex)
      {
       Debug.println(Floppy.DEBUG, "InterruptedException! ex=" + ex); 
        InterruptedIOException ex2 = new InterruptedIOException(ex.getMessage());
        ex2.bytesTransferred = 0;
        throw ex2;
      }
      catch (NoDiskException ex2)
      {
       Debug.println(Floppy.DEBUG, "Mount Failed - No Disk. ex2=" + ex2); 
        // If assumePresent is still true, the silent mount failed, so the first prompt keeps the
        // plain "Insert Floppy" message.
        if (!assumePresent) message = "No disk in drive.\nInsert Floppy #"+count;
        assumePresent = false;
      }
      catch (FileNotFoundException ex)
      {
       Debug.println(Floppy.DEBUG, "File not found. ex3=" + ex); 
        // When only checking, the disk is unmounted before the missing file is reported to the
        // caller.
        if (justChecking) { umount(); throw ex; }
        message =  "File Not Found\n\nInsert Floppy #"+count;
      }
    }
  }
  /** Check the File's size and ID.
      @return the ID of the disk.
   */
  int checkFile() throws IOException
  {
    in = new RandomAccessFile(file, "r");
    in.seek(0);
    // The header is a 4-byte disk ID, an 8-byte end-of-data offset and a 4-byte last flag, so data
    // starts at byte 16. maxPt counts those header bytes.
    int id = in.readInt();
    maxPt = in.readLong();
    int flag = in.readInt();
    nextPt = in.getFilePointer();
    last = (1 == flag);
    // umount deletes the file only when it came from the expected disk.
    correctDisk = (id == count);
    Debug.println(Floppy.DEBUG, "Opening floppy " + count + ", size=" + maxPt +
                                ", id=" + id + ", last = " + last);
    return id;
  }
  /** @return true if you delete the file after you read it. */
  public boolean getDeleteAfter() { return deleteAfter; }
  /** Set this flag to true if you want to automatically
   *  delete the file after you read it.
   */
  public void setDeleteAfter(boolean v) { deleteAfter=v; }
  /** Read one byte.
      @return -1 if no more bytes can be read.
   */
  public synchronized int read() throws IOException
  {
    int c;
    if (null == in) swapDisk();
    // Bytes at or past maxPt are never returned. At maxPt the stream moves to the next disk,
    // unless this disk is marked last.
    if (nextPt < maxPt) { nextPt++; c=in.read(); }
    else
    if (last)         { c=-1; }
    else
    { swapDisk(); c=read(); }
    return c;
  }
  /** Read a buffer of bytes.
      @param b array to put the bytes in.
   */
  public int read(byte[] b) throws IOException
  {
    return read(b,0,b.length);
  }
  /** Read a buffer of bytes, continuing on the next disk if needed.
      @param b array to put the bytes in.
      @param offset zero based offset into the array.
      @param length is the number of bytes to read.
      @return the actual number of bytes read, or -1 if none are left on the last disk.
   */
  public int read(byte[] b, int offset, int length) throws IOException
  {
    int k;
    if (null == in) swapDisk();
    // The whole request fits before maxPt on this disk.
    if (nextPt+length <= maxPt) 
    { 
      k = in.read(b, offset, length); 
      nextPt += k;
    }
    else
    { 
      // Read what is left on this disk, then fill the rest from the next one. Example: maxPt 100,
      // nextPt 90, length 30 gives 10 bytes here and 20 from the next disk.
      if (last && nextPt == maxPt) return -1;
      k = in.read(b, offset, (int)(maxPt-nextPt)); 
      if (k < maxPt-nextPt)  // the file is shorter than its header says
        throw new IOException("Truncated file. \nlength = " + (nextPt+k) +
                                 ", length should be " + maxPt);
      nextPt = maxPt;
      if (!last) { swapDisk(); k += read(b, offset+k, length-k); }
    }
    return k;
  }
  /** Close the stream. */
  public synchronized void close () throws IOException
  {
    // Closing unmounts the disk. With deleteAfter set, the file is deleted only if it came from
    // the expected disk.
    umount();
  }
  /** Close the stream.
   * Do not call umount() unless you want to switch disks. */
  synchronized protected void umount() throws IOException
  {
    if ( null != in ) 
    {  
      in.close(); 
      if (correctDisk && deleteAfter)
       { file.delete(); }
    }
    // The floppy is unmounted even when no file was opened.
    try   { floppy.umount(); }
    catch (InterruptedException ex) 
    { throw new InterruptedIOException(ex.getMessage()); }
  }
} // class FloppyInputStream
