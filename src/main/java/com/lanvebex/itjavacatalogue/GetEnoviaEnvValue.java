package com.lanvebex.itjavacatalogue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Extract value of the Enovia DB record corresponding to the value passed
 * as argument. 
 */
public class GetEnoviaEnvValue {

	/**
	 * Add MySQL driver
	 */
	static {
		try {
			// Loading the class registers it with DriverManager; a failure is only printed, so
			// getConnection below then fails with no suitable driver.
			Class.forName("com.mysql.jdbc.Driver").newInstance();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Main method
	 * 
	 * @param args The command line arguments:
	 *             
	 *             <li>-i xxx: xxx = name of the value to retrieve</li>
	 *             <li>-conf xxx: xxx = name of configuration</li>
	 */
	public static void main (String[] args) {
	    
	    Connection con = null;
	    PreparedStatement st = null;
	    ResultSet rs = null;
	     
	    try {
	        String value = "";
			String conf = "";

			for (int i = 0; i < args.length; i++) {
		    		if (args[i].compareTo("-i") == 0) {
	    				if (i < (args.length -1)) {
	    					// The pre-increment consumes the option's argument so the loop does
	    					// not treat it as a flag; a repeated -i keeps the last value.
	    					value = args[++i];
	    				} else {
	        		    		//Report error message
	        		    		System.out.println ("Usage: mkSetEnoviaEnv -i xxx");
	        		    		System.out.println ("\n         -i xxx : xxx = name of the value to retrieve");
	        		    		System.out.println ("\n         -conf xxx : xxx = name of configuration");
	    		    		// A flag given last with no argument ends the process with status -1
	    		    		// before any connection is made.
	    		    		System.exit (-1);
	        		}
	    		} 
		    		else if (args[i].compareTo("-conf") == 0) {
		    				if (i < (args.length -1)) {
		    					conf = args[++i];
		    				} else {
		        		    		//Report error message
		        		    		System.out.println ("Usage: mkSetEnoviaEnv -i xxx");
		        		    		System.out.println ("\n         -i xxx : xxx = name of the value to retrieve");
		        		    		System.out.println ("\n         -conf xxx : xxx = name of configuration");
		    		    		System.exit (-1);
		        		}
		    		}
	    }
	    
	    String url = "jdbc:mysql://";

	    String server = System.getProperty("ITEnoviaWebSiteServer");
			
	    // A missing ITEnoviaWebSiteServer property yields the host "null" in the URL, and the
	    // connection attempt fails into the outer catch.
	    con = DriverManager.getConnection(url + server + "/ITEnovia?user=catuser");

		// The column name cannot be a parameter, so it is quoted as a MySQL identifier
		st = con.prepareStatement("SELECT `" + value.replace("`", "``") + "` from serveur where Nom=?");

		try {
			st.setString(1, conf);
			// On a query failure the process exits with status -1 without closing the statement or connection.
			rs = st.executeQuery();
		} catch (Exception ex) {
			ex.printStackTrace();
			System.exit (-1);
		}

		// Prints one line per row whose Nom matches conf; no match prints nothing, and an omitted
		// -conf searches for the empty string.
		while (rs.next()) {
		    
			// The label is the raw argument, not the backtick-escaped identifier, so it matches
			// the selected column only when the name held no backtick.
			System.out.println(rs.getString(value));
		}

		st.close();
		con.close();
		
		} catch (Exception ex) {
			ex.printStackTrace();
			System.exit (-1);
		}	
	}	
}
