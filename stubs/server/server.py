#!/usr/bin/env python3
"""Stand-in for the app's data server, which can't be had here.

It builds each data/*.sql file into an SQLite database file (data/clubs.sql into clubs.1.db.txt,
data/<club number>.sql, on the tables of data/calendar.schema, into <club number>.1.db), dating the matches from the day it starts, and
serves those files over HTTP on this machine: python3 server.py [port], 8765 by default, the port
that the manifest's "server" meta-data names.
"""
import functools
import glob
import http.server
import os
import sqlite3
import sys
import tempfile


def build(folder):
    here = os.path.dirname(os.path.abspath(__file__))
    with open(os.path.join(here, 'data', 'calendar.schema'), encoding='utf-8') as f:
        schema = f.read()
    for sql in glob.glob(os.path.join(here, 'data', '*.sql')):
        name = os.path.splitext(os.path.basename(sql))[0]
        target = os.path.join(folder, name + ('.1.db.txt' if name == 'clubs' else '.1.db'))
        with open(sql, encoding='utf-8') as f, sqlite3.connect(target) as db:
            db.executescript(f.read() if name == 'clubs' else schema + f.read())


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    folder = tempfile.mkdtemp(prefix='voetbal-server-')
    build(folder)
    handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=folder)
    server = http.server.ThreadingHTTPServer(('127.0.0.1', port), handler)
    print('serving', folder, 'on port', port, flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
