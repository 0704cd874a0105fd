/*
 * Checks the persitolddata batch end to end, then checks the builder and the component control on
 * their own. The @BeforeAll setup runs once for the class, so every test shares one database
 * server on port 19001 and one SFTP server on port 12222, which serves target/sara6. Runner.main's
 * printed output and the rows it writes to CBK_DELIVERY_DETAILS_cont are checked after each run.
 * The control test writes into the static maps Utils.typeIds and Utils.versions, which any other
 * code in the same JVM also sees.
 */
package com.sydenex.persitolddata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydenex.cgb.buisnessobjects.ApplBO;
import com.sydenex.cgb.builder.ApplToJavaBuilder;
import com.sydenex.cgb.connection.DBConnection;
import com.sydenex.cgb.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.oracle.Launcher;
import standin.sara6.Sara6Server;

/**
 * The batch on the stand-ins: the example database and a copy of the example Sara6 folder.
 */
class RunnerTest {

	@BeforeAll
	static void standIns() throws Exception {
		// The batch reads a copy in target/sara6, so the test can add and delete files there
		// without changing example/sara6; REPLACE_EXISTING lets a rerun overwrite the copy a
		// previous build left.
		Path sara6 = Files.createDirectories(Paths.get("target/sara6"));
		try (var files = Files.list(Paths.get("example/sara6"))) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Files.copy(file, sara6.resolve(file.getFileName()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// PAY_BROKEN's first line has two fields instead of three, and it names PAY_MISSING; the
		// builder test expects both to be reported.
		Files.write(sara6.resolve("PAY_BROKEN.appl"), "PROGRAM;PAYCALC\n# comment\n\nAPPL;PAY_MISSING;1.0\nAPPL;ACC_COMMON;1.0\n".getBytes());
		Launcher.start(19001, "PERSIST", "src/main/resources/schema.sql", "example/data.sql");
		Sara6Server.start(12222, sara6, "sara6", "sara6-test");
	}

	/**
	 * One string per stored row, with the six columns joined by single spaces and ordered by
	 * appl_name then component_name; an SQL NULL reads back as null and prints as "null", as in
	 * the expected ACC_LOANS row.
	 */
	private static List<String> content(String detail) throws Exception {
		List<String> rows = new ArrayList<>();
		try (ResultSet rs = DBConnection.getConnection().createStatement().executeQuery("select sub_module_id, run_id, appl_name, "
				+ "parent_appl_name, component_type, component_name from CBK_DELIVERY_DETAILS_cont where delivery_detail_id = '"
				+ detail + "' order by appl_name, component_name")) {
			while (rs.next()) {
				rows.add(rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + " " + rs.getString(4) + " "
						+ rs.getString(5) + " " + rs.getString(6));
			}
		}
		return rows;
	}

	@Test
	void persistsTheContentOfEachDeliveryDetailFoundOnSara6() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Autoflush is on so the buffer holds everything printed; the finally block puts
		// System.out back even when the run throws.
		System.setOut(new PrintStream(out, true));
		try {
			Runner.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		String firstRun = out.toString();
		assertTrue(firstRun.contains("WARNING ACC_LOANS: TABLE LOANS: version 2.0 is later than the release"));
		assertTrue(firstRun.contains("ERROR CRD_CARDS: PROGRAM CARDAUTH: listed twice"));
		assertTrue(firstRun.endsWith("Not found  must exit\n\nTerminated!!"));

		List<String> loans = content("DD1");
		assertEquals(5, loans.size());
		// The second field of a row is its run_id, which must be 32 lowercase hex digits.
		String runId = loans.get(0).split(" ")[1];
		assertTrue(runId.matches("[0-9a-f]{32}"));
		// The ordering puts ACC_COMMON's rows, whose parent is ACC_LOANS, before ACC_LOANS's own
		// rows, which have no parent.
		assertEquals("SM1 " + runId + " ACC_COMMON ACC_LOANS REPORT BALANCES", loans.get(0));
		assertEquals("SM1 " + runId + " ACC_LOANS null PROGRAM LOANCALC", loans.get(2));
		assertEquals(3, content("DD2").size());
		assertEquals(0, content("DD3").size());

		// The second run prints into the same buffer after the first run's text; this output is
		// not checked.
		System.setOut(new PrintStream(out, true));
		try {
			Runner.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		List<String> again = content("DD1");
		assertEquals(5, again.size());
		// DD1 still has five rows and the first carries a new run_id, so the rerun did not add
		// rows beside the old ones.
		assertNotEquals(runId, again.get(0).split(" ")[1]);

		// CRD_CARDS can no longer be fetched: the run stops, and its end keeps the stored content.
		Files.delete(Paths.get("target/sara6/CRD_CARDS.appl"));
		// A directory with the file's name makes reading it fail, and Runner.main must let the
		// IOException escape.
		Files.createDirectory(Paths.get("target/sara6/CRD_CARDS.appl"));
		assertThrows(IOException.class, () -> Runner.main(new String[0]));
		DBConnection.getConnection().close();
		assertEquals(3, content("DD2").size());
	}

	@Test
	void builderReportsBadLinesAndMissingApplications() throws Exception {
		// With recursion on, ACC_COMMON becomes the only child because PAY_MISSING is not found;
		// the comment and blank lines give no error.
		ApplBO recursive = new ApplToJavaBuilder("target/p4-tmp/appl", "PAY_BROKEN", Date.valueOf("2026-12-31")).build(true);
		assertEquals("File: PAY_BROKEN line 1: expected TYPE;NAME;VERSION \nFile: PAY_MISSING Not found \n",
				recursive.getFileBOErrors().toString());
		assertEquals(1, recursive.getChildren().size());
		assertEquals(2, recursive.getChildren().get(0).getComponents().size());
		// Without recursion no child is built, and a null release date is accepted.
		assertEquals(0, new ApplToJavaBuilder("target/p4-tmp/appl", "PAY_BROKEN", null).build(false).getChildren().size());
	}

	@Test
	void controlFindsUnknownTypesDuplicatesAndLateVersions() {
		Utils.typeIds.put("PROGRAM", "T1");
		Utils.versions.put("1.0", Date.valueOf("2026-10-01"));
		// The release date set below, 2026-11-30, falls after version 1.0 and before version 2.0,
		// so only the second listing of A is late.
		Utils.versions.put("2.0", Date.valueOf("2026-12-10"));
		ApplBO appl = new ApplBO();
		appl.setName("X");
		appl.setReleaseDate(Date.valueOf("2026-11-30"));
		appl.addComponent("PROGRAM", "A", "1.0");
		appl.addComponent("PROGRAM", "A", "2.0");
		appl.addComponent("MACRO", "B", "9.9");
		appl.controlAppl();
		// A second listing of A gives one "listed twice" error, and its late version is still a
		// warning; MACRO is not in typeIds, so it gives an error for the type and a warning for
		// its unknown version 9.9.
		assertEquals(List.of("X: PROGRAM A: listed twice \n", "X: MACRO B: unknown component type \n"), appl.getErrors());
		assertEquals(List.of("X: PROGRAM A: version 2.0 is later than the release \n", "X: MACRO B: unknown version 9.9 \n"),
				appl.getWarnings());
	}
}
