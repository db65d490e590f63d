-- The program's tables, created on first use by Database.init().

-- stock report: the warehouses, the stocks, each warehouse's values of each stock (entry_id: the
-- account) and the partial entries that "Procesam intrarile partiale" sums
CREATE TABLE IF NOT EXISTS accounting_account (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL, goods_account VARCHAR(20),
	raw_materials_account VARCHAR(20), grupa VARCHAR(20));
CREATE TABLE IF NOT EXISTS stock (id INT PRIMARY KEY, code VARCHAR(20) NOT NULL UNIQUE, name VARCHAR(100) NOT NULL, article_type_id INT,
	unit_id INT);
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

-- Saga export: clients, client groups, products (with their stock, if any), article types
-- (stock_type: a TIP_STOCK_DEVER name), units, named counters and the codes of clients in Saga
CREATE TABLE IF NOT EXISTS client (id INT PRIMARY KEY, cui VARCHAR(20), cod_client VARCHAR(20), company_name VARCHAR(100),
	legal_person BOOLEAN DEFAULT TRUE NOT NULL);
CREATE TABLE IF NOT EXISTS client_group (group_name VARCHAR(100) NOT NULL, client_id INT NOT NULL);
CREATE TABLE IF NOT EXISTS product (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL, article_type_id INT, stock_id INT);
CREATE TABLE IF NOT EXISTS article_type (id INT PRIMARY KEY, name VARCHAR(100) NOT NULL, debit_account VARCHAR(20),
	stock_type VARCHAR(20) DEFAULT 'NESETAT' NOT NULL);
CREATE TABLE IF NOT EXISTS unit (id INT PRIMARY KEY, name VARCHAR(20) NOT NULL);
CREATE TABLE IF NOT EXISTS sequence (name VARCHAR(100) NOT NULL, seq_key VARCHAR(100) NOT NULL, seq_value INT NOT NULL,
	PRIMARY KEY (name, seq_key));
CREATE TABLE IF NOT EXISTS resource_mapping (mapping_key VARCHAR(100) NOT NULL, resource_type VARCHAR(20) NOT NULL, resource_id INT NOT NULL,
	mapping_value VARCHAR(100), PRIMARY KEY (mapping_key, resource_type, resource_id));

-- cash kiosk: the cards and their balances, one per currency ("public": the card's own account)
CREATE TABLE IF NOT EXISTS card (id INT PRIMARY KEY, card_number VARCHAR(40) NOT NULL UNIQUE, owner VARCHAR(100), cas_name VARCHAR(100),
	card_limit INT);
CREATE TABLE IF NOT EXISTS card_balance (card_id INT NOT NULL, currency VARCHAR(10) NOT NULL, balance DOUBLE NOT NULL,
	PRIMARY KEY (card_id, currency));
