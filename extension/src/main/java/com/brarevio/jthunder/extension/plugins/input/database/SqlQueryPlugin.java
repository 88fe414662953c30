/*
 * Runs one configured SQL statement and hands its outcome to a processor class named in the
 * configuration. process opens a connection through a JNDI DataSource or through DriverManager,
 * checks 'query' and 'class', executes, then passes each result row or the update count to the
 * processor. Once the connection is open, the connection, statement and result set are closed in
 * the finally block on every path.
 */
package com.brarevio.jthunder.extension.plugins.input.database;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.exceptions.AutomationConfigException;
import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.state.IContext;
import com.brarevio.jthunder.core.utils.Utility;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Plugin to execute sql query against DataSource configured by Either JNDI,Or {@link DriverManager}.
 * 
 */
public class SqlQueryPlugin implements IPlugin {

	public IStatus process(Map<String, String> configuration,
			IContext context, AutomationStatusManager statusManager) {
		String jndi = configuration.get("jndi");
		String driverClass = configuration.get("driver");
		String url = configuration.get("url");
		String username = configuration.get("username");
		String password = configuration.get("password");
		// Fails fast when neither way to connect is configured; a non-blank jndi on its own passes
		// this check.
		if (Utility.isNullOrEmpty(new String[] { driverClass, url, username, password })
				&& (jndi == null || jndi.trim().equals(""))) {
			throw new AutomationConfigException(
					"Either 'jndi' or 'driver connection details (driver, url, username, password)' "
							+ "are required for SqlQueryPlugin...");
		}
		Connection connection = null;
		// A non-blank jndi wins even when driver details are also supplied.
		if (jndi != null && !jndi.trim().equals("")) {
			connection = getDataSourceConnection(jndi);
		} else {
			connection = getDriverManagerConnection(driverClass, url, username,
					password);
		}
		Statement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.createStatement();
			String query = configuration.get("query");
			// The query is checked only after the connection is open, so a missing query still
			// reaches the finally block and closes the connection.
			if (query == null || query.trim().equals("")) {
				throw new AutomationConfigException(
						"'query' parameter is required for SqlQueryPlugin...");
			}
			String className = configuration.get("class");
			// The class is required even for statements that return only an update count, because
			// both branches hand the result to a processor; it is checked before the query runs.
			if (className == null || className.trim().equals("")) {
				throw new AutomationException(
						"'class' parameter is required for SqlQueryPlugin...");
			}
			statement.execute(query);
			// A null result set means the statement produced an update count, or no result at all,
			// in which case JDBC reports -1.
			resultSet = statement.getResultSet();
			if (resultSet != null) {
				processResultSet(resultSet, className);
			} else {
				ISqlResponseProcessor processor = Utility
						.getClass(className, ISqlResponseProcessor.class);
				processor.processUpdateCount(statement.getUpdateCount());
			}
			return new Status(StatusType.SUCCESS, null);
		} catch (Exception e) {
			throw new AutomationException(e);
		} finally {
			Utility.closeDatabaseResources(connection, statement, resultSet);
		}
	}

	/**
	 * Obtain the connection from Container Managed DataSource.
	 */
	private Connection getDataSourceConnection(String jndi) {
		try {
			Context initContext = new InitialContext();
			// The jndi value is looked up relative to java:/comp/env, so a name such as
			// jdbc/Orders is resolved there and not as a global name.
			Context envContext = (Context) initContext
					.lookup("java:/comp/env");
			DataSource ds = (DataSource) envContext.lookup(jndi);
			return ds.getConnection();
		} catch (Exception e) {
			throw new AutomationException(e);
		}
	}

	/**
	 * Obtain the connection from {@link DriverManager}.
	 */
	private Connection getDriverManagerConnection(String driverClass,
			String url, String username, String password) {
		try {
			// Loads the driver class by name so that it can register with DriverManager before the
			// connection is requested.
			Class.forName(driverClass);
			return DriverManager.getConnection(url, username, password);
		} catch (Exception e) {
			throw new AutomationException(e);
		}
	}

	/**
	 * Process resultset of the query.
	 */
	private void processResultSet(ResultSet resultSet, String className) {
		ISqlResponseProcessor processor = Utility
				.getClass(className, ISqlResponseProcessor.class);
		try {
			// The same ResultSet is passed once per row, already positioned on that row, so a
			// processor that calls next itself would make this loop skip rows.
			while (resultSet.next()) {
				processor.processResultSet(resultSet);
			}
		} catch (Exception e) {
			throw new AutomationException(e);
		}
	}
}
