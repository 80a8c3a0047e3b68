package net.sourceforge.calvezo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.swing.JOptionPane;

/**
 * Use this class, or FloppyInputStream, to allow multiple floppies
 * on a file system.
 *<p>
 * This class stores the name of the directory where the file is,
 * and mounts or unmounts it, asking the user to insert a disk.
 */
public class Floppy
{
  public static int DEBUG = Debug.new_debug("FLOPPY", "Debug floppy mounts.");
  /** If true, use JOptionPane. */
  public boolean useSwing = true;
  /** The command that is used to mount the disk. */
  public String mount = "mount ";
  /** The phrase that should be in the error message if the mount was OK */
  public String mountOK = "already mounted";
  /** The command that is used to unmount the disk. */
  public String umount = "umount ";
  /** The phrase that should be in the error message if the unmount was OK */
  public String umountOK = "not mounted";
  /** The phrase when there is no disk in the drive. */
  public String noDisk = "not a valid block device";
  /** the directory of the file */
  File dir;
  /** create a Floppy. */
  public Floppy(File dir)
  {
    this.dir = dir;
    // Determine if it is DOS or Unix (NT/2000?).
    String os = System.getProperty("os.name");
    // On DOS or Windows both commands are null, so doCommand does nothing and mount() and umount()
    // return at once.
    if (null != os && (os.indexOf("dos") >=0 || os.indexOf("indow") >= 0))
    {
      // No mount commands on DOS/Windows.
      mount = null;
      umount = null;
    }    	
  }
  /** Mount the disk */
  public void mount() throws IOException, InterruptedException 
  {
    Debug.println(DEBUG, "Mounting " + dir);
    doCommand(mount, mountOK);
  }
  /** un-Mount the disk */
  public void umount() throws IOException, InterruptedException 
  {
    Debug.println(DEBUG, "un-mounting " + dir);
    doCommand(umount, umountOK);
  }
  /** execute the command. */
  void doCommand(String cmd, String ok) throws IOException, InterruptedException 
  {
    if ( null != cmd )
    {	
      // The command's words come first, then the directory as one argument, spaces and all.
      String[] words = cmd.trim().split("\\s+");
      String[] args = Arrays.copyOf(words, words.length + 1);
      args[words.length] = dir.getPath();
      Process p = Runtime.getRuntime().exec(args);
      InputStream err = p.getErrorStream();
      ByteArrayOutputStream result = new ByteArrayOutputStream();
      // The error output is read to its end before waitFor, so the process cannot block on a full
      // error pipe.
      for ( int c; (c=err.read()) >= 0; ) result.write(c);
      String s = result.toString();
      result.close();
 
      int i = p.waitFor();
      err.close();
      p.getInputStream().close();
      p.getOutputStream().close();
      // A non-zero exit is still accepted when the error text contains ok. For example, mounting a
      // disk that is already mounted is not an error.
      if (i != 0) 
      {
        // The no-disk phrase is checked first, so callers can catch NoDiskException and ask for
        // the disk again.
        if (s.indexOf(noDisk) >= 0)
          throw new NoDiskException("No disk in drive " + dir +"\n" + s);
        else
        if (s.indexOf(ok) < 0)
          throw new IOException("System Error on '" + cmd + dir + "\n" +
                                "Error " + i + ": " + s);
      }
    }
  }   

  /** Change floppies.
      @param message the message to tell the user.
   */
  public void mount(String message, String title) 
          throws IOException, InterruptedException 
  {
    // Console mode waits for a newline (byte 10) or end of input, and it offers no way to cancel.
    if (! useSwing)
    {
      System.out.println(title + ": " + message);
      System.out.print("Then press return:");
      for ( int c; (c=System.in.read()) >= 0; )
      {  if (10 == c) break; }
    }
    else 
    { 
       Object[] options = {"OK", "Cancel"};
       int n = JOptionPane.showOptionDialog(null,
                                     message, title,
                                     JOptionPane.OK_CANCEL_OPTION,
                                     JOptionPane.QUESTION_MESSAGE,
                                     null, options, options[0]);
       // Cancel, or closing the dialog, gives a value other than 0.
       if (n != 0) 
         throw new IOException("User refused to insert disk.");
    }
    mount();
  }
} // class Floppy
