-- The program's tables, created on first use by Database.init().

-- stock report: the warehouses, the stocks, each warehouse's values of each stock (entry_id: the
-- account) and the partial entries that "Procesam intrarile partiale" sums
CREATE TABLE IF NOT EXISTS accounting_account (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL, goods_account VARCHAR(20),
	raw_materials_account VARCHAR(20), grupa VARCHAR(20));
CREATE TABLE IF NOT EXISTS stock (id INT PRIMARY KEY, code VARCHAR(20) NOT NULL UNIQUE, name VARCHAR(100) NOT NULL);
CREATE TABLE IF NOT EXISTS stock_value (entry_id INT NOT NULL, stock_id INT NOT NULL, start_value DOUBLE DEFAULT 0 NOT NULL,
	scriptic_value DOUBLE DEFAULT 0 NOT NULL, initial_value DOUBLE DEFAULT 0 NOT NULL, entries_value DOUBLE DEFAULT 0 NOT NULL,
	consumption_value DOUBLE DEFAULT 0 NOT NULL, actual_value DOUBLE DEFAULT 0 NOT NULL, end_value DOUBLE DEFAULT 0 NOT NULL,
	PRIMARY KEY (entry_id, stock_id));
CREATE TABLE IF NOT EXISTS partial_entry (entry_id INT NOT NULL, stock_id INT NOT NULL, quantity DOUBLE NOT NULL);

-- Acces module and PDA screens: the locations, the restaurant's tables and the days each is on
-- the PDAs, the users and the PDA column each one holds
CREATE TABLE IF NOT EXISTS location (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL, type INT NOT NULL);
CREATE TABLE IF NOT EXISTS restaurant_table (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL);
CREATE TABLE IF NOT EXISTS pda_table_day (table_id INT NOT NULL, day_number INT NOT NULL);
CREATE TABLE IF NOT EXISTS app_user (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL);
CREATE TABLE IF NOT EXISTS pda_user (entity_id INT NOT NULL, col INT NOT NULL);
