/*
 * Runs SqlQueryPlugin against an in-memory H2 database, with Collector named in the configuration
 * as the response processor. Each execute call is a separate process call. DB_CLOSE_DELAY=-1 keeps
 * the database alive between calls, so the table created by one call is still there for the next.
 * Results leave the plugin only through Collector's static list.
 */
package com.brarevio.jthunder.extension.plugins.input.database;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.expectThrows;

import com.brarevio.jthunder.core.exceptions.AutomationConfigException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.testng.annotations.Test;

public class SqlQueryPluginTest {

	/**
	 * Records the rows and update counts it is handed.
	 */
	public static class Collector implements ISqlResponseProcessor {
		/**
		 * Static so the test can read what was collected without holding the processor instance,
		 * which the configuration names only by class.
		 */
		static List<Object> results = new ArrayList<Object>();

		public void processResultSet(ResultSet resultSet) {
			try {
				// Reads only the id column. Any SQLException is rethrown unchecked because the
				// interface method declares none.
				results.add(resultSet.getInt("id"));
			} catch (SQLException e) {
				throw new IllegalStateException(e);
			}
		}

		public void processUpdateCount(int count) {
			results.add("count:" + count);
		}
	}

	private static void execute(String query) {
		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("driver", "org.h2.Driver");
		configuration.put("url", "jdbc:h2:mem:sqlplugin;DB_CLOSE_DELAY=-1");
		configuration.put("username", "sa");
		configuration.put("password", "sa");
		configuration.put("class", Collector.class.getName());
		configuration.put("query", query);
		new SqlQueryPlugin().process(configuration, null, null);
	}

	@Test
	public void handsUpdateCountsAndRowsToProcessor() {
		Collector.results.clear();
		execute("CREATE TABLE numbers(id INT)");
		execute("INSERT INTO numbers SELECT X FROM SYSTEM_RANGE(1, 3)");
		execute("SELECT id FROM numbers ORDER BY id DESC");
		// CREATE reports an update count of 0 and the INSERT from SYSTEM_RANGE(1, 3) reports 3.
		// The descending SELECT then gives the rows 3, 2, 1.
		assertEquals(Collector.results, Arrays.<Object> asList("count:0", "count:3", 3, 2, 1));
	}

	@Test
	public void requiresJndiOrDriverDetails() {
		// Only a URL is given, so with neither JNDI nor driver settings the configuration is
		// rejected.
		Map<String, String> configuration = Collections.singletonMap("url", "jdbc:h2:mem:other");
		expectThrows(AutomationConfigException.class, () -> new SqlQueryPlugin().process(configuration, null, null));
	}
}
