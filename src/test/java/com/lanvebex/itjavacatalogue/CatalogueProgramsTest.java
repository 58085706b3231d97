/*
 * Launches three catalogue programs, each in its own JVM with the server property set to
 * localhost, and compares their captured standard output and exit status with expected text. Each
 * test calls run, which stores the child's exit code in the shared status field, and then asserts
 * on status. An assertion on status therefore refers to the most recent run call.
 */
package com.lanvebex.itjavacatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Starts each program as its users do, against the catalogue holding the rows of
 * src/test/resources/serveur-rows.sql, and checks its output and exit status.
 */
public class CatalogueProgramsTest {

	/**
	 * Exit code of the latest child process, overwritten by every run call.
	 */
	private int status;

	/**
	 * Runs a program in a child JVM on localhost's catalogue and returns its standard output.
	 */
	private String run (String program, String... options) throws Exception {
		// The command uses the current JVM's java binary and classpath, so the child loads the
		// same classes the tests were compiled against.
		List<String> command = new ArrayList<String>(Arrays.asList(
			System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-DITEnoviaWebSiteServer=localhost",
			"-cp", System.getProperty("java.class.path"),
			"com.lanvebex.itjavacatalogue." + program));
		// Options come after the class name, so they reach the program as its main arguments.
		command.addAll(Arrays.asList(options));
		// Standard error is inherited, so diagnostics show in the test log without entering the
		// compared output.
		Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// Standard output is read to its end before waiting, so a full pipe cannot stall the
		// child; bytes decode with the platform default charset.
		String out = new String(process.getInputStream().readAllBytes());
		status = process.waitFor();
		return out;
	}

	@Test
	public void listEnoviaEnvPrintsEachEnvironmentBlock () throws Exception {
		String out = run("ListEnoviaEnv");
		assertEquals(0, status);
		// Each environment block ends with two blank lines; out is the failure message so the
		// whole output is shown.
		assertTrue(out, out.contains(
			"# IT ENOVIA Environment name    : PROD\n"
			+ "# Description                   : Production\n"
			+ "# ENOVIA server hostname        : enovia1\n"
			+ "#               port            : 8080\n"
			+ "# ENOVIA vault server hostname  : vault1\n"
			+ "#                     port      : 8081\n"
			+ "# ENOVIA Environment  used      : V6R2012\n"
			+ "# DB ID               used      : ORAPRD\n"
			+ "# DB TYPE                       : ORACLE\n"
			+ "# DB hostname                   : db1\n"
			+ "# Owner                         : alice\n\n\n"));
		assertTrue(out, out.contains(
			"# IT ENOVIA Environment name    : TEST\n"
			+ "# Description                   : Test bench\n"
			+ "# ENOVIA server hostname        : enovia2\n"
			+ "#               port            : 9080\n"
			+ "# ENOVIA vault server hostname  : vault2\n"
			+ "#                     port      : 9081\n"
			+ "# ENOVIA Environment  used      : V6R2013\n"
			+ "# DB ID               used      : ORATST\n"
			+ "# DB TYPE                       : ORACLE\n"
			+ "# DB hostname                   : db2\n"
			+ "# Owner                         : bob\n\n\n"));
	}

	@Test
	public void getEnvNameFromHostPrintsMatchingNames () throws Exception {
		assertEquals("TEST\n", run("GetEnvNameFromHost", "-hostname", "enovia2", "-port", "9080"));
		assertEquals(0, status);

		// A matching host with the wrong port yields empty output yet status 0.
		assertEquals("", run("GetEnvNameFromHost", "-hostname", "enovia2", "-port", "8080"));
		assertEquals(0, status);

		String usage = "Usage: mkSetEnoviaEnv -hostname xxx\n"
			+ "\n         -hostname xxx : xxx = name of the hostname\n"
			+ "\n         -port xxx : xxx = name of the port\n";
		// An option left without its value prints usage on standard output and exits with 255.
		assertEquals(usage, run("GetEnvNameFromHost", "-hostname", "enovia2", "-port"));
		assertEquals(255, status);
		assertEquals(usage, run("GetEnvNameFromHost", "-hostname"));
		assertEquals(255, status);
	}

	@Test
	public void getEnoviaEnvValuePrintsColumnOfNamedEnvironment () throws Exception {
		assertEquals("db1\n", run("GetEnoviaEnvValue", "-i", "DB_host", "-conf", "PROD"));
		assertEquals(0, status);

		assertEquals("Usage: mkSetEnoviaEnv -i xxx\n"
			+ "\n         -i xxx : xxx = name of the value to retrieve\n"
			+ "\n         -conf xxx : xxx = name of configuration\n",
			run("GetEnoviaEnvValue", "-i", "DB_host", "-conf"));
		assertEquals(255, status);

		// Asking for Password on PROD must print nothing; status is not checked here.
		assertEquals("", run("GetEnoviaEnvValue", "-i", "Password", "-conf", "PROD"));
	}
}
