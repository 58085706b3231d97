/*
 * Reads every row of the serveur table in the ITEnovia MySQL database and prints each row's
 * columns as labelled lines, with two blank lines after each row. The static block loads the JDBC
 * driver class before main runs. main opens the connection, runs the query, prints the rows, then
 * closes the statement and connection. Any failure prints a stack trace and exits with status -1.
 */
package com.lanvebex.itjavacatalogue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Extract ALL the records corresponding to any Enovia environment registered
 * in the "ITEnovia" catalogue. 
 */
public class ListEnoviaEnv {

	/**
	 * Add MySQL driver
	 */
	static {
		try {
			Class.forName("com.mysql.jdbc.Driver").newInstance();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Main method
	 * 
	 * @param args Useless in our case
	 *             
	 */
	public static void main (String[] args) {
	    
	    Connection con = null;
	    Statement st = null;
	    ResultSet rs = null;
	     
	    try {
	    
	    String url = "jdbc:mysql://";

	    String server = System.getProperty("ITEnoviaWebSiteServer");
			
	    con = DriverManager.getConnection(url + server + "/ITEnovia?user=catuser");

		st = con.createStatement();

		try {
			// The set returned by executeQuery is discarded; getResultSet then returns the current
			// result of the same statement.
			st.executeQuery ("SELECT * from serveur");
			rs = st.getResultSet();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Exits with status -1 without closing the statement or connection.
			System.exit (-1);
		}

		// Columns are read by name, so a missing column throws an SQLException, which the outer
		// handler catches.
		while (rs.next()) {
		    	String nom = rs.getString("Nom");
		    	String desc = rs.getString("Description");
			String enoviaHost = rs.getString("Enovia_host");
			String enoviaPort = rs.getString("Enovia_port");
			String vaultHost = rs.getString("Vault_host");
			String vaultPort = rs.getString("Vault_port");
			String env = rs.getString("Env");
			String dbID = rs.getString("DB_ID");
			String dbType = rs.getString("DB_TYPE");
			String dbHostname = rs.getString("DB_host");
			String owner = rs.getString("Owner");
			System.out.println("# IT ENOVIA Environment name    : " + nom);
			System.out.println("# Description                   : " + desc);
			System.out.println("# ENOVIA server hostname        : " + enoviaHost);
			System.out.println("#               port            : " + enoviaPort);
			System.out.println("# ENOVIA vault server hostname  : " + vaultHost);
			System.out.println("#                     port      : " + vaultPort);
			System.out.println("# ENOVIA Environment  used      : " + env);
			System.out.println("# DB ID               used      : " + dbID);
			System.out.println("# DB TYPE                       : " + dbType);
			System.out.println("# DB hostname                   : " + dbHostname);
			System.out.println("# Owner                         : " + owner);
			System.out.println();
			System.out.println();
		}

		st.close();
		con.close();
		
		} catch (Exception ex) {
			ex.printStackTrace();
			System.exit (-1);
		}
	}
}
