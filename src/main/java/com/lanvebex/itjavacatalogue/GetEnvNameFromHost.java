package com.lanvebex.itjavacatalogue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Extract name of the Enovia Env. that corresponds to the hostname and port passed as 
 * arguments in the Enovia DB.
 */
public class GetEnvNameFromHost {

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
	 * @param args The command line arguments:
	 *             
	 *             <li>-hostname xxx: xxx = name of the hostname</li>
	 *             <li>-port xxx: xxx = name of the port</li>
	 */
	public static void main (String[] args) {
	    
	    Connection con = null;
	    PreparedStatement st = null;
	    ResultSet rs = null;
	     
	    try {
	        String hostname = "";
          	  	String port = "";
		
			for (int i = 0; i < args.length; i++) {
		    		if (args[i].compareTo("-hostname") == 0) {
	    					// As in GetEnoviaEnvValue, the pre-increment skips the consumed
	    					// argument; the usage text printed here describes -hostname and -port.
	    					if (i < (args.length -1)) {
							hostname = args[++i];
			  		} else {
	        		    		//Report error message
	        		    		System.out.println ("Usage: mkSetEnoviaEnv -hostname xxx");
	        		    		System.out.println ("\n         -hostname xxx : xxx = name of the hostname");
	        		    		System.out.println ("\n         -port xxx : xxx = name of the port");
	    		    				System.exit (-1);
	        			}
	    			} 
		    		else if (args[i].compareTo("-port") == 0) {
	    					if (i < (args.length -1)) {
						     	port = args[++i];
					} else {
	        		    		//Report error message
	        		    		System.out.println ("Usage: mkSetEnoviaEnv -hostname xxx");
	        		    		System.out.println ("\n         -hostname xxx : xxx = name of the hostname");
	        		    		System.out.println ("\n         -port xxx : xxx = name of the port");
	    		    		System.exit (-1);
	        		  }
		    		}
	    		}
	    
	    	String url = "jdbc:mysql://";

	    	String server = System.getProperty("ITEnoviaWebSiteServer");
			
	    	// The host comes from the ITEnoviaWebSiteServer system property, so it must be passed
	    	// with -D; if unset, the URL names host "null".
	    	con = DriverManager.getConnection(url + server + "/ITEnovia?user=catuser");

		// Both values are bound as strings, so the port is compared as text; an omitted flag
		// matches only rows holding an empty string.
		st = con.prepareStatement("SELECT Nom from serveur where Enovia_host=? AND Enovia_port=?");

		try {
			st.setString(1, hostname);
			st.setString(2, port);
			rs = st.executeQuery();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Exiting here leaves the statement and connection open.
			System.exit (-1);
		}

		// Several environments sharing host and port each print a line; no match prints nothing
		// and still exits normally.
		while (rs.next()) {
			System.out.println(rs.getString("Nom"));
		}

		st.close();
		con.close();
		
		} catch (Exception ex) {
			ex.printStackTrace();
			System.exit (-1);
		}
	}
}
