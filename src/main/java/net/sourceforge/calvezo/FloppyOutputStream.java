package net.sourceforge.calvezo;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 *  A FloppyOutputStream writes data to files, asking for different
 *  floppies if the file spans multiple floppies.
 *<P>
 *  This class asks for the next diskette when the current one
 *  runs out of space.  It closes the disk if you close the stream.
 *<P>
 *  This class is not buffered; wrap it in a BufferedOutputStream
 *  for speed.
 *<P>
 *  Note that you cannot seek.
 */
public class FloppyOutputStream extends OutputStream
{
  /** The file that is being written to. */
  RandomAccessFile out;
  /** If true, mount the first disk without asking the user
   *  to insert it.
   */
  public boolean assumePresent = false;
  /** how many disks so far. */
  int count = 0;
  /** offset of the end of this file within the whole. */
  protected long nextPt = 0;
  /** The floppy device to open for the next stream. */
  public Floppy floppy;
  /** the File we are making. */
  File file;

//==========================================================
//  Constructors
//==========================================================
  /** create a FloppyOutputStream. */
  public FloppyOutputStream (Floppy floppy, File file)
  {
    this.floppy = floppy;
    this.file = file;
  }
  /** create a FloppyOutputStream.
      @exception NullPointerException if the filename is null
   */
  public FloppyOutputStream (String filename)
  {
    this (new File(filename));
  }
  /** create a FloppyOutputStream.
      @exception NullPointerException if file is null
   */
  public FloppyOutputStream (File file)
  {
    this (file.getParentFile(), file);
  }
  /** create a FloppyOutputStream. */
  public FloppyOutputStream (File floppy, File file)
  {
    this (new Floppy(floppy), file);
  }
//==========================================================
//  Other Stuff
//==========================================================
  /** Switch to another disk. */
  void swapDisk() throws IOException 
  {
   // First, if there is an output file, save the info.
   if ( null != out )  umount(0);
   // The previous disk was finished with flag 0 (not last) before count moves on to the next disk
   // number.
   count++;
   String message = "Insert Floppy #"+count;
   // Keep prompting until a disk is mounted and its header can be written.
   for (;;)
   {
     try
     {
       // Next, mount the disk.
       if (assumePresent) { floppy.mount(); assumePresent = false; }
       else floppy.mount(message, "Floppy Write");
       Debug.println(Floppy.DEBUG, "Opening floppy " + count);
       // now, try to write data
       if (initDisk()) return;
       // initDisk returned false, which means the disk was full and has already been unmounted.
       message = "No room on floppy.\nInsert Floppy #"+count;
     }
     catch (NoDiskException ex)
     {
       // If assumePresent is still true, the silent mount failed, so the first prompt keeps the
       // plain "Insert Floppy" message.
       if (!assumePresent) message = "No disk in drive.\nInsert Floppy #"+count;
       assumePresent = false;
     }
     catch (InterruptedException ex)
     {
       InterruptedIOException ex2 = new InterruptedIOException(ex.getMessage());
       ex2.bytesTransferred = 0;
       throw ex2;
     }
   }
  }
  /** initialize the disk, and try writing to it.
      @return false if there is no room on the disk.
   */
  boolean initDisk() throws IOException 
  {
    boolean ok = false;
    // Mode "rw" does not truncate an existing file, so umount later cuts it to the written length.
    out = new RandomAccessFile(file, "rw");
    out.seek(0);
    try
    {
      out.writeInt(count); // sequence ID
      // This 16-byte header is a placeholder. umount rewrites it with the real end-of-data offset
      // and the last flag.
      out.writeLong(0); // size, filled in when the disk is closed.
      out.writeInt(0); // boolean (int) for last one.
      nextPt = out.getFilePointer();
      ok = true;
    }
    catch (IOException ex)
    {
      // Only an error whose message contains "space left" counts as a full disk. Any other error
      // is rethrown.
      if (ex.getMessage().indexOf("space left") < 0) throw ex;
      // no room on floppy.
      out.close();
      try   { floppy.umount(); }
      catch (InterruptedException ex2)
      { throw new InterruptedIOException(ex2.getMessage()); }
    }
    return ok;
  }
  /** Write one byte. */
  public synchronized void write(int b) throws IOException 
  {
    if ( null == out ) swapDisk();
    try
    {
      out.write(b);
      // nextPt is the end of data as an offset within this file, header included, and the reader
      // uses it as maxPt.
      nextPt = out.getFilePointer();
    }
    catch (IOException ex)
    {
      // On a full disk, the byte that failed is written again on the next disk.
      if (ex.getMessage().indexOf("space left") < 0) throw ex;
      // out of space, swap disks and then write.
      swapDisk();
      write(b);
    }
  }
  /** This flushes the data, but it does not umount the disk. */
  public synchronized void flush () throws IOException 
  { 
    if ( null != out && out.getFD().valid() )
    {  
      // sync forces the data to the device but leaves the disk mounted.
      out.getFD().sync();
    }
  }
  /** Close the stream.
   * This marks the current disk as the last one and unmounts it.
   */
  public synchronized void close () throws IOException
  {
    // Closing marks this disk as the last one. If nothing was ever written, out is still null and
    // nothing happens.
    umount(1);
  }
  /** Write the header of the current disk and unmount it.
   * @param flag 1 if this is the last disk, else 0.
   */
  synchronized protected void umount(int flag) throws IOException
  {
    // A file that an earlier close has closed is left alone, so a second close does nothing.
    if ( null != out && out.getFD().valid() )
    {
      Debug.println(Floppy.DEBUG, "Closing floppy " + count + ", size = " + nextPt +
                                 ", last = " + (flag == 1));
      try
      {
        long size = out.getFilePointer();
        // Bytes left over from an older, longer file are dropped, since the file was opened without
        // truncation.
        out.setLength(size);
        // The header is rewritten in place now that the end offset and last flag are known.
        out.seek(0);
        out.writeInt(count); // sequence ID
        out.writeLong(nextPt); // size of the data.
        out.writeInt(flag); // boolean (int) for last one.
      }
      finally
      {
        // The file is closed and the disk unmounted even when the header could not be written.
        out.close();
        try   { floppy.umount(); }
        catch (InterruptedException ex)
        { throw new InterruptedIOException(ex.getMessage()); }
      }
    }
  }
} // class FloppyOutputStream
