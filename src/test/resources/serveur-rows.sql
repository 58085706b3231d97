-- Test rows of the catalogue, loaded after the schema: mariadb -u root < src/test/resources/serveur-rows.sql
REPLACE INTO ITEnovia.serveur VALUES
	('PROD', 'Production', 'enovia1', '8080', 'vault1', '8081', 'V6R2012', 'ORAPRD', 'ORACLE', 'db1', 'alice'),
	('TEST', 'Test bench', 'enovia2', '9080', 'vault2', '9081', 'V6R2013', 'ORATST', 'ORACLE', 'db2', 'bob');
