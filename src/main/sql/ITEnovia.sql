-- The ITEnovia catalogue read by the three programs; load it as the database's owner:
--   mariadb -u root < src/main/sql/ITEnovia.sql
CREATE DATABASE IF NOT EXISTS ITEnovia;

CREATE TABLE IF NOT EXISTS ITEnovia.serveur (
	Nom VARCHAR(64) NOT NULL PRIMARY KEY,
	Description VARCHAR(255),
	Enovia_host VARCHAR(255),
	Enovia_port VARCHAR(16),
	Vault_host VARCHAR(255),
	Vault_port VARCHAR(16),
	Env VARCHAR(64),
	DB_ID VARCHAR(64),
	DB_TYPE VARCHAR(32),
	DB_host VARCHAR(255),
	Owner VARCHAR(64)
);

-- The programs connect as catuser with no password, and only read
CREATE USER IF NOT EXISTS 'catuser'@'localhost';
GRANT SELECT ON ITEnovia.* TO 'catuser'@'localhost';
