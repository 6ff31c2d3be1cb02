-- Calendar of KVC Meerhout (4123). Times are local wall-clock seconds, counted from the day the
-- server builds this file; a score of -1 means not played.
INSERT INTO club VALUES (1, 'KVC Meerhout', '4123');

INSERT INTO team VALUES (11, 'Meerhout A', 1, '1');
INSERT INTO team VALUES (12, 'Meerhout U17', 2, '2');
INSERT INTO team VALUES (13, 'Meerhout Veteranen', 1, '1');

INSERT INTO terrain VALUES (1, 4123, 'Sportpark De Vennen', 'Vennenstraat 1, 2450 Meerhout', 51.132, 5.078, '014/30 00 01', '0470/12 34 56');
INSERT INTO terrain VALUES (2, 4123, 'Oefenveld De Vennen', 'Vennenstraat 3, 2450 Meerhout', 51.133, 5.080, '014/30 00 02', '');
INSERT INTO terrain VALUES (3, 2207, 'Stadion Lindeveld', 'Kerkplein 7, 2400 Lindeveld', 51.201, 5.112, '014/40 00 01', '');

CREATE TEMP VIEW d AS SELECT CAST(strftime('%s', 'now', 'localtime', 'start of day') AS INTEGER) AS today,
    CAST(strftime('%s', 'now', 'localtime') AS INTEGER) AS now;

-- Played: a win away (1-3) at Oosterbeek, a draw at Lindeveld, a loss at home.
INSERT INTO match SELECT 101, today - 21 * 86400 + 15 * 3600, now, 'Oosterbeek A', 'Meerhout A', '', 3, 901, 11, 0, 1, 5310, 'CHP', '', 1, 3 FROM d;
INSERT INTO match SELECT 102, today - 14 * 86400 + 15 * 3600, now, 'Lindeveld A', 'Meerhout A', '', 3, 902, 11, 0, 1, 2207, 'CHP', '', 2, 2 FROM d;
INSERT INTO match SELECT 103, today - 7 * 86400 + 15 * 3600, now, 'Meerhout A', 'Berkhoven A', '1', 1, 11, 903, 1, 0, 4123, 'CHP', '', 0, 2 FROM d;
INSERT INTO match SELECT 104, today - 10 * 86400 + 10 * 3600, now, 'Meerhout U17', 'Lindeveld U17', '2', 2, 12, 907, 1, 0, 4123, 'CHP', '', 4, 0 FROM d;

-- Coming: the return match against Oosterbeek, a postponed one, a cup match with no venue, a friendly.
INSERT INTO match SELECT 105, today + 3 * 86400 + 15 * 3600, now, 'Meerhout A', 'Oosterbeek A', '1', 1, 11, 901, 1, 0, 4123, 'CHP', '', -1, -1 FROM d;
INSERT INTO match SELECT 106, today + 5 * 86400 + 20 * 3600, now, 'Meerhout A', 'Westerlo A', '1', 1, 11, 904, 1, 0, 4123, 'CHP', 'PP', -1, -1 FROM d;
INSERT INTO match SELECT 107, today + 8 * 86400 + 19 * 3600, now, 'Meerhout A', 'Geel A', '', NULL, 11, 905, 1, 0, 4123, 'CUP', '', -1, -1 FROM d;
INSERT INTO match SELECT 108, today + 2 * 86400 + 10 * 3600, now, 'Meerhout U17', 'Mol U17', '2', 2, 12, 908, 1, 0, 4123, 'CHP', '', -1, -1 FROM d;
INSERT INTO match SELECT 109, today + 6 * 86400 + 18 * 3600, now, 'Meerhout Veteranen', 'Retie Veteranen', '1', 1, 13, 909, 1, 0, 4123, 'FRG', '', -1, -1 FROM d;
INSERT INTO match SELECT 110, today + 20 * 86400 + 15 * 3600, now, 'Meerhout A', 'Kasterlee A', '1', 1, 11, 906, 1, 0, 4123, 'CHP', '', -1, -1 FROM d;
INSERT INTO match SELECT 111, today + 25 * 86400 + 10 * 3600, now, 'Lindeveld U17', 'Meerhout U17', '', 3, 907, 12, 0, 1, 2207, 'CHP', '', -1, -1 FROM d;
