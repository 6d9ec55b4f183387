/*
 * Records one command-line call as a row in a MariaDB request-log table. main reads the database
 * login from the "db" resource bundle and connects to a local database. It inserts the first
 * argument with a fixed '/cli' URI and the current timestamp, then logs the outcome at debug
 * level.
 */
package com.elbevo.pki.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class APLogger {

    private static final Logger logger = LoggerFactory.getLogger(APLogger.class);

    public static void main(String[] args) {
        // Only args[0] is stored; with no arguments the method returns before any database work.
        if(args.length < 1) {
            System.out.println("args is empty");
            return;
        }

        ResourceBundle db = ResourceBundle.getBundle("db");
        String dbID = db.getString("dbID");
        String dbPW = db.getString("dbPW");
        String dbUrl = "jdbc:mariadb://127.0.0.1:3306/webca";

        // db connect
        try (Connection con = DriverManager.getConnection(dbUrl, dbID,dbPW)) {

            // query
            String sql = "insert into t_log_req (user_id, dttm, request_uri, args, user_login_id)" +
                    "values ('',CURRENT_TIMESTAMP(6),'/cli',?,'')";
            // args[0] is bound as a parameter, not concatenated into the SQL, and both user
            // columns get empty strings.
            PreparedStatement pstmt = con.prepareStatement(sql);
            pstmt.setString(1, args[0]);

            int result = pstmt.executeUpdate();

            // executeUpdate returns the affected row count, so 1 means the row was inserted.
            if(result == 1)
                logger.debug("insert log data : " + args[0]);
            else
                logger.debug("insert fail : " + args[0]);

        } catch (SQLException e) {
            logger.debug(e.toString());
            e.printStackTrace();
        }

    }
}
