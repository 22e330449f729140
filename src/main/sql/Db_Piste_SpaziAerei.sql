-- Source of Db_Piste_SpaziAerei.sqlite: airfields (tabPiste) and airspaces (tabSpazi_R points, tabSpazi_T info).
CREATE TABLE tabPiste(sigla TEXT, nome TEXT, latitudine TEXT, longitudine TEXT, tipo_di_pista TEXT, regione TEXT);
CREATE TABLE tabSpazi_R(tipo_spazio INTEGER, key_spazio INTEGER, nr_punto INTEGER, lat_punto REAL, lon_punto REAL);
CREATE TABLE tabSpazi_T(tipo_spazio INTEGER, key_spazio INTEGER, sigla TEXT, descr_spazio TEXT, app_mhz TEXT, z_index INTEGER);
INSERT INTO tabPiste VALUES
 ('LIRF', 'Roma Fiumicino', '414816', '121420', '2', 'Lazio'),
 ('LIMC', 'Milano Malpensa', '453748', '084323', '2', 'Lombardia'),
 ('LIRN', 'Napoli Capodichino', '405310', '141726', '2', 'Campania'),
 ('LILE', 'Biella Cerrione', '452945', '080608', '1', 'Piemonte'),
 ('LIPU', 'Padova', '452344', '115058', '1', 'Veneto'),
 ('LIAU', 'Capua', '410658', '141041', '1', 'Campania'),
 ('LILV', 'Aviosuperficie Valbrembo', '454314', '093541', '0', 'Lombardia'),
 ('BO05', 'Aviosuperficie Molinella', '443654', '114018', '0', 'Emilia-Romagna'),
 ('VE02', 'Aviosuperficie Caposile', '453347', '123412', '0', 'Veneto'),
 ('LIPA', 'Aviano', '460153', '123547', '3', 'Friuli-Venezia Giulia'),
 ('LIRL', 'Latina', '413233', '125432', '3', 'Lazio'),
 ('LIBV', 'Gioia del Colle', '404603', '165600', '3', 'Puglia');
INSERT INTO tabSpazi_R VALUES
 (0, 1, 1, 44.0000, 8.0000), (0, 1, 2, 44.0000, 15.0000), (0, 1, 3, 38.5000, 15.0000), (0, 1, 4, 38.5000, 8.0000),
 (1, 1, 1, 42.0500, 11.9400), (1, 1, 2, 42.0500, 12.5400), (1, 1, 3, 41.5500, 12.5400), (1, 1, 4, 41.5500, 11.9400),
 (1, 2, 1, 45.8300, 8.4700), (1, 2, 2, 45.8300, 8.9700), (1, 2, 3, 45.4300, 8.9700), (1, 2, 4, 45.4300, 8.4700),
 (2, 1, 1, 45.8000, 12.0000), (2, 1, 2, 45.8000, 12.7000), (2, 1, 3, 45.2000, 12.7000), (2, 1, 4, 45.2000, 12.0000),
 (3, 1, 1, 46.0800, 12.5300), (3, 1, 2, 46.0800, 12.6700), (3, 1, 3, 45.9800, 12.6700), (3, 1, 4, 45.9800, 12.5300),
 (4, 1, 1, 45.4500, 11.7800), (4, 1, 2, 45.4500, 11.9200), (4, 1, 3, 45.3500, 11.9200), (4, 1, 4, 45.3500, 11.7800),
 (5, 1, 1, 41.9200, 12.4200), (5, 1, 2, 41.9200, 12.4800), (5, 1, 3, 41.8800, 12.4800), (5, 1, 4, 41.8800, 12.4200),
 (6, 1, 1, 39.7500, 9.4000), (6, 1, 2, 39.7500, 9.8000), (6, 1, 3, 39.4500, 9.8000), (6, 1, 4, 39.4500, 9.4000),
 (7, 1, 1, 41.7300, 12.3500), (7, 1, 2, 41.7300, 12.5500), (7, 1, 3, 41.5700, 12.5500), (7, 1, 4, 41.5700, 12.3500),
 (8, 1, 1, 38.9700, 8.5300), (8, 1, 2, 38.9700, 8.7700), (8, 1, 3, 38.7700, 8.7700), (8, 1, 4, 38.7700, 8.5300),
 (9, 1, 1, 44.3600, 10.7800), (9, 1, 2, 44.3600, 10.8800), (9, 1, 3, 44.2800, 10.8800), (9, 1, 4, 44.2800, 10.7800),
 (10, 1, 1, 46.0600, 12.9500), (10, 1, 2, 46.0600, 13.1500), (10, 1, 3, 45.9000, 13.1500), (10, 1, 4, 45.9000, 12.9500),
 (11, 1, 1, 44.5200, 12.0800), (11, 1, 2, 44.5200, 12.3200), (11, 1, 3, 44.3200, 12.3200), (11, 1, 4, 44.3200, 12.0800),
 (12, 1, 1, 45.6400, 7.1200), (12, 1, 2, 45.6400, 7.4200), (12, 1, 3, 45.4000, 7.4200), (12, 1, 4, 45.4000, 7.1200);
INSERT INTO tabSpazi_T VALUES
 (0, 1, '', 'FIR Roma from SFC or GND to FL 195', '', 100),
 (1, 1, 'LIRF', 'CTR Roma from SFC to 2500 ft AMSL', '119.200', 101),
 (1, 2, 'LIMC', 'CTR Malpensa from SFC to 2000 ft AMSL', '119.000', 101),
 (2, 1, 'LIPZ', 'CTR Venezia from 2000 ft AMSL to FL 115', '120.200', 102),
 (3, 1, 'LIPA', 'ATZ Aviano from SFC to 2000 ft AGL', '122.100', 103),
 (4, 1, 'LIPU', 'ATZ Padova (G) from SFC to 2000 ft AMSL', '118.700', 104),
 (5, 1, 'P 1', 'Prohibited zone Roma Vaticano from SFC or GND to FL 115', '', 105),
 (6, 1, 'D 37', 'Danger zone Salto di Quirra from SFC to FL 250', '', 106),
 (7, 1, 'R 54', 'Restricted zone Pratica di Mare from SFC to 3000 ft AMSL', '', 107),
 (8, 1, 'R 72', 'Military firing area Capo Teulada from SFC or GND to FL 300', '', 108),
 (9, 1, 'LP 12', 'Parachuting activity Pavullo from SFC to FL 140', '', 109),
 (10, 1, 'VA 3', 'Aerobatic training Rivolto from SFC to FL 100', '', 110),
 (11, 1, 'AL 5', 'Activity and work Ravenna from SFC to 1000 ft AGL', '', 111),
 (12, 1, 'PN 1', 'Natural park Gran Paradiso from SFC to 1000 ft AGL', '', 112);
