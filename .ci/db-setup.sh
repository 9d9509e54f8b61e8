#!/bin/bash
# Starts the two databases the program uses and loads their schemas into new, empty databases (the tests' own:
# any earlier yellim / mlinkdw data is dropped).
# MariaDB: lower_case_table_names=1 (the code names tables in both cases), lenient sql_mode
# (the code binds '' and formatted strings to columns); database/user from yellim.properties.
# PostgreSQL: database mlinkdw with schema mlinkdw (wholesale catalogue).
set -e
ROOT=$(cd "$(dirname "$0")/.." && pwd)
DB=$ROOT/src/main/resources/db

cat > /etc/mysql/mariadb.conf.d/99-yellim.cnf <<'CNF'
[mysqld]
lower_case_table_names=1
sql_mode=NO_ENGINE_SUBSTITUTION
character-set-server=utf8mb4
collation-server=utf8mb4_general_ci
CNF
if ! mysqladmin ping >/dev/null 2>&1; then
	service mariadb start || (mysqld_safe >/dev/null 2>&1 &)
	for i in $(seq 30); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot <<'SQL'
DROP DATABASE IF EXISTS yellim;
CREATE DATABASE yellim CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'yellim'@'%' IDENTIFIED BY 'yellim';
CREATE USER IF NOT EXISTS 'yellim'@'localhost' IDENTIFIED BY 'yellim';
GRANT ALL PRIVILEGES ON yellim.* TO 'yellim'@'%';
GRANT ALL PRIVILEGES ON yellim.* TO 'yellim'@'localhost';
FLUSH PRIVILEGES;
SQL
mysql -uroot yellim < $DB/yellim-mariadb.sql

if ! pg_lsclusters -h | grep -q online; then
	service postgresql start
	for i in $(seq 30); do pg_lsclusters -h | grep -q online && break; sleep 1; done
fi
su postgres -c "psql -q -v ON_ERROR_STOP=1" <<'SQL'
DO $$ BEGIN
  IF NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'yellim') THEN
    CREATE ROLE yellim LOGIN PASSWORD 'yellim';
  END IF;
END $$;
SQL
su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname='mlinkdw'\"" | grep -q 1 \
	|| su postgres -c "createdb -O yellim mlinkdw"
PGPASSWORD=yellim psql -q -h 127.0.0.1 -U yellim -d mlinkdw -c 'DROP SCHEMA IF EXISTS mlinkdw CASCADE'
PGPASSWORD=yellim psql -q -h 127.0.0.1 -U yellim -d mlinkdw -v ON_ERROR_STOP=1 -f $DB/yellim-postgres.sql
