CREATE DATABASE IF NOT EXISTS webca;
CREATE USER IF NOT EXISTS 'webca'@'127.0.0.1' IDENTIFIED BY '<DB_PASSWORD>';
GRANT ALL ON webca.* TO 'webca'@'127.0.0.1';
CREATE TABLE IF NOT EXISTS webca.t_log_req (
    user_id VARCHAR(64),
    dttm DATETIME(6),
    request_uri VARCHAR(255),
    args TEXT,
    user_login_id VARCHAR(64)
);
