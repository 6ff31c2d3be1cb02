-- Calendar of SK Lindeveld (2207), laid out as 4123.sql.
INSERT INTO club VALUES (2, 'SK Lindeveld', '2207');

INSERT INTO team VALUES (902, 'Lindeveld A', 3, '1');
INSERT INTO team VALUES (907, 'Lindeveld U17', 3, '2');

INSERT INTO terrain VALUES (3, 2207, 'Stadion Lindeveld', 'Kerkplein 7, 2400 Lindeveld', 51.201, 5.112, '014/40 00 01', '');

CREATE TEMP VIEW d AS SELECT CAST(strftime('%s', 'now', 'localtime', 'start of day') AS INTEGER) AS today,
    CAST(strftime('%s', 'now', 'localtime') AS INTEGER) AS now;

INSERT INTO match SELECT 201, today - 14 * 86400 + 15 * 3600, now, 'Lindeveld A', 'Meerhout A', '1', 3, 902, 11, 1, 0, 2207, 'CHP', '', 2, 2 FROM d;
INSERT INTO match SELECT 202, today + 4 * 86400 + 15 * 3600, now, 'Dessel A', 'Lindeveld A', '', NULL, 920, 902, 0, 1, 930, 'CHP', '', -1, -1 FROM d;
INSERT INTO match SELECT 203, today + 25 * 86400 + 10 * 3600, now, 'Lindeveld U17', 'Meerhout U17', '2', 3, 907, 12, 1, 0, 2207, 'CHP', '', -1, -1 FROM d;
