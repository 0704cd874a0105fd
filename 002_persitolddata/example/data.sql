-- Example data for the persitolddata batch (README): two releases, three delivery details; the
-- application PAY_TRANSFERS is absent from the example Sara6 folder.
INSERT INTO cbk_releases VALUES ('R1', DATE '2026-11-30');
INSERT INTO cbk_releases VALUES ('R2', DATE '2026-12-15');
INSERT INTO cbk_deliveries VALUES ('D1', 'R1');
INSERT INTO cbk_deliveries VALUES ('D2', 'R2');
INSERT INTO cbk_delivery_details VALUES ('DD1', 'D1', 'ACC_LOANS');
INSERT INTO cbk_delivery_details VALUES ('DD2', 'D2', 'CRD_CARDS');
INSERT INTO cbk_delivery_details VALUES ('DD3', 'D2', 'PAY_TRANSFERS');
INSERT INTO cbk_versions VALUES ('1.0', DATE '2026-10-01');
INSERT INTO cbk_versions VALUES ('1.1', DATE '2026-11-15');
INSERT INTO cbk_versions VALUES ('2.0', DATE '2026-12-10');
INSERT INTO cbk_component_types VALUES ('T1', 'PROGRAM');
INSERT INTO cbk_component_types VALUES ('T2', 'SCREEN');
INSERT INTO cbk_component_types VALUES ('T3', 'TABLE');
INSERT INTO cbk_sub_modules VALUES ('SM1', 'ACC');
INSERT INTO cbk_sub_modules VALUES ('SM2', 'CRD');
