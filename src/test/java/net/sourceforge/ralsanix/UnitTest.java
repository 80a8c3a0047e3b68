/*
 * Tests of the unit library. Unit.newUnit parses unit text into a factor (getM), an offset (getB)
 * and a dimension. from takes a value into base m-kg-s units, and to takes a base value back out.
 * The tests also cover the app's UnitConvert, which unit each UnitSystem picks, and the UnitInit
 * source written by UnitList.
 */
package net.sourceforge.ralsanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelsato.slickcalc.common.UnitConvert;
import com.pelsato.slickcalc.common.UnitEnums;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class UnitTest {
	/**
	 * 1 ft^2 goes to 0.09290304 m^2 in base units, then out as 144 in^2.
	 */
	private static double convert(double x, String from, String to) throws ParseException {
		return Unit.newUnit(to).to(Unit.newUnit(from).from(x));
	}

	@Test
	public void consoleCheckRunsToTheDumpWithTheBooksTwoWarnings() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is captured as UTF-8 and System.out is put back in finally, even if main throws.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			UnitConvert.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = bytes.toString("UTF-8");
		assertTrue(text.contains("Finishd.  Dumping everything."));
		assertTrue(text.endsWith("\\end{itemize}\n"));
		// split with limit -1 keeps trailing empty pieces, so the pieces less one is the number of
		// matches.
		assertEquals(2, text.split("Warning!", -1).length - 1);
		assertTrue(text.contains("conversion error:0.3171 "));
		assertTrue(text.contains("conversion error:0.09665 "));
	}

	@Test
	public void convertsTheAppsUnits() {
		UnitConvert unitConvert = new UnitConvert();
		// Units are passed by their short names; 1 oz is 28.349523 g.
		assertEquals(28.349523, unitConvert.doConversion(UnitEnums.Mass.Ounce.getShortName(), 1, UnitEnums.Mass.Gram.getShortName()), 1e-6);
		assertEquals(0.404686, unitConvert.doConversion(UnitEnums.Area.Acre.getShortName(), 1, UnitEnums.Area.Hectare.getShortName()), 1e-6);
		assertEquals(3.785412, unitConvert.doConversion(UnitEnums.Volume.Gallon.getShortName(), 1, UnitEnums.Volume.Liter.getShortName()), 1e-9);
		assertEquals(0.5506105, unitConvert.doConversion(UnitEnums.Volume.Pint.getShortName(), 1, UnitEnums.Volume.Liter.getShortName()), 1e-9);
		// Offsets are applied: 98.6 F is 37 C.
		assertEquals(37.0, unitConvert.doConversion(UnitEnums.Temperature.Fahrenheit.getShortName(), 98.6, UnitEnums.Temperature.Celsius.getShortName()), 1e-9);
	}

	@Test
	public void prefixesGoBeforeUndefinedNamesOnly() throws ParseException {
		assertEquals(1e-6, Unit.newUnit("mum").getM(), 0);
		// The doubled backslash stops Java from translating the escape, so the parser reads the
		// escape text itself and gives the same micro prefix as "mum".
		assertEquals(1e-6, Unit.newUnit("\\u03bcm").getM(), 0);
		assertEquals(10.0, Unit.newUnit("dam").getM(), 0);
		assertEquals(1e-9, Unit.newUnit("ns").getM(), 0);
		// The k prefix on cal gives 1000 × 4.1868 = 4186.8.
		assertEquals(4186.8, Unit.newUnit("kcal").getM(), 1e-9);
		// Defined names are not read as prefixes.
		assertEquals(60.0, Unit.newUnit("min").getM(), 0);
		assertEquals(9.80665, Unit.newUnit("G").getM(), 0);
		assertEquals(1.0, Unit.newUnit("cd").getM(), 0);
		assertEquals(1e4, Unit.newUnit("ha").getM(), 0);
	}

	@Test
	public void slashAndPowersBuildTheDimension() throws ParseException {
		// Everything after the slash is in the denominator, W/(m^2 K), and toString returns the
		// text as written.
		Unit u = Unit.newUnit("W/m^2 K");
		assertTrue(u.sameType(Unit.newUnit("kg s^-3 K^-1")));
		assertEquals("W/m^2 K", u.toString());
		assertEquals(144.0, convert(1, "ft^2", "in^2"), 1e-9);
		assertEquals(3600.0, convert(1, "ft^-1 sec^-1", "ft^-1 h^-1"), 1e-9);
		// Spaces and * both multiply.
		assertEquals(convert(1, "BTU/h ft^2 R", "W/m^2 K"), convert(1, "BTU/h*ft^2*R", "W/m^2 K"), 0);
		// Blank text gives the shared dimensionless unit itself.
		assertSame(Unit.pure, Unit.newUnit(" "));
		// Different factors, but the same dimension.
		assertFalse(Unit.newUnit("deg").equals(Unit.newUnit("rad")));
		assertTrue(Unit.newUnit("deg").sameType(Unit.newUnit("rad")));
	}

	@Test
	public void temperaturesKeepTheirOffsetAlone() throws ParseException {
		// 32 F is 273.15 K in base units, which is 0 C.
		assertEquals(0.0, convert(32, "F", "C"), 1e-9);
		assertEquals(-40.0, convert(-40, " F", "C"), 1e-9);
		// A base value of 0 K comes out as -273.15 C.
		assertEquals(-273.15, Unit.newUnit("C").to(0.0), 0);
		// Raised to a power or combined with another unit, C keeps its scale but drops its offset.
		assertEquals(0.0, Unit.newUnit("C^2").getB(), 0);
		assertEquals(0.0, Unit.newUnit("C m").getB(), 0);
	}

	@Test
	public void unknownNamesAndPowersThrow() {
		// An unknown name, an unknown prefix, a non-numeric power, and an unknown name after the
		// slash.
		for (String bad : new String[] {"furlongs", "xm", "ft^x", "m/zz"}) {
			try {
				Unit.newUnit(bad);
				fail(bad);
			} catch (ParseException e) {
				// The package's ParseException is a java.text.ParseException.
				assertTrue(e instanceof java.text.ParseException);
			}
		}
	}

	@Test
	public void systemsPickTheirUnits() throws ParseException {
		// The same energy maps to J in Metric and to ft lb in English.
		Unit energy = Unit.newUnit("ft lbm in/s^2");
		assertEquals("J", new Metric().pick(energy).toString());
		assertEquals("ft lb", new English().pick(energy).toString());
		assertEquals("C", new Metric().pick(Unit.newUnit("K")).toString());
		assertEquals("K", new MetricK().pick(Unit.newUnit("C")).toString());
		assertEquals("R", new EnglishR().pick(Unit.newUnit("K")).toString());
		assertEquals("N", new MetricK().pick(Unit.newUnit("dyn")).toString());
		assertEquals("mol/L", new Chemistry().pick(Unit.newUnit("mol/m^3")).toString());
		// The base system writes Hz in base units as s^-1.
		assertEquals("s^-1", new UnitSystem().pick(Unit.newUnit("Hz")).toString());
		assertEquals("m-kg-s system", new UnitSystem().toString());
	}

	@Test
	public void listWritesUnitInit() throws Exception {
		// UnitList writes UnitInit.java to the working directory, and finally deletes it.
		File file = new File("UnitInit.java");
		try {
			UnitList.main(new String[0]);
			String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
			int ft = text.indexOf("u = Unit.newUnit( \"ft\", 0.3048, \"m\");");
			assertTrue(ft > 0);
			// in is defined from ft, so its line must come after ft's.
			assertTrue(text.indexOf("u = Unit.newUnit( \"in\", 1.0/12.0, \"ft\");") > ft);
			// C is written with its -273.15 offset, and then its LaTeX form.
			assertTrue(text.contains("u = Unit.newUnit( \"C\", 1, \"K\", -273.15);\n\t\tu.latex = \"^\\\\circ \\\\mbox{C}\";"));
			assertTrue(text.endsWith("\t}\n}\n"));
		} finally {
			file.delete();
		}
	}
}
