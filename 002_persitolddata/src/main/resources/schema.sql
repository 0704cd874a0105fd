-- Tables of the persitolddata batch (Runner): the releases, their deliveries and delivery details,
-- the reference data it reads, and the content it persists.
CREATE TABLE cbk_releases (id VARCHAR(36) PRIMARY KEY, release_date DATE NOT NULL);
CREATE TABLE cbk_deliveries (id VARCHAR(36) PRIMARY KEY, release_id VARCHAR(36) NOT NULL REFERENCES cbk_releases(id));
CREATE TABLE cbk_delivery_details (id VARCHAR(36) PRIMARY KEY, delivery_id VARCHAR(36) NOT NULL REFERENCES cbk_deliveries(id), appl_name VARCHAR(100) NOT NULL);
CREATE TABLE cbk_versions (version_code VARCHAR(30) PRIMARY KEY, version_date DATE NOT NULL);
CREATE TABLE cbk_component_types (id VARCHAR(36) PRIMARY KEY, code VARCHAR(30) NOT NULL UNIQUE);
CREATE TABLE cbk_sub_modules (id VARCHAR(36) PRIMARY KEY, code VARCHAR(30) NOT NULL UNIQUE);
CREATE TABLE CBK_DELIVERY_DETAILS_cont (id VARCHAR(36) PRIMARY KEY, delivery_detail_id VARCHAR(36) NOT NULL REFERENCES cbk_delivery_details(id),
  sub_module_id VARCHAR(36), run_id VARCHAR(32) NOT NULL, appl_name VARCHAR(100) NOT NULL, parent_appl_name VARCHAR(100),
  component_type_id VARCHAR(36), component_type VARCHAR(30) NOT NULL, component_name VARCHAR(200) NOT NULL, component_version VARCHAR(30));
