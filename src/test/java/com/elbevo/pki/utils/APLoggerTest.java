/*
 * Integration tests that run APLogger.main against a local MariaDB database and count rows in
 * t_log_req afterwards.
 */
package com.elbevo.pki.utils;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

public class APLoggerTest {

    /**
     * The where clause is concatenated into the SQL, but the value is bound to its single
     * placeholder, so where must contain exactly one ?.
     */
    private static int count(String where, String value) throws Exception {
        try(Connection con = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/webca", "webca", "<DB_PASSWORD>");
            PreparedStatement pstmt = con.prepareStatement("select count(*) from t_log_req where " + where)) {
            pstmt.setString(1, value);
            ResultSet rs = pstmt.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    public void storesFirstArgumentOnly() throws Exception {
        // The nanoTime suffix makes each value unique across runs, so an exact count of 1 holds
        // even if the table already has rows.
        String first = "it's " + System.nanoTime(), second = "other " + System.nanoTime();
        APLogger.main(new String[] {first, second});
        assertEquals(1, count("request_uri = '/cli' and args = ?", first));
        assertEquals(0, count("args = ?", second));
    }

    @Test
    public void emptyArgsStoresNothing() throws Exception {
        // Takes a baseline first because earlier runs may already have stored '/cli' rows.
        int before = count("request_uri = ?", "/cli");
        APLogger.main(new String[0]);
        assertEquals(before, count("request_uri = ?", "/cli"));
    }
}
