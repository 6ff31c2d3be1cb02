-- The club list: every club the app can store.
CREATE TABLE Clubs (_id INTEGER PRIMARY KEY, Name TEXT, Stamnummer TEXT);
INSERT INTO Clubs VALUES (1, 'KVC Meerhout', '4123');
INSERT INTO Clubs VALUES (2, 'SK Lindeveld', '2207');
INSERT INTO Clubs VALUES (3, 'FC Oosterbeek', '5310');
