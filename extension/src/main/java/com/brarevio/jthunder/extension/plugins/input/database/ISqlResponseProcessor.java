package com.brarevio.jthunder.extension.plugins.input.database;

import java.sql.ResultSet;

/**
 * Plugin which can be plugged to {@link SqlQueryPlugin} to process query
 * resultset & update count.
 * 
 */
public interface ISqlResponseProcessor {
	/**
	 * Called once per row while the cursor is on that row, so read only the current row and do not
	 * advance or close the result set.
	 */
	void processResultSet(ResultSet resultSet);

	/**
	 * Called only when the statement produced no result set; count is whatever
	 * Statement.getUpdateCount returns.
	 */
	void processUpdateCount(int count);
}
