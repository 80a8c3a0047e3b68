package net.sourceforge.calvezo;

/** This is a format for a double or integer.
**/
public class Format
{
  /** Left justification.
  */
  public static final int LEFT = 1;
  /** Right justification (the default).
  */
  public static final int RIGHT = 2;
  /** Use this to specify center justification.
  */
  public static final int CENTER = 3;
  /** Spaces used for padding. **/
  char[] space;
  /**
   * min is never negative.
   */
  private int min;
  /**
   * A max of 0 or less means there is no maximum length.
   */
  private int max;
  /** The current justification, right is default. **/
  public int justify = RIGHT;
  
  /** If true, always use scientific notation.
  */
  public boolean scientific = false;
  /** The number of significant figures desired. */
  int significant = 4;
  /** 10^(significant-1), or 10^significant when fixed. */
  double scale = Math.pow(10, significant-1);
  /** if true, trailing zeros are kept, so all numbers get the
  *   same number of digits.
  */
  public boolean padZero = false;
  /** if the number is less than 1, do we want to put a "0" before
  * the decimal point?
  */
  public boolean leadZero = true;
  /** if significant is positive, and fixed is true, then the
  *   significant flag tells us how many digits after the decimal
  *   point we want.  Note that scale = 10^significant.
  */
  boolean fixed = false;
  /** if the exponent is less than this value, use scientific notation.
  */
  public int expMin = -3;
  /** if the exponent is greater than this value, use scientific notation.
  */
  public int expMax = 5;
  /** these are tacked onto the front of the string.
  */
  public String prefix = "";
  /** these are tacked onto the end of the string.
  */
  public String postfix = "";
  /** characters to separate mantissa from exponent in scientific notation.
  */
  public String exponent = "e";
  /** decimal point
  */
  public String dot = ".";
  /** Not A Number
  */
  public String NaN = "NaN";
  /** +Infinity - Java does not print plus
  */
  public String Infinity = "Infinity";
  /** these are the default text to separate numbers for cases
  *   like +0, -0, positive, negative exponents.
  */
  public String plus = "";
  /** these are the default text to separate numbers for cases
  *   like +0, -0, positive, negative exponents.
  */
  public String eplus = "";
  /** these are the default text to separate numbers for cases
  *   like +0, -0, positive, negative exponents.
  */
  public String minus = "-";
  /** A format takes a double or an int (dumped into a double)
  * and converts it into a string in a very specific way.  You can
  * always call toS with a string to justify or add delimeters.
  * @param before The first text before a number.
  * @param min The minimum length.
  * @param max The maximum length.
  * @param after The last text after a number.
  */
  public Format(String before, int min, int max, String after)
  {
    prefix = before;
    postfix = after;
    setLength(min, max);
  }
  /** A format with no length limits and no delimiters.
  */
  public Format() { this("",0,-1,""); }
  /**
   * This gives a fixed width: shorter text is padded and longer text is cut to this length.
   */
  public Format(int length) { this("",length,length,""); }
  /** A format that takes the minimum and maximum number of characters.
  */
  public Format(int min, int max) { this("",min,max,""); }
  /** A format that adds delimiters and sets the length of the string
  * (by adding spaces to the left or right of the number).
  */
  public Format(String before, int length, String after)
  { this(before,length,length,after); }
  /** Get the minimum required length.
  */
  public int getMin() { return min; }
  /** Get the maximum length.
  */
  public int getMax() { return max; }
   /** Set the minimum and maximum length.
   */
  public void setLength(int min, int max)
  {
    this.min = min;
    this.max = max;
    // fix bad values.
    if (this.min < 0) this.min = 0;
    // When a maximum is set, it is raised to at least min, so padding never exceeds truncation.
    if (this.max > 0 && this.max < this.min) this.max = this.min;
    // create string the right size.
    space = new char[this.min];
    // space holds exactly min blanks, which is the most padding toS ever inserts.
    for (int i=0; i<this.min; i++) space[i] = ' ';
  }
  /** Set the minimum and maximum length.
   */
  public void setLength(int length)
  { setLength(length, length); }
  /** Returns a line of dashes of the minimum length.
   */
  public String bar() {
    StringBuffer buf = new StringBuffer(min);
    for (int i=0; i<min; i++) buf.append('-');
    return toS(buf);
  }
  /** This just sets the number of significant digits when it prints
   * a floating point number.
  */
  public void setSignificant(int s)
  {
    fixed = false;
    significant = s;
    // A scale of 10^(s-1) makes round(scale*mantissa) an s-digit integer. For example, s=4 and
    // mantissa 3.14159 give 3142.
    scale = Math.pow(10, s-1);
  }
  /** This sets a fixed number of digits after the
   * decimal point when printing a floating point number.
   * This does not just set significant, but sets a flag so it
   * knows to tack on extra stuff, like more trailing zeros
   * if padZero is set.
   */
  public void setFixed(int s)
  {
    significant = s;
    // A scale of 10^s rounds x itself to s decimals. For example, s=2 and x=3.14159 give 314.
    scale = Math.pow(10, s);
    fixed = true;
  }
  /** just a wrapper for toS(StringBuffer).
  */
  public String toS(String a) { return toS(new StringBuffer(a)); }
  /** Truncates or pads the text to the set length, and adds the
    prefix and postfix.
  */
  public String toS(StringBuffer buf)
  {
    // truncate.
    int l = buf.length();
    // Only the leftmost max characters are kept. Truncation and padding happen before prefix and
    // postfix are added, so those never count toward the length.
    if (l > max && max > 0) { buf = buf.delete(max, l); l=max; }
    if (l < min)
    switch (justify) {
      case LEFT:  // justify left
        buf.insert(l, space, 0, min-l);
      break;
      case CENTER:
       { int k = (min-l)/2;
         buf.insert(l, space, 0, min-l-k); // insert at end.
         buf.insert(0, space, 0, k); // insert at start.
        }
      break;
      default:  // justify right
        buf.insert(0, space, 0, min-l);
      break;
     } // switch
     // delimiters can be spaces, too.
     buf.insert(0, prefix);
     buf.append(postfix);
     return buf.toString();
  }
  /** This returns a string of the long, expressed in an appropriately
    formatted way.
  */
  public String toS(long x) 
  { 
    return toS((double)x); 
  }

  /** This returns a string of the double, expressed in an appropriately
    formatted way.
  */
  public String toS(double x) 
  { 
    String s;
    // Zero is handled first because log(0) is negative infinity.
    if (x == 0.0) s = zero();
    else
    if (Double.isNaN(x)) s = toS(NaN);
    else
    { // the sign is no longer special, don't worry about padding.
      String sign = plus;
      if (x < 0.0) { x = -x; sign = minus; }
      if (Double.isInfinite(x)) s = toS(sign+Infinity);
      else
      {
  // compute the floating point value by checking the log
        int exp = (int)Math.floor(Math.log(x)/Math.log(10.0));
        double mantissa = x / Math.pow(10.0, exp);
        // Near the ends of the double range, 10^exp overflows or underflows. Scaling by 1e6 first
        // keeps the mantissa finite, and this path prints only three significant digits.
        if (Double.isNaN(mantissa) || Double.isInfinite(mantissa))
        {
          if (exp < 0) 
          { // too small, so scale up by 1e6.
            exp=(int)Math.floor(Math.log(1e6*x)/Math.log(10.0));
            mantissa = 1e6*x / Math.pow(10.0, exp);
            exp -= 6;
          }
          else 
          { // too big, so scale down by 1e6.
            exp=(int)Math.floor(Math.log(1e-6*x)/Math.log(10.0));
            mantissa = 1e-6*x / Math.pow(10.0, exp);
            exp += 6;
          }
          s = toSci(sign, exp, Math.round(100*mantissa), 3);
        }
  // here's the normal non-zero digit case.
        else
        {
  // compute the integer mantissa (and ajust for error in log).
          int digits = significant;
          long imantissa = Math.round(scale * mantissa);
          mantissa = imantissa / scale;
          // Rounding error in log can leave the mantissa just below 1, or rounding can push it to
          // 10, so exp is shifted. For example, 9.9996 with 4 digits rounds to 10000, which
          // becomes 1000 with exp one higher.
          if (mantissa < 1.0) 
          { exp--; 
            mantissa = x / Math.pow(10.0, exp);
            imantissa = Math.round(scale * mantissa);
            mantissa = imantissa / scale;
          }
          if (mantissa >= 10.0) 
          { exp++; 
            mantissa /= 10.0;
            imantissa /= 10;
          }
  // if the number is fixed point, then modify the significant.
          if (fixed)
          {
            // Here scale*x exceeds the long range for Math.round, so the output falls back to
            // three significant digits.
            if (scale*x > Long.MAX_VALUE) 
            { digits = 3; // three digits on a long overflow
              mantissa = x / Math.pow(10.0, exp);
              imantissa = Math.round(100*mantissa);
              mantissa = imantissa / 100.0;
             } 
            else
            {
              // imantissa is x rounded to significant decimals, and digits becomes its digit
              // count. For example, x=3.14159 with setFixed(2) gives imantissa 314, exp 0 and
              // digits 3.
              imantissa = Math.round(scale*x);
              mantissa = imantissa / (scale*Math.pow(10.0, exp));
               if (mantissa >= 10.0) 
              { exp++; 
                mantissa /= 10.0;
              }
               if (mantissa < 1.0) 
              { exp--; 
                mantissa *= 10.0;
              }
    // significant is the number of digits after the point.
              digits = exp + 1 + significant;
            }
          }
    // now, do the printing in the correct position.
          if (imantissa == 0) s = zero();
          else
          {  // take off the extra zeros.
            // Without padZero, trailing zeros are dropped. For example, 1500 with 4 digits becomes
            // 15 with 2 digits. The loop ends because imantissa is not zero here.
            if (!padZero) while (0 == imantissa%10)
            { digits--; imantissa /= 10; }
            if (scientific || exp < expMin || exp > expMax)
              s = toSci(sign, exp, imantissa, digits);
    // use scientific notation if the string is too long.
            else
            {
              // add up the size of a string so far.
              int count = sign.length();
              // count is the plain-notation width. If it exceeds max, scientific notation is used
              // instead.
              if (exp-digits+1 >= 0)  count += exp+1;
              else
              if (exp >= 0)           count += dot.length()+digits;
              else
              {          count += dot.length();  // decimal point
                         if (leadZero) count++;  // leading zero
                count += digits-exp-1;        // number of leading zeros.
              }
              if (max > 0 && count > max) s = toSci(sign, exp, imantissa, digits);
              else
              {
                StringBuffer buf = new StringBuffer(sign);
                // There are three layouts: digits followed by zeros (15, exp 4 gives 15000), a
                // fraction with leading zeros (15, exp -2 gives 0.015), and a point inside the
                // digits (1234, exp 1, 4 digits gives 12.34).
                if (exp-digits+1 >= 0) 
                { buf.append(imantissa); 
                  for (int i=0; i<exp-digits+1; i++) buf.append('0');
                }
                else
                if (exp < 0) 
                { 
                  if (leadZero) buf.append('0');
                  buf.append(dot);
                  for (int i=1; i<-exp; i++) buf.append('0');
                  buf.append(imantissa);
                }
                else
                { buf.append(imantissa); buf.insert(buf.length()-digits+exp+1,dot); }
                s = toS(buf);
              } // normal
            } // big
          } // normal
        } // finite
      } // positive
    } // not zero
    return s;
  }
  /** Get whether or not we are padding zero.
   * @see #setPadZero
   */
  public boolean getPadZero () { return padZero; }
  /** Set whether or not we are padding zero.  If set, trailing
   * zeros are kept so that all the fields line up.
   */
  public void setPadZero(boolean v) { padZero = v; }
  /** Returns the formatted zero.  If padZero is set,
   * then we return a string like "0.00".
   */
  public String zero()
  {
    // A fixed, padded zero shows significant decimals, so setFixed(2) gives 0.00. Otherwise it
    // shows significant-1 decimals, so 4 significant digits give 0.000.
    if (fixed && padZero && significant > 0)
    {
      StringBuffer buf = new StringBuffer();
      buf.append('0');
      buf.append('.');
      for (int i=0; i<significant; i++) buf.append('0');
      return toS(buf);
    }
    else
    if (padZero && significant > 1) 
    {
      StringBuffer buf = new StringBuffer();
      buf.append('0');
      buf.append('.');
      for (int i=1; i<significant; i++) buf.append('0');
      return toS(buf);
    }
    else
    return toS("0");
  }
  /** Formats the number in scientific notation, dropping digits
   * to fit the maximum length.
  */
  String toSci(String sign, int exp, long imantissa, int digits)
  {
              // either word too long, or exponent too big.
              // so..use scientific notation.
              int count = dot.length() + sign.length() + exponent.length();
              String esign = eplus;
              // A negative exponent is printed with minus and its absolute value.
              if (exp < 0) { esign = minus;  exp = -exp; }
              count += esign.length() + 1; // the first exponent digit
              // Each exponent digit beyond the first adds one character.
              if (exp > 9) count++;
              if (exp > 99) count++;
              if (exp > 999) count++;
              // When max is set and too small, digits are dropped: all of them if even the
              // exponent cannot fit, and otherwise enough trailing ones to fit.
              if (count+digits > max && max > 0)
              {
      // even w/o digits can't fit.
                if (count > max) return toS(sign + exponent + esign + exp);
                else
                if (count+2 > max) // too big, just cut to the key digit.
                {
                  int c = (int)Math.round(imantissa/Math.pow(10.0,digits-1));
                  return toS(sign + c + exponent + esign + exp);
                }
                else  // cut off digits so that the exponent shows up.
                { 
                  while (digits > max-count) { digits--; imantissa /= 10; }
                }
              }
              StringBuffer buf = new StringBuffer(sign);
              // The point goes after the first mantissa digit. For example, 3142 with exp 5 gives
              // 3.142e5.
              buf.append(imantissa); buf.insert(sign.length()+1,dot);
              buf.append(exponent); buf.append(esign); buf.append(exp);
              return toS(buf);
  }
}
